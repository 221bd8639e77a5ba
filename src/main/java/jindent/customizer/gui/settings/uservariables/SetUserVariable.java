package jindent.customizer.gui.settings.uservariables;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jindent.util.swing.SwingUtils;

/**
 * <p>Open a dialog to set a new or existing user variable</p>
 */
public class SetUserVariable {

  /** This member is the inputfield for the variable name  */
  private JTextField nameField;

  /** This member is the inputfield for the variable value  */
  private JTextField valueField;

  /** This member is a reference to the optionpane */
  private JOptionPane optionPane;

  private String applyString = "Apply";
  private String cancelString = "Cancel";

  /**
   * <p>The default constructor</p>
   */
  public SetUserVariable() {
    this("", "");
  }

  /**
   * <p>Create the dialog with the given name and value</p>
   * @param variableName String
   * @param variableValue String
   */
  public SetUserVariable(String variableName, String variableValue) {
    nameField = new JTextField(10);
    nameField.setText(variableName);
    valueField = new JTextField(10);
    valueField.setText(variableValue);
  }

  /**
   * <p>Return the variablename</p>
   * @return String
   */
  public String getNameText() {
    return nameField.getText().trim();
  }

  /***
   * <p>Return the variablevalue</p>
   * @return String
   */
  public String getValueText() {
    return valueField.getText().trim();
  }

  /***
   * <p>Show the dialog and return what option has chosen by the user</p>
   * <p>This method will be blocked until the user choose one of the options.</p>
   * @param component Component
   * @return int
   */
  public int showDialog(Component component) {
    final Object[] array = {"Name", nameField, "Value", valueField};
    final Object[] options = {applyString, cancelString};
    return JOptionPane.showOptionDialog(
        SwingUtils.findWindow(component),
        array,
        "Set variable",
        JOptionPane.OK_CANCEL_OPTION,
        JOptionPane.PLAIN_MESSAGE,
        null,
        options,
        options[0]);
  }

}
