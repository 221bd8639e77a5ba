/*
 * Tests SQLJFilter. preprocess wraps each "#sql ... ;" statement in a block comment between the
 * markers BEGIN_FILTER_COMMENT and END_FILTER_COMMENT, so a Java parser sees only a comment.
 * postprocess removes that wrapping again.
 */
package jindent.javasqlj.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SQLJFilterTest {

  private static final String SOURCE =
      "class A {\n  void f() {\n    #sql { SELECT a INTO :x FROM t };\n  }\n}\n";

  @Test
  void preprocessHidesTheStatementInAComment() {
    String filtered = new SQLJFilter().preprocess(SOURCE);
    assertTrue(filtered.contains(
        "/*BEGIN_FILTER_COMMENT#sql { SELECT a INTO :x FROM t };END_FILTER_COMMENT*/\n"), filtered);
  }

  @Test
  void postprocessGivesTheTextBack() {
    SQLJFilter filter = new SQLJFilter();
    // preprocess followed by postprocess has to restore the input exactly.
    assertEquals(SOURCE, filter.postprocess(filter.preprocess(SOURCE)));
  }

  @Test
  void hashOutsideSqlKeepsTheRest() {
    String source = "class A {\n  char c = '#';\n  int i;\n}\n";
    // A '#' inside a char literal is not an SQL clause, so the text passes unchanged.
    assertEquals(source, new SQLJFilter().preprocess(source));
  }

  @Test
  void escapedQuoteInsideAStringDoesNotEndTheSqlBlock() {
    // The string inside the SQL holds an escaped quote followed by ';'. The wrapped statement must
    // therefore run to the "};" after the string, not stop at the ';' inside it.
    String filtered = new SQLJFilter().preprocess("#sql { CALL p(:(\"a\\\";b\")) };\nint i;\n");
    assertEquals("/*BEGIN_FILTER_COMMENT#sql { CALL p(:(\"a\\\";b\")) };END_FILTER_COMMENT*/\nint i;\n", filtered);
  }
}
