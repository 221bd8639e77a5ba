/*
 * Runs CppFormatter on small C++ sources and compares whole outputs, covering grammar and layout,
 * brace and alignment settings, JavaDoc completion and separator comments, and preprocessor
 * branches. Each call to format makes a new formatter, applies the settings (fresh defaults unless
 * given) and removes a trailing //~ line together with the newlines before it, so expected texts
 * end right after the code. The formatter is kept in a static field so a test can read the message
 * list of the latest run. Input the formatter cannot balance shows up as a JindentException that
 * reports the line.
 */
package jindent.cpp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jindent.JindentException;
import jindent.JindentSettings;
import jindent.JindentSystem;
import jindent.cpp.preprocessor.tokenizer.DefineStringTokenizer;
import jindent.settings.BooleanSetting;
import jindent.settings.BracesSetting;
import jindent.settings.PreProcessorIndentationSetting;

class CppFormatterTest {

  /**
   * Holds the formatter of the latest format call; warnsWhenBranchesNeedFiveRuns reads its
   * messages after each call.
   */
  private static CppFormatter formatter;

  private static String format(JindentSettings settings, String source) throws JindentException {
    formatter = new CppFormatter();
    formatter.setSettings(settings);
    // the evaluation version adds its note at the bottom; it is not part of these tests
    return formatter.format(source).replaceAll("\n+//~[^\n]*\n$", "\n");
  }

  private static String format(String source) throws JindentException {
    return format(JindentSystem.getDefaultJindentSettings(), source);
  }

  // --- grammar and elements ---------------------------------------------------------------------

  @Test
  void formatsClassFunctionAndLoop() throws Exception {
    // The expected text shows the default layout: four-space indent, spaces around operators and
    // after commas, an empty body as { }, and a blank line between members and between functions.
    String source = "class Counter{\npublic:\nCounter(int start):value(start){}\nint next(){return value++;}\n"
        + "private:\nint value;\n};\nint sum(int n){int s=0;for(int i=0;i<n;i++){s+=i;}return s;}\n";
    assertEquals("""
        class Counter {
        public:
            Counter(int start) : value(start) { }

            int next() {
                return value++;
            }

        private:
            int value;
        };

        int sum(int n) {
            int s = 0;
            for (int i = 0; i < n; i++) {
                s += i;
            }
            return s;
        }
        """, format(source));
  }

  @Test
  void putsBracesOnOwnLinesInCStyle() throws Exception {
    JindentSettings settings = JindentSystem.getDefaultJindentSettings();
    // Sets the three C++ brace styles so each brace goes on a line of its own, with
    // indentLeftBrace 0 leaving the left brace at the column of its statement.
    String[] styles = { "generalBraceStyle", "classInterfaceBraceStyle", "methodConstructorBraceStyle" };
    for (int i = 0; i < styles.length; i++) {
      BracesSetting bs = (BracesSetting) settings.getSetting("cpp." + styles[i]);
      bs.setBoolean("leftBraceNewLine", true);
      bs.setNumber("indentLeftBrace", 0);
      bs.setBoolean("rightBraceNewLine", true);
    }
    assertEquals("""
        struct P
        {
            int x;
        };

        int f(int a)
        {
            if (a)
            {
                return 1;
            }
            else
            {
                return 2;
            }
        }
        """, format(settings, "struct P{int x;};\nint f(int a){if(a){return 1;}else{return 2;}}\n"));
  }

  @Test
  void keepsDirectivesAsWritten() throws Exception {
    // Directive lines, including the double spaces inside #define, come out unchanged, while the
    // spacing of the code after them is normalized.
    assertEquals("""
        #include <stdio.h>
        #define  SQR(x)  ((x)*(x))
        int area(int a) {
            return SQR(a);
        }
        """, format("#include <stdio.h>\n#define  SQR(x)  ((x)*(x))\nint  area(int a){return SQR(a);}\n"));
  }

  @Test
  void closesNestedTemplatesApartFromShifts() throws Exception {
    // A >> written to close two templates stays together and a spaced > > stays apart, while >>
    // used as a shift gets spaces around it.
    assertEquals("""
        std::vector<std::vector<int>> grid;
        std::map<int, std::vector<int> > m;

        int shift(int a) {
            return a >> 2;
        }
        """, format("std::vector<std::vector<int>> grid;\nstd::map<int,std::vector<int> > m;\n"
        + "int shift(int a){return a>>2;}\n"));
  }

  @Test
  void alignsDeclarationsAssignmentsBitFieldsAndComments() throws Exception {
    JindentSettings settings = JindentSystem.getDefaultJindentSettings();
    // Turns on three alignment options; the expected output lines up types, names, initializers,
    // bit-field colons and trailing comments in columns, with the pointer star kept on the name.
    String[] names = { "alignDeclarations", "alignAssignments", "alignBitFields" };
    for (int i = 0; i < names.length; i++)
      ((BooleanSetting) settings.getSetting("cpp." + names[i])).setValue(true);
    assertEquals("""
        struct S {
            int           x = 1; // x
            unsigned long yy;    // y
            char          *p;
            int           bits : 3;
            unsigned      flag : 1;
        };
        """, format(settings, "struct S{int x=1; // x\nunsigned long yy; // y\nchar *p;\nint bits:3;\nunsigned flag:1;\n};\n"));
  }

