/*
 * Reports this actor as active exactly while its multi-line check box is selected, read fresh on
 * each call.
 */
package jindent.customizer.constraint;

import jindent.util.swing.MultiLineCheckBox;

public class BooleanActor extends Actor {

    private MultiLineCheckBox checkBox;

    public BooleanActor(String name, MultiLineCheckBox checkBox) {
        super(name);
        this.checkBox = checkBox;
    }

    public boolean isActive() {
        return checkBox.isSelected();
    }

}
