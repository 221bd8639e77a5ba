/*
 * Exercises the debugging aids around the Java formatter. An error that escapes formatting is
 * logged under the settings home. With the "jindent.monitor" system property set, formatting opens
 * a Monitor window: its upper text area shows the output, and its lower one describes the token
 * where the selection starts. format builds a new formatter with the default settings on each
 * call.
 */
package jindent.debugger;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jindent.JindentException;
import jindent.JindentSystem;
import jindent.java.JavaFormatter;

class DebuggerTest {

  private static String format(String source) throws JindentException {
    JavaFormatter formatter = new JavaFormatter();
    formatter.setSettings(JindentSystem.getDefaultJindentSettings());
    return formatter.format(source);
  }

  @Test
  void anErrorEscapingFormattingIsLoggedUnderTheSettingsHome(@TempDir File home) throws Exception {
    String userHome = System.getProperty("user.home");
    // user.home points at the temporary directory only for the formatting call. The finally block
    // restores it even when the assertion fails.
    System.setProperty("user.home", home.getPath());
    try {
      // a lexical error is a java.lang.Error of the lexer
      assertThrows(JindentException.class, () -> format("class A{int x=#;}"));
    } finally {
      System.setProperty("user.home", userHome);
    }
    String log = Files.readString(new File(home, ".jindent/JindentError.log").toPath());
    // Column 15 is the '#' in "class A{int x=#;}", counting from 1.
    assertTrue(log.contains("TokenMgrError: Lexical error at line 1, column 15"), log);
  }

  @Test
  void monitorShowsTheOutputAndTheTokensSelectedInIt() throws Exception {
    System.setProperty("jindent.monitor", "true");
    // Formatting runs on its own thread and any JindentException is ignored there. The thread is
    // joined only after the monitor is disposed, for at most five seconds.
    Thread run = new Thread(() -> {
      try {
        format("class A{int x;}");
      } catch (JindentException e) {
      }
    });
    run.start();
    Monitor monitor = null;
    try {
      // The test polls every 50 ms, up to 200 times (about ten seconds), for a showing Monitor.
      // The property is cleared afterwards whether or not one appeared.
      for (int i = 0; monitor == null && i < 200; i++) {
        Thread.sleep(50);
        for (Window w : Window.getWindows())
          if (w instanceof Monitor && w.isShowing())
            monitor = (Monitor) w;
      }
    } finally {
      System.clearProperty("jindent.monitor");
    }
    // The layout is assumed to be a split pane whose top and bottom scroll panes each hold one
    // text area.
    JSplitPane split = (JSplitPane) monitor.getContentPane().getComponent(0);
    JTextArea source = (JTextArea) ((JScrollPane) split.getTopComponent()).getViewport().getView();
    JTextArea info = (JTextArea) ((JScrollPane) split.getBottomComponent()).getViewport().getView();
    assertTrue(source.getText().startsWith("class A {\n"), source.getText());
    // Offsets 6 to 7 cover the "A" of "class A {". invokeAndWait lets the selection listener run
    // on the event thread before the info text is read.
    SwingUtilities.invokeAndWait(() -> source.select(6, 7));
    assertTrue(info.getText().startsWith("image            = \"A\""), info.getText());
    // the selection ends in the indentation of the next line, where no token lies
    SwingUtilities.invokeAndWait(() -> source.select(6, 12));
    // The info area must still describe "A", the token where the selection starts.
    assertTrue(info.getText().startsWith("image            = \"A\""), info.getText());
    SwingUtilities.invokeAndWait(monitor::dispose);
    run.join(5000);
  }
}
