/*
 * Tests the settings object: writing changed values to a file and reading them back equal, a
 * version check that throws SettingsVersionException carrying the read settings for conversion,
 * the errors for a file that holds no settings and for a missing file, typed getters and setters
 * for names in the java, cpp, general and environment sections, and the infinite flag on number
 * settings. Every test starts from JindentSystem.getDefaultJindentSettings(), and where whole
 * settings are compared the comparison goes through assertSameSettings, so system variables do not
 * decide the result. Files are written into the JUnit temporary folder.
 */
package jindent;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileWriter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jindent.settings.BracesSetting;
import jindent.settings.NumberSetting;

class JindentSettingsTest {

  /**
   * JUnit fills this instance field with a fresh temporary folder for each test and deletes it
   * afterwards, so file names can repeat across tests.
   */
  @TempDir
  File dir;

  @Test
  void changedSettingsAreWrittenAndReadBack() throws Exception {
    // One value of each kind is changed (number, boolean, string array ending in an empty line,
    // infinite flag, index, a field of a brace style and a user variable), so the file round trip
    // has to carry each of these kinds.
    JindentSettings settings = JindentSystem.getDefaultJindentSettings();
    settings.setNumber("java.indentSize", 2);
    settings.setBoolean("java.sortImportDeclarations", true);
    settings.setStringArray("java.headerTemplate", new String[] { "/* header */", "" });
    settings.setInfiniteINumber("cpp.keepBlankLines", true);
    settings.setAbsoluteRelativeIndex("java.deepIndent", 1);
    ((BracesSetting) settings.getSetting("java.methodConstructorBraceStyle")).setBoolean("leftBraceNewLine", true);
    settings.getUserVariablesSetting("environment.userVariables").setVariable("author", "me");
    String file = new File(dir, "changed.xjs").getPath();

    settings.writeToFile(file);
    // The file has the version the defaults were created with, so this read is expected to return
    // settings rather than throw SettingsVersionException.
    JindentSettings read = JindentSettings.createFromFileAndCheckVersion(file);

    assertSameSettings(settings, read);
    // Also checks that the read settings differ from fresh defaults, so the equality above cannot
    // come from a file whose contents were ignored.
    assertNotEquals(JindentSystem.getDefaultJindentSettings(), read);
    // Checks explicitly that the empty last line of the header template comes back as an empty
    // string.
    assertArrayEquals(new String[] { "/* header */", "" }, read.getStringArray("java.headerTemplate"));
  }

  @Test
  void olderVersionRaisesSettingsVersionExceptionAndConverts() throws Exception {
    JindentSettings old = JindentSystem.getDefaultJindentSettings();
    // Marks the settings as version 4.0 before writing, so reading them back must report an older
    // version than JindentSettings.VERSION.
    old.setVersion(4.0f);
    String file = new File(dir, "old.xjs").getPath();
    old.writeToFile(file);

    // The exception carries the version found, the version expected and the settings object read
    // from the file.
    SettingsVersionException e = assertThrows(SettingsVersionException.class,
        () -> JindentSettings.createFromFileAndCheckVersion(file));
    assertEquals(4.0f, e.getFoundVersion());
    assertEquals(JindentSettings.VERSION, e.getExpectedVersion());

    old = (JindentSettings) e.getSettingsObject();
    // java.wrapLines is set to null before conversion; the converted settings must still equal
    // fresh defaults, and the earlier default test reads java.wrapLines as a boolean.
    old.putSetting("java.wrapLines", null);
    JindentSettings converted = old.convertToCurrentSettings();
    assertEquals(JindentSettings.VERSION, converted.getVersion());
    assertSameSettings(JindentSystem.getDefaultJindentSettings(), converted);
  }

  /**
   * The system variables are the system properties of the moment a setting is created, and other
   * code in the same JVM may add properties; the rest must be equal.
   */
  private static void assertSameSettings(JindentSettings expected, JindentSettings actual) {
    // Copies the expected system variables into actual so that equals ignores them; this changes
    // the actual object passed in.
    actual.putSetting("environment.systemVariables", expected.getSetting("environment.systemVariables"));
    assertEquals(expected, actual);
  }

  @Test
  void fileWithoutSettingsRaisesJindentException() throws Exception {
    // A well-formed XML file whose root is not a settings element must give JindentException, and
    // a path that does not exist must give FileNotFoundException.
    File file = new File(dir, "other.xjs");
    FileWriter writer = new FileWriter(file);
    writer.write("<?xml version=\"1.0\"?><unknown/>");
    writer.close();
    assertThrows(JindentException.class, () -> JindentSettings.createFromFileAndCheckVersion(file.getPath()));
    assertThrows(java.io.FileNotFoundException.class,
        () -> JindentSettings.createFromFileAndCheckVersion(new File(dir, "none.xjs").getPath()));
  }

