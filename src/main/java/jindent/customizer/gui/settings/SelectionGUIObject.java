package jindent.customizer.gui.settings;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import jindent.customizer.CustomizerData;
import jindent.customizer.constraint.ConstraintObject;
import jindent.customizer.constraint.SelectionActor;
import jindent.customizer.javahelp.HelpUtils;
import jindent.customizer.javahelp.swing.JavaHelpIcon;
import jindent.customizer.listener.JComboBoxActionListener;
import jindent.settings.DefaultSelectionSetting;
import jindent.util.swing.MultiLineLabel;

/**
 * GUI object showing a selection setting as a combo box of the values of the subclass; the
 * index of the chosen value is the setting's index.
 */
public abstract class SelectionGUIObject extends SettingGUIObject {

    protected MultiLineLabel label;
    protected JComboBox comboBox;

    public SelectionGUIObject(String name, String desc) {
        super(name, desc);
    }

    public abstract Vector getSelectionValues();

    /**
     * The indices for which the actor of this object is active.
     */
    public abstract int[] getDisabledIndex();

    public void updateJPanel() {
        if (containsSetting()) {
            comboBox.setSelectedIndex(((DefaultSelectionSetting) getSetting()).getIndex());
        }
    }

    public void addToJPanel(JPanel panel, CustomizerData data, String helpKey) {
        String desc = getDesc();
        label = new MultiLineLabel(desc, SwingConstants.LEFT);
        label.setToolTipText(desc);
        // A copy: a combo box built on a Vector uses it as its data, and the subclasses return
        // one static Vector for all their objects.
        comboBox = new JComboBox(new Vector(getSelectionValues()));
        comboBox.setToolTipText(desc);
        comboBox.addActionListener(new JComboBoxActionListener(this, data, comboBox));

        panel.add(label, "COLUMN_ALIGNED");
        panel.add(comboBox, "FLOW");
        panel.add(new JavaHelpIcon(helpKey), "FLOW_AND_NEW_ROW");
        HelpUtils.setHelpIDString(label, helpKey);
        HelpUtils.setHelpIDString(comboBox, helpKey);

        data.getConstraintsHandler().addActor(new SelectionActor(getName(), comboBox, getDisabledIndex()));
        data.getConstraintsHandler().addObject(new ConstraintObject(getName(), new Component[] { label, comboBox }));
        updateJPanel();
        setAddedToJPanel(true);
    }
}
