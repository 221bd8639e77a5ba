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
import jindent.util.swing.MultiLineLabel;

/**
 * GUIObject that displays an editable <code>JComboBox</code> for number input
 * and works in general just like <code>NumberGUIObject</code>.
 */
public class NZNumberGUIObject extends NumberGUIObject {

    /**
     * Constructor of <code>NZNumberGUIObject</code> that passes its arguments
     * to it's super class <code>NumberGUIObject</code>.
     * 
     * @param name
     *            The name of the GUI object.
     * @param desc
     *            The description that is used as tool tip.
     * @param columns
     *            The number of columns that should be displayed.
     * @param values
     *            Array of values displayed in the list.
     */
    public NZNumberGUIObject(final String name, final String desc, final int columns, final String[] values) {
        super(name, desc, columns, values);
    }

    /**
     * Same layout as INumberGUIObject without the 'infinite' checkbox, so only the label and list
     * come under constraint control.
     */
    public void addToJPanel(final JPanel panel, final CustomizerData data, final String helpKey) {
        String desc = getDesc();
        label = new MultiLineLabel(getDesc(), SwingConstants.LEFT);
        label.setToolTipText(desc);
        list = new JComboBox(listValues);
        list.setEditable(true);
        // Relies on the default editor component of an editable JComboBox being a JTextField.
        field = (JTextField) (list.getEditor().getEditorComponent());
        field.setColumns(columnsNum);
        list.setBorder(BorderFactory.createLoweredBevelBorder());
        list.setToolTipText(desc);
        list.addActionListener(new JComboBoxActionListener(this, data, list));
        // The action listener fires on Enter. The focus listener also handles edits committed by
        // leaving the field.
        field.addActionListener(new JTextFieldListener(this, data, field));
        field.addFocusListener(new JTextFieldListener(this, data, field));

        panel.add(label, "COLUMN_ALIGNED");
        panel.add(list, "FLOW");
        // The help icon is added even when helpKey is null. FLOW_AND_NEW_ROW on it closes the row.
        panel.add(new JavaHelpIcon(helpKey), "FLOW_AND_NEW_ROW");
        if (helpKey != null) {
            HelpUtils.setHelpIDString(label, helpKey);
            HelpUtils.setHelpIDString(list, helpKey);
        } else {
            System.err.println("Helpkey " + getName() + " is null");
        }
        // Add ConstraintsObject for enabling/disabling
        data.getConstraintsHandler().addObject(new ConstraintObject(getName(), new Component[] { label, list }));
        updateJPanel();
        setAddedToJPanel(true);
    }
}
