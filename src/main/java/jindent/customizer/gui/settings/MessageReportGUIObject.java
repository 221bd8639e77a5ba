/*
 * Supplies three message-report levels to a selection-style setting, passing name and description
 * to the superclass and reporting index 0, "none", as disabled.
 */
package jindent.customizer.gui.settings;

import java.util.Vector;

/**
 * GUIObject for keeping track of GUI element specific to MessageReportSetting.
 */
public class MessageReportGUIObject extends SelectionGUIObject {

    /**
     * Static and shared, so the order of the entries here decides which value index 0 means.
     */
    private static transient Vector SELECTION_VALUES = new Vector();

    static {
        SELECTION_VALUES.add("none");
        SELECTION_VALUES.add("messages & warnings");
        SELECTION_VALUES.add("only warnings");
    }

    public MessageReportGUIObject(final String name, final String desc) {
        super(name, desc);
    }

    public Vector getSelectionValues() {
        return SELECTION_VALUES;
    }

    public int[] getDisabledIndex() {
        return new int[] { 0 };
    }
}
