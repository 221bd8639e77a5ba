package jindent.customizer.gui.settings;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import jindent.customizer.CustomizerData;
import jindent.customizer.constraint.ConstraintObject;
import jindent.customizer.event.CustomizerEvent;
import jindent.customizer.javahelp.HelpUtils;
import jindent.customizer.javahelp.swing.JavaHelpIcon;
import jindent.util.swing.MultiLineLabel;

/**
 * GUI object showing the entries of its setting in a table, with buttons to add, edit and remove
 * one. Edit and remove act on the selected row and do nothing without one; a change updates the
 * table and fires an event.
 */
abstract class TableGUIObject extends SettingGUIObject {

    protected JTable table;

    TableGUIObject(String name, String desc) {
        super(name, desc);
    }

    /** Asks for a new entry and adds it; true if the setting changed. */
    abstract boolean addRow();

    /** Asks for new values of the entry of the row; true if the setting changed. */
    abstract boolean editRow(int row);

    /** Asks whether to remove the entry of the row and removes it; true if the setting changed. */
    abstract boolean removeRow(int row);

    /**
     * Builds the label, the table over the model with the renderer for all its values, and the
     * buttons into the panel.
     */
    void addTableToJPanel(JPanel panel, final CustomizerData data, String helpKey, TableModel model,
            TableCellRenderer renderer) {
        MultiLineLabel label = new MultiLineLabel(getDesc(), SwingConstants.LEFT);
        table = new JTable(model);
        table.setDefaultRenderer(Object.class, renderer);
        JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.setPreferredSize(new Dimension(400, 150));
        final JButton add = new JButton("Add...");
        final JButton edit = new JButton("Edit...");
        JButton remove = new JButton("Remove...");
        ActionListener listener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int row = table.getSelectedRow();
                boolean changed;
                if (e.getSource() == add)
                    changed = addRow();
                else if (row < 0)
                    return;
                else if (e.getSource() == edit)
                    changed = editRow(row);
                else
                    changed = removeRow(row);
                if (changed) {
                    updateJPanel();
                    data.getEventHandler().fireEvent(new CustomizerEvent(e.getSource(), CustomizerEvent.SETTING_CHANGED, table));
                }
            }
        };
        add.addActionListener(listener);
        edit.addActionListener(listener);
        remove.addActionListener(listener);

        panel.add(label, "FLOW");
        panel.add(new JavaHelpIcon(helpKey), "FLOW_AND_NEW_ROW");
        panel.add(scrollPane, "FLOW_AND_NEW_ROW");
        panel.add(add, "FLOW");
        panel.add(edit, "FLOW");
        panel.add(remove, "FLOW_AND_NEW_ROW");
        HelpUtils.setHelpIDString(label, helpKey);
        HelpUtils.setHelpIDString(table, helpKey);
        data.getConstraintsHandler().addObject(
                new ConstraintObject(getName(), new Component[] { label, table, add, edit, remove }));
        setAddedToJPanel(true);
    }
}
