/*
 * Brace preset that puts left and right braces on their own lines at indent 0, leaves empty braces
 * uncuddled, and marks both blank-line thresholds infinite.
 */
package jindent.customizer.gui.settings.braces;

import jindent.settings.BracesSetting;

public class CStylePreset extends BracesSettingPreset {
    public String getName() {
        return "BSD/Allman Style (C Style)";
    }
    
    public String toString() {
        return getName();
    }
    
    public void initBracesSettingFromPreset(BracesSetting bracesSetting) {
        bracesSetting.setBoolean("leftBraceNewLine", true);
        bracesSetting.setNumber("indentLeftBrace", 0);
        bracesSetting.setBoolean("noBlankLinesAfterLeftBrace", true);
        bracesSetting.setBoolean("rightBraceNewLine", true);
        bracesSetting.setNumber("indentRightBrace", 0);
        bracesSetting.setNumber("indentAfterRightBrace", 1);
        bracesSetting.setBoolean("cuddleEmptyBraces", false);
        bracesSetting.setNumber("indentCuddledBraces", 0);
        // Only the infinite flag is set here and no number is given for this threshold, unlike
        // SunStyleSpaciousPreset, which sets 2 and clears the flag.
        bracesSetting.setInfiniteINumber("minLinesToInsertBlankLineAfterLeftBrace", true);
        bracesSetting.setInfiniteINumber("minLinesToInsertBlankLineBeforeRightBrace", true);
        bracesSetting.setBoolean("doNotInsertBeforeSingleRightBrace", true);
    }

}
