package jindent.message;

import jindent.formatter.Token;

/**
 * <p>Detailed message which contains a severity level.</p>
 */
public class WarningMessage extends Message {

  // Constructors.

  /**
   * <p>Creates a new warning.</p>
   *
   * @param  formatter  a formatter
   * @param  message    an error message
   * @param  severity   a severity level, i.e. SEVERITY_WARNING
   */
   public WarningMessage(String formatter, String message, int severity) {
    // Unlike ErrorMessage, the caller supplies the severity.
    super(formatter, message, severity);
  }

  /**
   * <p>Creates a new warning with a token.</p>
   *
   * @param  formatter  a formatter
   * @param  message    an error message
   * @param  severity   a severity level, i.e. SEVERITY_WARNING
   * @param  token      a token which contains an error
   */
   public WarningMessage(String formatter, String message, int severity, Token token) {
    super(formatter, message, severity, token);
  }

  /**
   * <p>Makes a copy of this message without references.</p>
   *
   * @return a message copy
   */
  public Message copyWithoutReferences() {
    // The copy is rebuilt from column, line and offset instead of the token, so it holds no Token
    // reference. The severity is kept.
    return new WarningMessage(language, message, severity, getColumn(), getLine(), lineOffset);
  }

  /**
   * <p>Creates a new warning.</p>
   *
   * @param  formatter   a formatter
   * @param  message     an error message
   * @param  severity    a severity level, i.e. SEVERITY_WARNING
   * @param  column      an error column
   * @param  line        an error line
   * @param  lineOffset  a line offset
   */
   public WarningMessage(String formatter, String message, int severity, int column, int line, int lineOffset) {
    super(formatter, message, severity, column, line, lineOffset);
  }

}
