/*
 * Tests Console.run, the command-line entry point, against a temporary folder. Before each test,
 * that folder gets "src" holding an unformatted Bad.java and a plain a.txt. The tests check the
 * exit codes, where output is written and whether the input files are changed. runPrinting
 * captures what Console prints, for the error cases.
 */
package jindent.plugin.console;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConsoleTest {

  private static final String BAD = "package p;\npublic class Bad{int x;void m(){if(x>0){x=1;}}}\n";

  @TempDir
  File dir;

  private File src;

  @BeforeEach
  void createFiles() throws IOException {
    src = new File(dir, "src");
    write(new File(src, "Bad.java"), BAD);
    write(new File(src, "a.txt"), "text");
  }

  @Test
  void formatsInPlace() throws IOException {
    // Without -target, the Java file is rewritten in place and the text file is left alone.
    assertEquals(0, Console.run(new String[] {src.getPath()}));
    assertEquals("text", read(new File(src, "a.txt")));
    String formatted = read(new File(src, "Bad.java"));
    assertNotEquals(BAD, formatted);
    assertTrue(formatted.contains("class Bad"), formatted);
  }

  @Test
  void formatsIntoTargetAndCopiesTheOtherFilesWhenAsked() throws IOException {
    File target = new File(dir, "out");
    // With -target, the output keeps the source folder's name, so files land under "out/src";
    // -copy also copies a.txt there.
    int exitCode = Console.run(new String[] {"-target", target.getPath(), "-copy", src.getPath()});
    assertEquals("text", read(new File(target, "src/a.txt")));
    assertEquals(0, exitCode);
    // Formatting into a target must leave the source file untouched.
    assertEquals(BAD, read(new File(src, "Bad.java")));
    assertNotEquals(BAD, read(new File(target, "src/Bad.java")));
  }

  @Test
  void formatsIntoTargetAndSkipsTheOtherFiles() {
    File target = new File(dir, "out");
    int exitCode = Console.run(new String[] {"-target", target.getPath(), src.getPath()});
    // Without -copy, only Java files reach the target.
    assertFalse(new File(target, "src/a.txt").exists());
    assertEquals(0, exitCode);
    assertTrue(new File(target, "src/Bad.java").exists());
  }

  @Test
  void syntaxErrorGivesExitCode1AndAReportNamingTheLine() throws IOException {
    File broken = new File(dir, "Broken.java");
    // The missing ')' is on the second line, which the report is expected to name.
    String source = "class Broken {\n  void m( {\n  }\n}\n";
    write(broken, source);
    String out = runPrinting(new String[] {broken.getPath()}, 1);
    assertTrue(out.contains("Error in line 2"), out);
    // A file that fails to parse is not rewritten.
    assertEquals(source, read(broken));
  }

  @Test
  void failedWriteIsReported() throws IOException {
    // The target is an existing regular file, so no output folder can be made at that path, and
    // the run must end with exit code 1.
    File target = new File(dir, "plain.txt");
    write(target, "");
    String out = runPrinting(new String[] {"-target", target.getPath(), new File(src, "Bad.java").getPath()}, 1);
    assertTrue(out.contains("Error"), out);
  }

  /**
   * System.out is swapped for a buffer while Console runs, and the finally block restores it even
   * when the exit-code assertion fails. The captured text doubles as the assertion's failure
   * message.
   */
  private static String runPrinting(String[] args, int expectedExitCode) {
    PrintStream old = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    try {
      assertEquals(expectedExitCode, Console.run(args), buffer.toString());
    } finally {
      System.setOut(old);
    }
    return buffer.toString();
  }

  private static void write(File file, String text) throws IOException {
    // The parent folders are created first, as Files.writeString does not create them.
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), text);
  }

  private static String read(File file) throws IOException {
    return Files.readString(file.toPath());
  }
}
