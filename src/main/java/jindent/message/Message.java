package jindent.message;

import jindent.formatter.Token;

/**
 * <p>Message about a formatted file, with a severity level (3 info, 4 warning, 5 error) and an
 * optional position.</p>
 */
public class Message {

  protected String language;

  protected String message;

  /** The severity level. */
  protected int severity;

  protected int lineOffset;

  /** Token which marks the message place, or null. */
  protected Token token;

  private int column = -1;

  private int line = -1;

  // Constructors.

  /**
   * <p>Creates a new message without a position.</p>
   *
   * @param  formatter  a formatter
   * @param  message    a message
   * @param  severity   a severity level
   */
  public Message(String formatter, String message, int severity) {
    this.language = formatter;
    this.message = message;
    this.severity = severity;
  }

  /**
   * <p>Creates a new message at the place of a token.</p>
   *
   * @param  formatter  a formatter
   * @param  message    a message
   * @param  severity   a severity level
   * @param  token      a token which marks the message place
   */
  public Message(String formatter, String message, int severity, Token token) {
    this(formatter, message, severity, token, 0);
  }

  /**
   * <p>Creates a new message at the place of a token.</p>
   *
   * @param  formatter   a formatter
   * @param  message     a message
   * @param  severity    a severity level
   * @param  token       a token which marks the message place
   * @param  lineOffset  lines between the token and the message place
   */
  public Message(String formatter, String message, int severity, Token token, int lineOffset) {
    this(formatter, message, severity);
    this.token = token;
    this.lineOffset = lineOffset;
  }

  /**
   * <p>Creates a new message at a position.</p>
   *
   * @param  formatter   a formatter
   * @param  message     a message
   * @param  severity    a severity level
   * @param  column      a column
   * @param  line        a line
   * @param  lineOffset  a line offset
   */
  public Message(String formatter, String message, int severity, int column, int line, int lineOffset) {
    this(formatter, message, severity);
    this.column = column;
    this.line = line;
    this.lineOffset = lineOffset;
  }

  public String getLanguage() {
    return language;
  }

  public String getMessage() {
    return message;
  }

  public int getSeverity() {
    return severity;
  }

  /**
   * @return the column of the token or the given column, -1 if unknown
   */
  public int getColumn() {
    return token != null ? token.beginColumn : column;
  }

  /**
   * @return the line of the token or the given line (without the line offset), -1 if unknown
   */
  public int getLine() {
    return token != null ? token.beginLine : line;
  }

  public int getLineOffset() {
    return lineOffset;
  }

  /**
   * <p>Makes a copy of this message without references.</p>
   *
   * @return a message copy
   */
  public Message copyWithoutReferences() {
    return new Message(language, message, severity, getColumn(), getLine(), lineOffset);
  }

}
