/*
 * Exposes the packages of a regular-expression package-list setting to a Swing table, one row per
 * package with its enabled flag, name and regular expression. The constructor and update store the
 * GUI object and rebuild rowMap, numbering the packages from 0 in iterator order. getRowAt,
 * getValueAt and setValueAt all look rows up by that number. Rows reflect the setting only as of
 * the last update, which fires no table-model event itself.
 */
package jindent.customizer.gui.settings.packagelistofregex;

import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

import jindent.customizer.gui.settings.PackageListOfRegExGUIObject;
import jindent.settings.PackageListOfRegExSetting;
import jindent.settings.RegExPackage;
import jindent.util.IntHashtable;

public class PackageListOfRegExTableModel extends AbstractTableModel {
    private String[] columnNames;
    private PackageListOfRegExGUIObject packageListGUIObject;
    private IntHashtable rowMap;


    public PackageListOfRegExTableModel(final String[] columnNames, final PackageListOfRegExGUIObject packageListGUIObject) {
        this.columnNames = columnNames;
        update(packageListGUIObject);
    }


    public void update(final PackageListOfRegExGUIObject packageListGUIObject) {
        this.packageListGUIObject = packageListGUIObject;
        updateRowMap();
    }


    private void updateRowMap() {
        rowMap = new IntHashtable();
        // Without a setting the map stays empty and getRowCount returns 0; with three packages the
        // keys are 0, 1 and 2.
        if (packageListGUIObject.containsSetting()) {
            final Iterator iterator = ((PackageListOfRegExSetting) packageListGUIObject.getSetting()).packageIterator();
            int index = 0;
            while (iterator.hasNext()) {
                final RegExPackage regExPackage = (RegExPackage) iterator.next();
                rowMap.put(index, regExPackage);
                index += 1;
            }
        }
    }


    @Override
	public int getColumnCount() {
        return columnNames.length;
    }


    @Override
	public int getRowCount() {
        return rowMap.size();
    }


    @Override
	public String getColumnName(final int col) {
        return (columnNames[col]);
    }


    /**
     * Returns the whole RegExPackage for a row rather than a single column value.
     */
    public Object getRowAt(final int row) {
        return rowMap.get(row);
    }


    @Override
	public Object getValueAt(final int row, final int col) {
        final RegExPackage regExPackage = (RegExPackage) rowMap.get(row);

        // Column 0 is the enabled flag, column 1 the name, and any higher index the regular
        // expression.
        if (col == 0) {
            return regExPackage.getEnabled();
        }
        else if (col == 1) {
            return regExPackage.getName();
        }

        return regExPackage.getRegularExpression();
    }


    @Override
	public void setValueAt(final Object value, final int row, final int col) {
        final RegExPackage regExPackage = (RegExPackage) rowMap.get(row);
        if (col == 0) {
            // value must be a Boolean for column 0 and a String otherwise, or the cast throws
            // ClassCastException.
            regExPackage.setEnabled((Boolean) value);
        }
        else if (col == 1) {
            regExPackage.setName((String) value);
        }
        else {
            regExPackage.setRegularExpression((String) value);
        }
    }


    /**
     * Column 0 holds the enabled flag as Boolean, the others strings.
     */
    @Override
	public Class getColumnClass(final int columnIndex) {
        return columnIndex == 0 ? Boolean.class : String.class;
    }


    @Override
	public boolean isCellEditable(final int row, final int col) {
        return false;
    }
}
