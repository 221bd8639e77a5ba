/*
 * Tests Utils: file copying into new folders, turning a failed copy into an ErrorMessage, and
 * taking line and column either from a parser's token or from error text. It also tests how
 * IndexProperties splits each line into key and value.
 */
package jindent.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jindent.JindentException;
import jindent.formatter.ParseException;
import jindent.formatter.Token;
import jindent.message.ErrorMessage;

class UtilsTest {

  @Test
  void copyFileCreatesMissingFolders(@TempDir Path dir) throws Exception {
    File src = dir.resolve("A.java").toFile();
    // The contents are arbitrary bytes; the test only checks that they arrive unchanged.
    Files.write(src.toPath(), new byte[] {1, 2, 3});
    File dest = dir.resolve("out/sub/A.java").toFile();
    // The folders "out/sub" do not exist yet, so copyFile has to create them.
    Utils.copyFile(src, dest);
    assertArrayEquals(new byte[] {1, 2, 3}, Utils.getBytesFromFile(dest));
  }

  @Test
  void copyFileFailureBecomesErrorMessage(@TempDir Path dir) {
    File missing = dir.resolve("missing.java").toFile();
    // Copying a file that does not exist must throw JindentException.
    JindentException e = assertThrows(JindentException.class,
        () -> Utils.copyFile(missing, dir.resolve("x.java").toFile()));
    ErrorMessage m = Utils.jindentExceptionToErrorMessage("Copy", e);
    // The copy failure maps to severity 5 and line -1, as the exception carries no source
    // position.
    assertEquals(5, m.getSeverity());
    assertEquals(-1, m.getLine());
  }

  @Test
  void parseExceptionKeepsLineAndColumn() {
    ParseException pe = new ParseException();
    pe.currentToken = new Token();
    // The position is read from currentToken.next, the token after the last one accepted.
    pe.currentToken.next = new Token();
    pe.currentToken.next.beginLine = 12;
    pe.currentToken.next.beginColumn = 7;
    JindentException e = Utils.convertParseExceptionToJindentException(pe);
    assertEquals(12, e.getLine());
    assertEquals(7, e.getColumn());

    e = Utils.convertParseExceptionToJindentException(new ParseException("Bad at line 4, column 9."));
    assertEquals(4, e.getLine());
    assertEquals(9, e.getColumn());
  }

  @Test
  void lexicalErrorKeepsLineAndColumnInErrorMessage() {
    JindentException e = Utils.convertParseErrorToJindentException(
        new Error("Lexical error at line 3, column 15.  Encountered: \"#\""));
    ErrorMessage m = Utils.jindentExceptionToErrorMessage("Java", e);
    assertEquals(3, m.getLine());
    assertEquals(15, m.getColumn());
  }

  @Test
  void indexPropertiesSplitsKeyFromValueAtWhitespace() throws Exception {
    IndexProperties map = new IndexProperties();
    // The key ends at the first whitespace, so commas and asterisks stay in the key; in the second
    // line, the spaces and '=' between key and value are dropped.
    map.load(new StringReader("1,joe keys/joe.key\n2,*unbound* = keys/site.key\n"));
    assertEquals("keys/joe.key", map.getProperty("1,joe"));
    assertEquals("keys/site.key", map.getProperty("2,*unbound*"));
  }
}
