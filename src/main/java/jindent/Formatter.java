package jindent;

import jindent.formatter.Context;
import jindent.formatter.Parser;

/**
 * Public entry to formatting one language: takes the settings, formats source text or bytes and
 * keeps the messages of the last run.
 */
public abstract class Formatter {

  /** Context of the language formatted. */
  protected Context context;

  /** Owner of the windows a run may show, null for none. */
  private Object activationWindow = null;

  private boolean createCaretHistory = false;

  protected Formatter(Context context) {
    this.context = context;
  }

  /** Sets the settings the next runs format with. */
  public void setSettings(JindentSettings settings) {
    context.settings = settings;
  }

  public void setActivationWindow(Object activationWindow) {
    this.activationWindow = activationWindow;
  }

  /** True to have the next runs keep the caret history, see Parser.setCreateCaretHistory. */
  public void setCreateCaretHistory(boolean createCaretHistory) {
    this.createCaretHistory = createCaretHistory;
  }

  /** Formats source text. */
  public String format(String source) throws JindentException {
    return newParser().beautify(source);
  }

  /** Formats source bytes, read and written with the input and output encoding settings. */
  public byte[] format(byte[] source) throws JindentException {
    return newParser().beautify(source);
  }

  /** Messages of the last run. */
  public MessageList getMessageList() {
    return context.getMessageList();
  }

  /** A parser for one run; the messages of the run before are dropped. */
  private Parser newParser() {
    context.getMessageList().clear();
    Parser parser = context.newParser();
    parser.setActivationWindow(activationWindow);
    parser.setCreateCaretHistory(createCaretHistory);
    return parser;
  }
}
