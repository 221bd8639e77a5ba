/*
 * Checks that statsToEndOfLineFormat picks a format from counted line ends. Input with only CRLF
 * gives DOS, mixed LF and CRLF gives UNIX, and a lone CR gives MAC. Text with no line end maps to
 * the system's line separator.
 */
package jindent.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import jindent.formatter.EndOfLineStats;

class EndOfLineFormatSettingTest {

  @Test
  void formatOfTheInputIsTakenFromItsLineEnds() {
    assertEquals(EndOfLineFormatSetting.DOS, EndOfLineFormatSetting.statsToEndOfLineFormat(new EndOfLineStats("a\r\nb\r\n")));
    assertEquals(EndOfLineFormatSetting.UNIX, EndOfLineFormatSetting.statsToEndOfLineFormat(new EndOfLineStats("a\nb\r\n")));
    assertEquals(EndOfLineFormatSetting.MAC, EndOfLineFormatSetting.statsToEndOfLineFormat(new EndOfLineStats("a\rb")));
    assertEquals(System.getProperty("line.separator"), EndOfLineFormatSetting.formatToEndOfLine(
        EndOfLineFormatSetting.statsToEndOfLineFormat(new EndOfLineStats("ab"))));
    assertEquals("\r\n", EndOfLineFormatSetting.formatToEndOfLine(EndOfLineFormatSetting.DOS));
  }
}
