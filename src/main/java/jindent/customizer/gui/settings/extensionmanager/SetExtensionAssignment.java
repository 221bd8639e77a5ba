/*
 * Builds and shows a dialog for adding or editing an extension assignment, with an editable
 * extension field and a combo box of the formatter names from ExtensionManagerSetting. After
 * showDialog returns, the caller reads the entered values through the two getters.
 */
package jindent.customizer.gui.settings.extensionmanager;

import java.awt.Component;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jindent.settings.ExtensionManagerSetting;

public class SetExtensionAssignment {
    private JTextField extensionField;
    private JComboBox formatterComboBox;
    private JOptionPane optionPane;
    private String applyString = "Apply";
    private String cancelString = "Cancel";


    public SetExtensionAssignment() {
        // Empty values give a blank extension field and leave the combo box on its default
        // selection.
        this("", "");
    }


    public SetExtensionAssignment(final String extension, final String formatterName) {

        extensionField = new JTextField(10);
        extensionField.setText(extension);

        formatterComboBox = new JComboBox<>(ExtensionManagerSetting.getFormatterNames());
        final int len = formatterComboBox.getItemCount();
        for (int index = 0; index < len; index += 1) {
            // formatterName must be non-null whenever any formatter names exist; a name not in the
            // list leaves the default selection unchanged.
            if (formatterName.equals(formatterComboBox.getItemAt(index))) {
                formatterComboBox.setSelectedIndex(index);
                break;
            }
        }
    }


    public String getExtensionText() {
        // The text is lowercased and trimmed, so " .JAVA " becomes ".java".
        return extensionField.getText().toLowerCase().trim();
    }


    public String getFormatterName() {
        return (String) formatterComboBox.getSelectedItem();
    }


    public int showDialog(final Component theParentComponent) {
        final Object[] optionPanel = { "Extension", extensionField, "Formatter", formatterComboBox };
        final Object[] options = { applyString, cancelString };

        // Returns 0 for Apply, 1 for Cancel, or -1 if the dialog is closed without a choice.
        return JOptionPane.showOptionDialog(theParentComponent, //
                optionPanel, //
                "Assign extension to a Jindent formatter",//
                JOptionPane.OK_CANCEL_OPTION,//
                JOptionPane.PLAIN_MESSAGE, //
                null, //
                options, options[0]);
    }
}
