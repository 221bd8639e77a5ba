/*
 * Shows the regular-expression packages of a PackageListOfRegExSetting in a three-column table
 * built through TableGUIObject. The dialogs of addRow, editRow and removeRow proceed only on a
 * result of 0, and those methods then return true. Adding and removing change the setting, while
 * editing writes into the table model column by column. updateJPanel reloads the model from this
 * object and redraws all rows.
 */
package jindent.customizer.gui.settings;

import javax.swing.JPanel;

import jindent.customizer.CustomizerData;
import jindent.customizer.gui.settings.packagelistofregex.PackageListOfRegExTableModel;
import jindent.customizer.gui.settings.packagelistofregex.PackageListOfRegExTableRenderer;
import jindent.customizer.gui.settings.packagelistofregex.RemoveRegExPackage;
import jindent.customizer.gui.settings.packagelistofregex.SetRegExPackage;
import jindent.settings.PackageListOfRegExSetting;
import jindent.settings.RegExPackage;

/**
 * GUI object showing a list of packages given by regular expressions, with buttons to add, edit
 * and remove one.
 */
public class PackageListOfRegExGUIObject extends TableGUIObject {

    private PackageListOfRegExTableModel model;

    public PackageListOfRegExGUIObject(final String name, final String desc) {
        super(name, desc);
    }

    public void updateJPanel() {
        // Needs the model from addToJPanel.
        model.update(this);
        model.fireTableDataChanged();
    }

    public void addToJPanel(JPanel panel, CustomizerData data, String helpKey) {
        model = new PackageListOfRegExTableModel(new String[] { "Enabled", "Package Name", "Regular Expression" }, this);
        // The same renderer instance is passed to addTableToJPanel and also set for Boolean cells
        // below.
        PackageListOfRegExTableRenderer renderer = new PackageListOfRegExTableRenderer(this, data);
        addTableToJPanel(panel, data, helpKey, model, renderer);
        // Column 0 holds Booleans, which a JTable renders with its own renderer otherwise.
        table.setDefaultRenderer(Boolean.class, renderer);
    }

    boolean addRow() {
        SetRegExPackage dialog = new SetRegExPackage();
        // Unlike the extension manager, no field of the dialog is checked; a confirmed dialog
        // always adds a package.
        if (dialog.showDialog(table) == 0) {
            ((PackageListOfRegExSetting) getSetting()).addPackage(new RegExPackage(dialog.isEnabled(),
                    dialog.getPackageName(), dialog.getRegularExpression()));
            return true;
        }
        return false;
    }

    boolean editRow(int row) {
        // The package object of the row; its three values prefill the dialog.
        RegExPackage regExPackage = (RegExPackage) model.getRowAt(row);
        SetRegExPackage dialog = new SetRegExPackage(regExPackage.getEnabled(), regExPackage.getName(),
                regExPackage.getRegularExpression());
        if (dialog.showDialog(table) == 0) {
            model.setValueAt(dialog.isEnabled(), row, 0);
            model.setValueAt(dialog.getPackageName(), row, 1);
            model.setValueAt(dialog.getRegularExpression(), row, 2);
            return true;
        }
        return false;
    }

    boolean removeRow(int row) {
        RegExPackage regExPackage = (RegExPackage) model.getRowAt(row);
        RemoveRegExPackage dialog = new RemoveRegExPackage(regExPackage.getEnabled(), regExPackage.getName(),
                regExPackage.getRegularExpression());
        if (dialog.showDialog(table) == 0) {
            ((PackageListOfRegExSetting) getSetting()).removePackage(regExPackage);
            return true;
        }
        return false;
    }
}
