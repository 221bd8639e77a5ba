/*
 * Draws each cell of the extension-assignment table as a fresh JLabel whose colours follow the
 * table's state. A disabled table gives a disabled opaque label in the normal colours, and a
 * selected row gets the selection colours. Any other cell is transparent, so the table background
 * shows through.
 */
package jindent.customizer.gui.settings.extensionmanager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ExtensionManagerTableRenderer extends DefaultTableCellRenderer {
    private static final Color backgroundColor = new Color(230, 230, 230);


    @Override
	public Component getTableCellRendererComponent(final JTable theTable, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int col) {
        // The value is cast to String, so the model must supply strings here; focus has no effect
        // on the look.
        final JLabel c = new JLabel((String) value);
        if (!theTable.isEnabled()) {
            c.setOpaque(true);
            c.setForeground(theTable.getForeground());
            c.setBackground(theTable.getBackground());
            c.setEnabled(false);
        }
        else if (isSelected) {
            c.setOpaque(true);
            c.setForeground(theTable.getSelectionForeground());
            c.setBackground(theTable.getSelectionBackground());
        }
        else {
            c.setOpaque(false);
            c.setForeground(theTable.getForeground());
            c.setBackground(theTable.getBackground());
        }
        return c;
    }


    @Override
	public Dimension getPreferredSize() {
        final FontMetrics fm = getFontMetrics(getFont());
        return new Dimension(fm.stringWidth(getText()), fm.getAscent() + fm.getDescent());
    }
}
