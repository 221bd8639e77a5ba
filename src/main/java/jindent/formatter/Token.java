package jindent.formatter;

public class Token implements TokenConstants, Cloneable {

  public static final String  emptyString = new String("");


  /**
   * An integer that describes the kind of this token.
   */
  public int         kind;

  /**
   * beginLine and beginColumn describe the position of the first character of this token; endLine and endColumn describe the position of the last character of this token.
   */
  public int         beginLine;
  public int         beginColumn;
  public int         endLine;
  public int         endColumn;

  /**
   * The string image of the token.
   */
  public String      image;

  /**
   * A reference to the next regular (non-special) token from the input
   * stream.  If this is the last token from the input stream, or if the
   * token manager has not read tokens beyond this one, this field is
   * set to null.  This is true only if this token is also a regular
   * token.  Otherwise, see below for a description of the contents of
   * this field.
   */
  public Token       next;


  /**
   * This field is used to access special tokens that occur prior to this token, but after the immediately preceding regular (non-special) token.
   * If there are no such special tokens, this field is set to null.
   * When there are more than one such special token, this field refers to the last of these special tokens, which in turn refers to the next previous special token through its specialToken field, and so on until the first special token (whose specialToken field is null).
   * The next fields of special tokens refer to other special tokens that immediately follow it (without an intervening regular token).
   * If there is no such token, this field is null.
   */
  public Token       specialToken;

  /**
   * The begin offset.
   */
  public int         beginOffset;

  /**
   * The end offset.
   */
  public int         endOffset;


  /**
   * A reference to the previous regular (non-special) token from the input stream.
   */
  public Token       previous;

  public int         intData;
  public Object      objectData;

  /**
   * Returns the image.
   */
  public final String toString() { return image; }

  /**
   * Constructs a Token, with a kind initialized to that of the parameter.
   * The image is set to null.
   */
  public static final Token newToken(int p_kind) {
    Token t = new Token();
    t.kind = p_kind;
    return t;
  }

  /**
   * Constructs a Token with a kind and image.
   */
  public static final Token newToken(int p_kind, String p_image) {
    Token t = new Token();
    t.kind = p_kind;
    t.image = p_image;
    return t;
  }

  /**
   * Creates an empty token.
   */
  public static final Token newToken() {
    return new Token();
  }

  public int     grammarType          = -1;
  public int     chunkType            = -1;
  public int     recursiveLevel       = -1;
  public int     tokenCounter         = -1;
  public int     indentationWidth     = -1;
  public boolean formattingMode       = true;


  /**
   * Copy token.
   */
  public void copy(Token p_token) {
    kind                = p_token.kind;
    beginLine           = p_token.beginLine;
    beginColumn         = p_token.beginColumn;
    endLine             = p_token.endLine;
    endColumn           = p_token.endColumn;
    image               = p_token.image;
    next                = p_token.next;
    beginOffset         = p_token.beginOffset;
    endOffset           = p_token.endOffset;
    previous            = p_token.previous;
    specialToken        = p_token.specialToken;

    intData             = p_token.intData;
    objectData          = p_token.objectData;

    recursiveLevel      = p_token.recursiveLevel;
    grammarType         = p_token.grammarType;
    chunkType           = p_token.chunkType;
    tokenCounter        = p_token.tokenCounter;
    indentationWidth    = p_token.indentationWidth;
    formattingMode      = p_token.formattingMode;
  }


  /**
   * Returns a clone of this token.
   */
  public Object clone() {
    Token token = Token.newToken();
    token.copy(this);

    return token;
  }


  /**
   * Returns the name of an internal token kind, otherwise the number.
   */
  public static String convertKind(int p_kind) {
    switch (p_kind) {
      case -97:              return "_WRAP_REF";
      case -25:              return "_LINE_FEED";
      case -19:              return "_WRAP_POINT";
      case -18:              return "_BREAK_POINT";
      case -17:              return "_REFERENCE_POINT";
      default:               return ""+p_kind;
    }
  }

  /**
   * Get token informations as string.
   */

  public String getInfo() {
    StringBuffer retVal = new StringBuffer();

    retVal.append("image            = \""+image+"\"\n");
    retVal.append("kind             = "+convertKind(kind)+"\n");
    retVal.append("beginColumn      = "+beginColumn+"\n");
    retVal.append("beginLine        = "+beginLine+"\n");
    retVal.append("endColumn        = "+endColumn+"\n");
    retVal.append("endLine          = "+endLine+"\n");
    retVal.append("intData          = "+intData+"\n");
    retVal.append("objectData       = "+objectData+"\n");
    retVal.append("recursiveLevel   = "+recursiveLevel+"\n");
    retVal.append("grammarType      = "+grammarType+"\n");
    retVal.append("indentationWidth = "+indentationWidth+"\n");
    retVal.append("formattingMode   = "+formattingMode+"\n");

    return retVal.toString();
  }


  /**
   * Returns true, if the caret is located inside the token.
   * @param caret Caret
   *
   * @return boolean
   */
  public boolean contains(Caret caret) {
    return (beginLine < caret.getLine() ||
            beginLine == caret.getLine() && beginColumn <= caret.getColumn()) &&
           (caret.getLine() < endLine ||
            caret.getLine() == endLine && caret.getColumn() <= endColumn);
  }

}
