package jindent.customizer.gui.settings;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import jindent.customizer.CustomizerData;
import jindent.customizer.constraint.ConstraintObject;
import jindent.customizer.javahelp.HelpUtils;
import jindent.customizer.javahelp.swing.JavaHelpIcon;
import jindent.customizer.listener.JComboBoxActionListener;
import jindent.customizer.listener.JTextFieldListener;
import jindent.settings.NumberSetting;
import jindent.util.swing.MultiLineLabel;

/**
 * GUI object showing a number setting as an editable combo box of proposed values.
 */
public class NumberGUIObject extends SettingGUIObject {

    protected MultiLineLabel label;
    protected JComboBox list;
    protected JTextField field;
    protected String[] listValues;
    protected int columnsNum;

    /**
     * @param name The name of the GUI object.
     * @param desc The description, also used as tool tip.
     * @param columns The number of columns of the text field.
     * @param values The values proposed in the list.
     */
    public NumberGUIObject(final String name, final String desc, final int columns, final String[] values) {
        super(name, desc);
        columnsNum = columns;
        listValues = values;
    }

    /**
     * Shows the value in the field and selects it in the list if it is there. The list is enabled
     * while the label is; subclasses refine this.
     */
    public void updateJPanel() {
        if (containsSetting()) {
            String value = String.valueOf(((NumberSetting) getSetting()).getValue());
            field.setText(value);
            list.setEnabled(label.isEnabled());
            int n = list.getItemCount();
            for (int i = 0; i < n; i++) {
                if (value.equals(list.getItemAt(i))) {
                    list.setSelectedIndex(i);
                    return;
                }
            }
        }
    }

    public void addToJPanel(final JPanel panel, final CustomizerData data, final String helpKey) {
        String desc = getDesc();
        label = new MultiLineLabel(getDesc(), SwingConstants.LEFT);
        label.setToolTipText(desc);
        list = new JComboBox(listValues);
        list.setEditable(true);
        field = (JTextField) (list.getEditor().getEditorComponent());
        field.setColumns(columnsNum);
        list.setBorder(BorderFactory.createLoweredBevelBorder());
        list.setToolTipText(desc);
        list.addActionListener(new JComboBoxActionListener(this, data, list));
        field.addActionListener(new JTextFieldListener(this, data, field));
        field.addFocusListener(new JTextFieldListener(this, data, field));

        panel.add(label, "COLUMN_ALIGNED");
        panel.add(list, "FLOW");
        panel.add(new JavaHelpIcon(helpKey), "FLOW_AND_NEW_ROW");
        HelpUtils.setHelpIDString(label, helpKey);
        HelpUtils.setHelpIDString(list, helpKey);
        data.getConstraintsHandler().addObject(new ConstraintObject(getName(), new Component[] { label, list }));
        updateJPanel();
        setAddedToJPanel(true);
    }
}
