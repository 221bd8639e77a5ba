/*
 * Shows a text setting in a single-line field beside its label. addToJPanel creates the field and
 * stores it in textComponent; updateJPanel then fills it with the setting's value, and
 * getJTextComponent hands the same component to other code. The textLocked flag is state read and
 * set from outside through its accessors; this class only gives it its starting value of false.
 */
package jindent.customizer.gui.settings;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

import jindent.customizer.CustomizerData;
import jindent.customizer.constraint.ConstraintObject;
import jindent.customizer.gui.settings.textpopupmenu.EnvironmentPopupMenuMouseListener;
import jindent.customizer.javahelp.HelpUtils;
import jindent.customizer.javahelp.swing.JavaHelpIcon;
import jindent.customizer.listener.JTextFieldListener;
import jindent.settings.TextSetting;
import jindent.util.swing.MultiLineLabel;

/**
 * GUI object showing a text setting in a text field. A right click offers the variables to
 * insert.
 */
public class TextGUIObject extends SettingGUIObject {

    /**
     * Protected so StringArrayGUIObject can fill it and textComponent with its own label and text
     * area.
     */
    protected MultiLineLabel label;
    protected JTextComponent textComponent;

    /**
     * While locked, a programmatic change of the text is going on and the focus listeners keep
     * still.
     */
    private boolean textLocked = false;

    public TextGUIObject(final String name, final String desc) {
        super(name, desc);
    }

    /**
     * Null until addToJPanel has run.
     */
    public JTextComponent getJTextComponent() {
        return textComponent;
    }

    public boolean isTextLocked() {
        return textLocked;
    }

    public void setTextLocked(boolean textLocked) {
        this.textLocked = textLocked;
    }

    /**
     * With a setting set, this needs addToJPanel to have run first, because textComponent is null
     * before then.
     */
    public void updateJPanel() {
        if (containsSetting()) {
            // setText replaces the whole text; a null value clears the component.
            textComponent.setText(((TextSetting) getSetting()).getValue());
        }
    }

    public void addToJPanel(JPanel panel, CustomizerData data, String helpKey) {
        String desc = getDesc();
        label = new MultiLineLabel(desc, SwingConstants.LEFT);
        label.setToolTipText(desc);
        JTextField field = new JTextField(20);
        field.setToolTipText(desc);
        // Two listener objects on the same field: one receives Enter through the action listener,
        // the other receives focus changes.
        field.addActionListener(new JTextFieldListener(this, data, field));
        field.addFocusListener(new JTextFieldListener(this, data, field));
        textComponent = field;
        field.addMouseListener(new EnvironmentPopupMenuMouseListener(data, this));

        // COLUMN_ALIGNED starts a new row with the label, so the fields of several text settings
        // line up in one column.
        panel.add(label, "COLUMN_ALIGNED");
        panel.add(field, "FLOW");
        panel.add(new JavaHelpIcon(helpKey), "FLOW_AND_NEW_ROW");
        HelpUtils.setHelpIDString(label, helpKey);
        HelpUtils.setHelpIDString(field, helpKey);
        data.getConstraintsHandler().addObject(new ConstraintObject(getName(), new Component[] { label, field }));
        updateJPanel();
        setAddedToJPanel(true);
    }
}
