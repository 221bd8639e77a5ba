/*
 * Writes a 3.5 property file from a reflectively filled Settings35 object and reads it back with
 * createFromFileAndCheckVersion. That call throws a SettingsVersionException carrying the old
 * object, and SettingsImportFactory turns it into current settings whose values are checked key by
 * key. A second test drops the indentSize line and expects the error message to name that key.
 */
package jindent.imports.settings35;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jindent.JindentException;
import jindent.JindentSettings;
import jindent.SettingsVersionException;
import jindent.imports.SettingsImportFactory;

/**
 * Import of a version 3.5 property file through the path the Commander takes.
 */
class Settings35ImportTest {

  @TempDir
  Path dir;

  /** Gives every setting of o a valid value: numbers 1, texts "top", arrays empty. */
  private static void fill(Object o) throws Exception {
    for (Field f : o.getClass().getDeclaredFields()) {
      // Static fields are skipped. Only null strings are set, so any string a Settings35 object
      // starts with is kept, and BraceObject fields are filled recursively.
      if (Modifier.isStatic(f.getModifiers())) continue;
      f.setAccessible(true);
      if (f.getType() == int.class) f.setInt(o, 1);
      else if (f.getType() == String.class && f.get(o) == null) f.set(o, "top");
      else if (f.getType() == String[].class) f.set(o, new String[0]);
      else if (f.getType() == BraceObject.class) fill(f.get(o));
    }
  }

  /** Writes a complete 3.5 property file with a few non-default values. */
  private Path write35File() throws Exception {
    Settings35 s = new Settings35();
    fill(s);
    // The values set here differ from the fill values, so each assertion below shows a specific
    // key was carried over.
    s.setDate("yyyy-MM-dd");
    s.setIndentSize(7);
    s.setConventionNotePosition("bottom");
    s.setConventionNote("note of 3.5");
    s.setHeader(new String[] {"// first", "//  second"});
    s.setBlankLinesAfterEndOfLineComments(3);
    s.setLeftBraceNewLineMethod(true);
    Path file = dir.resolve("old.jin");
    s.writeFile(file.toString());
    return file;
  }

  @Test
  void importsSettingsOfVersion35() throws Exception {
    String file = write35File().toString();
    SettingsVersionException sv = assertThrows(SettingsVersionException.class,
        () -> JindentSettings.createFromFileAndCheckVersion(file));
    assertTrue(sv.getSettingsObject() instanceof Settings35);

    JindentSettings settings = SettingsImportFactory.importFrom(sv);
    assertEquals(7, settings.getNumber("java.indentSize"));
    // The 3.5 position "bottom" becomes position index 1.
    assertEquals(1, settings.getPositionIndex("java.conventionNotePosition"));
    assertEquals("note of 3.5", settings.getString("java.conventionNote"));
    assertArrayEquals(new String[] {"// first", "//  second"}, settings.getStringArray("java.headerTemplate"));
    assertEquals(3, settings.getNumber("java.blankLinesAfterEndOfLineComments"));
    // The old method brace flag lands in the "leftBraceNewLine" entry of the method and
    // constructor brace style group.
    assertTrue(((jindent.Settings) settings.getSetting("java.methodConstructorBraceStyle"))
        .getBoolean("leftBraceNewLine"));
  }

  @Test
  void refusesFileWithoutMandatoryKey() throws Exception {
    Path file = write35File();
    List<String> lines = Files.readAllLines(file).stream()
        .filter(l -> !l.startsWith("indentSize ")).collect(Collectors.toList());
    Files.write(file, lines);
    JindentException e = assertThrows(JindentException.class,
        () -> JindentSettings.createFromFileAndCheckVersion(file.toString()));
    assertTrue(e.getMessage().contains("\"indentSize\""), e.getMessage());
  }
}
