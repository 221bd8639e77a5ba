/*
 * Applies a combo box choice to the setting shown by a SettingGUIObject: on each action event the
 * selected item is read, checked by a type-specific validator, written into the setting, announced
 * as SETTING_CHANGED on the customizer's event handler, and followed by a refresh of the setting's
 * panel. Date-format, encoding, document-type and number settings are validated as strings, while
 * any other setting is treated as a selection by index. The combo box's editor text field is
 * captured at construction so that an invalid date or encoding can be overwritten in place.
 */
package jindent.customizer.listener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import jindent.customizer.CustomizerData;
import jindent.customizer.event.CustomizerEvent;
import jindent.customizer.gui.settings.SettingGUIObject;
import jindent.settings.DateFormatSetting;
import jindent.settings.DefaultSelectionSetting;
import jindent.settings.DocTypeSetting;
import jindent.settings.EncodingSetting;
import jindent.settings.NumberSetting;
import jindent.settings.Setting;
import jindent.util.swing.DialogUtils;

/**
 * Listener for JComboBoxes.
 */
public class JComboBoxActionListener implements ActionListener {

	/**
	 * The choosen setting.
	 */
	private SettingGUIObject settingGUIObject;

	/**
	 * The current preferences.
	 */
	private CustomizerData customizerData;

	/**
	 * The combobox to listen to.
	 */
	private JComboBox jComboBox;
	
	/**
	 * The TextField of the combobox.
	 */
	private JTextField jComboBoxTextField;
    
	/**
	 * Creates a new JComboBox Listener.
	 * @param settingGUIObject The settings GUI object.
	 * @param customizerData The current preferences.
	 * @param jComboBox The Combobox for listening.
	 */
	public JComboBoxActionListener(SettingGUIObject settingGUIObject, CustomizerData customizerData,
			JComboBox jComboBox) {
		this.settingGUIObject = settingGUIObject;
		this.customizerData = customizerData;
		this.jComboBox = jComboBox;
		// Requires the combo box editor's component to be a JTextField; any other editor makes
		// this cast throw ClassCastException during construction.
		this.jComboBoxTextField = (JTextField) jComboBox.getEditor().getEditorComponent();
	}

	/**
	 * This method should never be called directly. After a JComboBox change, this method
	 * will adjust the correct setting value to the current choosen item. 
	 *
	 * @param e The selection event.
	 */
	public void actionPerformed(ActionEvent e) {
		String item;
		Setting setting = settingGUIObject.getSetting();
		// The index, not the editor text, selects the item, so the value used is the list entry at
		// this position; a null item leaves the string-typed branches below without any effect.
		int index = jComboBox.getSelectedIndex();

		if (setting instanceof DateFormatSetting) {
			DateFormatSetting sd = (DateFormatSetting) setting;
			// Items are cast to String, so the model must hold strings for the four string-typed
			// settings.
			item = (String) jComboBox.getItemAt(index);
			if (item != null) {
			    if(DateFormatSetting.validateDateString(item)) {
	    			sd.setValue(item);
	    			customizerData.getEventHandler().fireEvent(new CustomizerEvent(e.getSource(),CustomizerEvent.SETTING_CHANGED,this.jComboBox));
	    			settingGUIObject.updateJPanel();
	    		} else {
	    			// On an invalid date format the previous value is put back into the text
	    			// field; the setting is left unchanged and no event or panel refresh follows.
	    			jComboBoxTextField.setText(sd.getValue());
	    			DialogUtils.showErrorDialog(jComboBoxTextField, "Please enter a valid date format!");	    			
	    		}
			}
		} else if(setting instanceof EncodingSetting) {
            EncodingSetting es = (EncodingSetting) setting;
            item = (String) jComboBox.getItemAt(index);
            if (item != null) {
                if(EncodingSetting.validateEncoding(item)) {
                    es.setValue(item);
                    customizerData.getEventHandler().fireEvent(new CustomizerEvent(e.getSource(),CustomizerEvent.SETTING_CHANGED,this.jComboBox));
                    settingGUIObject.updateJPanel();
                } else {
                	//unsupported encoding: fall back to the system default
                    jComboBoxTextField.setText(EncodingSetting.DEFAULT_SYSTEM_ENCODING);
                    es.setValue(EncodingSetting.DEFAULT_SYSTEM_ENCODING);
                    DialogUtils.showErrorDialog(jComboBoxTextField, "This encoding is not supported!");
                    settingGUIObject.updateJPanel();            				
                }
            }
        } else if (setting instanceof DocTypeSetting) {
			DocTypeSetting dts = (DocTypeSetting) setting;
			item = (String) jComboBox.getItemAt(index);
			// A null or invalid document type is ignored silently: no dialog, no event and no
			// refresh.
			if (item != null && DocTypeSetting.validateDocType(item)) {
				dts.setValue(item);
				customizerData.getEventHandler().fireEvent(new CustomizerEvent(e.getSource(), CustomizerEvent.SETTING_CHANGED, this.jComboBox));
				settingGUIObject.updateJPanel();
			}
        } else if (setting instanceof NumberSetting) {
			NumberSetting ns = (NumberSetting) setting;
			item = (String) jComboBox.getItemAt(index);
			if (item != null && NumberSetting.validateNumber(item)) {
				// The item is parsed only after validateNumber has accepted it; a rejected string,
				// like a null one, changes nothing.
				ns.setValue(Integer.parseInt(item));
				customizerData.getEventHandler().fireEvent(new CustomizerEvent(e.getSource(), CustomizerEvent.SETTING_CHANGED, this.jComboBox));
				settingGUIObject.updateJPanel();
			}
		} else {
			// Every setting type not matched above is cast to DefaultSelectionSetting, so any
			// other type throws ClassCastException; the raw index, including -1, is passed through
			// unchecked.
			DefaultSelectionSetting ss = (DefaultSelectionSetting) setting;
			ss.setIndex(index);
			customizerData.getEventHandler().fireEvent(new CustomizerEvent(e.getSource(), CustomizerEvent.SETTING_CHANGED, this.jComboBox));

			//update dialog
			settingGUIObject.updateJPanel();
		}
	}
}
