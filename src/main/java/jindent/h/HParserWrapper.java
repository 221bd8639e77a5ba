package jindent.h;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;

import jindent.JindentException;
import jindent.c.CContext;
import jindent.cpp.CppContext;
import jindent.formatter.AbstractParser;
import jindent.formatter.Context;
import jindent.formatter.Parser;
import jindent.formatter.Token;
import jindent.formatter.TokenProducer;
import jindent.message.ErrorMessage;
import jindent.util.MyStringBuffer;
import jindent.util.Utils;

/**
 * Parses a header by running a fresh C++ context and, only if that throws, a fresh C context; the
 * formatting hooks below stay empty.
 */
public class HParserWrapper extends AbstractParser {

  public HParserWrapper (Context parentParserContext) {

    super (parentParserContext);
  }

  /**
   * Really do nothing, because this parser-wrapper only delegates the work.
   */
  protected void alignAndRefreshGroupsBeforeLineWrapping () {
  }

  /**
   * Really do nothing, because this parser-wrapper only delegates the work.
   */
  protected void alignAndRefreshGroupsAfterLineWrapping () {

  }

  /**
   * Really do nothing, because this parser-wrapper only delegates the work.
   */
  public void convertTokensFromTokenProducer (TokenProducer tokenProducer) {
  }
  /**
   * Really do nothing, because this parser-wrapper only delegates the work.
   */
  protected boolean indentByTabs (int printColumn, Token currentToken) {

    return false;
  }
  /**
   * Really do nothing, because this parser-wrapper only delegates the work.
   */
  protected void postModifyTokens () {
  }
  /**
   * Formats the header with the C++ parser and falls back to the C parser if that fails.
   */
  public void beautify (Reader reader, Writer writer)
      throws JindentException {

    // The reader is drained once into memory so the same text can be fed again to the C parser
    // after the C++ parser fails.
    MyStringBuffer masterBuffer = readerToStringBuffer (reader);

    CppContext cppContext = new CppContext ();
    // The child context shares this context's settings and runtime environment, so both parsers
    // format with the same options.
    cppContext.settings = this.parserContext.settings;
    cppContext.runtimeEnvironment = this.parserContext.runtimeEnvironment;

    Parser cppParser = cppContext.newParser ();
    passSettings (cppParser);

    try {

      cppParser.beautify (new StringReader (masterBuffer
          .toString ()), writer);

      this.parserContext.messageList.addMessageList (cppContext
          .getMessageList ());

      // Caret history is taken from whichever parser succeeded.
      this.parserContext.caretHistoryMapper = cppContext.caretHistoryMapper;
      return;

    } catch (JindentException e) {

      // The C++ error is converted here but recorded only if C also fails, so a successful C
      // fallback leaves no C++ error in the message list.
      ErrorMessage cppError = Utils
          .jindentExceptionToErrorMessage (cppContext.getLanguage (), e);

      CContext cContext = new CContext ();
      cContext.settings = this.parserContext.settings;
      cContext.runtimeEnvironment = this.parserContext.runtimeEnvironment;

      Parser cParser = cContext.newParser ();
      passSettings (cParser);
      try {

        cParser.beautify (new StringReader (masterBuffer
            .toString ()), writer);

        this.parserContext.messageList.addMessageList (cContext
            .getMessageList ());

        this.parserContext.caretHistoryMapper = cContext.caretHistoryMapper;

      } catch (JindentException ce) {

        ErrorMessage cError =
            Utils.jindentExceptionToErrorMessage (cContext.getLanguage (),
                ce);

        // Both errors are added before throwing, so the caller can see why each parser failed.
        this.parserContext.messageList
            .addMessage (cppError);
        this.parserContext.messageList
            .addMessage (cError);

        throw new JindentException (
            "Was not able to parse either the header file with C++ nor C Formatter.");
      }
    }
  }

  /**
   * Hands the activation window, the caret history flag and the filter of this parser on to an
   * inner parser.
   */
  private void passSettings (Parser parser) {

    parser.setActivationWindow (getActivationWindow ());
    parser.setCreateCaretHistory (getCreateCaretHistory ());
    parser.setFilter (getFilter ());
  }

  private MyStringBuffer readerToStringBuffer (Reader reader) throws JindentException {

    // 30 KB chunks; each read appends only the len characters actually read.
    char[] buffer = new char[30 * 1024];
    int len;
    MyStringBuffer result = new MyStringBuffer ();

    try {

      while ((len = reader.read (buffer)) != -1)
        result.append (new String (buffer, 0, len));
    } catch (IOException e) {

      // I/O failures are wrapped so callers handle a single exception type.
      throw new JindentException (e);
    }

    return result;
  }
}
