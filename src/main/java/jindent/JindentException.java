package jindent;

/**
 * <p>Exception thrown by the formatters and settings. It may carry the column and line of the
 * error; -1 means the position is unknown.</p>
 */
public class JindentException extends Exception {

  private int column = -1;

  private int line = -1;

  public JindentException() {
    super();
  }

  public JindentException(String message) {
    super(message);
  }

  /**
   * @param  message  an error message
   * @param  line     the error line
   */
  public JindentException(String message, int line) {
    super(message);
    this.line = line;
  }

  /**
   * @param  message  an error message
   * @param  column   the error column
   * @param  line     the error line
   */
  public JindentException(String message, int column, int line) {
    super(message);
    this.column = column;
    this.line = line;
  }

  public JindentException(Throwable cause) {
    super(cause);
  }

  /**
   * @return the error column or -1
   */
  public int getColumn() {
    return column;
  }

  /**
   * @return the error line or -1
   */
  public int getLine() {
    return line;
  }

}
