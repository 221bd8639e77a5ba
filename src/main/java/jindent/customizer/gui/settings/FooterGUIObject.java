/*
 * Offers the three footer choices for a selection-style setting, passing name and description to
 * the superclass and marking the first choice as disabled.
 */
package jindent.customizer.gui.settings;

import java.util.Vector;

/**
 * GUIObject for keeping track of GUI element specific for <code>FooterSetting</code>.
 */
public class FooterGUIObject extends SelectionGUIObject {

    /**
     * Shared by every instance; the order of the entries sets the indices that getDisabledIndex
     * refers to.
     */
    private static transient Vector SELECTION_VALUES = new Vector();

    static {
        SELECTION_VALUES.add("Do not insert new footer");
        SELECTION_VALUES.add("Insert new footer and delete detected footer");
        SELECTION_VALUES.add("Insert only new footer if no footer is detected");
    }

    public FooterGUIObject(final String name, final String desc) {
        super(name, desc);
    }

    public Vector getSelectionValues() {
        return SELECTION_VALUES;
    }

    public int[] getDisabledIndex() {
        return new int[] { 0 };
    }
}
