/*
 * Builds and shows a confirmation dialog for deleting one extension assignment. Its extension and
 * formatter name appear in disabled text fields, so they can be read but not edited.
 */
package jindent.customizer.gui.settings.extensionmanager;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jindent.util.swing.SwingUtils;

public class RemoveExtensionAssignment {
    private JTextField extensionField;
    private JTextField formatterField;
    private JOptionPane optionPane;
    private String removeString = "Remove";
    private String cancelString = "Cancel";


    public RemoveExtensionAssignment(final String extension, final String formatterName) {

        extensionField = new JTextField(10);
        extensionField.setText(extension);
        extensionField.setEnabled(false);

        formatterField = new JTextField(10);
        formatterField.setText(formatterName);
        formatterField.setEnabled(false);
    }


    public int showDialog(final Component theParentComponent) {
        // JOptionPane stacks the labels and fields in this message array vertically, each label
        // above its field.
        final Object[] optionPanel = { "Extension", extensionField, "Formatter", formatterField };
        final Object[] options = { removeString, cancelString };

        // Returns the chosen option's index: 0 for Remove, 1 for Cancel, or
        // JOptionPane.CLOSED_OPTION (-1) if the dialog is closed without a choice.
        return JOptionPane.showOptionDialog(SwingUtils.findWindow(theParentComponent), //
                optionPanel, //
                "Really remove extension assignment?",//
                JOptionPane.OK_CANCEL_OPTION,//
                JOptionPane.PLAIN_MESSAGE, //
                SwingUtils.readImageIcon("32x32/unknown.png"), //
                options, options[0]);
    }
}
