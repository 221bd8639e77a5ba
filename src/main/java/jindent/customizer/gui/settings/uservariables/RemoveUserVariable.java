package jindent.customizer.gui.settings.uservariables;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jindent.util.swing.SwingUtils;

/**
 * <p>Open a dialog to remove a user variable</p>
 */
public class RemoveUserVariable {

  /** This member is the inputfield for the variable name  */
  private JTextField variableField;

  /** This member is the inputfield for the variable value  */
  private JTextField valueField;

  /** This member is a reference to the optionpane */
  private JOptionPane optionPane;

  private String removeString = "Remove";
  private String cancelString = "Cancel";

  /**
   * <p>Create the dialog showing the given variable</p>
   * @param variableName String
   * @param variableValue String
   */
  public RemoveUserVariable(String variableName, String variableValue) {
    variableField = new JTextField(10);
    variableField.setText(variableName);
    variableField.setEnabled(false);
    valueField = new JTextField(10);
    valueField.setText(variableValue);
    valueField.setEnabled(false);
  }

  /**
   * <p>Show the dialog and return what option has chosen by the user</p>
   * <p>This method will be blocked until the user choose one of the options.</p>
   * @param component Component
   * @return int
   */
  public int showDialog(Component component) {
    final Object[] array = {"Name", variableField, "Value", valueField};
    final Object[] options = {removeString, cancelString};
    return JOptionPane.showOptionDialog(
        SwingUtils.findWindow(component),
        array,
        "Really remove variable ?",
        JOptionPane.OK_CANCEL_OPTION,
        JOptionPane.PLAIN_MESSAGE,
        SwingUtils.readImageIcon("32x32/unknown.png"),
        options,
        options[0]);
  }
}
