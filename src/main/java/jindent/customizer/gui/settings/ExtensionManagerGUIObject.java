/*
 * Shows the extension-to-formatter assignments of an ExtensionManagerSetting in a two-column table
 * built through TableGUIObject. addRow, editRow and removeRow each open a dialog and return true
 * only when it ends with 0. Adding and removing change the setting directly, while editing writes
 * the new values into the table model. updateJPanel reloads the model from this object and redraws
 * every row.
 */
package jindent.customizer.gui.settings;

import javax.swing.JPanel;

import jindent.customizer.CustomizerData;
import jindent.customizer.gui.settings.extensionmanager.ExtensionManagerTableModel;
import jindent.customizer.gui.settings.extensionmanager.ExtensionManagerTableRenderer;
import jindent.customizer.gui.settings.extensionmanager.RemoveExtensionAssignment;
import jindent.customizer.gui.settings.extensionmanager.SetExtensionAssignment;
import jindent.settings.ExtensionManagerSetting;
import jindent.settings.extensionmanager.ExtensionAssignment;

/**
 * GUI object showing which formatter formats the files of each extension, with buttons to add,
 * edit and remove an assignment.
 */
public class ExtensionManagerGUIObject extends TableGUIObject {

    private ExtensionManagerTableModel model;

    public ExtensionManagerGUIObject(final String name, final String desc) {
        super(name, desc);
    }

    public void updateJPanel() {
        // Needs the model created by addToJPanel; calling it earlier fails on null.
        model.update(this);
        model.fireTableDataChanged();
    }

    public void addToJPanel(JPanel panel, CustomizerData data, String helpKey) {
        model = new ExtensionManagerTableModel(new String[] { "Extension", "Formatter" }, this);
        addTableToJPanel(panel, data, helpKey, model, new ExtensionManagerTableRenderer());
    }

    boolean addRow() {
        SetExtensionAssignment dialog = new SetExtensionAssignment();
        // An empty extension counts as cancelled: nothing is added and false is returned.
        if (dialog.showDialog(table) == 0 && dialog.getExtensionText().length() > 0) {
            ((ExtensionManagerSetting) getSetting()).addAssignment(
                    new ExtensionAssignment(dialog.getExtensionText(), dialog.getFormatterName()));
            return true;
        }
        return false;
    }

    boolean editRow(int row) {
        // Prefills the dialog with the row's extension (column 0) and formatter name (column 1).
        SetExtensionAssignment dialog = new SetExtensionAssignment((String) model.getValueAt(row, 0),
                (String) model.getValueAt(row, 1));
        if (dialog.showDialog(table) == 0 && dialog.getExtensionText().length() > 0) {
            model.setValueAt(dialog.getExtensionText(), row, 0);
            model.setValueAt(dialog.getFormatterName(), row, 1);
            return true;
        }
        return false;
    }

    boolean removeRow(int row) {
        String extension = (String) model.getValueAt(row, 0);
        String formatterName = (String) model.getValueAt(row, 1);
        RemoveExtensionAssignment dialog = new RemoveExtensionAssignment(extension, formatterName);
        if (dialog.showDialog(table) == 0) {
            ((ExtensionManagerSetting) getSetting()).removeAssignment(
                    new ExtensionAssignment(extension, formatterName));
            return true;
        }
        return false;
    }
}
