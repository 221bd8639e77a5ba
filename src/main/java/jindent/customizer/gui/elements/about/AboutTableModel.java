/*
 * Backs a read-only Swing table with an array of AboutInfo entries, one row per entry, and shows
 * each entry's name, version and release date as strings.
 */
package jindent.customizer.gui.elements.about;

import javax.swing.table.AbstractTableModel;

import jindent.AboutInfo;
import jindent.debugger.DebugUtils;

public class AboutTableModel extends AbstractTableModel {

	private String[] columnNames;
	private AboutInfo[] aboutData;

	public AboutTableModel(String[] columnNames, AboutInfo[] aboutData) {
		super();
		this.columnNames = columnNames;
		this.aboutData = aboutData;
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public int getRowCount() {
		return aboutData.length;
	}

	public String getColumnName(int col) {
		return columnNames[col];
	}

	/**
	 * Any column index above 1 falls through to the release date. An exception from a getter is
	 * printed and the cell gets null, so one bad entry does not stop the table from painting.
	 */
	public Object getValueAt(int row, int col) {
		AboutInfo data = aboutData[row];
		try {
			if (col == 0)
				return data.getName();
			else if (col == 1)
				return data.getVersion();
			else
				return data.getReleaseDate();
		} catch (Exception e) {
			DebugUtils.printStackTrace(e);
			return null;
		}
	}

	public Class getColumnClass(int c) {
		return String.class;
	}

	public boolean isCellEditable(int row, int col) {
		return false;
	}

}
