/*
 * Keeps the setting bound to a GUI object, which stays null until setSetting is called;
 * updateJPanel is where a subclass copies that setting into its components.
 */
package jindent.customizer.gui.settings;

import jindent.customizer.gui.GUIObject;
import jindent.settings.Setting;

/**
 * A GUI object bound to the setting of its name.
 */
public abstract class SettingGUIObject extends GUIObject {

    private Setting setting;

    public SettingGUIObject(String name, String desc) {
        super(name, desc);
    }

    public Setting getSetting() {
        return setting;
    }

    public void setSetting(Setting setting) {
        this.setting = setting;
    }

    /**
     * False before setSetting or after setSetting(null); the selection, sorter and text objects
     * then leave their components as they are.
     */
    public boolean containsSetting() {
        return setting != null;
    }

    public abstract void updateJPanel();
}
