/*
 * Shows the user variables of a GUI object's setting as a two-column Swing table. update stores
 * the GUI object and rebuilds a map from row number to each UserVariable, in the order the
 * setting's iterator yields them. Row count, getValueAt and setValueAt all read that map, so it
 * must be rebuilt through update after the variables change. Column 0 shows the name and every
 * other column shows the value.
 */
package jindent.customizer.gui.settings.uservariables;

import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

import jindent.customizer.gui.settings.UserVariablesGUIObject;
import jindent.settings.UserVariablesSetting;
import jindent.settings.uservariables.UserVariable;
import jindent.util.IntHashtable;

/**
 * <p>The tablemodel for showing user variables</p>
 */
public class UserVariablesTableModel extends AbstractTableModel {

  /** The columnnames provides with the constructor	*/
  private String[] columnNames;

  /** This member is the guiobject representing this model.	*/
  private UserVariablesGUIObject variablesGUIObject;

  /** This member maps from rownumbers to table entries.	*/
  private IntHashtable rowMap;

  /**
   * The default constructor
   * @param columnNames String[]
   * @param guiObject UserVariablesGUIObject
   */
  public UserVariablesTableModel(String[] columnNames, UserVariablesGUIObject guiObject) {
    super();
    this.columnNames = columnNames;
    // Builds the row map at once, so guiObject must be non-null when the model is created.
    this.update(guiObject);
  }

  /**
   * <p>Update the GUI-Object</p>
   */
  public void update(UserVariablesGUIObject variablesGUIObject) {
    this.variablesGUIObject = variablesGUIObject;
    this.updateRowMap();
  }

  /**
   * <p>Recreate the rowmap</p>
   */
  private void updateRowMap() {
    // A fresh map drops rows for variables that were removed; with no setting the table has zero
    // rows.
    rowMap = new IntHashtable();
    if (variablesGUIObject.containsSetting()) {
      final UserVariablesSetting usersetting = (UserVariablesSetting) variablesGUIObject.getSetting();
      int row = 0;
      // Rows are numbered from 0 in iterator order, so three variables become rows 0, 1 and 2.
      for (Iterator iterator = usersetting.variableIterator(); iterator.hasNext(); ) {
        final UserVariable entry = (UserVariable) iterator.next();
        rowMap.put(row++, entry);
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
    return columnNames[col];
  }

  public Object getValueAt(int row, int col) {
    final UserVariable entry = (UserVariable) rowMap.get(row);
    // Any column index other than 0 returns the value, so an extra column name would also show the
    // value.
    if (col == 0) {
      return entry.getName();
    }
    else {
      return entry.getValue();
    }
  }

  /**
   * Override the setValueAt()
   */
  public void setValueAt(Object value, int row, int col) {
    final UserVariable entry = (UserVariable) rowMap.get(row);
    // Changes the UserVariable held in the row map for that row; a non-String value fails the
    // cast.
    if (col == 0) {
      entry.setName((String) value);
    }
    else {
      entry.setValue((String) value);
    }
  }

  public Class getColumnClass(int col) {
    return String.class;
  }

  public boolean isCellEditable(int row, int col) {
    // No cell is ever editable through the table itself.
    return false;
  }
}
