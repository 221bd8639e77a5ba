/*
 * Tests JavaFormatter end to end: each test builds settings from
 * JindentSystem.getDefaultJindentSettings(), changes them through the helpers with and gnu or by
 * direct setters, and passes a source string through format to a new formatter. The result is then
 * compared with the expected text, either whole or by a substring. Every whole-output expectation
 * ends with NOTE, because the formatter appends it after the last line. The final test does not
 * parse anything; it builds a JavaSorter and a hand-made element list directly.
 */
package jindent.java;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jindent.JindentException;
import jindent.JindentSettings;
import jindent.JindentSystem;
import jindent.formatter.Modifier;
import jindent.formatter.Token;
import jindent.formatter.elements.SourceElement;
import jindent.formatter.elements.SourceElementList;
import jindent.java.elements.ClassDecElement;
import jindent.java.elements.ConstructorDecElement;
import jindent.java.elements.FieldDecElement;
import jindent.settings.BracesSetting;

class JavaFormatterTest {

  /** The note the evaluation version puts at the bottom. */
  private static final String NOTE = "\n//~ Formatted by Jindent --- http://www.formatter.example\n";

  /**
   * A new JavaFormatter is built on each call, so no formatter state carries over between tests;
   * setSettings has to run before format.
   */
  private static String format(JindentSettings settings, String source) throws JindentException {
    JavaFormatter formatter = new JavaFormatter();
    formatter.setSettings(settings);
    // Parse errors come out of here as JindentException, which syntaxErrorIsReportedWithItsLine
    // relies on.
    return formatter.format(source);
  }

  private static String format(String source) throws JindentException {
    return format(JindentSystem.getDefaultJindentSettings(), source);
  }

  /** Settings with the given java booleans switched on. */
  private static JindentSettings with(String... booleans) {
    JindentSettings settings = JindentSystem.getDefaultJindentSettings();
    // Each name gets the "java." prefix, so with("alignDeclarations") switches on the setting
    // "java.alignDeclarations".
    for (int i = 0; i < booleans.length; i++)
      settings.setBoolean("java." + booleans[i], true);
    return settings;
  }

  /** Settings with a GNU-like brace style: braces on their own lines, indented by 2. */
  private static JindentSettings gnu(String style) {
    JindentSettings settings = JindentSystem.getDefaultJindentSettings();
    // The style name is a key such as "methodConstructorBraceStyle" or "generalBraceStyle"; only
    // that one brace style changes, and the others keep their defaults.
    BracesSetting bs = (BracesSetting) settings.getSetting("java." + style);
    // Together, these four values put each brace on its own line, 2 columns past the owning line.
    // For example, a method at column 4 gets its braces at column 6 and its body at column 8, as
    // methodBracesOnTheirOwnLines expects.
    bs.setBoolean("leftBraceNewLine", true);
    bs.setNumber("indentLeftBrace", 2);
    bs.setBoolean("rightBraceNewLine", true);
    bs.setNumber("indentRightBrace", 2);
    return settings;
  }

  // --- declarations, comments and braces -------------------------------------------------------

  @Test
  void formatsAClass() throws Exception {
    // The input has no spacing and a stray indent before the JavaDoc. The expected output adds
    // blank lines after the package, after the imports and between members, indents by 4, puts
    // spaces around operators and after commas, and collapses "( )" to "()".
    String source = "package demo;\nimport java.util.List;\npublic class Point{\nprivate int x,y;\n"
        + "public Point(int x,int y){this.x=x;this.y=y;}\npublic int getX(){return x;}\n"
        + "  /** Sum of the coordinates. */\npublic int sum( ){ return x+y ;}\n}\n";
    assertEquals("""
        package demo;

        import java.util.List;

        public class Point {
            private int x, y;

            public Point(int x, int y) {
                this.x = x;
                this.y = y;
            }

            public int getX() {
                return x;
            }

            /** Sum of the coordinates. */
            public int sum() {
                return x + y;
            }
        }
        """ + NOTE, format(source));
  }

  @Test
  void methodBracesOnTheirOwnLines() throws Exception {
    // Only the method brace style is changed, so the class brace stays on the "class A {" line
    // while the method braces move to their own lines.
    assertEquals("""
        class A {
            void f()
              {
                g();
              }
        }
        """ + NOTE, format(gnu("methodConstructorBraceStyle"), "class A{void f(){g();}}"));
  }

  @Test
  void jindentOffRegionIsKeptVerbatim() throws Exception {
    // The text between //J- and //J+ keeps its spacing and gets no indentation; after //J+, normal
    // formatting resumes, and "int b=2;" becomes indented and padded.
    String out = format("class A {\n//J-\nint   a  =  1 ;\n//J+\nint b=2;\n}\n");
    assertTrue(out.contains("\nint   a  =  1 ;\n//J+\n"), out);
    assertTrue(out.contains("\n    int b = 2;\n"), out);
  }

