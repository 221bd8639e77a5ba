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

import jindent.customizer.CustomizerData;
import jindent.customizer.constraint.ConstraintObject;
import jindent.customizer.event.CustomizerEvent;
import jindent.customizer.gui.settings.extensionmanager.ExtensionManagerTableModel;
import jindent.customizer.gui.settings.extensionmanager.ExtensionManagerTableRenderer;
import jindent.customizer.gui.settings.extensionmanager.RemoveExtensionAssignment;
import jindent.customizer.gui.settings.extensionmanager.SetExtensionAssignment;
import jindent.customizer.javahelp.HelpUtils;
import jindent.customizer.javahelp.swing.JavaHelpIcon;
import jindent.settings.ExtensionManagerSetting;
import jindent.settings.extensionmanager.ExtensionAssignment;
import jindent.util.swing.MultiLineLabel;

/**
 * GUI object showing which formatter formats the files of each extension, with buttons to add,
 * edit and remove an assignment.
 */
public class ExtensionManagerGUIObject extends SettingGUIObject {

    private ExtensionManagerTableModel model;
    private JTable table;

    public ExtensionManagerGUIObject(final String name, final String desc) {
        super(name, desc);
    }

    public void updateJPanel() {
        model.update(this);
        model.fireTableDataChanged();
    }

    public void addToJPanel(JPanel panel, final CustomizerData data, String helpKey) {
        MultiLineLabel label = new MultiLineLabel(getDesc(), SwingConstants.LEFT);
        model = new ExtensionManagerTableModel(new String[] { "Extension", "Formatter" }, this);
        table = new JTable(model);
        table.setDefaultRenderer(Object.class, new ExtensionManagerTableRenderer());
        JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.setPreferredSize(new Dimension(400, 150));
        JButton add = new JButton("Add...");
        JButton edit = new JButton("Edit...");
        JButton remove = new JButton("Remove...");
        add.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SetExtensionAssignment dialog = new SetExtensionAssignment();
                if (dialog.showDialog(table) == 0 && dialog.getExtensionText().length() > 0) {
                    ((ExtensionManagerSetting) getSetting()).addAssignment(
                            new ExtensionAssignment(dialog.getExtensionText(), dialog.getFormatterName()));
                    changed(data, e);
                }
            }
        });
        edit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int row = table.getSelectedRow();
                if (row < 0)
                    return;
                SetExtensionAssignment dialog = new SetExtensionAssignment((String) model.getValueAt(row, 0),
                        (String) model.getValueAt(row, 1));
                if (dialog.showDialog(table) == 0 && dialog.getExtensionText().length() > 0) {
                    model.setValueAt(dialog.getExtensionText(), row, 0);
                    model.setValueAt(dialog.getFormatterName(), row, 1);
                    changed(data, e);
                }
            }
        });
        remove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int row = table.getSelectedRow();
                if (row < 0)
                    return;
                String extension = (String) model.getValueAt(row, 0);
                String formatterName = (String) model.getValueAt(row, 1);
                RemoveExtensionAssignment dialog = new RemoveExtensionAssignment(extension, formatterName);
                if (dialog.showDialog(table) == 0) {
                    ((ExtensionManagerSetting) getSetting()).removeAssignment(
                            new ExtensionAssignment(extension, formatterName));
                    changed(data, e);
                }
            }
        });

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

    private void changed(CustomizerData data, ActionEvent e) {
        updateJPanel();
        data.getEventHandler().fireEvent(new CustomizerEvent(e.getSource(), 0, table));
    }
}
