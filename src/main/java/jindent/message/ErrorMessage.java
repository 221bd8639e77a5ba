package jindent.message;

import jindent.formatter.Token;

/**
 * <p>Custom error message.</p>
 */
public class ErrorMessage extends Message {

  // Constructors.

  /**
   * <p>Creates a new error message.</p>
   *
   * @param  formatter  a formatter
   * @param  message    an error message
   */
   public ErrorMessage(String formatter, String message) {
    // Every constructor passes the fixed severity 5 to Message.
    super(formatter, message, 5);
  }

  /**
   * <p>Creates a new error message.</p>
   *
   * @param  formatter   a formatter
   * @param  message     an error message
   * @param  column      an error column
   * @param  line        an error line
   * @param  lineOffset  a line offset
   */
   public ErrorMessage(String formatter, String message, int column, int line, int lineOffset) {
    super(formatter, message, 5, column, line, lineOffset);
  }

  /**
   * <p>Creates a new error message with a token.</p>
   *
   * @param  formatter an error formatter
   * @param  message   an error message
   * @param  token     a token which marks an error place
   */
   public ErrorMessage(String formatter, String message, Token token) {
    super(formatter, message, 5, token);
  }

  // Implementation of Message.

  /**
   * <p>Makes a copy of this message without references.</p>
   *
   * @return a message copy
   */
  public Message copyWithoutReferences() {
    // The copy is rebuilt from column, line and offset, so it holds no Token reference. Its
    // severity is 5 again.
    return new ErrorMessage(language, message, getColumn(), getLine(), lineOffset);
  }

}