  @Test
  void importsAreGroupedByPackage() throws Exception {
    JindentSettings settings = JindentSystem.getDefaultJindentSettings();
    // With a grouping depth of 2, imports are grouped by their first two package names, so
    // java.util and java.io form separate groups with a blank line between them. The input order
    // of the groups is kept, and the empty class body becomes "{ }".
    settings.setNumber("java.importGroupingDepth", 2);
    assertEquals("""
        import java.util.List;
        import java.util.Map;

        import java.io.File;

        class A { }
        """ + NOTE,
        format(settings, "import java.util.List;\nimport java.util.Map;\nimport java.io.File;\nclass A{}\n"));
  }

  @Test
  void trailingCommentStaysOnItsLine() throws Exception {
    // The four spaces before the trailing comment shrink to one, and the comment stays on the line
    // of its statement.
    assertEquals("class A {\n    int x; // the x\n    int y;\n}\n" + NOTE,
        format("class A {\nint x;    // the x\nint y;\n}\n"));
  }

  @Test
  void blockCommentAfterLeftBraceKeepsBodyIndented() throws Exception {
    assertEquals("class A {\n    void f() { /*\n                *  a\n                * b\n"
        + "                */\n        return;\n    }\n}\n" + NOTE,
        format("class A {\n void f() { /* a\n b */ return; }\n}\n"));
  }

  @Test
  void syntaxErrorIsReportedWithItsLine() {
    // The broken declaration "int = 3;" is on the third line of the input.
    JindentException e = assertThrows(JindentException.class,
        () -> format("class A {\n  void f() {\n    int = 3;\n  }\n}\n"));
    // Line numbers count from 1.
    assertEquals(3, e.getLine());
  }

  // --- statements, expressions, wrapping and alignment -----------------------------------------

  private static final String STATEMENTS = "class S {\nvoid run(int n)throws Exception{\nint i=0;\n"
      + "i+=n;\ni++;\nfoo(i);\n{ i--; }\n;\nif(i>0){ i=1; }else if(i<0)i=-1;else{ i=0; }\n"
      + "while(i<n)i++;\ndo{ i--; }while(i>0);\nfor(int k=0;k<n;k++)foo(k);\n"
      + "for(String s:names){ foo(s); }\nswitch(n){case 1:foo(1);break;default:foo(0);}\n"
      + "try{ foo(n); }catch(RuntimeException e){ throw e; }finally{ done(); }\n"
      + "synchronized(this){ notify(); }\nouter: for(;;){ if(i==0)break outer; else continue outer; }\n"
      + "assert n>0:\"negative\";\nclass Local{ int v; }\n"
      + "Runnable r=new Runnable(){ public void run(){ } };\nint[] a=new int[]{1,2,3};\n"
      + "Object o=(Object)a[0];\nboolean b=o instanceof Integer&&!(i>=n)||i%2==0;\n"
      + "n=b?i<<2:i>>1;\nreturn;\n}\n}\n";

  @Test
  void formatsEveryStatementKind() throws Exception {
    // Labels start at column 0 while their loop keeps the statement's indent. Statements without
    // braces go on the next line, one level deeper. Case labels sit one level inside the switch.
    // Empty bodies become "{ }", and an array initializer gets no padding inside its braces.
    assertEquals("""
        class S {
            void run(int n) throws Exception {
                int i = 0;
                i += n;
                i++;
                foo(i);
                {
                    i--;
                }
                ;
                if (i > 0) {
                    i = 1;
                } else if (i < 0)
                    i = -1;
                else {
                    i = 0;
                }
                while (i < n)
                    i++;
                do {
                    i--;
                } while (i > 0);
                for (int k = 0; k < n; k++)
                    foo(k);
                for (String s : names) {
                    foo(s);
                }
                switch (n) {
                    case 1:
                        foo(1);
                        break;
                    default:
                        foo(0);
                }
                try {
                    foo(n);
                } catch (RuntimeException e) {
                    throw e;
                } finally {
                    done();
                }
                synchronized (this) {
                    notify();
                }
        outer: for (;;) {
                    if (i == 0)
                        break outer;
                    else
                        continue outer;
                }
                assert n > 0 : "negative";
                class Local {
                    int v;
                }
                Runnable r = new Runnable() {
                    public void run() { }
                };
                int[] a = new int[] {1, 2, 3};
                Object o = (Object) a[0];
                boolean b = o instanceof Integer && !(i >= n) || i % 2 == 0;
                n = b ? i << 2 : i >> 1;
                return;
            }
        }
        """ + NOTE, format(STATEMENTS));
  }

