package jindent.customizer.listener;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextArea;

import jindent.customizer.CustomizerData;
import jindent.customizer.event.CustomizerEvent;
import jindent.customizer.gui.settings.StringArrayGUIObject;
import jindent.settings.TextSetting;

/**
 * Focus listener for text area based settings.
 */
public class JTextAreaFocusListener implements FocusListener {

    /**
     * The choosen setting.
     */
    private StringArrayGUIObject settingGUIObject;

    /**
     * The current preferences.
     */
    private CustomizerData customizerData;

    /**
     * The textarea to listen to.
     */
    private JTextArea area;

    /**
     * Stored text for evaluating changes.
     */
    private String lastString;

    /**
     * Creates a new focus listener for a text area.
     * 
     * @param settingGUIObject The settings GUI object.
     * @param customizerData The current preferences.
     * @param area The textarea to listen to.
     */
    public JTextAreaFocusListener(StringArrayGUIObject settingGUIObject,
            CustomizerData customizerData, JTextArea area) {

        this.settingGUIObject = settingGUIObject;
        this.customizerData = customizerData;
        this.area = area;
        // Null means no snapshot yet, so focusLost writes nothing until focusGained has stored the
        // text.
        this.lastString = null;
    }

    /**
     * When the StringArrayGUIObject is not locked, store the current text in
     * the area.
     *
     * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
     */
    public void focusGained(FocusEvent e) {

        // While locked, no snapshot is taken and lastString keeps its older value, possibly null.
        if(!settingGUIObject.isTextLocked()) {
            //Store current context for comparison
            lastString = area.getText();
        }
    }

    /**
     * This method changes the text of the settingGUIObject's setting to the
     * text of the area (but only if it changed in the mean time).
     *
     * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
     */
    public void focusLost(FocusEvent e) {

        // While locked, focus loss neither writes the setting nor refreshes the panel.
        if(!settingGUIObject.isTextLocked()) {
            String currentString = area.getText();

            if(settingGUIObject.containsSetting()) {
                // The setting is assumed to be a TextSetting.
                TextSetting sas = ((TextSetting) settingGUIObject.getSetting());

                //Copy String from Area when it changed.
                if(lastString != null && !lastString.equals(currentString)) {
                    sas.setValue(currentString);
                    customizerData.getEventHandler().fireEvent(
                            new CustomizerEvent(e.getSource(),CustomizerEvent.SETTING_CHANGED,this.area));
                }
            }

            //update jPanel
            settingGUIObject.updateJPanel();
        }
    }
}
