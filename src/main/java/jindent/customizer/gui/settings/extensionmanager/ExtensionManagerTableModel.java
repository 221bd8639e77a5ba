/*
 * Exposes the assignments of an extension-manager setting to a Swing table, one row per assignment
 * with its extension and formatter name. The constructor and update both store the GUI object and
 * rebuild rowMap, which numbers the assignments from 0 in iterator order. The getters and
 * setValueAt then look rows up by that number. Because rowMap is rebuilt only in update, changes
 * to the setting's assignment list show up only after update is called again, and update fires no
 * table-model event itself.
 */
package jindent.customizer.gui.settings.extensionmanager;

import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

import jindent.customizer.gui.settings.ExtensionManagerGUIObject;
import jindent.settings.ExtensionManagerSetting;
import jindent.settings.extensionmanager.ExtensionAssignment;
import jindent.util.IntHashtable;

public class ExtensionManagerTableModel extends AbstractTableModel {
    private String[] columnNames;
    private ExtensionManagerGUIObject managerGUIObject;
    /**
     * Maps row index to ExtensionAssignment, with keys running from 0 to size-1 and no gaps.
     */
    private IntHashtable rowMap;


    public ExtensionManagerTableModel(String[] columnNames, ExtensionManagerGUIObject managerGUIObject) {
        this.columnNames = columnNames;
        update(managerGUIObject);
    }


    public void update(ExtensionManagerGUIObject managerGUIObject) {
        this.managerGUIObject = managerGUIObject;
        updateRowMap();
    }


    private void updateRowMap() {
        rowMap = new IntHashtable();
        // Without a setting the map stays empty, so getRowCount returns 0.
        if (managerGUIObject.containsSetting()) {
            Iterator iterator = ((ExtensionManagerSetting) managerGUIObject.getSetting()).assignmentIterator();
            int index = 0;
            while (iterator.hasNext()) {
                ExtensionAssignment extensionAssignment = (ExtensionAssignment) iterator.next();
                rowMap.put(index, extensionAssignment);
                index += 1;
            }
        }
    }


    public int getColumnCount() {
        return columnNames.length;
    }


    public int getRowCount() {
        return rowMap.size();
    }


    public String getColumnName(int col) {
        return (columnNames[col]);
    }


    public Object getValueAt(int row, int col) {
        ExtensionAssignment extensionAssignment = (ExtensionAssignment) rowMap.get(row);
        // Column 0 gives the extension, and every other column index falls through to the
        // formatter name.
        if (col == 0) {
            return extensionAssignment.getExtension();
        }

        return extensionAssignment.getFormatterName();
    }


    public void setValueAt(Object value, int row, int col) {
        ExtensionAssignment extensionAssignment = (ExtensionAssignment) rowMap.get(row);
        if (col == 0) {
            extensionAssignment.setExtension((String) value);
        }
        else {
            extensionAssignment.setFormatterName((String) value);
        }
    }


    /**
     * Both columns hold strings.
     */
    public Class getColumnClass(int columnIndex) {
        return String.class;
    }


    public boolean isCellEditable(int row, int col) {
        return false;
    }
}
