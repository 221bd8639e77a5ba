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
    String text = BAD;
    int dot, mark;

    public String getContent() { return text; }
    public void setContent(String content) { text = content; dot = mark = content.length(); }
    public String getFullFilename() { return "/tmp/A.java"; }
    public String getShortFilename() { return "A.java"; }
    public boolean isWritable() { return true; }
    public PluginEditor getEditor() { return this; }
    public void show(Report r) {}
    public int getCaretLine() { return text.substring(0, dot).split("\n", -1).length - 1; }
    public int getCaretColumn() { return dot - text.lastIndexOf('\n', dot - 1) - 1; }
    public int getCaretOffset() { return dot; }
    public void setCaret(int lineNr, int colNr) {
      int offset = 0;
      for (int i = 0; i < lineNr; i++) offset = text.indexOf('\n', offset) + 1;
      setCaret(offset + colNr);
    }
    public void setCaret(int offset) { dot = mark = offset; }
    public boolean hasSelection() { return dot != mark; }
    public void setSelection(int start, int stop) { mark = start; dot = stop; }
    public int getSelectionStart() { return Math.min(dot, mark); }
    public int getSelectionEnd() { return Math.max(dot, mark); }
  }

  private static void format(Buffer buffer) {
    PluginThread thread = new PluginThread(false, false, new ConsoleThreadOutput());
    thread.setJindentSettings(JindentSystem.getDefaultJindentSettings());
    thread.addCommand(new AbstractFormatFile(buffer) {
      public void startCommand(InternalFormatter f, JindentSettings s, ReportList l, PresentationContext c) {}
      public void endCommand(InternalFormatter f, JindentSettings s, ReportList l, PresentationContext c) {}
      public void beforeFormat(InternalFormatter f, JindentSettings s, ReportList l, PresentationContext c) {}
      public void afterFormat(InternalFormatter f, JindentSettings s, ReportList l, PresentationContext c) {}
    });
    thread.start();
    assertTrue(buffer.text.contains("x = x + 2;"), buffer.text);
  }

  @Test
  void caretStaysOnTheSameCode() {
    Buffer buffer = new Buffer();
    buffer.setCaret(BAD.indexOf("+2"));
    format(buffer);
    assertTrue(buffer.text.startsWith("+ 2;", buffer.dot), buffer.text.substring(buffer.dot));
  }

  @Test
  void selectionStaysOnTheSameCode() {
    Buffer buffer = new Buffer();
    buffer.setSelection(BAD.indexOf("x=1"), BAD.indexOf(";}"));
    format(buffer);
    assertEquals("x = 1;\n        x = x + 2",
        buffer.text.substring(buffer.getSelectionStart(), buffer.getSelectionEnd()));
  }
}
