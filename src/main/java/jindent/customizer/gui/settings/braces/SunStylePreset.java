/*
 * Brace preset that puts neither left nor right braces on a new line, cuddles empty braces with
 * indent 1, and marks both blank-line thresholds infinite.
 */
package jindent.customizer.gui.settings.braces;

import jindent.settings.BracesSetting;

public class SunStylePreset extends BracesSettingPreset {
    public String getName() {
        return "K&R/Kernal Style (Sun Style)";
    }
    
    public String toString() {
        return getName();
    }

    public void initBracesSettingFromPreset(BracesSetting bracesSetting) {
        bracesSetting.setBoolean("leftBraceNewLine", false);
        // indentLeftBrace is 1 while indentRightBrace stays 0; SunStyleSpaciousPreset repeats all
        // of these values and differs only in its two blank-line thresholds.
        bracesSetting.setNumber("indentLeftBrace", 1);
        bracesSetting.setBoolean("noBlankLinesAfterLeftBrace", false);
        bracesSetting.setBoolean("rightBraceNewLine", false);
        bracesSetting.setNumber("indentRightBrace", 0);
        bracesSetting.setNumber("indentAfterRightBrace", 1);
        bracesSetting.setBoolean("cuddleEmptyBraces", true);
        bracesSetting.setNumber("indentCuddledBraces", 1);
        bracesSetting.setInfiniteINumber("minLinesToInsertBlankLineAfterLeftBrace", true);
        bracesSetting.setInfiniteINumber("minLinesToInsertBlankLineBeforeRightBrace", true);
        bracesSetting.setBoolean("doNotInsertBeforeSingleRightBrace", true);
    }

}
