/*
 * Builds and shows a confirmation dialog for deleting one regular-expression package. Its enabled
 * flag, name and expression appear in disabled controls, so they are visible but not editable.
 */
package jindent.customizer.gui.settings.packagelistofregex;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jindent.util.swing.SwingUtils;

public class RemoveRegExPackage {
    private JCheckBox enabledCheckBox;
    private JTextField packageNameTextField;
    private JTextField regularExpressionTextField;
    private String removeString = "Remove";
    private String cancelString = "Cancel";


    public RemoveRegExPackage(final Boolean enabled, final String name, final String regularExpression) {
        // enabled is unboxed for the JCheckBox(String, boolean) constructor, so a null flag throws
        // NullPointerException.
        enabledCheckBox = new JCheckBox("Enabled", enabled);
        enabledCheckBox.setEnabled(false);

        packageNameTextField = new JTextField(10);
        packageNameTextField.setText(name);
        packageNameTextField.setEnabled(false);

        regularExpressionTextField = new JTextField(10);
        regularExpressionTextField.setText(regularExpression);
        regularExpressionTextField.setEnabled(false);
    }


    public int showDialog(final Component theParentComponent) {
        // The check box comes first, then each label above its field, all stacked vertically.
        final Object[] optionPanel = { enabledCheckBox, "Package Name", packageNameTextField, "Regular Expression", regularExpressionTextField };
        final Object[] options = { removeString, cancelString };

        // Returns 0 for Remove, 1 for Cancel, or JOptionPane.CLOSED_OPTION (-1) when the dialog is
        // dismissed without a choice.
        return JOptionPane.showOptionDialog(SwingUtils.findWindow(theParentComponent), //
                optionPanel, //
                "Really remove package?",//
                JOptionPane.OK_CANCEL_OPTION,//
                JOptionPane.PLAIN_MESSAGE, //
                SwingUtils.readImageIcon("32x32/unknown.png"), //
                options, options[0]);
    }
}
