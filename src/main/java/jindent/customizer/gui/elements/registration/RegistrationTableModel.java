/*
 * Builds a read-only table of license entries from the license map. update reads the map, loads
 * each distinct license link's key once, decodes it and stores the result under consecutive row
 * indexes. Every column of a row returns the same RegistrationTableData object, and the renderer
 * picks which field to show.
 */
package jindent.customizer.gui.elements.registration;

import java.util.HashSet;
import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

import jindent.JindentException;
import jindent.debugger.DebugUtils;
import jindent.formatter.LicenseKeyChecker;
import jindent.util.IndexProperties;
import jindent.util.IntHashtable;

public class RegistrationTableModel extends AbstractTableModel {
	
	private String[] columnNames;
	private IntHashtable rowMap;
	
	public final static String JINDENT_LICENSE_EXTENSION = "jlk"; 
	
	public RegistrationTableModel(String[] columnNames) throws JindentException {
		super();
		this.columnNames = columnNames;
		update();
	}
	
	/**
	 * rowMap is replaced before the map is read, so if reading fails the table is left empty. A
	 * row number is used only when a key decodes, so a failed key leaves no gap: with 3 links
	 * where the second fails, the table gets rows 0 and 1.
	 */
	public void update() {
		rowMap = new IntHashtable();
		int row = 0;
		RegistrationTableData data = null;
		IndexProperties props;
		try {
			props = LicenseKeyChecker.readLicenseMap();
		} catch (JindentException e) {
			DebugUtils.printStackTrace(e);
			return;
		}
		HashSet uniques = new HashSet(); 
		for (Iterator i = props.values().iterator(); i.hasNext();) {
			String licenseLink = (String) i.next();
			// Several map entries may point to the same link. The set ensures each link is read
			// and shown only once.
			if (!uniques.contains(licenseLink)) {
				uniques.add(licenseLink);
				try {
					String licenseKey = LicenseKeyChecker.readLicenseKey(LicenseKeyChecker.getLicenseURL(licenseLink));
					
					if (licenseKey != null) {
						data = RegistrationTableData.createFromBase64(licenseKey);	
						rowMap.put(row, data);
						row++;
					}
				} catch (Exception e) {
					DebugUtils.printStackTrace(e);
				}
				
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
	
	/**
	 * The column is ignored here, since the renderer chooses the field from the column index.
	 */
	public Object getValueAt(int row, int col) {
		return (RegistrationTableData)rowMap.get(row);
	}
	
	public void setValueAt(Object value, int row, int col) {
		RegistrationTableData data = (RegistrationTableData) rowMap.get(row);
	}
	
	public Class getColumnClass(int c) {
		return RegistrationTableData.class;
	}
	
	public boolean isCellEditable(int row, int col) {
		return false;
	}
	
	/**
	 * The check ignores case, so "Name.JLK" passes.
	 */
	public static boolean isValidLicenseFilename(String filename) {
		return filename.toLowerCase().endsWith("." + JINDENT_LICENSE_EXTENSION);
	}

}
