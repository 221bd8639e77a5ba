/*
 * Shows the user-variable setting in a two-column table of names and values. addToJPanel creates
 * the model and passes it to TableGUIObject, whose buttons call addRow, editRow and removeRow.
 * Each of these opens a dialog and may change the UserVariablesSetting; a true result makes the
 * base class call updateJPanel to reload the model and then fire an event.
 */
package jindent.customizer.gui.settings;

import javax.swing.JPanel;

import jindent.customizer.CustomizerData;
import jindent.customizer.gui.settings.uservariables.RemoveUserVariable;
import jindent.customizer.gui.settings.uservariables.SetUserVariable;
import jindent.customizer.gui.settings.uservariables.UserVariablesTableModel;
import jindent.customizer.gui.settings.uservariables.UserVariablesTableRenderer;
import jindent.settings.UserVariablesSetting;

/**
 * GUI object showing the user variables in a table, with buttons to add, edit and remove one.
 */
public class UserVariablesGUIObject extends TableGUIObject {

    /**
     * Null until addToJPanel. updateJPanel uses it unchecked, so updateJPanel must not run before
     * addToJPanel.
     */
    private UserVariablesTableModel model;

    public UserVariablesGUIObject(final String name, final String desc) {
        super(name, desc);
    }

    public void updateJPanel() {
        // No containsSetting check here: update receives this object itself, and
        // fireTableDataChanged then makes the table redraw all of its rows.
        model.update(this);
        model.fireTableDataChanged();
    }

    public void addToJPanel(JPanel panel, CustomizerData data, String helpKey) {
        model = new UserVariablesTableModel(new String[] { "Name", "Value" }, this);
        addTableToJPanel(panel, data, helpKey, model, new UserVariablesTableRenderer());
    }

    boolean addRow() {
        SetUserVariable dialog = new SetUserVariable();
        // Only a result of 0 with a non-empty name changes the setting. Otherwise the method
        // returns false, so there is no update and no event.
        if (dialog.showDialog(table) == 0 && dialog.getNameText().length() > 0) {
            getUserVariablesSetting().setVariable(dialog.getNameText(), dialog.getValueText());
            return true;
        }
        return false;
    }

    boolean editRow(int row) {
        // Column 0 holds the name and column 1 the value, matching the headers set in addToJPanel.
        String name = (String) model.getValueAt(row, 0);
        SetUserVariable dialog = new SetUserVariable(name, (String) model.getValueAt(row, 1));
        if (dialog.showDialog(table) == 0 && dialog.getNameText().length() > 0) {
            // Removes the old name first, so a rename from A to B leaves only B; if the name is
            // kept, setVariable adds it back with the new value.
            getUserVariablesSetting().removeVariable(name);
            getUserVariablesSetting().setVariable(dialog.getNameText(), dialog.getValueText());
            return true;
        }
        return false;
    }

    boolean removeRow(int row) {
        String name = (String) model.getValueAt(row, 0);
        RemoveUserVariable dialog = new RemoveUserVariable(name, (String) model.getValueAt(row, 1));
        // A result of 0 confirms the removal; any other result leaves the setting as it is.
        if (dialog.showDialog(table) == 0) {
            getUserVariablesSetting().removeVariable(name);
            return true;
        }
        return false;
    }

    private UserVariablesSetting getUserVariablesSetting() {
        return (UserVariablesSetting) getSetting();
    }
}
