/*
 * Lists three indentation modes for a selection-style setting; the order of the entries fixes
 * their indices, and index 0, "Do not indent", is reported as disabled.
 */
package jindent.customizer.gui.settings;

import java.util.Vector;

/**
 * GUIObject for keeping track of GUI element specific for
 * <code>IndentationSetting</code>.
 */
public class IndentationGUIObject extends SelectionGUIObject {

    private static Vector SELECTION_VALUES = new Vector();

    static {
        SELECTION_VALUES.add("Do not indent");
        SELECTION_VALUES.add("Indent");
        SELECTION_VALUES.add("Automatic indent (smart indent)");
    }

    public IndentationGUIObject(final String name, final String desc) {
        super(name, desc);
    }

    public Vector getSelectionValues() {
        return SELECTION_VALUES;
    }

    /**
     * A fresh array is returned on each call, so callers cannot change a shared one.
     */
    public int[] getDisabledIndex() {
        return new int[] { 0 };
    }
}
