package jindent.customizer.gui.settings;

import java.util.Vector;

/**
 * GUIObject for keeping track of GUI element specific for <code>PositionSetting</code>.
 */
public class PositionGUIObject extends SelectionGUIObject {

    /**
     * Shared by every instance. The list order sets each option's index.
     */
    private static Vector SELECTION_VALUES = new Vector();

    static {
        SELECTION_VALUES.add("Top of the file");
        SELECTION_VALUES.add("Bottom of the file");
        SELECTION_VALUES.add("None");
    }

    public PositionGUIObject(final String name, final String desc) {
        super(name, desc);
    }

    public Vector getSelectionValues() {
        return SELECTION_VALUES;
    }

    /**
     * Index 2 is "None". Each call builds a new array.
     */
    public int[] getDisabledIndex() {
        return new int[] { 2 };
    }
}
