/*
 * Supplies the three header choices to a selection-style setting, passing name and description to
 * the superclass and flagging index 0 as the disabled choice.
 */
package jindent.customizer.gui.settings;

import java.util.Vector;

/**
 * GUIObject for keeping track of GUI element specific for <code>HeaderSetting</code>.
 */
public class HeaderGUIObject extends SelectionGUIObject {

    private static Vector SELECTION_VALUES = new Vector();

    static {
        SELECTION_VALUES.add("Do not insert new header");
        SELECTION_VALUES.add("Insert new header and delete detected header");
        SELECTION_VALUES.add("Insert only new header if no header is detected");
    }

    public HeaderGUIObject(final String name, final String desc) {
        super(name, desc);
    }

    /**
     * Returns the static Vector that all instances share, so callers must not modify it.
     */
    public Vector getSelectionValues() {
        return SELECTION_VALUES;
    }

    public int[] getDisabledIndex() {
        return new int[] { 0 };
    }
}
