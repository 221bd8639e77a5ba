/*
 * Tests PluginThread exit codes. One test sets codes directly. The other runs a FormatFileCopy
 * command whose destination claims it cannot be written, then checks the code, the report text and
 * that no file was created.
 */
package jindent.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import jindent.JindentSystem;
import jindent.plugin.command.FormatFileCopy;
import jindent.plugin.console.file.ConsoleDestinationFile;
import jindent.plugin.console.file.ConsoleSourceFile;
import jindent.plugin.console.output.ConsoleThreadOutput;
import jindent.plugin.report.Report;
import jindent.util.MyStringBuffer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PluginThreadTest {

  @TempDir
  File dir;

  @Test
  void anErrorIsNotLoweredToAWarningByALaterFile() {
    // Code 2 is set first and accepted; after 1 is set, a later 2 does not replace it, so 1 ranks
    // above 2.
    PluginThread thread = new PluginThread(false, false, new ConsoleThreadOutput());
    thread.setCreateExitCode(true);
    thread.setExitCode(2);
    thread.setExitCode(1);
    thread.setExitCode(2);
    assertEquals(1, thread.getExitCode());
  }

  @Test
  void unwritableDestinationIsReportedAndNotFormatted() throws IOException {
    File source = new File(dir, "A.java");
    Files.writeString(source.toPath(), "class A{}");
    File destination = new File(dir, "out/A.java");
    final MyStringBuffer reports = new MyStringBuffer();
    // The anonymous subclass collects each report's text in place of showing it, so the test can
    // search the reports afterwards.
    PluginThread thread = new PluginThread(false, false, new ConsoleThreadOutput()) {
      public void showReport(Report report) {
        reports.append(report.toString());
      }
    };
    thread.setCreateExitCode(true);
    thread.setJindentSettings(JindentSystem.getDefaultJindentSettings());
    // isWritable is overridden to return false, so the command must report the destination and
    // write nothing, even though the folder "out" could be created.
    thread.addCommand(new FormatFileCopy(new ConsoleSourceFile(source), new ConsoleDestinationFile(destination) {
      public boolean isWritable() {
        return false;
      }
    }));
    // The assertions straight after start expect the command to have finished when start returns.
    thread.start();
    assertEquals(1, thread.getExitCode());
    assertTrue(reports.toString().contains("Destination file is not writable!"), reports.toString());
    assertFalse(destination.exists());
  }
}
