package jindent.formatter.inputstream;

import java.io.IOException;

/**
 * Character stream the generated lexers read from (JavaCC option USER_CHAR_STREAM). Lines and
 * columns are those of the characters as the lexer sees them.
 */
public interface CharStream
{
    /** Returns the next character. */
    char readChar() throws IOException;

    /** @deprecated use getEndColumn */
    int getColumn();

    /** @deprecated use getEndLine */
    int getLine();

    /** Column of the last character read. */
    int getEndColumn();

    /** Line of the last character read. */
    int getEndLine();

    /** Column of the first character of the current token. */
    int getBeginColumn();

    /** Line of the first character of the current token. */
    int getBeginLine();

    /** Steps back, so the last amount characters are read again. */
    void backup(int amount);

    /** Starts a new token and returns its first character. */
    char BeginToken() throws IOException;

    /** Image of the current token. */
    String GetImage();

    /** The last len characters of the current token. */
    char[] GetSuffix(int len);

    /** Frees the buffers. */
    void Done();
}
