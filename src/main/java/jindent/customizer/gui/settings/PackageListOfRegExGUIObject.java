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
import jindent.customizer.gui.settings.packagelistofregex.PackageListOfRegExTableModel;
import jindent.customizer.gui.settings.packagelistofregex.PackageListOfRegExTableRenderer;
import jindent.customizer.gui.settings.packagelistofregex.RemoveRegExPackage;
import jindent.customizer.gui.settings.packagelistofregex.SetRegExPackage;
import jindent.customizer.javahelp.HelpUtils;
import jindent.customizer.javahelp.swing.JavaHelpIcon;
import jindent.settings.PackageListOfRegExSetting;
import jindent.settings.RegExPackage;
import jindent.util.swing.MultiLineLabel;

/**
 * GUI object showing a list of packages given by regular expressions, with buttons to add, edit
 * and remove one.
 */
public class PackageListOfRegExGUIObject extends SettingGUIObject {

    private PackageListOfRegExTableModel model;
    private JTable table;

    public PackageListOfRegExGUIObject(final String name, final String desc) {
        super(name, desc);
    }

    public void updateJPanel() {
        model.update(this);
        model.fireTableDataChanged();
    }

    public void addToJPanel(JPanel panel, final CustomizerData data, String helpKey) {
        MultiLineLabel label = new MultiLineLabel(getDesc(), SwingConstants.LEFT);
        model = new PackageListOfRegExTableModel(new String[] { "Enabled", "Package Name", "Regular Expression" }, this);
        table = new JTable(model);
        PackageListOfRegExTableRenderer renderer = new PackageListOfRegExTableRenderer(this, data);
        // Column 0 holds Booleans, which a JTable renders with its own renderer otherwise.
        table.setDefaultRenderer(Object.class, renderer);
        table.setDefaultRenderer(Boolean.class, renderer);
        JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.setPreferredSize(new Dimension(400, 150));
        JButton add = new JButton("Add...");
        JButton edit = new JButton("Edit...");
        JButton remove = new JButton("Remove...");
        add.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SetRegExPackage dialog = new SetRegExPackage();
                if (dialog.showDialog(table) == 0) {
                    ((PackageListOfRegExSetting) getSetting()).addPackage(new RegExPackage(dialog.isEnabled(),
                            dialog.getPackageName(), dialog.getRegularExpression()));
                    changed(data, e);
                }
            }
        });
        edit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int row = table.getSelectedRow();
                if (row < 0)
                    return;
                RegExPackage regExPackage = (RegExPackage) model.getRowAt(row);
                SetRegExPackage dialog = new SetRegExPackage(regExPackage.getEnabled(), regExPackage.getName(),
                        regExPackage.getRegularExpression());
                if (dialog.showDialog(table) == 0) {
                    model.setValueAt(dialog.isEnabled(), row, 0);
                    model.setValueAt(dialog.getPackageName(), row, 1);
                    model.setValueAt(dialog.getRegularExpression(), row, 2);
                    changed(data, e);
                }
            }
        });
        remove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int row = table.getSelectedRow();
                if (row < 0)
                    return;
                RegExPackage regExPackage = (RegExPackage) model.getRowAt(row);
                RemoveRegExPackage dialog = new RemoveRegExPackage(regExPackage.getEnabled(), regExPackage.getName(),
                        regExPackage.getRegularExpression());
                if (dialog.showDialog(table) == 0) {
                    ((PackageListOfRegExSetting) getSetting()).removePackage(regExPackage);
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
