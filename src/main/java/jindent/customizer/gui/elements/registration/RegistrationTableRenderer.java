/*
 * Draws registration cells from the RegistrationTableData the model returns for every column.
 * Column 0 shows the license name, column 1 the raw comma-separated login string, column 2 the
 * formatter label, and any other column a placeholder. Colours follow three states, checked in
 * this order: disabled table, unselected, selected.
 */
package jindent.customizer.gui.elements.registration;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class RegistrationTableRenderer extends DefaultTableCellRenderer {
	
	private final static Color backgroundColor = new Color(230, 230, 230);

	public RegistrationTableRenderer() {
		super();
	}

	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column) {

		RegistrationTableData data  = (RegistrationTableData) value;
		String text = null;

		switch (column) {
			case 0 :
				text = data.getLicenseName();
				break;
			case 1 :
				text = data.getLoginInfos();
				break;
			case 2 :
				text = data.getFormatterString();
				break;
			default :
				text = "*not set*";
		}

		JLabel comp = new JLabel(text);

		// A disabled table takes priority over selection, so a selected row in a disabled table is
		// greyed and not highlighted. Only the disabled and selected states are opaque. Unselected
		// cells stay transparent over the table background.
		if (!table.isEnabled()) {
			comp.setOpaque(true);
			comp.setForeground(table.getForeground());
			comp.setBackground(table.getBackground());
			comp.setEnabled(false);
		} else if (!isSelected) {
			comp.setOpaque(false);
			comp.setForeground(table.getForeground());
			comp.setBackground(table.getBackground());
		} else {
			comp.setOpaque(true);
			comp.setForeground(table.getSelectionForeground());
			comp.setBackground(table.getSelectionBackground());
		}

		return comp;
	}

	public Dimension getPreferredSize() {
		FontMetrics fm = getFontMetrics(getFont());
		return new Dimension(fm.stringWidth(getText()), fm.getAscent() + fm.getDescent());
	}

}
