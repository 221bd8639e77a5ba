/*
 * Covers the formatter core: evaluation-mode trial handling, declaration alignment,
 * language-prefixed settings, template variables, buffered character input, write errors, caret
 * containment in tokens, block comment layout, the token producer's formatting mode and node
 * splitting. Before each test user.home points at a fresh temporary directory, and it is restored
 * after, so the trial file starts out absent. format hands the shared settings to a new
 * JavaFormatter and sets the "fileName" variable to "A.java" so templates can use it.
 */
package jindent.formatter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jindent.JindentException;
import jindent.JindentSettings;
import jindent.JindentSystem;
import jindent.formatter.comments.BlockComment;
import jindent.formatter.elements.SourceLeaf;
import jindent.formatter.elements.SourceNode;
import jindent.formatter.inputstream.JindentCharStream;
import jindent.h.HContext;
import jindent.java.JavaContext;
import jindent.java.JavaFormatter;

class FormatterCoreTest {

  @TempDir
  Path home;

  private String userHome;

  /**
   * Tests change this object before calling format, which passes it to each new formatter.
   */
  private JindentSettings settings = JindentSystem.getDefaultJindentSettings();

  @BeforeEach
  void useTemporarySettingsHome() {
    userHome = System.getProperty("user.home");
    System.setProperty("user.home", home.toString());
  }

  @AfterEach
  void restoreSettingsHome() {
    System.setProperty("user.home", userHome);
  }

  private String format(String source) throws JindentException {
    JavaFormatter formatter = new JavaFormatter();
    formatter.setSettings(settings);
    formatter.getContext().runtimeEnvironment.setVariable("fileName", "A.java");
    return formatter.format(source);
  }

  private static String date(int daysFromToday) {
    Calendar day = Calendar.getInstance();
    day.add(Calendar.DATE, daysFromToday);
    // The date is formatted as yyyyMMdd. For example, date(-1) is yesterday, which the trial check
    // reads as an integer.
    return new SimpleDateFormat("yyyyMMdd").format(day.getTime());
  }

  @Test
  void formatsInEvaluationModeAndStoresTheTrialEnd() throws Exception {
    // With a fresh home no trial end is stored yet, which reads as -1. The first format must store
    // today plus TRIAL_DAYS.
    assertEquals(-1, LicenseKeyChecker.getTrialEndDate());
    String out = format("class A {\r\n  int x; // c\r\n}\r\n");
    // CRLF line ends are kept, and the two-space indent becomes four spaces.
    assertTrue(out.startsWith("class A {\r\n    int x; // c\r\n}\r\n"), out);
    assertEquals(Integer.parseInt(date(LicenseKeyChecker.TRIAL_DAYS)), LicenseKeyChecker.getTrialEndDate());
  }

  @Test
  void refusesAfterTheTrialEnd() throws Exception {
    File trial = new File(JindentSystem.getJindentSettingsHome(), LicenseKeyChecker.TRIAL_FILENAME);
    trial.getParentFile().mkdirs();
    // Yesterday is written as the trial end, in ISO-8859-1 bytes, so formatting must be refused.
    Files.write(trial.toPath(), date(-1).getBytes("ISO-8859-1"));
    JindentException e = assertThrows(JindentException.class, () -> format("class A {}\n"));
    assertTrue(e.getMessage().contains("evaluation period has expired"), e.getMessage());
  }

  @Test
  void refusesMoreLinesThanTheTrialAllowsInsteadOfCuttingThem() {
    // Line 501 is blank, so a lexer stopping there would see a complete file.
    StringBuilder source = new StringBuilder();
    for (int i = 0; i < 260; i++)
      source.append("class C").append(i).append(" {\n}\n").append(i == 249 ? "\n" : "");
    JindentException e = assertThrows(JindentException.class, () -> format(source.toString()));
    assertTrue(e.getMessage().contains("more than 500 lines"), e.getMessage());
  }

  @Test
  void alignsTheFirstElementOfEachLine() throws Exception {
    // With alignment on, "int" is padded to the width of "String". With the length limited to 40,
    // the parameter list wraps onto twelve-space continuation lines.
    settings.setBoolean("java.alignDeclarations", true);
    settings.setBoolean("java.alignParameterDeclarations", true);
    settings.setNumber("java.maxLineLength", 40);
    String out = format("class B {\n  int a; // first\n  String bb; // second\n"
        + "  void method(int first, String second, java.util.List third) {}\n}\n");
    assertTrue(out.startsWith("class B {\n    int    a;  // first\n    String bb; // second\n"), out);
    assertTrue(out.contains("\n            int first, String second,\n            java.util.List third) { }\n"), out);
  }

  @Test
  void readsSettingsUnderTheLanguagePrefix() {
    settings.setNumber("java.indentSize", 7);
    settings.setNumber("cpp.indentSize", 3);
    // Each context reads its keys under its own prefix, "java." for JavaContext and "cpp." for
    // HContext, so one settings object can give 7 and 3.
    Context java = new JavaContext();
    Context header = new HContext();
    java.settings = settings;
    header.settings = settings;
    assertEquals(7, java.getNumber("indentSize"));
    assertEquals(3, header.getNumber("indentSize"));
  }