  @Test
  void readsElseIfAndOneLineSettings() throws Exception {
    // With special else-if treatment off, the if after else goes on its own indented line like any
    // other statement; with single ifs in one line on, each if shares a line with its return.
    JindentSettings settings = JindentSystem.getDefaultJindentSettings();
    ((BooleanSetting) settings.getSetting("cpp.specialElseIfTreatment")).setValue(false);
    ((BooleanSetting) settings.getSetting("cpp.singleIfStatementInOneLine")).setValue(true);
    assertEquals("""
        int f(int a) {
            if (a) return 1;
            else
                if (a > 1) return 2;
            return 0;
        }
        """, format(settings, "int f(int a){if(a)return 1;else if(a>1)return 2;return 0;}\n"));
  }

  @Test
  void insertsSeparatorsAndCompletesJavaDocTags() throws Exception {
    JindentSettings settings = JindentSystem.getDefaultJindentSettings();
    // Turns on member sorting, separator comments, field and method separators, and insertion and
    // deletion of JavaDoc tags for C++; the inserted descriptions take the type, as in "the int".
    String[] names = { "sortClassInterfaceEnumDeclarations", "insertSeparatorCommentsInClassInterfaceEnumDeclarations",
        "insertFieldsSeparator", "insertMethodsSeparator", "insertMissingJavaDocTags", "deleteObsoleteJavaDocTags" };
    for (int i = 0; i < names.length; i++)
      ((BooleanSetting) settings.getSetting("cpp." + names[i])).setValue(true);
    // the members keep their order; the JavaDoc of g gets @param b and @return and loses @param z
    assertEquals("""
        class Zed {
        public:
            //~Methods------------------------------------------------------------------

            void zeta();

            //~Fields-------------------------------------------------------------------

            int b;
        };

        /**
         * Doc.
         * @param a the a
         * @param b the int
         * @return the int
         */
        int g(int a, int b) {
            return a;
        }
        """, format(settings, "class Zed{\npublic:\nvoid zeta();\nint b;\n};\n"
        + "/**\n * Doc.\n * @param a the a\n * @param z gone\n */\nint g(int a,int b){return a;}\n"));
  }

  // --- preprocessor branches ----------------------------------------------------------------------

  @Test
  void formatsEveryBranchInPlace() throws Exception {
    // Both the #ifdef and the #else branch are formatted, each as a complete function, and the
    // directive lines stay in column one.
    assertEquals("""
        #ifdef FAST
        int f(int x) {
            return x << 1;
        }
        #else
        int f(int x) {
            return x * 2;
        }
        #endif
        """, format("#ifdef FAST\nint  f(int x){return x<<1;}\n#else\nint f(int x){return x*2 ;}\n#endif\n"));
  }

  @Test
  void indentsDirectivesInFirstColumnOrAsCode() throws Exception {
    // By default a directive inside a body stays in the first column; with INDENT_AS_SOURCE_CODE
    // it takes the indentation of the code around it.
    String source = "void f(){\n#ifdef A\na();\n#endif\n}\n";
    assertEquals("void f() {\n#ifdef A\n    a();\n#endif\n}\n", format(source));
    JindentSettings settings = JindentSystem.getDefaultJindentSettings();
    ((PreProcessorIndentationSetting) settings.getSetting("cpp.indentPreprocessorDirectives"))
        .setIndex(PreProcessorIndentationSetting.INDENT_AS_SOURCE_CODE);
    assertEquals("void f() {\n    #ifdef A\n    a();\n    #endif\n}\n", format(settings, source));
  }

  @Test
  void warnsWhenBranchesNeedFiveRuns() throws Exception {
    // Five branches (#if, three #elif and #else) must leave a warning in the message list; three
    // branches must leave none.
    format("#if A\nint a;\n#elif B\nint b;\n#elif C\nint c;\n#elif D\nint d;\n#else\nint e;\n#endif\n");
    assertTrue(formatter.getMessageList().containsWarningMessage());
    format("#if A\nint a;\n#elif B\nint b;\n#else\nint e;\n#endif\n");
    assertTrue(!formatter.getMessageList().containsWarningMessage());
  }

  @Test
  void readsStringsAndContinuedLinesAsTheCompilerDoes() throws Exception {
    // "/*" in a string opens no comment that would hide the branches
    assertEquals("""
        char q = '"';
        const char *s = "say \\"/*\\"";

        #ifdef A
        int f(int x) {
        #else
        int f() {
        #endif
            return 0;
        }
        """, format("char q = '\"';\nconst char *s = \"say \\\"/*\\\"\";\n#ifdef A\nint f(int x){\n#else\nint f(){\n#endif\n"
        + "return 0;}\n"));
    // a CR LF after the backslash continues the line too
    assertTrue(format("#define E \\\r\n#endif\r\nint a;\r\n").startsWith("#define E \\\r\n#endif\r\nint a;\r\n"));
    // A tokenizer over an empty string yields null from consumeArguments rather than throwing.
    assertNull(new DefineStringTokenizer("").consumeArguments());
  }

  @Test
  void reportsUnbalancedEndifWithItsLine() {
    JindentException e = assertThrows(JindentException.class, () -> format("int a;\nint b;\n#endif\n"));
    assertEquals(3, e.getLine());
  }
}