  /** Representative names per type, as read by the formatters, the import and the application. */
  @Test
  void defaultsHoldTheNamesTheCodeReadsWithTheirTypes() {
    JindentSettings s = JindentSystem.getDefaultJindentSettings();
    // Each boolean name is only read: the test fails if a read throws, and no value is checked.
    String[] booleans = { "java.wrapLines", "cpp.wrapLines", "cpp.alignBitFields", "java.sortImportDeclarations",
        "java.spaceBeforeTildes", "general.reportEveryFileAccess" };
    for (int i = 0; i < booleans.length; i++) {
      s.getBoolean(booleans[i]);
    }
    // The default indent size of 4 and the C++ maximum line length of 80 are fixed expectations.
    assertEquals(4, s.getNumber("java.indentSize"));
    assertEquals(80, s.getNumber("cpp.maxLineLength"));
    String[] numbers = { "java.blankLinesBeforeFilteredCode", "cpp.blankLinesAfterUsingDirectives",
        "java.maxArrayElementsInOneLine", "java.tabulatorSize", "cpp.headerDetectionSmartMode" };
    for (int i = 0; i < numbers.length; i++) {
      assertTrue(s.getSetting(numbers[i]) instanceof NumberSetting, numbers[i]);
    }
    // Setter calls fed by another name's getter check that both names hold the matching setting
    // type without fixing any value.
    s.setInfiniteINumber("java.footerDetectionSmartMode", false);
    s.setAbsoluteRelativeIndex("cpp.deepIndent", s.getAbsoluteRelativeIndex("java.deepIndentForMultipleDeclarations"));
    assertNotNull(s.getString("cpp.doNotFormatCommentsContainingKeys"));
    assertNotNull(s.getString("java.importJDKSeparator"));
    assertNotNull(s.getStringArray("cpp.footerTemplate"));
    assertNotNull(s.getStringArray("java.javaDocMethodReturn"));
    s.setPositionIndex("java.jindentNotePosition", s.getPositionIndex("cpp.conventionNotePosition"));
    s.setHeaderIndex("java.headerInsertionMode", s.getFooterIndex("cpp.footerInsertionMode"));
    s.setWrappingIndex("java.wrapThrows", s.getLineWrappingPolicyIndex("java.lineWrappingPolicy"));
    s.setBAWrappingIndex("java.wrapNumericalOperators", s.getPreProcessorIndentationIndex("cpp.indentPreprocessorDirectives"));
    // The default output end-of-line format index is 0 and the C++ output encoding is UTF-8.
    assertEquals(0, s.getEndOfLineFormat("java.outputEndOfLineFormat"));
    assertEquals("UTF-8", s.getEncoding("cpp.outputEncoding"));
    assertNotNull(s.getDateFormat("environment.dateFormat"));
    assertNotNull(s.getString("environment.conventionName"));
    // System variables are filled from the system properties when the settings are created, so at
    // least one key is present.
    assertTrue(s.getUserVariablesSetting("environment.systemVariables").keyIterator().hasNext());
    assertNotNull(s.getUserVariablesSetting("environment.userVariables"));
    assertNotNull(s.getSorterElement("java.classInterfaceEnumDeclarationsSorter"));
    assertNotNull(s.getSorterElement("java.typeDeclarationsSorter"));
    // The import sorter must have at least one child element, not only a root.
    assertNotNull(s.getSorterElement("java.importDeclarationsSorter").getFirstChild());
    String[] braces = { "generalBraceStyle", "classInterfaceBraceStyle", "methodConstructorBraceStyle",
        "enumBraceStyle", "tryCatchBraceStyle" };
    for (int i = 0; i < braces.length; i++) {
      // a fresh brace style equals the stored one: the section does not count
      assertEquals(new BracesSetting(), s.getSetting("java." + braces[i]));
      assertEquals(new BracesSetting(), s.getSetting("cpp." + braces[i]));
    }
    assertNotNull(JindentSystem.getDefaultExtensionManager());
  }

  @Test
  void infiniteINumberReadsAsMaxValueAndKeepsItsNumber() {
    JindentSettings s = JindentSystem.getDefaultJindentSettings();
    // With the infinite flag on, getNumber gives Integer.MAX_VALUE even after setNumber(3);
    // turning the flag off gives back the 3 stored underneath.
    s.setInfiniteINumber("java.keepBlankLines", true);
    s.setNumber("java.keepBlankLines", 3);
    assertEquals(Integer.MAX_VALUE, s.getNumber("java.keepBlankLines"));
    s.setInfiniteINumber("java.keepBlankLines", false);
    assertEquals(3, s.getNumber("java.keepBlankLines"));
    // java.indentSize is a plain number setting, so setting the infinite flag on it fails with
    // ClassCastException.
    assertThrows(ClassCastException.class, () -> s.setInfiniteINumber("java.indentSize", true));
  }
}
