/*
 * Renders about-table cells as new transparent labels that take the table's colours. The first
 * column is left-aligned and the others centred. Row 0 is drawn bold as a header row, and
 * first-column cells of later rows get a tree-branch icon, with a distinct icon on the last row.
 */
package jindent.customizer.gui.elements.about;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jindent.util.swing.SwingUtils;

public class AboutTableRenderer extends DefaultTableCellRenderer {

	private final static Color backgroundColor = new Color(230, 230, 230);

	public Component getTableCellRendererComponent(
		JTable table,
		Object value,
		boolean isSelected,
		boolean hasFocus,
		int row,
		int column) {

		String text = (String) value;
		JLabel comp = null;

		if (column > 0) {
			comp = new JLabel(text, SwingConstants.CENTER);
		} else {
			comp = new JLabel(text, SwingConstants.LEFT);
		}

		// Row 0 gets no icon. Among the other rows only the last one differs: in a 4-row table,
		// rows 1 and 2 get TreeNode and row 3 gets TreeLastNode.
		if (row == 0) {
			comp.setFont(comp.getFont().deriveFont(Font.BOLD));
		} else {
			if (column == 0) {
				if (row < table.getRowCount() - 1) {
					comp.setIcon(SwingUtils.readImageIcon("16x16/TreeNode.gif"));
				} else {
					comp.setIcon(SwingUtils.readImageIcon("16x16/TreeLastNode.gif"));
				}
			}
		}

		initComponentFromTable(comp, table);

		return comp;
	}

	/**
	 * The label is transparent, so the table background shows through. The selection colours are
	 * never applied, so a selected row looks the same as any other.
	 */
	private void initComponentFromTable(JComponent component, JTable table) {
		component.setOpaque(false);
		component.setForeground(table.getForeground());
		component.setBackground(table.getBackground());
	}

	/**
	 * The width is the current text's pixel width and the height is the font's ascent plus
	 * descent, with no insets added.
	 */
	public Dimension getPreferredSize() {
		FontMetrics fm = getFontMetrics(getFont());
		return new Dimension(fm.stringWidth(getText()), fm.getAscent() + fm.getDescent());
	}

}
