/*
 * Offers two line-wrapping policies for a selection-style setting and, unlike the header, footer
 * and indentation classes, marks the second entry rather than the first as disabled.
 */
package jindent.customizer.gui.settings;

import java.util.Vector;

/**
 * GUIObject for keeping track of GUI element specific for
 * <code>LineWrappingPolicySetting</code>.
 */
public class LineWrappingPolicyGUIObject extends SelectionGUIObject {

    private static Vector SELECTION_VALUES = new Vector();

    static {
        SELECTION_VALUES.add("Scope related, increase readability (recommended)");
        SELECTION_VALUES.add("Simple, save space");
    }

    public LineWrappingPolicyGUIObject(final String name, final String desc) {
        super(name, desc);
    }

    public Vector getSelectionValues() {
        return SELECTION_VALUES;
    }

    /**
     * Index 1 refers to "Simple, save space", the second entry added above.
     */
    public int[] getDisabledIndex() {
        return new int[] { 1 };
    }
}
