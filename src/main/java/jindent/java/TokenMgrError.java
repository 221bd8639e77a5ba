package jindent.java;

/**
 * Lexical error of the Java token manager. The grammar does not let JavaCC generate its own
 * error class (GENERATE_BOILERPLATE = false), so the token manager uses this one.
 */
public class TokenMgrError extends Error {

  /** Lexical error occurred. */
  static final int LEXICAL_ERROR = 0;

  /** An attempt was made to create a second instance of a static token manager. */
  static final int STATIC_LEXER_ERROR = 1;

  /** Tried to change to an invalid lexical state. */
  static final int INVALID_LEXICAL_STATE = 2;

  /** Detected (and bailed out of) an infinite loop in the token manager. */
  static final int LOOP_DETECTED = 3;

  /** One of the above. */
  int errorCode;

  public TokenMgrError(String message, int reason) {
    super(message);
    errorCode = reason;
  }

  public TokenMgrError(boolean EOFSeen, int lexState, int errorLine, int errorColumn,
                       String errorAfter, int curChar, int reason) {
    this("Lexical error at line " + errorLine + ", column " + errorColumn + ".  Encountered: "
        + (EOFSeen ? "<EOF> " : ("\"" + String.valueOf((char) curChar) + "\"") + " (" + curChar + "), ")
        + "after : \"" + errorAfter + "\"", reason);
  }
}
