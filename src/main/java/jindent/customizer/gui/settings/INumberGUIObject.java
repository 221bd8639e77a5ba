/*
 * Extends the number input with an "infinite" check box. addToJPanel builds the label, the
 * editable combo box and the check box, and wires their listeners. It then registers the check box
 * actor and an enable/disable constraint covering all three components, and calls updateJPanel.
 * updateJPanel reads the INumberSetting and, when the value is infinite, ticks the check box and
 * disables the combo box.
 */
package jindent.customizer.gui.settings;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import jindent.customizer.CustomizerData;
import jindent.customizer.constraint.ConstraintObject;
import jindent.customizer.constraint.INumberActor;
import jindent.customizer.javahelp.HelpUtils;
import jindent.customizer.javahelp.swing.JavaHelpIcon;
import jindent.customizer.listener.JCheckBoxItemListener;
import jindent.customizer.listener.JComboBoxActionListener;
import jindent.customizer.listener.JTextFieldListener;
import jindent.settings.INumberSetting;
import jindent.util.swing.MultiLineLabel;

/**
 * GUI Object which adds an additional <code>checkBox</code> to the inherited
 * <code>NumberGUIObject</code> JPanel.
 * <p>
 * Used for settings which can take the (string) value 'infinite'.
 */
public class INumberGUIObject extends NumberGUIObject {

    /**
     * Created only in addToJPanel and null until then.
     */
    protected JCheckBox checkBox;

    public INumberGUIObject(final String name, final String desc, final int columns, final String[] values) {
        super(name, desc, columns, values);
    }

    /**
     * Must run after addToJPanel, because checkBox is dereferenced whenever a setting is present.
     */
    public void updateJPanel() {
        if (containsSetting()) {
            super.updateJPanel();
            INumberSetting setting = (INumberSetting) getSetting();
            boolean isInfinite = setting.isInfinite();
            // Overrides the enabled state set by the superclass: the combo box is enabled only if
            // the label is enabled and the value is not infinite, so an enabled label with an
            // infinite value gives a disabled combo box.
            list.setEnabled(label.isEnabled() && !isInfinite);
            checkBox.setSelected(isInfinite);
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
        // Registered for both action and focus events, so typed text is reported on Enter and when
        // focus changes.
        field.addActionListener(new JTextFieldListener(this, data, field));
        field.addFocusListener(new JTextFieldListener(this, data, field));

        checkBox = new JCheckBox("infinite", false);
        checkBox.setToolTipText(desc);
        checkBox.addItemListener(new JCheckBoxItemListener(this, data, checkBox));

        panel.add(label, "COLUMN_ALIGNED");
        panel.add(list, "FLOW");
        panel.add(checkBox, "FLOW");
        // The help icon is added even when helpKey is null, and it ends the row that the label
        // began.
        panel.add(new JavaHelpIcon(helpKey), "FLOW_AND_NEW_ROW");
        if (helpKey != null) {
            HelpUtils.setHelpIDString(label, helpKey);
            HelpUtils.setHelpIDString(list, helpKey);
            HelpUtils.setHelpIDString(checkBox, helpKey);
        } else {
            System.err.println("Helpkey " + getName() + " is null");
        }
        // Add actor for the 'infinite' checkbox to ConstraintsHandler
        data.getConstraintsHandler().addActor(new INumberActor(getName(), checkBox));
        // Add ConstraintsObject for enabling/disabling gui components
        data.getConstraintsHandler()
                .addObject(new ConstraintObject(getName(), new Component[] { label, checkBox, list }));
        // Brings the new components into line with the current setting before the object is marked
        // as added.
        updateJPanel();
        setAddedToJPanel(true);
    }
}
