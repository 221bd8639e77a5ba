package jindent.customizer.listener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.EventObject;

import javax.swing.JTextField;

import jindent.customizer.CustomizerData;
import jindent.customizer.event.CustomizerEvent;
import jindent.customizer.gui.settings.SettingGUIObject;
import jindent.settings.DateFormatSetting;
import jindent.settings.EncodingSetting;
import jindent.settings.INumberSetting;
import jindent.settings.LogFileSetting;
import jindent.settings.NZNumberSetting;
import jindent.settings.NumberSetting;
import jindent.settings.Setting;
import jindent.settings.StringSetting;
import jindent.util.swing.DialogUtils;

/**
 * Adapter class for the JTextField based setting values.
 */
public class JTextFieldListener implements FocusListener, ActionListener {

    /**
     * The choosen setting.
     */
    private SettingGUIObject settingGUIObject;

    /**
     * The current preferences.
     */
    private CustomizerData customizerData;

    /**
     * The textfield for the number setting.
     */
    private JTextField field;

    /**
     * The text of the field when it gained the focus.
     */
    private String lastString;

    /**
     * Set to -1 in the constructor.
     */
    private int lastInt;

    /**
     * Creates a new text field listener.
     * @param settingGUIObject The setting to handle.
     * @param customizerData The settings.
     * @param field The associated JTextField.
     */
    public JTextFieldListener(SettingGUIObject settingGUIObject,
            CustomizerData customizerData, JTextField field) {

        this.settingGUIObject = settingGUIObject;
        this.customizerData = customizerData;
        this.field = field;
        this.lastString = null;
        this.lastInt = -1;
    }

    /**
     * Stores the current text of the field.
     *
     * @see java.awt.event.FocusListener#focusGained(java.awt.event.FocusEvent)
     */
    public void focusGained(FocusEvent e) {

        lastString = field.getText();
    }

    /**
     * This method will check the current field and set the value into the
     * named setting. If the text in the number field isn't valid, the old value
     * will set into the field.
     *
     * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
     */
    public void focusLost(FocusEvent e) {

        // Enter and focus loss run the same check, so Enter followed by leaving the field
        // processes the text twice and fires two events.
        if (!field.getText().equals(lastString))
            checkTextField(e);
    }

    /**
     * Checks the field and stores its value into the setting.
     *
     * @param event The action event of the JTextField.
     */
    public void actionPerformed(ActionEvent event) {

        checkTextField(event);
    }

    /**
     * Event handler method.
     *
     * @param e
     *            The even object to handle.
     */
    private void checkTextField(EventObject e) {

        // Without a setting, the method returns before updateJPanel, so the panel is not
        // refreshed.
        if(!settingGUIObject.containsSetting()) return;

        Setting setting = settingGUIObject.getSetting();

        // The first matching type wins, so branch order decides which rule applies to a setting
        // matching several types.
        if(setting instanceof NZNumberSetting) {
            // number setting object
            NZNumberSetting ns = (NZNumberSetting) setting;

            try {
                // parseInt does not trim and rejects overflow, so " 5", "" and "99999999999" all
                // revert the field.
                int number = Integer.parseInt(field.getText());

                // Zero and negatives reuse the non-numeric path, e.g. "0" restores the stored
                // value.
                if (number < 1) {
                    throw new NumberFormatException();
                }

                ns.setValue(number);
                customizerData.getEventHandler().fireEvent(
                        new CustomizerEvent(e.getSource(), CustomizerEvent.SETTING_CHANGED, this.field));
            } catch (NumberFormatException nfe) {
                // The field reverts to the stored value; no event is fired.
                field.setText("" + ns.getValue());
            }
        } else if(setting instanceof INumberSetting) {
            // number setting object
            INumberSetting iss = (INumberSetting) setting;

            try {
                int number = Integer.parseInt(field.getText());

                // Zero is allowed here, unlike the NZNumberSetting branch.
                if (number < 0) {
                    throw new NumberFormatException();
                }

                iss.setValue(number);
                // Typing a valid number clears the infinite flag, e.g. "5" stores 5 and makes the
                // setting finite.
                iss.setInfinite(false);
                customizerData.getEventHandler().fireEvent(
                        new CustomizerEvent(e.getSource(), CustomizerEvent.SETTING_CHANGED, this.field));
            } catch (NumberFormatException nfe) {
                field.setText("" + iss.getValue());
            }
        } else if(setting instanceof NumberSetting) {
            // number setting object
            NumberSetting ns = (NumberSetting) setting;

            try {
                int number = Integer.parseInt(field.getText());

                if (number < 0) {
                    throw new NumberFormatException();
                }

                ns.setValue(number);
                customizerData.getEventHandler().fireEvent(
                        new CustomizerEvent(e.getSource(), CustomizerEvent.SETTING_CHANGED, this.field));
            } catch (NumberFormatException nfe) {
                field.setText("" + ns.getValue());
            }
        }  else if(setting instanceof DateFormatSetting) {
    		DateFormatSetting sd = (DateFormatSetting) setting;

    		// An invalid format restores the stored text and shows a dialog without firing an
    		// event.
    		if(DateFormatSetting.validateDateString(field.getText())) {
    			sd.setValue(field.getText());
    			customizerData.getEventHandler().fireEvent(new CustomizerEvent(e.getSource(),CustomizerEvent.SETTING_CHANGED,this.field));
    		} else {
    			field.setText(sd.getValue());
    			DialogUtils.showErrorDialog(field, "Please enter a valid date format!");
    		}
        } else if(setting instanceof LogFileSetting) {
        	((LogFileSetting) setting).setFilename(field.getText());
        	// The filename is taken as typed and the event fires even if it did not change.
        	customizerData.getEventHandler().fireEvent(new CustomizerEvent(e.getSource(),CustomizerEvent.SETTING_CHANGED,this.field));
        } else if(setting instanceof EncodingSetting) {
            EncodingSetting es = (EncodingSetting) setting;

            if(EncodingSetting.validateEncoding(field.getText())) {
                es.setValue(field.getText());
                customizerData.getEventHandler().fireEvent(new CustomizerEvent(e.getSource(),CustomizerEvent.SETTING_CHANGED,this.field));
            } else {
			    // An unsupported encoding replaces the setting with the system default; no event
			    // is fired.
			    es.setValue(EncodingSetting.DEFAULT_SYSTEM_ENCODING);
			    field.setText(EncodingSetting.DEFAULT_SYSTEM_ENCODING);
			    DialogUtils.showErrorDialog(field, "This encoding is not supported!");
            }
		} else if(setting instanceof StringSetting) {
			StringSetting ss = (StringSetting) setting;
			// Any text is accepted, including an empty string.
			ss.setValue(field.getText());
			customizerData.getEventHandler().fireEvent(new CustomizerEvent(e.getSource(),CustomizerEvent.SETTING_CHANGED,this.field));
		}

        //update dialog
        settingGUIObject.updateJPanel();
    }
}
