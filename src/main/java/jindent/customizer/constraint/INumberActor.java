/*
 * Reports this actor as active exactly while the given Swing check box is selected.
 */
package jindent.customizer.constraint;

import javax.swing.JCheckBox;

public class INumberActor extends Actor {

    private JCheckBox jCheckBox;

    public INumberActor(String name, JCheckBox jCheckBox) {
        super(name);
        this.jCheckBox = jCheckBox;
    }

    public boolean isActive() {
        return jCheckBox.isSelected() ;
    }
}
