/*
 * Formats an editor buffer in place and checks where its caret and selection end up. Buffer serves
 * as the source file, the destination file and the editor at once. formatWith runs it through a
 * PluginThread as an AbstractFormatFile command whose hooks do nothing. After formatting, the
 * caret or selection must again surround the same code in the reformatted text.
 */
package jindent.plugin.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jindent.JindentSettings;
import jindent.JindentSystem;
import jindent.formatter.InternalFormatter;
import jindent.plugin.PluginThread;
import jindent.plugin.PresentationContext;
import jindent.plugin.console.output.ConsoleThreadOutput;
import jindent.plugin.editor.PluginEditor;
import jindent.plugin.file.PluginFile;
import jindent.plugin.file.StringDestinationFile;
import jindent.plugin.file.StringSourceFile;
import jindent.plugin.report.Report;
import jindent.plugin.report.ReportList;

/** A host's editor buffer formatted in place through PluginThread and AbstractFormatFile. */
class FormatInEditorTest {

  private static final String BAD = "class A{void m(){int x=1;\n   x=x+2;}}\n";

  /** An editor buffer that is its own PluginFile; lines and columns count from 0. */
  static class Buffer implements PluginFile, StringSourceFile, StringDestinationFile, PluginEditor {
    /**
     * The text starts out as BAD, and name is used by the file-name getters.
     */
    String text = BAD, name = "A.java";
    /**
     * dot is the caret offset and mark is the other end of the selection; when the two are equal,
     * there is no selection.
     */
    int dot, mark;

    public String getContent() { return text; }
    /**
     * Setting new content moves both ends to the end of the text, so any other caret position
     * afterwards has to come from the formatting code.
     */
    public void setContent(String content) { text = content; dot = mark = content.length(); }
    public String getFullFilename() { return "/tmp/" + name; }
    public String getShortFilename() { return name; }
    public boolean isWritable() { return true; }
    public PluginEditor getEditor() { return this; }
    public void show(Report r) {}
    public int getCaretLine() { return text.substring(0, dot).split("\n", -1).length - 1; }
    /**
     * The column is the distance from the character after the last newline before the caret. With
     * no newline, lastIndexOf gives -1, so the column equals dot.
     */
    public int getCaretColumn() { return dot - text.lastIndexOf('\n', dot - 1) - 1; }
    public int getCaretOffset() { return dot; }
    public void setCaret(int lineNr, int colNr) {
      int offset = 0;
      // The loop steps past lineNr newlines to find where the line starts, and then adds the
      // column.
      for (int i = 0; i < lineNr; i++) offset = text.indexOf('\n', offset) + 1;
      setCaret(offset + colNr);
    }
    public void setCaret(int offset) { dot = mark = offset; }
    public boolean hasSelection() { return dot != mark; }
    /**
     * mark takes start and dot takes stop, so the caret sits at the stop end.
     */
    public void setSelection(int start, int stop) { mark = start; dot = stop; }
    public int getSelectionStart() { return Math.min(dot, mark); }
    public int getSelectionEnd() { return Math.max(dot, mark); }
  }

  private static void format(Buffer buffer) {
    formatWith(buffer, JindentSystem.getDefaultJindentSettings());
    // The spaced "x = x + 2;" shows that BAD was in fact formatted.
    assertTrue(buffer.text.contains("x = x + 2;"), buffer.text);
  }

  private static void formatWith(Buffer buffer, JindentSettings settings) {
    PluginThread thread = new PluginThread(false, false, new ConsoleThreadOutput());
    thread.setJindentSettings(settings);
    // With all four hooks empty, only AbstractFormatFile's own formatting and caret handling runs.
    thread.addCommand(new AbstractFormatFile(buffer) {
      public void startCommand(InternalFormatter f, JindentSettings s, ReportList l, PresentationContext c) {}
      public void endCommand(InternalFormatter f, JindentSettings s, ReportList l, PresentationContext c) {}
      public void beforeFormat(InternalFormatter f, JindentSettings s, ReportList l, PresentationContext c) {}
      public void afterFormat(InternalFormatter f, JindentSettings s, ReportList l, PresentationContext c) {}
    });
    thread.start();
  }

  /** The selection put between the two | of the source lands between the two | of the result. */
  private static void assertSelection(String name, String source, String result) {
    Buffer buffer = new Buffer();
    buffer.name = name;
    // The two '|' markers are removed to give the buffer's text.
    buffer.text = source.replace("|", "");
    // The end is the second marker's index minus 1, because the first marker is gone. For example,
    // in "ab|cd|e" the markers are at 2 and 5, and the selection 2 to 4 covers "cd".
    buffer.setSelection(source.indexOf('|'), source.lastIndexOf('|') - 1);
    JindentSettings settings = JindentSystem.getDefaultJindentSettings();
    // Leading tabs mean the caret mapping has to count across tab characters.
    settings.setBoolean("java.indentLeadingsByTabs", true);
    formatWith(buffer, settings);
    int start = buffer.getSelectionStart(), end = buffer.getSelectionEnd();
    // The markers are put back at the resulting selection bounds, so the expected text can show
    // where they should land.
    String marked = buffer.text.substring(0, start) + "|" + buffer.text.substring(start, end) + "|" + buffer.text.substring(end);
    assertTrue(marked.startsWith(result), marked);
  }

  @Test
  void caretFollowsTabsTheEndAndBranches() {
    // The empty selection inside "counter" must stay between "coun" and "ter" while the spacing
    // around it changes.
    assertSelection("T.java", "class T {\n\tvoid m() {\n\t\tint x=coun||ter+1;\n\t}\n}\n",
        "class T {\n\tvoid m() {\n\t\tint x = coun||ter + 1;");
    // After 200 trailing spaces with the caret at the very end, the caret must land right after
    // the formatted "}", before the final newline.
    assertSelection("E.java", "class E{}" + " ".repeat(200) + "||", "class E { }||\n");
    // A file named .cpp with #ifdef and #else branches; the selection starts in one branch and
    // ends in the other, and both ends must stay inside "value".
    assertSelection("F.cpp", "int f(int value){\n#ifdef A\nif(value>1){return va|lue+1;}\n#else\nreturn val|ue+2;\n#endif\n}\n",
        "int f(int value) {\n#ifdef A\n    if (value > 1) {\n        return va|lue + 1;\n    }\n#else\n    return val|ue + 2;");
  }

  @Test
  void caretStaysOnTheSameCode() {
    Buffer buffer = new Buffer();
    // The caret is put just before "+2" in BAD.
    buffer.setCaret(BAD.indexOf("+2"));
    format(buffer);
    // After formatting, the text at the caret must begin with "+ 2;".
    assertTrue(buffer.text.startsWith("+ 2;", buffer.dot), buffer.text.substring(buffer.dot));
  }

  @Test
  void selectionStaysOnTheSameCode() {
    Buffer buffer = new Buffer();
    // The selection covers "x=1;\n   x=x+2", ending before ";}".
    buffer.setSelection(BAD.indexOf("x=1"), BAD.indexOf(";}"));
    format(buffer);
    // The selection grows with the new spaces and with the line's new 8-space indent.
    assertEquals("x = 1;\n        x = x + 2",
        buffer.text.substring(buffer.getSelectionStart(), buffer.getSelectionEnd()));
  }
}
