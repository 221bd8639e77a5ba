/*
 * Connects an EncodingSetting to an editable combo box of encoding names and a system default
 * check box. Changes from the combo box, its text field and the check box each go to a listener
 * object given this object and the customizer data, and updateJPanel shows the setting back in the
 * widgets. All three widgets plus the label form one ConstraintObject, and updateJPanel further
 * disables the combo box while the default encoding is used.
 */
package jindent.customizer.gui.settings;

import java.awt.Component;
import java.nio.charset.Charset;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import jindent.customizer.CustomizerData;
import jindent.customizer.constraint.ConstraintObject;
import jindent.customizer.javahelp.HelpUtils;
import jindent.customizer.javahelp.swing.JavaHelpIcon;
import jindent.customizer.listener.JCheckBoxItemListener;
import jindent.customizer.listener.JComboBoxActionListener;
import jindent.customizer.listener.JTextFieldListener;
import jindent.settings.EncodingSetting;
import jindent.util.swing.MultiLineLabel;

/**
 * GUI object for an encoding setting: an editable combo box of the available encodings and a
 * check box to use the system default encoding instead.
 */
public class EncodingGUIObject extends SettingGUIObject {

    private MultiLineLabel label;
    private JComboBox comboBox;
    private JCheckBox checkBox;

    public EncodingGUIObject(final String name, final String desc) {
        super(name, desc);
    }

    /**
     * Returns a new Vector of the encoding names this Java offers, the system default first.
     */
    public static Vector getAvailableEncodings() {
        Vector encodings = new Vector();
        // The default marker comes first, followed by the names of Charset.availableCharsets(),
        // which that map keeps sorted by canonical name.
        encodings.add(EncodingSetting.DEFAULT_SYSTEM_ENCODING);
        encodings.addAll(Charset.availableCharsets().keySet());
        return encodings;
    }

    public void updateJPanel() {
        if (containsSetting()) {
            EncodingSetting setting = (EncodingSetting) getSetting();
            checkBox.setSelected(setting.isUseDefaultEncoding());
            // Because the combo box is editable, a value missing from the list is still shown in
            // its editor.
            comboBox.setSelectedItem(setting.getValue());
            // The label's state carries the constraint result, so the combo box is enabled only if
            // the constraints allow it and the default encoding is off.
            comboBox.setEnabled(label.isEnabled() && !setting.isUseDefaultEncoding());
        }
    }

    public void addToJPanel(JPanel panel, CustomizerData data, String helpKey) {
        String desc = getDesc();
        label = new MultiLineLabel(desc, SwingConstants.LEFT);
        label.setToolTipText(desc);
        comboBox = new JComboBox(getAvailableEncodings());
        comboBox.setEditable(true);
        comboBox.setToolTipText(desc);
        comboBox.addActionListener(new JComboBoxActionListener(this, data, comboBox));
        // The editor's text field gets its own listeners for actions and focus, besides the combo
        // box's action listener.
        JTextField field = (JTextField) comboBox.getEditor().getEditorComponent();
        field.addActionListener(new JTextFieldListener(this, data, field));
        field.addFocusListener(new JTextFieldListener(this, data, field));
        checkBox = new JCheckBox("system default", false);
        checkBox.setToolTipText(desc);
        checkBox.addItemListener(new JCheckBoxItemListener(this, data, checkBox));

        panel.add(label, "COLUMN_ALIGNED");
        panel.add(comboBox, "FLOW");
        panel.add(checkBox, "FLOW");
        panel.add(new JavaHelpIcon(helpKey), "FLOW_AND_NEW_ROW");
        HelpUtils.setHelpIDString(label, helpKey);
        HelpUtils.setHelpIDString(comboBox, helpKey);
        HelpUtils.setHelpIDString(checkBox, helpKey);
        data.getConstraintsHandler().addObject(
                new ConstraintObject(getName(), new Component[] { label, comboBox, checkBox }));
        updateJPanel();
        setAddedToJPanel(true);
    }
}
