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
import jindent.customizer.gui.settings.uservariables.RemoveUserVariable;
import jindent.customizer.gui.settings.uservariables.SetUserVariable;
import jindent.customizer.gui.settings.uservariables.UserVariablesTableModel;
import jindent.customizer.gui.settings.uservariables.UserVariablesTableRenderer;
import jindent.customizer.javahelp.HelpUtils;
import jindent.customizer.javahelp.swing.JavaHelpIcon;
import jindent.settings.UserVariablesSetting;
import jindent.util.swing.MultiLineLabel;

/**
 * GUI object showing the user variables in a table, with buttons to add, edit and remove one.
 */
public class UserVariablesGUIObject extends SettingGUIObject {

    private UserVariablesTableModel model;
    private JTable table;

    public UserVariablesGUIObject(final String name, final String desc) {
        super(name, desc);
    }

    public void updateJPanel() {
        model.update(this);
        model.fireTableDataChanged();
    }

    public void addToJPanel(JPanel panel, final CustomizerData data, String helpKey) {
        MultiLineLabel label = new MultiLineLabel(getDesc(), SwingConstants.LEFT);
        model = new UserVariablesTableModel(new String[] { "Name", "Value" }, this);
        table = new JTable(model);
        table.setDefaultRenderer(Object.class, new UserVariablesTableRenderer());
        JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.setPreferredSize(new Dimension(400, 150));
        JButton add = new JButton("Add...");
        JButton edit = new JButton("Edit...");
        JButton remove = new JButton("Remove...");
        add.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SetUserVariable dialog = new SetUserVariable();
                if (dialog.showDialog(table) == 0 && dialog.getNameText().length() > 0) {
                    getUserVariablesSetting().setVariable(dialog.getNameText(), dialog.getValueText());
                    changed(data, e);
                }
            }
        });
        edit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int row = table.getSelectedRow();
                if (row < 0)
                    return;
                String name = (String) model.getValueAt(row, 0);
                SetUserVariable dialog = new SetUserVariable(name, (String) model.getValueAt(row, 1));
                if (dialog.showDialog(table) == 0 && dialog.getNameText().length() > 0) {
                    getUserVariablesSetting().removeVariable(name);
                    getUserVariablesSetting().setVariable(dialog.getNameText(), dialog.getValueText());
                    changed(data, e);
                }
            }
        });
        remove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int row = table.getSelectedRow();
                if (row < 0)
                    return;
                String name = (String) model.getValueAt(row, 0);
                RemoveUserVariable dialog = new RemoveUserVariable(name, (String) model.getValueAt(row, 1));
                if (dialog.showDialog(table) == 0) {
                    getUserVariablesSetting().removeVariable(name);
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

    private UserVariablesSetting getUserVariablesSetting() {
        return (UserVariablesSetting) getSetting();
    }

    private void changed(CustomizerData data, ActionEvent e) {
        updateJPanel();
        data.getEventHandler().fireEvent(new CustomizerEvent(e.getSource(), 0, table));
    }
}