  @Test
  void replacesTemplateVariables() throws Exception {
    settings.setHeaderIndex("java.headerInsertionMode", 1);
    // The user variable "who" = "Bob" must win over the system variable of the same name.
    // "%tabSize%" becomes "4" padded to the placeholder's nine characters, and "$fileFormat$" must
    // give "Unix" for "\n" input.
    settings.setStringArray("java.headerTemplate", new String[] { "// $fileName$$who$ %tabSize%| $fileFormat$" });
    settings.getUserVariablesSetting("environment.systemVariables").setVariable("who", "System");
    settings.getUserVariablesSetting("environment.userVariables").setVariable("who", "Bob");
    assertTrue(format("class A {}\n").startsWith("// A.javaBob 4        | Unix\n"));
  }

  @Test
  void readsALongInputWhole() throws Exception {
    StringBuilder input = new StringBuilder();
    // The loop builds at least 30 KiB of input.
    for (int i = 0; input.length() < 30 * 1024; i++)
      input.append("int field").append(i).append(" = ").append(i).append(";\n");
    // Like a stream reader, it hands out fewer characters than asked for.
    Reader reader = new FilterReader(new StringReader(input.toString())) {
      public int read(char[] buffer, int offset, int length) throws IOException {
        // Each read hands out at most 8192 characters, so the stream has to keep reading until the
        // input ends.
        return super.read(buffer, offset, Math.min(length, 8192));
      }
    };
    JindentCharStream stream = new JindentCharStream(reader, 1, 1, 100 * 1024, 8);
    stream.flush();
    StringBuilder read = new StringBuilder();
    for (int i = 0; i < input.length(); i++)
      read.append(stream.readChar());
    assertEquals(input.toString(), read.toString());
  }

  @Test
  void reportsOutputThatCannotBeWritten() {
    // Every write fails, and beautify must report that as a JindentException.
    Writer full = new Writer() {
      public void write(char[] buffer, int offset, int length) throws IOException {
        throw new IOException("disk full");
      }
      public void flush() {}
      public void close() {}
    };
    JavaFormatter formatter = new JavaFormatter();
    formatter.setSettings(settings);
    assertThrows(JindentException.class,
        () -> formatter.getContext().newParser().beautify(new StringReader("class A {}\n"), full));
  }

  @Test
  void aCaretOnAnyLineOfAMultiLineTokenIsInsideIt() {
    Token token = Token.newToken();
    token.beginLine = 1;
    token.beginColumn = 10;
    token.endLine = 3;
    token.endColumn = 2;
    CaretBounds bounds = new CaretBounds(token, 1, 10, 3, 2);
    // The start, a column on the middle line and the end are inside. Column 9 on the first line
    // and column 3 on the last are outside, for both the token and the bounds.
    for (int[] at : new int[][] { { 1, 10 }, { 2, 1 }, { 3, 2 } })
      assertTrue(token.contains(new Caret(at[0], at[1])) && bounds.contains(new Caret(at[0], at[1])));
    for (int[] at : new int[][] { { 1, 9 }, { 3, 3 } })
      assertFalse(token.contains(new Caret(at[0], at[1])) || bounds.contains(new Caret(at[0], at[1])));
  }

  @Test
  void formatsBlockCommentsOfOneTwoAndMoreLines() {
    String[] in = { "/*one*/", "/*first\n second*/", "/*first\n second\n third*/", "/*\n second\n */" };
    String[] out = { "/*| * one| */", "/*| * first| * second| */", "/*| * first| * second| * third| */", "/*| * second| */" };
    for (int i = 0; i < in.length; i++) {
      BlockComment comment = new BlockComment(in[i]).getFormattedComment();
      StringBuilder lines = new StringBuilder();
      for (int j = 0; j < comment.countLines(); j++)
        lines.append(j > 0 ? "|" : "").append(comment.getLine(j));
      assertEquals(out[i], lines.toString());
    }
  }

  @Test
  void insertedTokensKeepTheFormattingModeOfTheParsedToken() {
    TokenProducer producer = new JavaContext().tokenProducer;
    Token parsed = Token.newToken();
    parsed.kind = 1;
    // The parsed token has formatting mode off. The "(" and ")" inserted after it must not switch
    // the producer's mode back on.
    parsed.formattingMode = false;
    parsed.next = Token.newToken();
    producer.setToken(parsed);
    producer.iT("(");
    producer.iT(")");
    assertFalse(producer.isFormattingMode());
  }

  @Test
  void splitsANodeWhoseFirstChildStartsWithIt() {
    Token first = Token.newToken();
    first.next = Token.newToken();
    SourceNode node = new SourceNode(0);
    node.setStartToken(first, true);
    // The node spans both tokens, and its only child covers just the first one.
    node.setEndToken(first.next, true);
    SourceLeaf child = new SourceLeaf(0);
    child.setStartToken(first, true);
    child.setEndToken(first, true);
    node.addSourceElement(child);
    node.splitTokens();
    assertNull(node.getTopEndToken());
    // Because the child starts where the node starts, the split leaves no top end token, and the
    // bottom part begins at the second token.
    assertEquals(first.next, node.getBottomStartToken());
  }
}
