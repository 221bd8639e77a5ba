/*
 * Builds and shows a dialog for entering or editing a regular-expression package, with an enabled
 * check box and editable name and expression fields. After showDialog returns, the caller reads
 * the entered values through isEnabled, getPackageName and getRegularExpression.
 */
package jindent.customizer.gui.settings.packagelistofregex;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class SetRegExPackage {
    private JCheckBox enabledCheckBox;
    private JTextField packageNameTextField;
    private JTextField regularExpressionTextField;
    private String applyString = "Apply";
    private String cancelString = "Cancel";


    public SetRegExPackage() {
        // A new package starts enabled, with an empty name and expression.
        this(Boolean.TRUE, "", "");
    }


    public SetRegExPackage(final Boolean enabled, final String name, final String regularExpression) {
        // A null enabled flag throws NullPointerException when it is unboxed for the check box.
        enabledCheckBox = new JCheckBox("Enabled", enabled);

        packageNameTextField = new JTextField(10);
        packageNameTextField.setText(name);

        regularExpressionTextField = new JTextField(10);
        regularExpressionTextField.setText(regularExpression);
    }


    public Boolean isEnabled() {
        return enabledCheckBox.isSelected() ? Boolean.TRUE : Boolean.FALSE;
    }


    public String getPackageName() {
        // Both text getters trim surrounding spaces, so "  com.foo  " yields "com.foo", and an
        // all-blank field yields an empty string.
        return packageNameTextField.getText().trim();
    }


    public String getRegularExpression() {
        return regularExpressionTextField.getText().trim();
    }


    public int showDialog(final Component theParentComponent) {
        final Object[] optionPanel = { enabledCheckBox, "Package Name", packageNameTextField, "Regular Expression", regularExpressionTextField };
        final Object[] options = { applyString, cancelString };

        // Returns 0 for Apply, 1 for Cancel, or -1 if the dialog is closed without a choice.
        return JOptionPane.showOptionDialog(theParentComponent, //
                optionPanel, //
                "Assign package name with a regular expression",//
                JOptionPane.OK_CANCEL_OPTION,//
                JOptionPane.PLAIN_MESSAGE, //
                null, //
                options, options[0]);
    }
}