  @Test
  void longExpressionIsWrappedAtMaxLineLength() throws Exception {
    // The line is broken before the operator "-", and the continuation starts at column 16, under
    // "firstValue", which is the first operand after "=".
    assertEquals("""
        class A {
            int total = firstValue + secondValue * thirdValue
                        - fourthValue / fifthValue + sixthValue;
        }
        """ + NOTE, format("class A {\n  int total = firstValue + secondValue * thirdValue"
            + " - fourthValue / fifthValue + sixthValue;\n}\n"));
  }

  @Test
  void unpaddedOperatorsDoNotRunTogether() throws Exception {
    JindentSettings settings = JindentSystem.getDefaultJindentSettings();
    // Binary + and - lose their padding only where the tokens cannot run together. "i++ + ++b"
    // keeps its spaces, and "b- -c" keeps the space that stops "--" from forming.
    settings.setBoolean("java.paddingAdditiveOperators", false);
    assertTrue(format(settings, "class A {\n  void f() { a = i++ + ++b - -c; }\n}\n")
        .contains("\n        a = i++ + ++b- -c;\n"));
  }

  @Test
  void unarySpacingFollowsTheSettings() throws Exception {
    JindentSettings settings =
        with("spaceBeforeBangs", "spaceAfterBangs", "spaceBeforeTildes", "spaceAfterTildes");
    // With equality and bitwise padding off, "b==" and "d|" stay tight. Meanwhile '!' after "=="
    // and '~' after "|" get a space on each side, and the '!' behind "&&" gets a space only before
    // it.
    settings.setBoolean("java.paddingEqualityOperators", false);
    settings.setBoolean("java.paddingBitwiseOperators", false);
    // a '!' behind && or || keeps its own settings (space before, none after)
    assertTrue(format(settings, "class A {\n  void f() { a = b==!c && !d|~e; }\n}\n")
        .contains("\n        a = b== ! c && !d| ~ e;\n"));
  }

  @Test
  void ternaryAlignmentFollowsTheSettings() throws Exception {
    // Both statements are longer than a line. The second has the ternary as an argument between
    // two others.
    String source = "class A {\n  void f() {\n    result = someLongConditionName ? "
        + "firstAlternativeValueWithAVeryLongName : secondAlternativeValueWithAVeryLongName;\n"
        + "    int value = compute(argumentOne, someCondition ? firstAlternative"
        + " : secondAlternativeValueWithALongName, third);\n  }\n}\n";
    // By default, a wrapped ternary breaks before '?' and ':' and lines both up with the start of
    // its condition. Inside a call, the wrapped argument lines up under the first argument.
    assertTrue(format(source).contains("""
                result = someLongConditionName
                         ? firstAlternativeValueWithAVeryLongName
                         : secondAlternativeValueWithAVeryLongName;
                int value = compute(argumentOne,
                                    someCondition
                                    ? firstAlternative
        """));
    // alignTernaryExpressions keeps the '?' part on the first line and puts ':' directly under
    // '?'.
    assertTrue(format(with("alignTernaryExpressions"), source).contains("""
                result = someLongConditionName ? firstAlternativeValueWithAVeryLongName
                                               : secondAlternativeValueWithAVeryLongName;
        """));
    // alignFirstTernaryExpression keeps the condition on the call's line and puts '?' and ':'
    // under the start of the condition.
    assertTrue(format(with("alignFirstTernaryExpression"), source).contains("""
                int value = compute(argumentOne, someCondition
                                                 ? firstAlternative
                                                 : secondAlternativeValueWithALongName, third);
        """));
  }

  @Test
  void ifElseChainInAnotherBraceStyle() throws Exception {
    // With the general brace style changed, "else" and "else if" start a new line after the
    // closing brace of the previous branch instead of following it.
    assertEquals("""
        class A {
            int f(int a) {
                if (a > 0)
                  {
                    return 1;
                  }
                else if (a < 0)
                  {
                    return -1;
                  }
                else
                  {
                    return 0;
                  }
            }
        }
        """ + NOTE, format(gnu("generalBraceStyle"), "class A {\n  int f(int a) {\n    if (a > 0) "
            + "{ return 1; } else if (a < 0) { return -1; } else { return 0; }\n  }\n}\n"));
  }

  @Test
  void declarationsAreAligned() throws Exception {
    // The names start in a single column after the widest modifier-and-type prefix, "private
    // long", which is 12 characters. The '=' signs of the lines with an initializer line up after
    // the longest name, "name".
    assertEquals("""
        class A {
            int          a    = 1;
            String       name = "x";
            private long count;
        }
        """ + NOTE, format(with("alignDeclarations", "alignAssignments"),
            "class A {\n  int a = 1;\n  String name = \"x\";\n  private long count;\n}\n"));
  }

