/*
 * Connects a BracesSetting to a combo box of five fixed presets. updateJPanel selects the preset
 * whose values the setting already has, and the combo box's action listener copies a chosen preset
 * into the setting and fires SETTING_CHANGED. The two meet in one check, isSet, so a selection
 * made by updateJPanel itself writes nothing back. The label and combo box are enabled and
 * disabled together by a ConstraintObject named after this object.
 */
package jindent.customizer.gui.settings;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import jindent.customizer.CustomizerData;
import jindent.customizer.constraint.ConstraintObject;
import jindent.customizer.event.CustomizerEvent;
import jindent.customizer.gui.settings.braces.BracesSettingPreset;
import jindent.customizer.gui.settings.braces.CStylePreset;
import jindent.customizer.gui.settings.braces.GnuStylePreset;
import jindent.customizer.gui.settings.braces.SunStylePreset;
import jindent.customizer.gui.settings.braces.SunStyleSpaciousPreset;
import jindent.customizer.gui.settings.braces.WhitesmithsStylePreset;
import jindent.customizer.javahelp.HelpUtils;
import jindent.customizer.javahelp.swing.JavaHelpIcon;
import jindent.settings.BracesSetting;
import jindent.util.swing.MultiLineLabel;

/**
 * GUI object for a braces style: a combo box of the presets. It shows the preset the setting
 * matches, or none; choosing one applies it to the setting. The single values of the style are
 * edited by the GUI objects named <code>&lt;name&gt;.&lt;sub setting&gt;</code>.
 */
public class BracesGUIObject extends SettingGUIObject {

    private MultiLineLabel label;
    private JComboBox comboBox;

    public BracesGUIObject(final String name, final String desc) {
        super(name, desc);
    }

    public void updateJPanel() {
        if (containsSetting()) {
            // Starts at -1, so a setting that matches no preset clears the selection; with no
            // break, the last matching preset in the list wins.
            int index = -1;
            for (int i = 0; i < comboBox.getItemCount(); i++) {
                if (((BracesSettingPreset) comboBox.getItemAt(i)).isSet((BracesSetting) getSetting()))
                    index = i;
            }
            // Needs the combo box from addToJPanel; changing the selection here calls the action
            // listener, which finds the preset already set (or null for -1) and does nothing.
            comboBox.setSelectedIndex(index);
        }
    }

    public void addToJPanel(JPanel panel, final CustomizerData data, String helpKey) {
        String desc = getDesc();
        label = new MultiLineLabel(desc, SwingConstants.LEFT);
        label.setToolTipText(desc);
        comboBox = new JComboBox(new BracesSettingPreset[] { new CStylePreset(), new GnuStylePreset(),
                new SunStylePreset(), new SunStyleSpaciousPreset(), new WhitesmithsStylePreset() });
        comboBox.setToolTipText(desc);
        comboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                BracesSettingPreset preset = (BracesSettingPreset) comboBox.getSelectedItem();
                // Null occurs when the selection is cleared; a preset equal to the current setting
                // is skipped, so no event is fired for an unchanged style.
                if (preset != null && containsSetting() && !preset.isSet((BracesSetting) getSetting())) {
                    preset.initBracesSettingFromPreset((BracesSetting) getSetting());
                    data.getEventHandler().fireEvent(new CustomizerEvent(e.getSource(), CustomizerEvent.SETTING_CHANGED, getSetting()));
                }
            }
        });

        panel.add(label, "COLUMN_ALIGNED");
        panel.add(comboBox, "FLOW");
        panel.add(new JavaHelpIcon(helpKey), "FLOW_AND_NEW_ROW");
        HelpUtils.setHelpIDString(label, helpKey);
        HelpUtils.setHelpIDString(comboBox, helpKey);
        data.getConstraintsHandler().addObject(new ConstraintObject(getName(), new Component[] { label, comboBox }));
        // Shows the current setting right after building.
        updateJPanel();
        setAddedToJPanel(true);
    }
}
