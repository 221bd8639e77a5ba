/*
 * Mirrors a check box's state into the setting held by its SettingGUIObject: when an item event
 * arrives, the listener writes a boolean flag whose meaning depends on the setting's type,
 * announces the change on the customizer's event handler, and then refreshes the setting's panel.
 * The constructor only stores its three collaborators, which are shared with the GUI object and
 * the customizer data and are read again on every event.
 */
package jindent.customizer.listener;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComponent;

import jindent.customizer.CustomizerData;
import jindent.customizer.event.CustomizerEvent;
import jindent.customizer.gui.settings.SettingGUIObject;
import jindent.settings.BooleanSetting;
import jindent.settings.EncodingSetting;
import jindent.settings.INumberSetting;
import jindent.settings.Setting;

/**
 * Adapter listener for check boxes.
 */
public class JCheckBoxItemListener implements ItemListener {

	/**
	 * The choosen setting.
	 */
	private SettingGUIObject settingGUIObject;

	/**
	 * The current preferences.
	 */
	private CustomizerData customizerData;
	
	/**
	 * The component which has changed. 
	 */
	private JComponent comp;

	/**
	 * Creates a item listener.
	 * @param settingGUIObject The GUI for the setting object.
	 * @param customizerData The current preferences.
	 * @param comp The component which has changed.
	 */
	public JCheckBoxItemListener(SettingGUIObject settingGUIObject, CustomizerData customizerData, JComponent comp) {
		this.settingGUIObject = settingGUIObject;
		this.customizerData = customizerData;
		this.comp = comp;
	}
	
	/** 
	 * Adjust the customizer to the choices of the JCheckBoxes.
	 * @param e The check event.
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public void itemStateChanged(ItemEvent e) {
		// The setting is fetched on each event rather than cached, so the listener always acts on
		// whatever setting the GUI object holds at that moment.
		Setting setting = settingGUIObject.getSetting();

		// The three type checks are separate ifs, not an else-if chain, so a setting matching
		// several types would have each flag written and an event fired for each match.
		if(setting instanceof BooleanSetting) {

			// Only SELECTED and DESELECTED act; each fired event carries the stored component
			// rather than the event source as its third argument.
			if (e.getStateChange() == ItemEvent.SELECTED) {
				((BooleanSetting) setting).setValue(true);
				customizerData.getEventHandler().fireEvent(
						new CustomizerEvent(e.getSource(), CustomizerEvent.SETTING_CHANGED, this.comp));
			}

			if (e.getStateChange() == ItemEvent.DESELECTED) {
				((BooleanSetting) setting).setValue(false);
				customizerData.getEventHandler().fireEvent(
						new CustomizerEvent(e.getSource(), CustomizerEvent.SETTING_CHANGED, this.comp));
			}
		}
		
		// For this type the box toggles the infinite flag only; the numeric value already stored
		// is left untouched.
		if(setting instanceof INumberSetting) {
			
			if (e.getStateChange() == ItemEvent.SELECTED) {
				((INumberSetting) setting).setInfinite(true);
				customizerData.getEventHandler().fireEvent(
						new CustomizerEvent(e.getSource(), CustomizerEvent.SETTING_CHANGED, this.comp));
			}

			if (e.getStateChange() == ItemEvent.DESELECTED) {
				((INumberSetting) setting).setInfinite(false);
				customizerData.getEventHandler().fireEvent(
						new CustomizerEvent(e.getSource(), CustomizerEvent.SETTING_CHANGED, this.comp));
			}
		}
		// Toggles whether the default encoding is used, leaving any stored encoding name as it is;
		// a setting of none of the three types gets no write and no event but still reaches the
		// panel refresh below.
		if(setting instanceof EncodingSetting) {
		    if (e.getStateChange() == ItemEvent.SELECTED) {
				((EncodingSetting) setting).setUseDefaultEncoding(true);
				customizerData.getEventHandler().fireEvent(
						new CustomizerEvent(e.getSource(), CustomizerEvent.SETTING_CHANGED, this.comp));
			}

            if (e.getStateChange() == ItemEvent.DESELECTED) {
                ((EncodingSetting) setting).setUseDefaultEncoding(false);
                customizerData.getEventHandler().fireEvent(
                        new CustomizerEvent(e.getSource(), CustomizerEvent.SETTING_CHANGED, this.comp));
            }
        }  

		//update dialog
		settingGUIObject.updateJPanel();
	}

}
