/*
 * Offers a wrapping setting with four fixed choices, held in one static list that every instance
 * returns.
 */
package jindent.customizer.gui.settings;

import java.util.Vector;

public class WrappingGUIObject extends SelectionGUIObject {
    private static transient Vector SELECTION_VALUES = new Vector();
    
    static {
        SELECTION_VALUES.add("always");
        SELECTION_VALUES.add("on demand");
        SELECTION_VALUES.add("if line exceeds");
        SELECTION_VALUES.add("never");
    }

    public WrappingGUIObject(String settingName, String description) {
        super(settingName, description);
    }

    public Vector getSelectionValues() {
        return SELECTION_VALUES;
    }
    
    /**
     * Indices into the selection list, highest first; only index 0, "always", is left out.
     */
    public int[] getDisabledIndex() {
        return new int[] {3, 2, 1};
    }

}
