package jindent.customizer.gui.settings.uservariables;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * <p>A special cellrenderer for displaying user variables</p>
 */
public class UserVariablesTableRenderer extends DefaultTableCellRenderer {

  private static final Color backgroundColor	= new Color(230,230,230);

  /**
   * This method return the special component witch paints the user variables table.
   */
  public Component getTableCellRendererComponent(
      JTable table, Object value,
      boolean isSelected, boolean hasFocus,
      int row, int col) {

    final String text = (String) value;
    final JLabel label = new JLabel(text);


    // style the label depending on whether the JTable is disabled, the cell is selected or other
    if (!table.isEnabled()) {
      label.setOpaque(true);
      label.setForeground(table.getForeground());
      label.setBackground(table.getBackground());
      label.setEnabled(false);
    }
    else {
      if (isSelected) {
        label.setOpaque(true);
        label.setForeground(table.getSelectionForeground());
        label.setBackground(table.getSelectionBackground());
      }
      else {
        label.setOpaque(false);
        label.setForeground(table.getForeground());
        label.setBackground(table.getBackground());
      }
    }
    return label;
  }

  /**
   * Override the getPreferredSize()
   * Returns the preferred size calculated from the text and font.
   */
  public Dimension getPreferredSize() {
    final FontMetrics fontMetrics = getFontMetrics(getFont());
    return new Dimension(fontMetrics.stringWidth(getText()), fontMetrics.getAscent() + fontMetrics.getDescent());
  }

}
