/*
 * Base for named brace presets, each writing its own values into a BracesSetting.
 */
package jindent.customizer.gui.settings.braces;

import jindent.settings.BracesSetting;

public abstract class BracesSettingPreset {
    public abstract String getName();
    public abstract String toString();
    public abstract void initBracesSettingFromPreset(BracesSetting bracesSetting);
    
    public boolean isSet(BracesSetting bracesSetting) {
        // Fills a fresh setting from this preset and compares it with the argument through
        // BracesSetting.equals.
        BracesSetting testBraces = new BracesSetting();
        initBracesSettingFromPreset(testBraces);
        return testBraces.equals(bracesSetting);
    }
}
