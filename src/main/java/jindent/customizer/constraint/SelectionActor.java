/*
 * Treats this actor as active when the combo box's selected index is one of the listed disabled
 * values.
 */
package jindent.customizer.constraint;

import javax.swing.JComboBox;

public class SelectionActor extends Actor {

    private JComboBox jComboBox;
    private int[] disabledValues;

    public SelectionActor(String name, JComboBox jComboBox, int[] disabledValues) {
        super(name);
        this.jComboBox = jComboBox;
        this.disabledValues = disabledValues;
    }

    public boolean isActive() {
        int index = jComboBox.getSelectedIndex();
        // With no selection (-1) the actor is inactive. For example, with disabled values {0, 2},
        // index 2 is active and index 1 is not.
        if (index!=-1 && isDisabledValue(index)) 
            return true;
        else
            return false;
    }

    protected boolean isDisabledValue(int index) {
        int len = disabledValues.length;
        for (int i=0; i<len; i++) {
            if (index==disabledValues[i])
                return true;
        }
        return false;
    }

}
