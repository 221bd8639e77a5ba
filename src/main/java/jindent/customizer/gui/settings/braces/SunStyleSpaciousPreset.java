/*
 * Brace preset identical to SunStylePreset except for the blank-line thresholds after a left brace
 * and before a right brace, which it sets to 2 and marks finite.
 */
package jindent.customizer.gui.settings.braces;

import jindent.settings.BracesSetting;

public class SunStyleSpaciousPreset extends BracesSettingPreset {
    public String getName() {
        return "K&R/Kernal Spacious Style (Sun Style)";
    }
    
    public String toString() {
        return getName();
    }

    public void initBracesSettingFromPreset(BracesSetting bracesSetting) {
        bracesSetting.setBoolean("leftBraceNewLine", false);
        bracesSetting.setNumber("indentLeftBrace", 1);
        bracesSetting.setBoolean("noBlankLinesAfterLeftBrace", false);
        bracesSetting.setBoolean("rightBraceNewLine", false);
        bracesSetting.setNumber("indentRightBrace", 0);
        bracesSetting.setNumber("indentAfterRightBrace", 1);
        bracesSetting.setBoolean("cuddleEmptyBraces", true);
        bracesSetting.setNumber("indentCuddledBraces", 1);
        // Unlike the other presets, which only set the infinite flag, this one gives a number and
        // then clears the flag, so the threshold of 2 is finite.
        bracesSetting.setNumber("minLinesToInsertBlankLineAfterLeftBrace", 2);
        bracesSetting.setInfiniteINumber("minLinesToInsertBlankLineAfterLeftBrace", false);
        bracesSetting.setNumber("minLinesToInsertBlankLineBeforeRightBrace", 2);
        bracesSetting.setInfiniteINumber("minLinesToInsertBlankLineBeforeRightBrace", false);
        bracesSetting.setBoolean("doNotInsertBeforeSingleRightBrace", true);
    }

}
