/*
 * Brace preset that matches the C style key for key, except that both left and right braces are
 * indented by 2 instead of 0.
 */
package jindent.customizer.gui.settings.braces;

import jindent.settings.BracesSetting;

public class GnuStylePreset extends BracesSettingPreset {
    public String getName() {
        return "GNU Style";
    }
    
    public String toString() {
        return getName();
    }

    public void initBracesSettingFromPreset(BracesSetting bracesSetting) {
        bracesSetting.setBoolean("leftBraceNewLine", true);
        // Left and right brace indents are equal here, as in every preset in this package except
        // SunStylePreset and SunStyleSpaciousPreset, which use 1 and 0.
        bracesSetting.setNumber("indentLeftBrace", 2);
        bracesSetting.setBoolean("noBlankLinesAfterLeftBrace", true);
        bracesSetting.setBoolean("rightBraceNewLine", true);
        bracesSetting.setNumber("indentRightBrace", 2);
        bracesSetting.setNumber("indentAfterRightBrace", 1);
        bracesSetting.setBoolean("cuddleEmptyBraces", false);
        bracesSetting.setNumber("indentCuddledBraces", 0);
        bracesSetting.setInfiniteINumber("minLinesToInsertBlankLineAfterLeftBrace", true);
        bracesSetting.setInfiniteINumber("minLinesToInsertBlankLineBeforeRightBrace", true);
        bracesSetting.setBoolean("doNotInsertBeforeSingleRightBrace", true);
    }

}
