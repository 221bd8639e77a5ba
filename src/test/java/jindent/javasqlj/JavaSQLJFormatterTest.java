/*
 * Runs JavaSQLJFormatter on Java code that contains a #sql clause. The clause comes out character
 * for character, while the surrounding Java is formatted as usual.
 */
package jindent.javasqlj;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import jindent.JindentSystem;

class JavaSQLJFormatterTest {

  @Test
  void formatsAFileAndKeepsTheSqlStatement() throws Exception {
    JavaSQLJFormatter formatter = new JavaSQLJFormatter();
    formatter.setSettings(JindentSystem.getDefaultJindentSettings());
    // The '#' inside the char literal must not start an SQL clause, and the escaped quote inside
    // the string must not end the string early.
    String source = "class Q {\nvoid f(){\nchar c='#';\n"
        + "#sql { SELECT name INTO :n FROM t WHERE id = :id };\nString s=\"a\\\"b\";\n}\n}\n";
    assertEquals("""
        class Q {
            void f() {
                char c = '#';
                #sql { SELECT name INTO :n FROM t WHERE id = :id };
                String s = "a\\"b";
            }
        }

        //~ Formatted by Jindent --- http://www.formatter.example
        """, formatter.format(source));
  }
}