  @Test
  void formattingItsOwnOutputChangesNothing() throws Exception {
    // Formatting must be idempotent: a second pass over the first pass's output has to give
    // identical text.
    String once = format(STATEMENTS);
    assertEquals(once, format(once));
  }

  // --- enums, annotations, generics, JavaDoc and sorting ---------------------------------------

  @Test
  void formatsAnEnumAndAnAnnotatedGenericClass() throws Exception {
    String source = "enum Level{LOW,HIGH(\"h\"){int weight(){return 2;}};\nprivate String code;\n"
        + "Level(String c){code=c;}\nint weight(){return 1;}}\n"
        + "@SuppressWarnings(\"unchecked\") public class Box<T extends Comparable<T>>{\n"
        + "@Deprecated private java.util.Map<String,java.util.List<T>> items;\n"
        + "public <K> K first(K... keys){return keys[0];}\n}\n@interface Tag{String value() default \"\";}\n";
    // The enum constants share one line, and a constant with a body keeps it. A blank line follows
    // the constants. Annotations go on their own line before the declaration, and type arguments
    // get a space after each comma.
    assertEquals("""
        enum Level {
            LOW, HIGH("h") {
                int weight() {
                    return 2;
                }
            };

            private String code;

            Level(String c) {
                code = c;
            }

            int weight() {
                return 1;
            }
        }

        @SuppressWarnings("unchecked")
        public class Box<T extends Comparable<T>> {
            @Deprecated
            private java.util.Map<String, java.util.List<T>> items;

            public <K> K first(K... keys) {
                return keys[0];
            }
        }

        @interface Tag {
            String value() default "";
        }
        """ + NOTE, format(source));
  }

  @Test
  void methodGetsAGeneratedJavaDoc() throws Exception {
    // The generated JavaDoc has a placeholder sentence, one @param per parameter and an @return,
    // each describing the type. The @throws tag names the exception with no text after it.
    assertEquals("""
        public class A {
            /**
             * Describe add here.
             *
             * @param a the int
             * @param b the int
             * @return the int
             * @throws IllegalArgumentException
             */
            public int add(int a, int b) throws IllegalArgumentException {
                return a + b;
            }
        }
        """ + NOTE, format(with("createPublicMethodJavaDocs"),
            "public class A {\n  public int add(int a, int b) throws IllegalArgumentException { return a + b; }\n}\n"));
  }

  @Test
  void membersAreSorted() throws Exception {
    // Member sorting puts the field first, then the constructor, then the methods. The methods b
    // and a stay in their input order, so the sort here goes by member kind and not by method
    // name.
    assertEquals("""
        class A {
            int x;

            A() { }

            void b() { }

            void a() { }
        }
        """ + NOTE, format(with("sortClassInterfaceEnumDeclarations"),
            "class A {\n  void b() {}\n  A() {}\n  int x;\n  void a() {}\n}\n"));
  }

  @Test
  void sortingKeepsTheNoteLastAndPlacesStaticFields() throws Exception {
    // Type sorting moves class Aaa before interface Zed, and inside Aaa both fields come before
    // the method. The note still ends the file after the last type.
    assertEquals("""
        class Aaa {
            static int S = 1;
            int f;

            void m() { }
        }

        interface Zed { }
        """ + NOTE, format(with("sortTypeDeclarations", "sortClassInterfaceEnumDeclarations"),
            "interface Zed {}\nclass Aaa {\n  void m() {}\n  static int S = 1;\n  int f;\n}\n"));
  }

  @Test
  void aSorterKeepsItsOwnSettingsWhenAnotherIsBuilt() {
    // Two contexts carry different settings. The sorter built second has type sorting only, and it
    // must not change the member sorting of the first.
    JavaContext sorting = new JavaContext();
    sorting.settings = with("sortClassInterfaceEnumDeclarations");
    JavaSorter sorter = new JavaSorter(sorting);
    JavaContext plain = new JavaContext();
    plain.settings = with("sortTypeDeclarations");
    // The sorter is built and thrown away; building it is the step under test.
    new JavaSorter(plain);
    FieldDecElement field = new FieldDecElement();
    // The field gets an empty Modifier, so it has no access modifier when the sorter compares
    // members.
    field.setModifier(new Modifier());
    SourceElementList list = new SourceElementList();
    SourceElement[] members = {new ConstructorDecElement(), field};
    for (int i = 0; i < members.length; i++) {
      // Each element gets a start token and an end token before it goes into the list, since the
      // sorter works on the elements as they stand in the list.
      members[i].setStartToken(Token.newToken(), true);
      members[i].setEndToken(Token.newToken(), true);
      list.addElement(members[i]);
    }
    sorter.sort(new ClassDecElement(), list);
    // The constructor started at index 0; the field is expected there after sorting, which shows
    // that the first sorter still sorts members.
    assertEquals(field, list.getElement(0));
  }
}
