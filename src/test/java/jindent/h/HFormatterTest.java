/*
 * Formats C++ header source with HFormatter and the default settings, and compares the result with
 * text blocks. format removes a trailing "//~" comment line and the blank lines before it, so the
 * expected text leaves it out. The second test feeds in C code that uses "new" and "class" as
 * parameter names, which must still be formatted.
 */
package jindent.h;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import jindent.JindentException;
import jindent.JindentSystem;

class HFormatterTest {

  private static String format(String source) throws JindentException {
    HFormatter formatter = new HFormatter();
    formatter.setSettings(JindentSystem.getDefaultJindentSettings());
    return formatter.format(source).replaceAll("\n+//~[^\n]*\n$", "\n");
  }

  @Test
  void formatsCppHeader() throws Exception {
    assertEquals("""
        #ifndef SHAPE_H
        #define SHAPE_H
        class Shape {
        public:
            virtual ~Shape();

            virtual double area() const = 0;
        };
        #endif
        """, format("#ifndef SHAPE_H\n#define SHAPE_H\nclass Shape{\npublic:\nvirtual ~Shape();\n"
        + "virtual double area()const=0;\n};\n#endif\n"));
  }

  @Test
  void fallsBackToCForWhatIsNoCpp() throws Exception {
    assertEquals("""
        struct point {
            int x;
        };

        int move(struct point* p, int new, int class);
        """, format("struct point{int x;};\nint move(struct point*p,int new,int class);\n"));
  }
}
