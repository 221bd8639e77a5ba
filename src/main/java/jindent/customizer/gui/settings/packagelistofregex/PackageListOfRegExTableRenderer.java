/*
 * Renders cells of the package-list table: Boolean values become a check box and every other value
 * a label. Both then take their colours from the table's state. A disabled table gives a disabled
 * opaque component in the normal colours, a selected row gets the selection colours, and any other
 * cell gets a transparent component over the table background. A new component is built on every
 * call.
 */
package jindent.customizer.gui.settings.packagelistofregex;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jindent.customizer.CustomizerData;
import jindent.customizer.gui.settings.SettingGUIObject;

public class PackageListOfRegExTableRenderer extends DefaultTableCellRenderer {
    private SettingGUIObject settingGUIObject;
    private CustomizerData customizerData;


    public PackageListOfRegExTableRenderer(final SettingGUIObject settingGUIObject, final CustomizerData customizerData) {
        this.settingGUIObject = settingGUIObject;
        this.customizerData = customizerData;
    }


    @Override
	public Component getTableCellRendererComponent(final JTable theTable, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int col) {
        JComponent c = null;

        if (value instanceof Boolean) {
            final Boolean enable = (Boolean) value;
            // The Icon cast picks the JCheckBox(Icon, boolean) constructor; with a null icon the
            // look-and-feel's default check mark is drawn and no label text appears.
            c = new JCheckBox((Icon) null, enable.booleanValue());
        }
        else {
            // Any value that is neither a Boolean nor a String throws ClassCastException here.
            final String text = (String) value;
            c = new JLabel(text);
        }

        if (c != null) {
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
        }

        return c;
    }


    @Override
	public Dimension getPreferredSize() {
        final FontMetrics fm = getFontMetrics(getFont());
        return new Dimension(fm.stringWidth(getText()), fm.getAscent() + fm.getDescent());
    }
}
