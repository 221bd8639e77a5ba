/*
 * Turns source text into formatted text by building and then rewriting a doubly linked list of
 * output tokens. beautify reads the input, optionally through a string input filter, checks the
 * license or evaluation state, and lets the token producer lex and parse it. The grammar-specific
 * subclass then converts the producer's tokens into the output list through the append methods,
 * which share the tail pointer currentToken and the cursor state tokenColumn, indentationWidth,
 * lastOutputWasNewLine, blankLinesWritten and spacesWritten. Comments, JavaDoc templates,
 * preprocessor directives and kept blank lines are emitted between code tokens by the dump
 * methods. formatTokens then resolves trailing-comment breaks and wraps long lines, and
 * writeOutput renders the list with spaces or tabs; initParser must reset the shared state before
 * each run.
 */
package jindent.formatter;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.logging.Level;

import jindent.JindentException;
import jindent.SettingsUtils;
import jindent.cpp.preprocessor.branch.DirectiveUtils;
import jindent.debugger.DebugUtils;
import jindent.debugger.JindentLogging;
import jindent.debugger.Monitor;
import jindent.formatter.alignment.DependingAlignment;
import jindent.formatter.alignment.IndentGroupBoundaries;
import jindent.formatter.alignment.IndentGroupObject;
import jindent.formatter.comments.BlockComment;
import jindent.formatter.comments.CommentLine;
import jindent.formatter.comments.CommentLines;
import jindent.formatter.comments.EndOfLineComment;
import jindent.formatter.comments.JavaDocObject;
import jindent.formatter.comments.JavaDocParam;
import jindent.formatter.comments.JavaDocTokenizer;
import jindent.formatter.comments.MethodJavaDocParam;
import jindent.formatter.filter.JindentFilter;
import jindent.formatter.filter.StringInputFilter;
import jindent.formatter.filter.StringOutputFilter;
import jindent.formatter.filter.TokenOutputFilter;
import jindent.formatter.inputstream.BOMStripperInputStream;
import jindent.formatter.inputstream.JindentCharStream;
import jindent.formatter.inputstream.OriginalCode;
import jindent.message.Message;
import jindent.message.WarningMessage;
import jindent.settings.EndOfLineFormatSetting;
import jindent.util.IndexProperties;
import jindent.util.LineTokenizer;
import jindent.util.MyStack;
import jindent.util.MyStringBuffer;
import jindent.util.MyVector;
import jindent.util.Utils;
import jindent.util.base64.Base64;
import jindent.util.info.InfoFactory;
import jindent.util.info.TrialEndInfoObject;
import jindent.util.info.TrialRestrictionInfoObject;

public abstract class AbstractParser implements Parser, RSAPublicConstants {

  protected static final int EOF = 0;

  /**
   * A filtered comment containing "[siw:" followed by a number and "]" sets indentationWidth to
   * that number, and one containing "[giw:" ... "]" gets the current indentationWidth written
   * between the markers; checkCommentForControlTokens does both.
   */
  public static final String SET_CONTROL_COMMENT_PREFIX_INDENTATION_WIDTH = "[siw:";
  public static final String SET_CONTROL_COMMENT_POSTFIX_INDENTATION_WIDTH = "]";
  public static final String GET_CONTROL_COMMENT_PREFIX_INDENTATION_WIDTH = "[giw:";
  public static final String GET_CONTROL_COMMENT_POSTFIX_INDENTATION_WIDTH = "]";

  /**
   * Static, so it is shared by every parser instance in the virtual machine. Each run without an
   * installed license key increments it, and the restriction window appears when the count modulo
   * 20 is 1, that is on the 1st, 21st, 41st run and so on.
   */
  public static int splashScreenCounter = 0;

  /** Parser constructor */
  public AbstractParser(Context ctx) {
    super();
    // Java runs the field initializers right after super(), before this call, so values that init
    // and initParser assign are not overwritten by initializers such as parserContext = null.
    init(ctx);
  }

  /** Reference to the context this parser uses. */
  protected Context parserContext = null;

  /** Input buffer size. */
  protected int bufferSize = 100 * 1024;

  /** Current column in output. */
  protected int tokenColumn = 0;

  /** Current line in output. */
  protected int tokenLine = 0;

  /** A storage we can use to have Strings of spaces. */
  protected static String spacesStorage;

  /** A storage we can use to have Strings of tabs. */
  protected static String tabsStorage;

  /**
   * Snapshot of the current chunk's tokens, refilled by TokenUtils.backupTokens in wrapTokens, so
   * that each wrapping attempt that does not fit can be undone with restoreTokens before the next
   * attempt; the array is reused between chunks.
   */
  protected TokenBackup[] tokenBackup;

  /** The character used for a space. */
  protected static final char space = ' ';

  /** The character used for a tab. */
  protected static final char tab = '\t';

  static {
    // Built once per class: 1000 spaces and 400 tabs. spacesString and tabsString return prefixes
    // of these strings, so a request longer than the storage gets the whole storage, not the
    // requested length.
    MyStringBuffer tmpSpaces = new MyStringBuffer("");
    for (int j = 0; j < 1000; j++)
      tmpSpaces.append(space);
    spacesStorage = tmpSpaces.toString();

    MyStringBuffer tmpTabs = new MyStringBuffer("");
    for (int j = 0; j < 400; j++)
      tmpTabs.append(tab);
    tabsStorage = tmpTabs.toString();
  }

  /**
   * The current end-of-line tokens. At first, this String is initialized with
   * the charStream's end of line format. It can be reinitialized with the
   * outputEndOfLineFormat.
   */
  protected String endOfLine;

  /** The end of line format as an int. */
  protected int endOfLineFormat;

  /** True when Swing should not be used. */
  protected boolean noSwing = false;

  /** Debug mode flag. */
  protected boolean debugMode = false;

  /**
   * If true the output is shown in a monitor after formatting. Switched on by the system property
   * "jindent.monitor", like the debug traces by "jindent.debug" (DebugUtils).
   */
  protected boolean monitorMode = Boolean.getBoolean("jindent.monitor");

  /** The filter working on the input, the tokens or the output; null for none. */
  protected JindentFilter filter = null;

  /**
   * A Java doc object from the preceding comment, if any. null when a declaration
   * occurs which does not expect an accompanying JavaDoc comment.
   */
  protected JavaDocObject lastJavaDocObject;

  /** A stack holding all active grammar levels. */
  protected MyStack grammarStack;

  /**
   * Container of currently active indent group of statements.
   */
  protected Hashtable indentGroupObjectHashtable;

  /**
   * List of IndentGroupObjects for easier usage.
   */
  protected MyVector indentGroupObjectList;

  /**
   * An object needed for activation of activation windows
   */
  protected Object activationWindow = null;

  /**
   * If true, a CaretHistoryMapper will be created to remember the relationship
   * between input caret and output.
   */
  private boolean createCaretHistory = false;

  /**
   * The mode of formatting. With turned off formatting, the input must get
   * echoed to the output.
   */
  protected boolean formattingMode = true;

  /** Counter of accessed files. */
  protected int accessedFiles = -1;

  /** Counter of formatted files. */
  protected int formattedFiles = 0;

  /** The pointer to read output. */
  protected Token firstToken;

  /** The pointer to the currently read special token. */
  protected Token currentToken;

  /**
   * Set when a declaration wants a JavaDoc comment; dumpSpecialTokens then generates one from
   * lastJavaDocObject if none is present, and both dump_JAVADOC_COMMENT and dumpSpecialTokens
   * clear it again.
   */
  protected boolean expectJavaDoc = false;
  protected boolean suppressLineWrapping = false;
  protected int suppressLineWrappingLevel = 0;
  protected int currentRecursiveLevel = 0;
  /**
   * Its type is stamped as grammarType on each token appended by the kind-taking append methods,
   * with 0 when it is null; the wrapping code later reads grammarType from those tokens.
   */
  protected GrammarObject currentGrammar;
  protected GrammarObject lastGrammar;
  /**
   * Copied into chunkType of each stamped token, so alignment and wrapping can tell which kind of
   * chunk a token came from.
   */
  protected int currentChunkType = 0;
  protected int currentChunkRecursiveLevel = 0;
  protected int chunkRecursiveLevel = 0;
  protected int lastChunkType = 0;
  /**
   * Starts at the alternativeIndent setting in initParser; after a directive interrupts an
   * unfinished code line, dumpPreProcessorDirective adds it to tokenColumn so the rest of that
   * code line starts further in.
   */
  protected int currentPreprocessorLineWrappingIndentation = 0;
  /**
   * Group ids for alignment: tokens registered with the same id in addIndentGroupObject get
   * aligned together, and createNewAlignmentGroups increments every counter so later tokens fall
   * into fresh groups.
   */
  protected int declarationsAlignmentGroup = 0;
  protected int assignmentsAlignmentGroup = 0;
  protected int bitFieldsAlignmentGroup = 0;
  protected int annotationsAlignmentGroup = 0;
  protected int commentsAlignmentGroup = 0;
  /**
   * True right after a line feed. appendNewLine does nothing while it is true, so repeated calls
   * never create empty lines; only appendBlankLine does that.
   */
  protected boolean lastOutputWasNewLine = true;
  /**
   * While false, the next non-empty append first adds indentationWidth to tokenColumn, so
   * indentation is applied lazily at the first text of a line and can still change before it.
   */
  protected boolean alreadyIndented = false;
  /**
   * Counts consecutive blank lines since the last text. appendBlankLines writes only the
   * difference to the requested number, so requests in a row are not added up; initParser starts
   * it at 0.
   */
  protected int blankLinesWritten = 1;
  /**
   * Columns already reserved as spaces after the last text; appendSpaces only adds the difference,
   * so appendSpaces(1) followed by appendSpaces(2) reserves 2 columns, not 3.
   */
  protected int spacesWritten = 0;
  protected int indentationWidth = 0;
  /**
   * Extra indentation for directives nested inside #if blocks, raised by indentSize after each #if
   * and lowered at #endif when directive indentation index 1 is configured.
   */
  protected int preProcessorIndentationWidth = 0;
  /**
   * True until the first text or line feed of a run is appended; comment dumping uses it to skip
   * blank lines before a comment at the very start when
   * doNotInsertBlankLinesBeforeFirstLineComments is set.
   */
  private boolean isFirstOutput;

  /**
   * Init parser before run through grammar
   */
  public void init(Context ctx) {
    // The context must be stored first because setFilter reads its defaultFilter and initParser
    // reads its settings.
    parserContext = ctx;
    setFilter(parserContext.defaultFilter);
    initParser();
  }

  /** Sets the filter. */
  public void setFilter(JindentFilter filter) {
    // The kind of filter decides where it is applied: a StringInputFilter preprocesses the raw
    // text in beautify, a TokenOutputFilter receives the token list after parsing, and a
    // StringOutputFilter postprocesses the rendered text in writeOutput.
    this.filter = filter;
  }

  /** Returns the filter. */
  public JindentFilter getFilter() {
    return filter;
  }

  /** Beautifies aString according to current formatting preferences. */
  public String beautify(String aString) throws JindentException {
    // Runs the reader/writer variant on in-memory buffers, so no encoding is involved.
    StringReader reader = new StringReader(aString);
    StringWriter writer = new StringWriter();
    beautify(reader, writer);
    return writer.getBuffer().toString();
  }

  /** Beautifies bytes according to current formatting preferences. */
  public byte[] beautify(byte[] bytes) throws JindentException {
    // Runs the stream variant, so the inputEncoding and outputEncoding settings and the byte order
    // mark stripping apply to the bytes.
    ByteArrayInputStream reader = new ByteArrayInputStream(bytes);
    ByteArrayOutputStream writer = new ByteArrayOutputStream();
    beautify(reader, writer);
    return writer.toByteArray();
  }

  private void initEndOfLineFormat(int endOfLineFormat) {
    // 0 means: detect the format from the input
    if (endOfLineFormat == 0) {
      endOfLineFormat =
          EndOfLineFormatSetting.statsToEndOfLineFormat(parserContext.tokenProducer
              .getCharStream().getEndOfLineStats());
    }
    // This terminator is appended to every line by writeLineToOutputStream.
    endOfLine = EndOfLineFormatSetting.formatToEndOfLine(endOfLineFormat);
    this.endOfLineFormat = endOfLineFormat;
  }

  /** Initializes parser before run through grammar */
  protected void initParser() {
    // Resets all per-run state so one parser can format several inputs; the stack, hashtable and
    // vector are replaced, so group data from a previous run is never reused.
    parserContext.init();
    currentGrammar = null;
    lastGrammar = null;
    currentChunkType = 0;
    currentChunkRecursiveLevel = 0;
    currentPreprocessorLineWrappingIndentation =
        parserContext.getNumber("alternativeIndent");
    chunkRecursiveLevel = 0;
    lastChunkType = 0;
    declarationsAlignmentGroup = 0;
    assignmentsAlignmentGroup = 0;
    bitFieldsAlignmentGroup = 0;
    commentsAlignmentGroup = 0;
    currentRecursiveLevel = 0;
    suppressLineWrapping = false;
    suppressLineWrappingLevel = 0;
    lastOutputWasNewLine = true;
    isFirstOutput = true;
    alreadyIndented = false;
    blankLinesWritten = 0;
    spacesWritten = 0;
    indentationWidth = parserContext.getNumber("firstLevelIndent");
    indentationWidth = 0;
    firstToken = null;
    currentToken = null;
    tokenColumn = 0;
    tokenLine = 0;
    lastJavaDocObject = null;
    expectJavaDoc = false;
    grammarStack = new MyStack();
    indentGroupObjectHashtable = new Hashtable();
    indentGroupObjectList = new MyVector();
  }

  /** Sets all _SINGLE_LINE_COMMENT to _UNPARSED. */
  void delete_SINGLE_LINE_COMMENT(Token tk, boolean useNextPointer) {
    // Walks from tk along next or specialToken. Newlines before the first comment and each
    // following single-line comment become _DELETED_COMMENT; once a comment has been marked, the
    // next newline or any other token stops the walk. Example: newline, newline, comment, comment,
    // newline marks the first four tokens and stops at the last newline.
    boolean nlbefore = false;
    Token copy = tk;
    while (copy != null) {
      if (parserContext.tokenProducer.isNewLine(copy)) {
        if (nlbefore)
          break;
        // A newline reached before any comment is still marked, so the blank lines in front of the
        // removed comments go with them.
        copy.kind = _DELETED_COMMENT;
      } else if (parserContext.tokenProducer.isSingleLineComment(copy)) {
        copy.kind = _DELETED_COMMENT;
        nlbefore = true;
      } else if (nlbefore)
        break;
      copy = useNextPointer ? copy.next : copy.specialToken;
    }
  }

  /**
   * Set an activation window. This object is needed, when Jindent should call
   * methods for drawing activation windows.
   */
  public void setActivationWindow(Object win) {
    this.activationWindow = win;
  }

  /**
   * Returns an activation window. This object is needed, when Jindent should call
   * methods for drawing activation windows.
   */
  public Object getActivationWindow() {
    return activationWindow;
  }

  /** Set all _MULTI_LINE_COMMENT to _UNPARSED. */
  void delete_MULTI_LINE_COMMENT(Token tk, boolean useNextPointer) {
    // Marks every newline up to and including the first multi-line comment and stops there; tokens
    // of other kinds on the way are left unchanged.
    Token copy = tk;
    while (copy != null) {
      if (parserContext.tokenProducer.isNewLine(copy)) {
        copy.kind = _DELETED_COMMENT;
      } else if (parserContext.tokenProducer.isMultiLineComment(copy)) {
        copy.kind = _DELETED_COMMENT;
        break;
      }
      copy = useNextPointer ? copy.next : copy.specialToken;
    }
  }

  /** Set all FORMAL_COMMENT to _UNPARSED. */
  void delete_FORMAL_COMMENT(Token tk, boolean useNextPointer) {
    // Same walk as delete_MULTI_LINE_COMMENT, but it ends at the first formal comment.
    Token copy = tk;
    while (copy != null) {
      if (parserContext.tokenProducer.isNewLine(copy)) {
        copy.kind = _DELETED_COMMENT;
      } else if (parserContext.tokenProducer.isFormalComment(copy)) {
        copy.kind = _DELETED_COMMENT;
        break;
      }
      copy = useNextPointer ? copy.next : copy.specialToken;
    }
  }

  /**
   * Substitutes the variable \"envName\" starting at indexStart in the
   * inputString by envString. The leading and closing markers are removed
   * accordingly.
   */
  private String substituteVariable(String inputString, int indexStart,
      String envName, String envString, boolean addSpaceAtEnd) {
    // Replaces the marker, name and closing marker, envName.length() + 2 characters, at indexStart
    // by envString. With addSpaceAtEnd a shorter value is padded with spaces to keep later
    // columns; a longer value swallows following spaces instead. Example: "%a%   x" with value
    // "hello" becomes "hello x", so x keeps its column 6.
    int inputSize = inputString.length();
    int envNameSize = envName.length() + 2;
    int envStringSize = envString.length();
    StringBuffer inputStr = new StringBuffer(inputString);

    if (envString != null) {
      // An empty value leaves the placeholder in the text; convertEnvironment relies on this for
      // unresolved names.
      if (envStringSize == 0)
        return inputString; // nothing to substitute.

      StringBuffer outputStr = new StringBuffer(inputString.substring(0, indexStart));
      outputStr.append(envString); // append the new string.
      if (addSpaceAtEnd) {
        // only active for "%" quoted variables
        int k;
        // Pads up to the placeholder width: "%ab%" with value "z" becomes "z" plus 3 spaces.
        for (k = 1; k <= envNameSize - envStringSize; k++)
          outputStr.append(space);
      }
      int indexEnd = indexStart + envNameSize;
      if (addSpaceAtEnd) {
        // For a value longer than the placeholder, spaces directly behind it are skipped up to the
        // overhang, and one space is written before the first non-space found in that range.
        for (; (indexEnd < indexStart + envStringSize) && (inputSize > indexEnd); indexEnd++) {
          if (inputStr.charAt(indexEnd) == space)
            continue;
          if (addSpaceAtEnd)
            outputStr.append(space);
          break;
        }
      }
      if (indexEnd <= inputSize)
        outputStr.append(inputString.substring(indexEnd, inputSize));
      return outputStr.toString();
    }
    return inputString;
  }

  /**
   * Convert a String of type $JINDENT$ or %ENV% with the corresponding Environment
   * values.
   */
  private String convertEnvironment(String str, char quote, boolean toFile) {
    // Scans pairs of quote characters; the text between a pair is looked up as a variable and
    // substituted. An opening quote without a closing one ends the scan. An unresolved name gets a
    // warning, only while formattingMode is on, and stays in the text.
    int pos = 0;
    int startIndex, endIndex;
    String env, envString;
    while (pos < str.length() && (startIndex = str.indexOf(quote, pos)) >= 0
        && startIndex + 1 < str.length()
        && (endIndex = str.indexOf(quote, startIndex + 1)) >= 0) {
      env = str.substring(startIndex + 1, endIndex);
      envString = parserContext.runtimeEnvironment.getVariable(env);
      if (envString == null) {
        envString = TokenProducer.emptyString;
        if (formattingMode)
          parserContext.addMessage(new WarningMessage(parserContext.getLanguage(),
              "Cannot resolve environment variable '" + env + "'", 3));
      }
      str = substituteVariable(str, startIndex, env, envString, toFile);
      // With toFile the search continues behind the original closing marker; otherwise it
      // continues behind the inserted value. Example: "$a$-$b$" with a = "XY" becomes "XY-$b$",
      // and the next search starts at index 2 and finds the '$' at index 3.
      if (toFile)
        pos = endIndex + 1;
      else
        // increase with length of replacement String; an empty one leaves the name in place.
        pos = (envString.length() == 0) ? endIndex + 1 : startIndex + envString.length();
    }
    return str;
  }

  /**
   * Replaces all "$" quoted and afterwards all "%" quoted environment variables
   * by their values.
   * 
   * @return return converted string
   */
  private String convertEnvironment(String str) {
    // "$" variables are replaced first by plain substitution; "%" variables are then replaced with
    // padding so the columns after them stay where the template put them.
    str = convertEnvironment(str, '$', false);
    str = convertEnvironment(str, '%', true);
    return str;
  }

  /**
   * Converts a template string by substituting all environment variables.
   **/
  private String convertTemplateString(String str) {
    return convertEnvironment(str);
  }

  /** Outputs a string as comment. */
  public void dumpCommentString(String str) {
    // delete new lines at end of string.
    if (str.endsWith("\r\n")) {
      str = str.substring(0, str.length() - 2);
    } else if (str.endsWith("\r") || str.endsWith("\n")) {
      str = str.substring(0, str.length() - 1);
    }
    append(str, _COMMENT);
  }

  /** Outputs a string as comment followed by a new line. */
  public void dumpCommentStringNewLine(String str) {
    // An empty string or a lone "\n" produces a blank line token instead of an empty comment
    // token, so empty template lines become real empty lines.
    if (!str.equals("") && !str.equals("\n")) { // normal case
      dumpCommentString(str);
      appendNewLine();
    } else { // empty comment line.
      appendBlankLine();
    }
  }

  /**
   * Dumps JavaDoc top template to output.
   */
  protected void dumpJavaDocTopTemplate(JavaDocObject jdoc) {
    // Each template line goes through variable substitution before being written, so variables set
    // by the caller, such as declarationName, are resolved here.
    int size = jdoc.getTopTemplateSize();
    for (int i = 0; i < size; i++) {
      String comment = jdoc.getTopTemplateString(i);
      comment = convertTemplateString(comment);
      dumpCommentStringNewLine(comment);
    }
  }

  /**
   * Dumps JavaDoc parameter template to output.
   */
  protected void dumpJavaDocParamTemplate(JavaDocObject jdoc, int index) {
    JavaDocParam param = jdoc.getParam(index);
    // With a null param, paramName and paramType are not set, so template lines using them stay
    // unresolved and get a warning; the removals below run in any case.
    if (param != null) {
      parserContext.runtimeEnvironment.setVariable("paramName", param.getName());
      if (param instanceof MethodJavaDocParam) {
        parserContext.runtimeEnvironment
            .setVariable("paramType", ((MethodJavaDocParam) param).getType());
      }
    }
    // The variables exist only while this template is written and are removed right after, so the
    // next parameter cannot see the previous one's values.
    int size = jdoc.getParamTemplateSize();
    for (int i = 0; i < size; i++) {
      String comment = jdoc.getParamTemplateString(i);
      comment = convertTemplateString(comment);
      dumpCommentStringNewLine(comment);
    }
    parserContext.runtimeEnvironment.removeVariable("paramName");
    if (param instanceof MethodJavaDocParam) {
      parserContext.runtimeEnvironment.removeVariable("paramType");
    }
  }

  /**
   * Dumps JavaDoc parameter separator template to output.
   */
  protected void dumpJavaDocParamSeparatorTemplate(JavaDocObject jdoc) {
    int size = jdoc.getParamSeparatorTemplateSize();
    for (int i = 0; i < size; i++) {
      String comment = jdoc.getParamSeparatorString(i);
      comment = convertTemplateString(comment);
      dumpCommentStringNewLine(comment);
    }
  }

  /**
   * Dumps JavaDoc method return template to output.
   */
  protected void dumpJavaDocReturnTemplate(JavaDocObject jdoc) {
    // Nothing is written unless the object reports a return value, and returnType exists only
    // during this template.
    if (jdoc.getReturn()) {
      int size = jdoc.getReturnTemplateSize();
      parserContext.runtimeEnvironment.setVariable("returnType", jdoc
          .getReturnTypeString());
      for (int i = 0; i < size; i++) {
        String comment = jdoc.getReturnTemplateString(i);
        comment = convertTemplateString(comment);
        dumpCommentStringNewLine(comment);
      }
      parserContext.runtimeEnvironment.removeVariable("returnType");
    }
  }

  /**
   * Dumps JavaDoc exception separator template to output.
   */
  protected void dumpJavaDocExceptionSeparatorTemplate(JavaDocObject jdoc) {
    int size = jdoc.getExceptionSeparatorTemplateSize();
    for (int i = 0; i < size; i++) {
      String comment = jdoc.getExceptionSeparatorTemplateString(i);
      comment = convertTemplateString(comment);
      dumpCommentStringNewLine(comment);
    }
  }

  /**
   * Dumps JavaDoc exception template to output.
   */
  protected void dumpJavaDocExceptionTemplate(JavaDocObject jdoc, int index) {
    // exceptionName is set for one exception's template lines and removed afterwards, like
    // paramName for parameters.
    parserContext.runtimeEnvironment.setVariable("exceptionName", jdoc
        .getExceptionNameString(index));
    int size = jdoc.getExceptionTemplateSize();
    for (int i = 0; i < size; i++) {
      String comment = jdoc.getExceptionTemplateString(i);
      comment = convertTemplateString(comment);
      dumpCommentStringNewLine(comment);
    }
    parserContext.runtimeEnvironment.removeVariable("exceptionName");
  }

  /**
   * Dumps JavaDoc bottom template to output.
   */
  protected void dumpJavaDocBottomTemplate(JavaDocObject jdoc) {
    int size = jdoc.getBottomTemplateSize();
    for (int i = 0; i < size; i++) {
      String comment = jdoc.getBottomTemplateString(i);
      comment = convertTemplateString(comment);
      dumpCommentStringNewLine(comment);
    }
  }

  /**
   * Dumps a new JavaDoc comment built from the templates.
   */
  protected void dumpOwn_JAVADOC_COMMENT(JavaDocObject jdoc) {
    // Writes a whole generated comment in a fixed order: top, then the parameter separator and one
    // block per parameter when there are parameters, the return block, then the exception
    // separator and one block per exception when there are exceptions, and finally the bottom. The
    // declaration variables and their objectName/objectType aliases exist only while these
    // templates are written.
    parserContext.runtimeEnvironment.setVariable("declarationName", jdoc
        .getDeclarationName());
    parserContext.runtimeEnvironment.setVariable("declarationType", jdoc
        .getDeclarationType());
    parserContext.runtimeEnvironment.setVariable("objectName", jdoc.getDeclarationName());
    parserContext.runtimeEnvironment.setVariable("objectType", jdoc.getDeclarationType());
    dumpJavaDocTopTemplate(jdoc);
    int size = jdoc.getParamSize();
    if (size > 0) {
      dumpJavaDocParamSeparatorTemplate(jdoc);
      for (int i = 0; i < size; i++) {
        dumpJavaDocParamTemplate(jdoc, i);
      }
    }
    dumpJavaDocReturnTemplate(jdoc);
    int exceptionSize = jdoc.getExceptionNameSize();
    if (exceptionSize > 0) {
      dumpJavaDocExceptionSeparatorTemplate(jdoc);
      for (int i = 0; i < exceptionSize; i++) {
        dumpJavaDocExceptionTemplate(jdoc, i);
      }
    }
    dumpJavaDocBottomTemplate(jdoc);
    parserContext.runtimeEnvironment.removeVariable("declarationName");
    parserContext.runtimeEnvironment.removeVariable("declarationType");
    parserContext.runtimeEnvironment.removeVariable("objectName");
    parserContext.runtimeEnvironment.removeVariable("objectType");
  }

  /**
   * Adds a paramName to a old javadoc comment on basis of the javadoc comment in
   * the declaration.
   */
  protected void addParamToOldJavaDoc(JavaDocObject oldJavaDoc,
      JavaDocObject declarationJavaDoc, int paramIndex) {
    // The first argument is the object parsed from the existing comment text, the second the one
    // describing the declaration. A parameter missing from the comment is reported, as information
    // when insertMissingJavaDocTags is on and otherwise as a warning.
    JavaDocParam jparam = declarationJavaDoc.getParam(paramIndex);
    String paramName = jparam.getName(); // get paramName from new comment.
    if (oldJavaDoc.indexOfParamName(paramName) == -1) { // was not found ?
      if (parserContext.getBoolean("insertMissingJavaDocTags")) {
        String msg = "Inserted missing @param " + paramName + " tag";
        if (formattingMode)
          parserContext.addMessage(new Message(parserContext.getLanguage(), msg,
              4, currentToken, 1));
      } else {
        String msg = "Missing @param " + paramName + " tag";
        if (formattingMode)
          parserContext.addMessage(new WarningMessage(parserContext.getLanguage(), msg,
              4, currentToken));
      }
      // Dump parameter template !
      if (parserContext.getBoolean("insertMissingJavaDocTags")) {
        // The parameter separator template is written only before the first parameter, so a
        // comment that already has parameter 0 gets no separator when a later one is inserted.
        if (paramIndex == 0) {
          dumpJavaDocParamSeparatorTemplate(declarationJavaDoc);
        }
        dumpJavaDocParamTemplate(declarationJavaDoc, paramIndex);
      }
      // Add paramName parameter !
      oldJavaDoc.addParam(jparam);
    }
  }

  /**
   * Adds a return to a old javadoc comment on basis of the javadoc comment in the
   * declaration.
   */
  protected void addReturnToOldJavaDoc(JavaDocObject oldJavaDoc,
      JavaDocObject declarationJavaDoc) {
    String returnType = declarationJavaDoc.getReturnTypeString();
    // Works like addParamToOldJavaDoc for the single return tag; setReturnType below marks it
    // present so it is inserted at most once.
    if (!oldJavaDoc.getReturn()) {
      if (parserContext.getBoolean("insertMissingJavaDocTags")) {
        String msg = "Inserted missing @return tag";
        if (formattingMode)
          parserContext.addMessage(new Message(parserContext.getLanguage(), msg,
              4, currentToken, 1));
      } else {
        String msg = "Missing @return tag";
        if (formattingMode)
          parserContext.addMessage(new WarningMessage(parserContext.getLanguage(), msg,
              4, currentToken));
      }
      // Dump return template !
      if (parserContext.getBoolean("insertMissingJavaDocTags")) {
        dumpJavaDocReturnTemplate(declarationJavaDoc);
      }
      // Add return parameter !
      oldJavaDoc.setReturnType(returnType);
    }
  }

  /**
   * Adds an exception to a old javadoc comment on basis of the javadoc comment in
   * the declaration.
   */
  protected void addExceptionToOldJavaDoc(JavaDocObject oldJavaDoc,
      JavaDocObject declarationJavaDoc, int exceptionIndex) {
    String exceptionName = declarationJavaDoc.getExceptionNameString(exceptionIndex);
    // Works like addParamToOldJavaDoc; the exception separator is written only before exception 0,
    // and recording the name prevents a second insertion.
    if (oldJavaDoc.indexOfExceptionName(exceptionName) == -1) { // was not found ?
      if (parserContext.getBoolean("insertMissingJavaDocTags")) {
        String msg = "Inserted missing @throws " + exceptionName + " tag";
        if (formattingMode)
          parserContext.addMessage(new Message(parserContext.getLanguage(), msg,
              4, currentToken, 1));
      } else {
        String msg = "Missing @throws " + exceptionName + " tag";
        if (formattingMode)
          parserContext.addMessage(new WarningMessage(parserContext.getLanguage(), msg,
              4, currentToken));
      }
      // Dump exception template !
      if (parserContext.getBoolean("insertMissingJavaDocTags")) {
        if (exceptionIndex == 0) {
          dumpJavaDocExceptionSeparatorTemplate(declarationJavaDoc);
        }
        dumpJavaDocExceptionTemplate(declarationJavaDoc, exceptionIndex);
      }
      // Add exception parameter !
      oldJavaDoc.addExceptionName(exceptionName);
    }
  }

  /**
   * Completes JavaDoc comment in string before printing. Add's a parameter tag, a
   * return tag or a exception tag, when none was given in the original, and these
   * are available in the declaration. Reports or deletes parameter tags or
   * exception tags which are not available in the declaration. Returns null when
   * the line has to be deleted.
   */
  protected String completeJavaDoc(JavaDocObject javaDoc,
      JavaDocObject declarationJavaDoc, String javaDocString, int lastSeparation) {
    // JavaDoc tokens
    JavaDocTokenizer tk = new JavaDocTokenizer(javaDocString);
    // Called once per comment line by the JavaDoc dumpers. The first argument is parsed from the
    // comment text, the second describes the declaration. Missing tags are inserted as templates
    // directly before the line that needs them to come first, and obsolete tags are reported or,
    // with deleteObsoleteJavaDocTags, dropped by returning null.
    String ntoken = null, atoken = null;
    String resultString = javaDocString;
    boolean deleteJavaDoc =
        parserContext.getBoolean("deleteObsoleteJavaDocTags");
    // Without declaration data nothing can be compared, so the line is returned as it is.
    if (declarationJavaDoc == null) { // no declaration was defined or available !
      return resultString;
    } else { // declaration was defined or available.
      String declarationType = declarationJavaDoc.getDeclarationType();
      // Parameter and throws tags are checked for constructors, methods, interfaces and classes;
      // return only for methods. Any other declaration type, such as a field, gets no tag
      // completion.
      boolean allowParam =
          declarationType.equals("constructor") || declarationType.equals("method")
              || declarationType.equals("interface") || declarationType.equals("class");
      boolean allowThrowException = allowParam;
      boolean allowReturn = declarationType.equals("method");
      // A blank line directly after a separator is where the tags of that section are added: per
      // the code's comments, separation 2 follows the parameter separator and 4 the exception
      // separator.
      if (JavaDocObject.isBlankJavaDocLine(javaDocString)) { // empty comment line
        if (lastSeparation == 2) { // after parameter separator
          for (int k = 0; k < declarationJavaDoc.getParamSize(); k++) {
            if (allowParam) {
              addParamToOldJavaDoc(javaDoc, declarationJavaDoc, k);
            }
          }
        }
        if (lastSeparation == 4) { // after exception separator
          for (int k = 0; k < declarationJavaDoc.getExceptionNameSize(); k++) {
            if (allowThrowException) {
              addExceptionToOldJavaDoc(javaDoc, declarationJavaDoc, k);
            }
          }
        }
      } else { // no empty comment line, text available
        // Two-word lookahead: ntoken is the current word and atoken the following one, which holds
        // the name after @param or @throws. The loop runs while atoken is pending, so the last
        // word is also handled.
        while (tk.hasMoreTokens() || atoken != null) {
          if (atoken == null) {
            ntoken = tk.nextToken();
          } else {
            ntoken = atoken; // next one is in new token, move it to auxiliary token.
          }
          if (tk.hasMoreTokens()) {
            atoken = tk.nextToken();
          } else {
            atoken = null;
          }

          if (ntoken.equals("@param") && allowParam) {
            if (atoken != null) {
              // A name not in the declaration is obsolete. A known name first gets every parameter
              // declared before it inserted, keeping declaration order. Example: declaration (a,
              // b, c) and a comment with only "@param c": when the c line is reached, a and b are
              // inserted above it.
              int paramIndex = declarationJavaDoc.indexOfParamName(atoken);
              if (paramIndex == -1) {
                if (deleteJavaDoc) {
                  String msg = "Deleted obsolete JavaDoc tag " + ntoken + " " + atoken;
                  if (formattingMode)
                    parserContext.addMessage(new Message(parserContext.getLanguage(),
                        msg, 4, currentToken));
                  // A null result tells the caller to leave this line out of the output.
                  resultString = null;
                } else {
                  String msg = ntoken + " " + atoken + " is obsolete";
                  if (formattingMode)
                    parserContext.addMessage(new WarningMessage(parserContext
                        .getLanguage(), msg, 4, currentToken));
                }
              } else { // add all preceding parameters
                for (int k = 0; k < paramIndex; k++) {
                  addParamToOldJavaDoc(javaDoc, declarationJavaDoc, k);
                }
              }
            } else { // this occurs when text ends with @param
              if (deleteJavaDoc) {
                String msg = "Deleted obsolete empty JavaDoc tag " + ntoken;
                if (formattingMode)
                  parserContext.addMessage(new Message(parserContext.getLanguage(),
                      msg, 4, currentToken));
                resultString = null;
              } else { // no paramName name was given.
                String msg = "Empty " + ntoken + "  is obsolete";
                if (formattingMode)
                  parserContext.addMessage(new WarningMessage(parserContext.getLanguage(),
                      msg, 4, currentToken));
              }
            }
          }
          // special treatment for return parameter.
          if (ntoken.equals("@return") && allowReturn) {
            for (int k = 0; k < declarationJavaDoc.getParamSize(); k++) {
              if (allowParam) {
                addParamToOldJavaDoc(javaDoc, declarationJavaDoc, k);
              }
            }
            if (!declarationJavaDoc.getReturn()) { // not available in declaration
              if (deleteJavaDoc) {
                String msg = "Deleted obsolete JavaDoc tag " + ntoken;
                if (formattingMode)
                  parserContext.addMessage(new Message(parserContext.getLanguage(),
                      msg, 4, currentToken));
                resultString = null;
              } else {
                String msg = ntoken + " is obsolete";
                if (formattingMode)
                  parserContext.addMessage(new WarningMessage(parserContext.getLanguage(),
                      msg, 4, currentToken));
              }
            } else { // return is available in declaration.
              addReturnToOldJavaDoc(javaDoc, declarationJavaDoc);
            }
          }
          // special treatment for exception parameter.
          if ((ntoken.equals("@exception") || ntoken.equals("@throws"))
              && allowThrowException) {
            // Parameters and the return tag come before exception tags, so both are completed
            // first; then the named exception is checked like a parameter, and missing earlier
            // exceptions are inserted before it.
            if (atoken != null) {
              for (int k = 0; k < declarationJavaDoc.getParamSize(); k++) {
                if (allowParam) {
                  addParamToOldJavaDoc(javaDoc, declarationJavaDoc, k);
                }
              }
              if (declarationJavaDoc.getReturn() && allowReturn) {
                addReturnToOldJavaDoc(javaDoc, declarationJavaDoc);
              }
              int index = declarationJavaDoc.indexOfExceptionName(atoken);
              if (index == -1) {
                if (deleteJavaDoc) {
                  String msg = "Deleted obsolete JavaDoc tag " + ntoken + " " + atoken;
                  if (formattingMode)
                    parserContext.addMessage(new Message(parserContext.getLanguage(),
                        msg, 4, currentToken));
                  resultString = null;
                } else {
                  String msg = ntoken + " " + atoken + " is obsolete";
                  if (formattingMode)
                    parserContext.addMessage(new WarningMessage(parserContext
                        .getLanguage(), msg, 4, currentToken));
                }
              } else {
                // add missing preceding exceptions
                for (int k = 0; k < index; k++) {
                  addExceptionToOldJavaDoc(javaDoc, declarationJavaDoc, k);
                }
              }
            } else { // this occurs when text ends with @exception
              if (deleteJavaDoc) {
                String msg = "Deleted obsolete empty JavaDoc tag " + ntoken + " at ";
                if (formattingMode)
                  parserContext.addMessage(new Message(parserContext.getLanguage(),
                      msg, 4, currentToken));
                resultString = null;
              } else { // no exception name was given.
                String msg = "Empty " + ntoken + " is obsolete at ";
                if (formattingMode)
                  parserContext.addMessage(new WarningMessage(parserContext.getLanguage(),
                      msg, 4, currentToken));
              }
            }
          }
          // A word ending in "/" closes the comment, so every tag still missing is inserted before
          // the closing line; tags already present are skipped by the add methods.
          if (ntoken.endsWith("/")) { // comment is terminated here
            for (int k = 0; k < declarationJavaDoc.getParamSize(); k++) {
              if (allowParam) {
                addParamToOldJavaDoc(javaDoc, declarationJavaDoc, k);
              }
            }
            if (declarationJavaDoc.getReturn() && allowReturn) {
              addReturnToOldJavaDoc(javaDoc, declarationJavaDoc);
            }
            for (int k = 0; k < declarationJavaDoc.getExceptionNameSize(); k++) {
              if (allowThrowException) {
                addExceptionToOldJavaDoc(javaDoc, declarationJavaDoc, k);
              }
            }
          }
        }
      }
    }
    return resultString;
  }

  /** Returns the number of white spaces before the first other character. */
  protected int getColumnDistance(String str) {
    // Counts only leading space characters; a tab counts as other text. An empty string gives 0
    // and an all-space string its length.
    int iSize = 0;
    int len = str.length();
    while (iSize < len && (str.charAt(iSize) == space))
      iSize++;
    return iSize;
  }

  /** Prints a _JAVADOC_COMMENT token. */
  protected void dumpJavaDocCommentLines(Token tk) {
    // Writes a JavaDoc comment keeping its own line layout, re-indented to the current
    // indentationWidth, and passes lines through completeJavaDoc. lastJavaDocObject holds the
    // declaration data, and javaDoc is parsed from the token image.
    LineTokenizer lnTokens = new LineTokenizer(tk.image);
    String ntoken = null;
    int separatorType = 0, commentEnd = 0;
    int backIndentationWidth = indentationWidth;
    int lineCount = lnTokens.countTokens();
    int commentBegin = tk.beginColumn - 1;
    String lineSpaces = buildEmptyString(0, commentBegin);
    boolean jdocEnd = false;
    JavaDocObject oldJavaDoc = lastJavaDocObject;
    JavaDocObject javaDoc = new JavaDocObject();
    javaDoc.initFromString(tk.image);
    boolean opened = false;
    // compareData is read as bits: bit value 2 counts only together with insertMissingJavaDocTags
    // and bit value 1 only together with deleteObsoleteJavaDocTags; without declaration data
    // compare is 0 and nothing changes.
    int compare =
        (oldJavaDoc == null) ? 0 : javaDoc
            .compareData(oldJavaDoc);
    boolean missingJavaDoc =
        parserContext.getBoolean("insertMissingJavaDocTags")
            && ((compare & 2) != 0);
    boolean obsoleteJavaDoc =
        parserContext.getBoolean("deleteObsoleteJavaDocTags")
            && ((compare & 1) != 0);
    boolean javaDocDiff = missingJavaDoc || obsoleteJavaDoc;
    // A one-line comment that must change has to be opened into a multi-line comment so tags can
    // go on their own lines.
    boolean oneLine = (lineCount == 1) && javaDocDiff;
    int lineIndent = 0;
    for (int k = 1; k <= lineCount; k++) {
      ntoken = lnTokens.nextToken();
      int contentType;
      // Lines whose separation is 0 are passed through completeJavaDoc only when they are the last
      // line, so the closing line still triggers insertion of missing tags.
      if (((contentType = JavaDocObject.getJavaDocSeparation(ntoken)) == 0) && !oneLine) {
        // comment must be completed at end.
        if (k == lineCount) {
          ntoken = completeJavaDoc(javaDoc, oldJavaDoc, ntoken, separatorType);
          separatorType = contentType;
        }
      } else {
        if (contentType != 8 || oneLine) {
          if (javaDocDiff && (k == 1)) {
            dumpCommentStringNewLine("/**");
            opened = true;
            ntoken = lineSpaces + " *" + ntoken.substring(3, ntoken.length());
          }
          if (javaDocDiff && (k == lineCount)) {
            ntoken = ntoken.substring(0, ntoken.length() - 2);
            jdocEnd = true;
          }
        }
        ntoken = completeJavaDoc(javaDoc, oldJavaDoc, ntoken, separatorType);
        separatorType = contentType;
        commentEnd = (ntoken == null) ? 1 : 0;
      }
      if (commentEnd != 0) {
        if (k == lineCount)
          jdocEnd = true;
      } else {
        // Keeps each line's offset from the comment's input start column. Example: a comment
        // starting at input column 5 (commentBegin 4) whose line has 5 leading spaces gets
        // lineIndent 1, so it is written one column right of indentationWidth; negative results
        // are clamped to 0.
        if (opened)
          lineIndent = getColumnDistance(ntoken) - commentBegin;
        else
          lineIndent = 0;
        int indentation = backIndentationWidth + lineIndent;
        indentation = (indentation < 0) ? 0 : indentation;
        tokenColumn = indentation;
        alreadyIndented = true;
        dumpCommentStringNewLine(ntoken.trim());
        opened = true;
      }
    }
    if (jdocEnd) // if jindent has to add an end to the comment ( */ )
      dumpCommentStringNewLine(completeJavaDoc(javaDoc, oldJavaDoc, " */",
          separatorType));
    indentationWidth = backIndentationWidth;
  }

  /**
   * Outputs the block comment /*..* / unformatted with correct indentation
   * according to current indentationWidth member.
   * @param aligned
   *          a boolean value. When it is true, comments will get aligned on base
   *          of the current tokenColumn set.
   */
  protected void dumpUnformatted_BLOCK_COMMENT(
      Token lastCommentStartInGroup, boolean aligned) {
    // Writes a block comment line by line without reformatting, keeping each later line's offset
    // to the comment's first column. With aligned set, positions are measured from the column
    // where the trailing comment starts, and the lines are registered so that alignment of the
    // comment group moves them together.
    IndentGroupBoundaries boundaries =
        new IndentGroupBoundaries(
            parserContext.getBoolean("alignComments")
                && parserContext.getBoolean("alignExceedingComments"));
    Token firstStartToken = null;
    LineTokenizer lnTokens = new LineTokenizer(lastCommentStartInGroup.image);
    int backIndentationWidth = indentationWidth;
    int backTokenColumn = tokenColumn;
    int lineCount = lnTokens.countTokens();
    int firstColumn = lastCommentStartInGroup.beginColumn;
    for (int k = 1; k <= lineCount; k++) {
      String ntoken = lnTokens.nextToken();
      // keep the relative indentation of following comment lines.
      int spaces;
      if (k > 1)
        spaces = getColumnDistance(ntoken) - firstColumn + 1;
      else
        spaces = 0;
      int indentation = (aligned) ? (backTokenColumn + spaces) : (indentationWidth + spaces);
      indentation = (indentation < 0) ? 0 : indentation;
      tokenColumn = indentation;
      alreadyIndented = true;
      String trimmedString = ntoken.trim();
      if (aligned) {
        if (k == 1) {
          // currentToken is still the token before the new comment line, so its next is the
          // comment token itself; the first line opens an indent group in the comments alignment
          // group.
          boundaries.addStartToken(currentToken);
          addIndentGroupObject(currentToken, 0,
              commentsAlignmentGroup, boundaries);
          firstStartToken = currentToken;
          dumpCommentStringNewLine(trimmedString);
        } else {
          boundaries.addStartToken(currentToken);
          Token startToken = currentToken;
          dumpCommentStringNewLine(trimmedString);
          Token endToken = currentToken;
          // Each later line is tied to the first line's token with its offset, so when alignment
          // shifts the first line the later lines follow.
          parserContext.tokenProducer.addAlignTokenObject(
              2, startToken.next, endToken,
              firstStartToken.next, spaces, 2);
        }
      } else {
        dumpCommentStringNewLine(trimmedString);
      }
    }
    indentationWidth = backIndentationWidth;
  }

  /** Prints a _SINGLE_LINE_COMMENT token. */
  protected void dumpCommentLine(Token tk) {
    dumpCommentString(tk.image);
  }

  /**
   * Converts an inputed comment line into a field where trailing spaces and
   * stars as well as leading stars are removed. It is needed for correct
   * handling of block comments.
   */
  protected String convertInputCommentLine(String orgString) {
    String ntoken = TokenProducer.emptyString;

    // delete trailing spaces and stars
    boolean bOnlySpaces = true, bOnlyStars = true;
    for (int s = orgString.length() - 1; s >= 0; s--) {
      if (!(orgString.charAt(s) == space))
        bOnlySpaces = false;
      if (!(orgString.charAt(s) == '*') && !bOnlySpaces)
        bOnlyStars = false;
      if ((orgString.charAt(s) == space && bOnlySpaces)
          || (orgString.charAt(s) == '*' && bOnlyStars))
        ;
      else
        ntoken = orgString.charAt(s) + ntoken;
    }

    String auxtoken = TokenProducer.emptyString;

    // delete leading stars
    bOnlySpaces = true;
    bOnlyStars = true;
    for (int s = 0; s < ntoken.length(); s++) {
      if (ntoken.charAt(s) != space)
        bOnlySpaces = false;
      if ((ntoken.charAt(s) != '*') && !bOnlySpaces)
        bOnlyStars = false;
      if ((ntoken.charAt(s) != '*' || !bOnlyStars)) {
        auxtoken = auxtoken + ntoken.charAt(s);
      }
    }
    return auxtoken;
  }

  /** Prints a _JAVADOC_COMMENT token. */
  protected void dumpFormatted_JAVADOC_COMMENT(Token tk) {
    StringBuffer formattedNtoken = new StringBuffer();
    LineTokenizer lnTokens = new LineTokenizer(tk.image);
    int lineCount = lnTokens.countTokens();
    String ntoken = null, ctoken = null;
    int separatorType = 0, commentEnd = 0;
    int commentBegin = tk.beginColumn - 1;
    JavaDocObject oldJavaDoc = lastJavaDocObject;
    JavaDocObject javaDoc = new JavaDocObject();
    javaDoc.initFromString(tk.image);
    int compare =
        (oldJavaDoc == null) ? 0 : javaDoc
            .compareData(oldJavaDoc);

    boolean missingJavaDoc =
        parserContext.getBoolean("insertMissingJavaDocTags")
            && ((compare & 2) != 0);
    boolean obsoleteJavaDoc =
        parserContext.getBoolean("deleteObsoleteJavaDocTags")
            && ((compare & 1) != 0);
    boolean javaDocDiff = missingJavaDoc || obsoleteJavaDoc;
    if ((lineCount == 1 && !javaDocDiff)) {
      ntoken = lnTokens.nextToken();
      String auxtoken = ntoken;
      if (auxtoken.startsWith("/**"))
        auxtoken = auxtoken.substring(3);
      if (auxtoken.endsWith("**/"))
        auxtoken = auxtoken.substring(0, auxtoken.length() - 3);
      else if (auxtoken.endsWith("*/"))
        auxtoken = auxtoken.substring(0, auxtoken.length() - 2);
      // delete surrounding spaces
      auxtoken = auxtoken.trim();
      // The result is not used here: since no tags differ, the call only produces its messages,
      // such as warnings about obsolete tags.
      completeJavaDoc(javaDoc, oldJavaDoc, ntoken, JavaDocObject
          .getJavaDocSeparation(ntoken));
      ntoken = "/** " + auxtoken + " */";
      dumpCommentStringNewLine(ntoken);
    } else {
      dumpCommentStringNewLine("/**");
      for (int k = 1; k <= lineCount; k++) {
        ctoken = lnTokens.nextToken();
        int contentType;
        // Only lines with a nonzero separation go through completeJavaDoc, and commentEnd keeps
        // its value across the other lines, so continuation lines of a dropped tag are dropped
        // with it until the next tag line.
        if ((contentType = JavaDocObject.getJavaDocSeparation(ctoken)) != 0) {
          ntoken =
              completeJavaDoc(javaDoc, oldJavaDoc, ctoken, separatorType);
          separatorType = contentType;
          commentEnd = (ntoken == null) ? 1 : 0;
        }
        if (commentEnd == 0) {
          int columnDistance = getColumnDistance(ctoken);
          String auxtoken = convertInputCommentLine(ctoken);
          // by first line: all spaces are deleted.
          int spacesToDelete = (k == 1) ? 0 : commentBegin + 1;
          if (columnDistance < spacesToDelete)
            spacesToDelete = columnDistance;
          if (auxtoken.startsWith("/**"))
            auxtoken = auxtoken.substring(3);
          else if (auxtoken.startsWith("/*"))
            auxtoken = auxtoken.substring(2);
          else if (auxtoken.startsWith("/"))
            auxtoken = auxtoken.substring(1);
          if (auxtoken.endsWith("*/"))
            auxtoken = auxtoken.substring(0, auxtoken.length() - 2);
          else if (auxtoken.endsWith("/"))
            auxtoken = auxtoken.substring(0, auxtoken.length() - 1);
          String temp;
          if (spacesToDelete <= auxtoken.length())
            temp = auxtoken.substring(spacesToDelete, auxtoken.length());
          else
            temp = TokenProducer.emptyString;
          formattedNtoken.setLength(0);
          // One space follows the star only when the text does not start with a space, so deeper
          // indentation inside the comment, such as in code examples, survives.
          formattedNtoken.append(" *");
          if (temp.length() > 0)
            if (temp.charAt(0) != space)
              formattedNtoken.append(" "); // add one ' '
          formattedNtoken.append(temp);
          String deleteSpacesString =
              temp.trim();
          // The first line is written only if it has text, middle lines always, even when empty,
          // and the last line only if text remains after the closing marker was removed.
          if ((k == 1) && (deleteSpacesString.length() > 0)) {
            dumpCommentStringNewLine(formattedNtoken.toString());
            deleteSpacesString = TokenProducer.emptyString;
          }
          if ((k > 1) && (k < lineCount)) {
            dumpCommentStringNewLine(formattedNtoken.toString());
            deleteSpacesString = TokenProducer.emptyString;
          }
          if ((k == lineCount) && (deleteSpacesString.length() > 0)) {
            dumpCommentStringNewLine(formattedNtoken.toString());
          }
        }
      }
      dumpCommentStringNewLine(completeJavaDoc(javaDoc, oldJavaDoc,
          new String(" */"), separatorType));
    }
  }

  /** Prints a _JAVADOC_COMMENT token. */
  protected void dump_JAVADOC_COMMENT(Token tk, boolean hasToFormat) {
    // objectName and objectType are available to templates while the comment is written;
    // lastJavaDocObject and expectJavaDoc are cleared at the end, so dumpSpecialTokens does not
    // create a second comment for the same declaration.
    if (lastJavaDocObject != null) {
      parserContext.runtimeEnvironment.setVariable("objectName", lastJavaDocObject
          .getDeclarationName());
      parserContext.runtimeEnvironment.setVariable("objectType", lastJavaDocObject
          .getDeclarationType());
    }
    // hasToFormat chooses between rewriting the comment into the standard layout and keeping its
    // own layout; both are wrapped in line feeds, which do not stack.
    if (hasToFormat) {
      appendNewLine();
      dumpFormatted_JAVADOC_COMMENT(tk);
      appendNewLine();
    } else {
      appendNewLine();
      dumpJavaDocCommentLines( tk);
      appendNewLine();
    }
    if (lastJavaDocObject != null) {
      parserContext.runtimeEnvironment.removeVariable("objectName");
      parserContext.runtimeEnvironment.removeVariable("objectType");
    }
    expectJavaDoc = false;
    lastJavaDocObject = null;
  }

  protected void dumpFormatted_BLOCK_COMMENT(Token lastCommentStartInGroup,
      boolean aligned) {
    IndentGroupBoundaries boundaries =
        new IndentGroupBoundaries(
            parserContext.getBoolean("alignComments")
                && parserContext.getBoolean("alignExceedingComments"));
    Token firstStartToken = null;
    StringBuffer indentedString;
    indentedString = new StringBuffer();
    LineTokenizer lnTokens = new LineTokenizer(lastCommentStartInGroup.image);
    String ntoken = null;
    int firstColumn = lastCommentStartInGroup.beginColumn;
    int backIndentationWidth = indentationWidth;
    indentationWidth = (aligned) ? tokenColumn : indentationWidth;
    int lineCount = lnTokens.countTokens();
    // A comment that has only one line writes nothing here and leaves a debug trace.
    if (lineCount == 1) {
      DebugUtils.println("SINGLE_MULTI_LINE_COMMENT recognized as MULTI_LINE_COMMENT !");
      DebugUtils.println("\"" + lastCommentStartInGroup.image + "\"");
      indentationWidth = backIndentationWidth;
      return;
    }
    for (int k = 1; k <= lineCount; k++) {
      ntoken = lnTokens.nextToken();
      int columnDistance = getColumnDistance(ntoken);
      String auxtoken = convertInputCommentLine(ntoken);
      int spacesToDelete = (k == 1) ? 0 : firstColumn;
      if (columnDistance < spacesToDelete)
        spacesToDelete = columnDistance;
      if (auxtoken.startsWith("/*"))
        auxtoken = " " + auxtoken.substring(2);
      else if (auxtoken.startsWith("/"))
        auxtoken = auxtoken.substring(1);
      if (auxtoken.endsWith("*/"))
        auxtoken = auxtoken.substring(0, auxtoken.length() - 2);
      else if (auxtoken.endsWith("/"))
        auxtoken = auxtoken.substring(0, auxtoken.length() - 1);
      String temp;
      if (spacesToDelete <= auxtoken.length()) {
        temp = auxtoken.substring(spacesToDelete, auxtoken.length());
      } else
        temp = TokenProducer.emptyString;
      indentedString.setLength(0);
      indentedString.append(" *");
      if (temp.length() > 0) // temp not empty
        if (temp.charAt(0) != space)
          // not a space already.
          indentedString.append(" "); // add by one space
      String deleteSpacesString = deleteTrailingSpaces(temp);
      indentedString.append(deleteSpacesString);
      String trimmedString = deleteSpacesString.trim();
      if (k == 1) {
        if (aligned) {
          boundaries.addStartToken(currentToken);
          addIndentGroupObject(currentToken, 0,
              commentsAlignmentGroup, boundaries);
          firstStartToken = currentToken;
        }
        dumpCommentStringNewLine("/*");
        if (trimmedString.length() > 0) {
          if (aligned) {
            boundaries.addStartToken(currentToken);
            Token startToken = currentToken;
            dumpCommentStringNewLine(indentedString.toString());
            Token endToken = currentToken;
            parserContext.tokenProducer.addAlignTokenObject(
                2, startToken.next, endToken,
                firstStartToken.next, 0, 2);
          } else {
            dumpCommentStringNewLine(indentedString.toString());
          }
          trimmedString = TokenProducer.emptyString;
        }
      }
      if ((k > 1) && (k < lineCount)) {
        if (aligned) {
          boundaries.addStartToken(currentToken);
          Token startToken = currentToken;
          dumpCommentStringNewLine(indentedString.toString());
          Token endToken = currentToken;
          parserContext.tokenProducer.addAlignTokenObject(
              2, startToken.next, endToken,
              firstStartToken.next, 0, 2);
        } else {
          dumpCommentStringNewLine(indentedString.toString());
        }
        trimmedString = TokenProducer.emptyString;
      }
      if (k == lineCount) {
        if (trimmedString.length() == 0) {
          if (aligned) {
            boundaries.addStartToken(currentToken);
            Token startToken = currentToken;
            dumpCommentStringNewLine(" */");
            Token endToken = currentToken;
            parserContext.tokenProducer.addAlignTokenObject(
                2, startToken.next, endToken,
                firstStartToken.next, 0, 2);
          } else
            dumpCommentStringNewLine(" */");
        } else {
          if (aligned) {
            boundaries.addStartToken(currentToken);
            Token startToken = currentToken;
            dumpCommentStringNewLine(indentedString.toString());
            Token endToken = currentToken;
            parserContext.tokenProducer.addAlignTokenObject(
                2, startToken.next, endToken,
                firstStartToken.next, 0, 2);
          } else
            dumpCommentStringNewLine(indentedString.toString());
          if (aligned) {
            boundaries.addStartToken(currentToken);
            Token startToken = currentToken;
            dumpCommentStringNewLine(" */");
            Token endToken = currentToken;
            parserContext.tokenProducer.addAlignTokenObject(
                2, startToken.next, endToken,
                firstStartToken.next, 0, 2);
          } else
            dumpCommentStringNewLine(" */");
        }
      }
    }
    indentationWidth = backIndentationWidth;
  }

  /**
   * Removes only trailing space characters, not tabs; an all-space or empty string gives "".
   */
  private static String deleteTrailingSpaces(String orgString) {
    int strlen = orgString.length();
    char at[] = orgString.toCharArray();
    while (0 < strlen && at[strlen - 1] == space) {
      strlen--;
    }
    return (strlen > 0 ? orgString.substring(0, strlen) : "");
  }

  /** Prints a CommentLines object normalizing the surrounding blank lines. */
  protected void dumpComment(CommentLines cms) {
    // The line feeds around the comment do not stack, so no blank lines are added; only line
    // breaks where needed.
    appendNewLine();
    int len = cms.countLines();
    for (int j = 0; j < len; j++)
      dumpCommentStringNewLine(cms.getLine(j));
    appendNewLine();
  }

  /** Prints a CommentLine object normalizing the surrounding blank lines. */
  protected void dumpComment(CommentLine cms) {
    appendNewLine();
    dumpCommentStringNewLine(cms.getLine());
  }

  /** Prints a _BLOCK_COMMENT token. */
  protected void dump_BLOCK_COMMENT(Token tk, boolean hasToFormat) {
    // A block comment on its own line: the current line is ended first, then the comment is
    // written at indentationWidth, not aligned.
    appendNewLine();
    if (hasToFormat) {
      dumpFormatted_BLOCK_COMMENT(tk, false);
    } else {
      dumpUnformatted_BLOCK_COMMENT(tk, false);
    }
    appendNewLine();
  }

  /**
   * Prints a _BLOCK_OF_TRAILING_COMMENTS token aligned at the current column.
   */
  protected void dump_BLOCK_OF_TRAILING_COMMENTS(Token tk, boolean hasToFormat) {
    // Unlike dump_BLOCK_COMMENT, there is no line feed before, so the comment continues the
    // current code line and is aligned at tokenColumn.
    if (hasToFormat) {
      dumpFormatted_BLOCK_COMMENT(tk, true);
    } else {
      dumpUnformatted_BLOCK_COMMENT(tk, true);
    }
    appendNewLine();
  }

  /** Prints a inner formatted _SINGLE_LINE_COMMENT token. */
  protected void dumpFormattedInner_SINGLE_LINE_COMMENT(Token tk) {
    LineTokenizer lnTokens = new LineTokenizer(tk.image);
    String temp = tk.image;
    int lineCount = lnTokens.countTokens();
    if (lineCount > 1) {
      DebugUtils.println("MULTI_LINE_COMMENT recognized as SINGLE_MULTI_LINE_COMMENT !");
      DebugUtils.println("\"" + tk.image + "\"");
      return;
    }
    if (temp.startsWith("/*"))
      temp = temp.substring(2);
    if (temp.endsWith("*/"))
      temp = temp.substring(0, temp.length() - 2);
    // delete surrounding spaces
    temp = temp.trim();
    temp = "/* " + temp + " */";
    dumpCommentString(temp);
  }

  /** Prints a _SINGLE_LINE_COMMENT token following all formatting rules. */
  protected void dump_SINGLE_LINE_COMMENT(Token tk, boolean hasToFormat) {
    // Both variants put the comment on a line of its own; appendNewLine does nothing if the line
    // already ended.
    if (hasToFormat) {
      appendNewLine();
      dumpFormattedInner_SINGLE_LINE_COMMENT(tk);
      appendNewLine();
    } else {
      appendNewLine();
      dumpCommentLine(tk);
      appendNewLine();
    }
  }

  /** Prints a _SINGLE_LINE_COMMENT token between code. */
  protected void dump_SINGLE_LINE_COMMENT_BETWEEN_CODE(Token tk,
      boolean hasToFormat) {
    // No line feeds are added, so the comment stays between code tokens on the same line.
    if (hasToFormat) {
      dumpFormattedInner_SINGLE_LINE_COMMENT(tk);
    } else {
      dumpCommentLine(tk);
    }
  }

  /** Prints a _SINGLE_LINE_COMMENT token as trailing comment. */
  protected void dump_SINGLE_LINE_COMMENT_AS_TRAILING_COMMENT(Token tk,
      boolean hasToFormat) {
    // Ends with a _COMMENT_LINE_FEED instead of a line feed; preModifyTokens later turns it into a
    // real line feed, possibly moving the following code to a wrap column, or into a no-op when a
    // line feed already follows.
    if (hasToFormat) {
      dumpFormattedInner_SINGLE_LINE_COMMENT(tk);
      appendCommentNewLine();
    } else {
      dumpCommentLine(tk);
      appendCommentNewLine();
    }
  }

  /**
   * Normalizes "//   note  " to "// note". A bare "//" stays as it is, and text that itself starts
   * with "//" gets no inserted space, so runs of slashes are kept.
   */
  protected void dumpFormattedInner_END_OF_LINE_COMMENT(Token tk) {
    String temp = tk.image;
    if (temp.startsWith("//")) {
      temp = temp.substring(2);
    }
    // delete surrounding spaces
    temp = temp.trim();
    MyStringBuffer auxBuf = new MyStringBuffer("//");
    if (!temp.equals("")) {
      if (!temp.startsWith("//"))
        auxBuf.append(" ");
      auxBuf.append(temp);
    }
    dumpCommentString(auxBuf.toString());
  }

  /** Prints an end of line comment as trailing comment. */
  protected void dump_END_OF_LINE_COMMENT_AS_TRAILING_COMMENT(Token tk,
      boolean hasToFormat) {
    if (hasToFormat) {
      dumpFormattedInner_END_OF_LINE_COMMENT(tk);
      appendCommentNewLine();
    } else {
      dumpCommentLine(tk);
      appendCommentNewLine();
    }
  }

  /** Prints a _SINGLE_END_OF_LINE_COMMENT token following all formatting rules. */
  protected void dump_SINGLE_END_OF_LINE_COMMENT(Token tk, boolean hasToFormat) {
    if (hasToFormat) {
      appendNewLine();
      dumpFormattedInner_END_OF_LINE_COMMENT(tk);
      appendNewLine();
    } else {
      appendNewLine();
      dumpCommentLine(tk);
      appendNewLine();
    }
  }

  /** Dumps the formatter note. */
  protected void dumpJindentNote(Token tk) {
    String str = " Formatted by Jindent --- http://www.formatter.example";
    String commentLine = TokenUtils.createJindentNoteString(str);
    // Position index 1 puts the blank lines before the note and index 0 after it; other indexes
    // add none.
    if (parserContext.getPositionIndex("jindentNotePosition") == 1)
      appendBlankLines(parserContext
          .getNumber("blankLinesToSeparateJindentNote"));
    dumpCommentStringNewLine(commentLine);
    if (formattingMode)
      parserContext.addMessage(new Message(parserContext.getLanguage(),
          "Created Jindent commercial note", 3, tk));
    if (parserContext.getPositionIndex("jindentNotePosition") == 0)
      appendBlankLines(parserContext
          .getNumber("blankLinesToSeparateJindentNote"));
  }

  /** Creates the current date in the given format. */
  private static String createDate(String dateFormat) {
    // An invalid pattern in the dateFormat setting yields a fixed placeholder text instead of
    // aborting the run.
    try {
      return new SimpleDateFormat(dateFormat).format(new Date());
    } catch (Exception e) {
      return "*wrong date format*";
    }
  }

  /** Dumps a convention note. */
  protected void dumpConventionNote(Token tk) {
    // The note text goes through variable substitution first, so it can contain "$" and "%"
    // variables.
    String commentLine =
        TokenUtils.createJindentNoteString(convertTemplateString(parserContext
            .getString("conventionNote")));
    if (parserContext.getPositionIndex("conventionNotePosition") == 1)
      appendBlankLines(parserContext
          .getNumber("blankLinesToSeparateConventionNote"));
    if (formattingMode)
      parserContext.addMessage(new Message(parserContext.getLanguage(),
          "Created convention note", 3, tk));
    dumpCommentStringNewLine(commentLine);
    if (parserContext.getPositionIndex("conventionNotePosition") == 0)
      appendBlankLines(parserContext
          .getNumber("blankLinesToSeparateConventionNote"));
  }

  /** Prints the header template. */
  protected void dumpHeaderTemplate() {
    // An empty template array writes nothing and produces no message.
    String[] header;
    header = parserContext.getStringArray("headerTemplate");
    int len = header.length;
    if (len == 0)
      return;
    String commentLine;
    for (int i = 0; i < len; i++) {
      commentLine = convertTemplateString(header[i]);
      dumpCommentStringNewLine(commentLine);
    }
    if (formattingMode)
      parserContext.addMessage(new Message(parserContext.getLanguage(),
          "Created header", 3));
  }

  /** Prints the footer template. */
  protected void dumpFooterTemplate() {
    String[] footer;
    footer = parserContext.getStringArray("footerTemplate");
    int len = footer.length;
    if (len == 0)
      return;
    String commentLine;
    for (int i = 0; i < len; i++) {
      commentLine = convertTemplateString(footer[i]);
      dumpCommentStringNewLine(commentLine);
    }
    if (formattingMode)
      parserContext.addMessage(new Message(parserContext.getLanguage(),
          "Created footer", 3));
  }

  /**
   * Dumps the special tokens of one line, starting with the first one.
   */
  protected void dumpSingleSpecialTokens(Token specialToken) {
    // Handles the special tokens on the current code line, such as trailing comments and comments
    // between code. The chain is linked backwards through specialToken, so the walk first goes
    // back to the earliest token and then forward through next until the first line feed.
    Token copy = specialToken;
    if (copy == null)
      return;
    // go to last special token
    while (copy.specialToken != null)
      copy = copy.specialToken;
    while (copy != null) {
      boolean deletable = true;
      boolean formatComment =
          StringUtils.isStringNotDetected(copy.image, parserContext
              .getString("doNotFormatCommentsContainingKeys"));
      int kind = parserContext.tokenProducer.identifySpecialToken(copy);

      // The off marker emits a _JINDENT_OFF token whose intData is the key of the stored original
      // code, which writeOutput prints verbatim; formattingMode is off until the on marker, which
      // suppresses messages.
      if (TokenUtils.isJindentOff(copy)) {
        appendSpace();
        appendAndIndent("", _JINDENT_OFF,
            OriginalCode.extractCodeKeyFromTokenImage(copy.image));
        formattingMode = false;
      }

      if (TokenUtils.isJavaDocDisabled(copy)) {
        expectJavaDoc = false;
        formatComment = false;
        lastJavaDocObject = null;
      }
      // Filtered code is never formatted or deleted, and its control comments are evaluated at the
      // point where it appears.
      boolean filteredCode = TokenUtils.isFilteredCode(copy);
      if (filteredCode) {
        formatComment = false;
        deletable = false;
        checkCommentForControlTokens(copy);
      }
      // Kinds that belong on their own line are only traced here and produce no output.
      if (kind == _BLOCK_COMMENT) {
        DebugUtils.println("_BLOCK_COMMENT appeared in wrong area.");
      } else if (kind == _BLOCK_OF_TRAILING_COMMENTS) {
        if (parserContext.getBoolean("deleteTrailingComments") && deletable) {
          if (formattingMode)
            parserContext.addMessage(new Message(parserContext.getLanguage(),
                "Deleted block of trailing comments",
                3, currentToken));
        } else {
          dump_BLOCK_OF_TRAILING_COMMENTS(copy, formatComment
              && parserContext.getBoolean("formatTrailingComments"));
        }
      } else if (kind == _SINGLE_LINE_COMMENT
          && !parserContext.getBoolean("deleteSingleLineComments")) {
        DebugUtils.println("_SINGLE_LINE_COMMENT appeared in wrong area.");
      } else if (kind == _SINGLE_LINE_COMMENT_BETWEEN_CODE) {
        if (parserContext.getBoolean("deleteSingleLineComments") && deletable) {
          if (formattingMode)
            parserContext.addMessage(new Message(parserContext.getLanguage(),
                "Deleted single line comment", 3,
                currentToken));
        } else {
          appendSpace();
          dump_SINGLE_LINE_COMMENT_BETWEEN_CODE(copy, formatComment
              && parserContext.getBoolean("formatSingleLineComments"));
        }
      } else if (kind == _SINGLE_LINE_COMMENT_AS_TRAILING_COMMENT) {
        if (parserContext.getBoolean("deleteTrailingComments") && deletable) {
          if (formattingMode)
            parserContext.addMessage(new Message(parserContext.getLanguage(),
                "Deleted trailing comment", 3,
                currentToken));
        } else {
          // A trailing comment joins the current comments alignment group, so trailing comments of
          // neighbouring lines can be lined up; filtered code is not aligned.
          if (!filteredCode) {
            addIndentGroupObject(currentToken, 0,
                commentsAlignmentGroup, new IndentGroupBoundaries(currentToken,
                    parserContext.getBoolean("alignComments")
                        && parserContext.getBoolean("alignExceedingComments")));
          }
          dump_SINGLE_LINE_COMMENT_AS_TRAILING_COMMENT(copy, formatComment
              && parserContext.getBoolean("formatTrailingComments"));
        }
      } else if (kind == _END_OF_LINE_COMMENT_AS_TRAILING_COMMENT) {
        if (parserContext.getBoolean("deleteTrailingComments") && deletable) {
          if (formattingMode)
            parserContext.addMessage(new Message(parserContext.getLanguage(),
                "Deleted end of line comment", 3,
                currentToken));
        } else {
          addIndentGroupObject(currentToken, 0,
              commentsAlignmentGroup, new IndentGroupBoundaries(currentToken,
                  parserContext.getBoolean("alignComments")
                      && parserContext.getBoolean("alignExceedingComments")));
          dump_END_OF_LINE_COMMENT_AS_TRAILING_COMMENT(copy, formatComment
              && parserContext.getBoolean("formatTrailingComments"));
        }
      } else if (kind == _SINGLE_END_OF_LINE_COMMENT
          && !parserContext.getBoolean("deleteEndOfLineComments")) {
        DebugUtils.println("_SINGLE_END_OF_LINE_COMMENT appeared in wrong area.");
      } else if (kind == _JAVADOC_COMMENT) {
        if (parserContext.getBoolean("deleteJavaDocComments") && deletable) {
          if (formattingMode)
            parserContext.addMessage(new Message(parserContext.getLanguage(),
                "Deleted JavaDoc comment", 4,
                currentToken));
        } else {
          appendBlankLines(parserContext
              .getNumber("blankLinesBeforeJavaDocComments"));
          dump_JAVADOC_COMMENT(copy, formatComment
              && parserContext.getBoolean("formatJavaDocComments"));
          appendBlankLines(parserContext
              .getNumber("blankLinesAfterJavaDocComments"));
        }
      }
      if (TokenUtils.isJindentOn(copy)) {
        append("", _JINDENT_ON);
        formattingMode = true;
      }
      // Special tokens behind the first line feed belong to the next line and are left for
      // dumpNextSpecialTokens.
      if (parserContext.tokenProducer.isLineFeed(copy)) {
        break;
      } else
        copy = copy.next;
    }
  }

  /**
   * Dumps the special tokens in front of tk and creates a missing JavaDoc
   * comment if one is expected.
   */
  protected void dumpSpecialTokens(Token tk, boolean countCode) {
    // The chain start is kept before dumping because javaDocAlreadyThere checks the original
    // special tokens for an existing JavaDoc comment.
    Token specialToken = tk.specialToken;
    dumpNextSpecialTokens(tk, countCode);
    // A JavaDoc is generated from lastJavaDocObject when one is expected and none exists, or when
    // existing ones are being deleted by deleteJavaDocComments and so will not appear.
    if (expectJavaDoc) {
      if (!parserContext.tokenProducer.javaDocAlreadyThere(specialToken)
          || parserContext.getBoolean("deleteJavaDocComments")) {
        appendBlankLines(parserContext
            .getNumber("blankLinesBeforeJavaDocComments"));
        // currentToken is taken before the comment is written, so startToken.next is the first
        // generated token and the message points at it.
        Token startToken = currentToken;
        dumpOwn_JAVADOC_COMMENT(lastJavaDocObject);
        appendBlankLines(parserContext
            .getNumber("blankLinesAfterJavaDocComments"));
        String declarationType =
            lastJavaDocObject.getDeclarationType();
        if (formattingMode)
          parserContext.addMessage(new Message(parserContext.getLanguage(),
              "Created JavaDoc comment for " + declarationType,
              4, startToken.next));
        // A generated comment separates chunks, so code after it is not aligned together with code
        // before it.
        if (parserContext.getBoolean("separateChunksByComments"))
          createNewAlignmentGroups();
      }
    }
    // Both are cleared in any case so the declaration data cannot be used for a later declaration.
    lastJavaDocObject = null;
    expectJavaDoc = false;
  }

  /**
   * Dumps all special tokens (comments, preprocessor directives and blank lines)
   * in front of tk.
   * @param hasToLeadingBlankLinesBeCondensed
   *          if true, kept blank lines are reduced to at most one when no
   *          comment was printed before.
   */
  protected void dumpNextSpecialTokens(Token tk,
      boolean hasToLeadingBlankLinesBeCondensed) {
    // Emits the special tokens in front of tk in input order: directives, comments, filtered code
    // and kept blank lines. Blank lines still owed after an item wait in blankLinesToDump. Since
    // appendBlankLines counts blankLinesWritten, two requests in a row give the larger count, not
    // the sum: 3 lines after one item and 1 before the next give 3.
    Token specialToken = tk.specialToken;
    // True when a directive interrupts a code line that is not finished, so the code after the
    // directive continues with extra indentation.
    boolean wrapPreprocessorLine = !lastOutputWasNewLine;
    int lastBackIndentation = 0;
    int blankLinesToDump = 0;
    int firstColumnMargin = -1;
    Token copy = specialToken;
    // Special tokens in front of the start-of-file token form the header, those in front of the
    // end-of-file token the footer; both have their own format settings.
    boolean isHeader = tk.kind == _SOF;
    boolean isFooter = parserContext.tokenProducer.isEOF(tk);
    if (copy == null)
      return;
    // Tokens are put into input order and a first line feed is skipped, since it only ends the
    // previous code line.
    copy = TokenUtils.skipFirstLineFeed(TokenUtils.resortSpecialTokens(copy), parserContext);
    boolean lastBlockFiltered = false;
    boolean hasProducedComment = false;
    int lastPrintedKind = 0;
    boolean currentBlockFiltered = false;
    while (copy != null) {
      // next is computed up front; the #if branch sets it again after consuming continuation
      // lines.
      Token next = TokenUtils.skipNextDeletedComments(copy);
      int kind = parserContext.tokenProducer.identifySpecialToken(copy);
      boolean lineFeedBefore = true; // blank lines before token.
      boolean lineFeedAfter = true; // blank lines after token.
      boolean filteredCode = TokenUtils.isFilteredCode(copy);
      // An #if directive together with its continuation lines is printed as a unit; afterwards,
      // with directive indentation index 1, directives up to the matching #endif go one indentSize
      // further in.
      if (kind == _IF_PREPROCESSOR_DIRECTIVE) {
        int blankLinesBefore = parserContext.getNumber("blankLinesBeforeIfDirectives");
        int blankLinesAfter = parserContext.getNumber("blankLinesAfterIfDirectives");
        appendBlankLines(lineFeedAfter ? blankLinesToDump : 0);
        appendBlankLines(lineFeedBefore ? blankLinesBefore : 0);
        lastPrintedKind = kind;
        Token directive = copy;
        currentBlockFiltered = false;
        Token lastDirective;
        do {
          lastDirective = directive;
          dumpPreProcessorDirective(lastDirective, wrapPreprocessorLine, currentBlockFiltered);
          directive = TokenUtils.skipNextDeletedComments(lastDirective);
        } while (parserContext.tokenProducer.identifySpecialToken(directive) == _MULTI_LINE_IF_PREPROCESSOR_DIRECTIVE);
        next = TokenUtils.skipNextDeletedComments(lastDirective);
        appendBlankLines(lineFeedAfter ? blankLinesAfter : 0);
        blankLinesToDump = 0;
        // Directives up to the matching #endif go one indentSize further in.
        if (parserContext.getPreProcessorIndentationIndex("indentPreprocessorDirectives") == 1) {
          preProcessorIndentationWidth += parserContext.getNumber("indentSize");
        }
      } else if (kind == _ELSE_PREPROCESSOR_DIRECTIVE) {
        // An #else is printed one level out, at its #if's depth, and the depth is raised again for
        // the directives after it.
        if (!currentBlockFiltered
            && parserContext.getPreProcessorIndentationIndex("indentPreprocessorDirectives") == 1) {
          preProcessorIndentationWidth -= parserContext.getNumber("indentSize");
        }
        int blankLinesBefore = parserContext.getNumber("blankLinesBeforeElseDirectives");
        int blankLinesAfter = parserContext.getNumber("blankLinesAfterElseDirectives");
        appendBlankLines(lineFeedAfter ? blankLinesToDump : 0);
        appendBlankLines(lineFeedBefore ? blankLinesBefore : 0);
        lastPrintedKind = kind;
        Token directive = copy;
        do {
          Token lastDirective = directive;
          dumpPreProcessorDirective(lastDirective, wrapPreprocessorLine, currentBlockFiltered);
          directive = TokenUtils.skipNextDeletedComments(lastDirective);
        } while (parserContext.tokenProducer.identifySpecialToken(directive) == _MULTI_LINE_ELSE_PREPROCESSOR_DIRECTIVE);
        appendBlankLines(lineFeedAfter ? blankLinesAfter : 0);
        blankLinesToDump = 0;
        if (!currentBlockFiltered
            && parserContext.getPreProcessorIndentationIndex("indentPreprocessorDirectives") == 1) {
          preProcessorIndentationWidth += parserContext.getNumber("indentSize");
        }
      } else if (kind == _ENDIF_PREPROCESSOR_DIRECTIVE) {
        // The depth is lowered before printing so #endif lines up with its #if; the blank lines
        // after it are only owed and are written before the next item.
        int blankLinesBefore = parserContext.getNumber("blankLinesBeforeEndifDirectives");
        int blankLinesAfter = parserContext.getNumber("blankLinesAfterEndifDirectives");
        appendBlankLines(lineFeedAfter ? blankLinesToDump : 0);
        appendBlankLines(lineFeedBefore ? blankLinesBefore : 0);
        lastPrintedKind = kind;
        Token directive = copy;
        currentBlockFiltered = false;
        if (parserContext.getPreProcessorIndentationIndex("indentPreprocessorDirectives") == 1) {
          preProcessorIndentationWidth -= parserContext.getNumber("indentSize");
        }
        do {
          Token lastDirective = directive;
          dumpPreProcessorDirective(lastDirective, wrapPreprocessorLine, currentBlockFiltered);
          directive = TokenUtils.skipNextDeletedComments(lastDirective);
        } while (parserContext.tokenProducer.identifySpecialToken(directive) == _MULTI_LINE_ENDIF_PREPROCESSOR_DIRECTIVE);
        blankLinesToDump = lineFeedAfter ? blankLinesAfter : 0;
      } else if (kind == _INCLUDE_PREPROCESSOR_DIRECTIVE) {
        int blankLinesBefore = parserContext.getNumber("blankLinesBeforeIncludeDirectives");
        int blankLinesAfter = parserContext.getNumber("blankLinesAfterIncludeDirectives");
        // Blank lines before a directive are written only at the start of a run of the same kind,
        // so consecutive #include lines stay together; the owed blank lines after them are
        // replaced by each line of the run.
        if (kind != lastPrintedKind) {
          appendBlankLines(lineFeedAfter ? blankLinesToDump : 0);
          appendBlankLines(lineFeedBefore ? blankLinesBefore : 0);
          lastPrintedKind = kind;
        }
        dumpPreProcessorDirective(copy, wrapPreprocessorLine, currentBlockFiltered);
        blankLinesToDump = lineFeedAfter ? blankLinesAfter : 0;
      } else if (kind == _PRAGMA_PREPROCESSOR_DIRECTIVE) {
        int blankLinesBefore = parserContext.getNumber("blankLinesBeforePragmaDirectives");
        int blankLinesAfter = parserContext.getNumber("blankLinesAfterPragmaDirectives");
        if (kind != lastPrintedKind) {
          appendBlankLines(lineFeedAfter ? blankLinesToDump : 0);
          appendBlankLines(lineFeedBefore ? blankLinesBefore : 0);
          lastPrintedKind = kind;
        }
        dumpPreProcessorDirective(copy, wrapPreprocessorLine, currentBlockFiltered);
        blankLinesToDump = lineFeedAfter ? blankLinesAfter : 0;
      } else if (kind == _WARNING_ERROR_PREPROCESSOR_DIRECTIVE) {
        int blankLinesBefore = parserContext.getNumber("blankLinesBeforeWarningErrorDirectives");
        int blankLinesAfter = parserContext.getNumber("blankLinesAfterWarningErrorDirectives");
        if (kind != lastPrintedKind) {
          appendBlankLines(lineFeedAfter ? blankLinesToDump : 0);
          appendBlankLines(lineFeedBefore ? blankLinesBefore : 0);
          lastPrintedKind = kind;
        }
        dumpPreProcessorDirective(copy, wrapPreprocessorLine, currentBlockFiltered);
        blankLinesToDump = lineFeedAfter ? blankLinesAfter : 0;
      } else if (kind == _DEFINE_PREPROCESSOR_DIRECTIVE) {
        int blankLinesBefore = parserContext.getNumber("blankLinesBeforeDefineDirectives");
        int blankLinesAfter = parserContext.getNumber("blankLinesAfterDefineDirectives");
        if (kind != lastPrintedKind) {
          appendBlankLines(lineFeedAfter ? blankLinesToDump : 0);
          appendBlankLines(lineFeedBefore ? blankLinesBefore : 0);
          lastPrintedKind = kind;
        }
        dumpPreProcessorDirective(copy, wrapPreprocessorLine, currentBlockFiltered);
        blankLinesToDump = lineFeedAfter ? blankLinesAfter : 0;
      } else if (kind == _LINE_PREPROCESSOR_DIRECTIVE) {
        int blankLinesBefore = parserContext.getNumber("blankLinesBeforeLineDirectives");
        int blankLinesAfter = parserContext.getNumber("blankLinesAfterLineDirectives");
        if (kind != lastPrintedKind) {
          appendBlankLines(lineFeedAfter ? blankLinesToDump : 0);
          appendBlankLines(lineFeedBefore ? blankLinesBefore : 0);
          lastPrintedKind = kind;
        }
        dumpPreProcessorDirective(copy, wrapPreprocessorLine, currentBlockFiltered);
        blankLinesToDump = lineFeedAfter ? blankLinesAfter : 0;
      } else if (kind == _UNKNOWN_PREPROCESSOR_DIRECTIVE) { // other directives
        int blankLinesBefore = parserContext.getNumber("blankLinesBeforeOtherDirectives");
        int blankLinesAfter = parserContext.getNumber("blankLinesAfterOtherDirectives");
        if (kind != lastPrintedKind) {
          appendBlankLines(lineFeedAfter ? blankLinesToDump : 0);
          appendBlankLines(lineFeedBefore ? blankLinesBefore : 0);
          lastPrintedKind = kind;
        }
        dumpPreProcessorDirective(copy, wrapPreprocessorLine, currentBlockFiltered);
        blankLinesToDump = lineFeedAfter ? blankLinesAfter : 0;
      } else if (kind == _COMMENTED_OUT_SOURCE_CODE) {
        dumpPreProcessorDirective(copy, wrapPreprocessorLine, currentBlockFiltered);
      } else {
        boolean formatComment =
            StringUtils.isStringNotDetected(copy.image, parserContext
                .getString("doNotFormatCommentsContainingKeys"));
        boolean deletable = true;
        boolean keepAllBlankLines = false;
        boolean forceFormat = false;
        // The off marker starts on a fresh line so the original code written in its place begins
        // at column 0.
        if (TokenUtils.isJindentOff(copy)) {
          appendNewLine();
          appendAndIndent("", _JINDENT_OFF,
              OriginalCode.extractCodeKeyFromTokenImage(copy.image));
          formattingMode = false;
        }
        // A comment in input column 1 is kept at column 0 and unformatted when
        // neverIndentAndFormatFirstColumnComments is set; newlines, JavaDoc comments, header and
        // footer are excluded. The indentation is saved here and restored after the comment.
        boolean inputColumn1CommentDetected =
            ((copy.beginColumn == 1)
                && (kind != _NEW_LINE) && (kind != _JAVADOC_COMMENT)
                && parserContext.getBoolean("neverIndentAndFormatFirstColumnComments") && !isHeader && !isFooter);
        if (TokenUtils.isJavaDocDisabled(copy)) {
          expectJavaDoc = false;
          formatComment = false;
          lastJavaDocObject = null;
        } else if (filteredCode) {
          formatComment = false;
          lineFeedBefore = false;
          lineFeedAfter = false;
          deletable = false;
          keepAllBlankLines = true;
          forceFormat = false;
          if (!lastBlockFiltered) {
            appendBlankLines(blankLinesToDump);
            appendBlankLines(parserContext.settings.getNumber(SettingsUtils.createSettingKey(parserContext.filterSettingPrefix,
                "blankLinesBeforeFilteredCode")));
          }
          inputColumn1CommentDetected = false;
          isHeader = false;
          checkCommentForControlTokens(copy);
        } else if (isHeader) {
          // With formatHeader the header is formatted even if it contains a do-not-format key;
          // without it and after a comment was printed, all of the header's blank lines are kept.
          formatComment = parserContext.getBoolean("formatHeader");
          lineFeedBefore = false;
          lineFeedAfter = false;
          deletable = false;
          keepAllBlankLines = hasProducedComment && !parserContext.getBoolean("formatHeader");
          forceFormat = parserContext.getBoolean("formatHeader");
        } else if (isFooter) {
          formatComment = parserContext.getBoolean("formatFooter");
          lineFeedBefore = false;
          lineFeedAfter = false;
          deletable = false;
          keepAllBlankLines = hasProducedComment && !parserContext.getBoolean("formatFooter");
          forceFormat = parserContext.getBoolean("formatFooter");
        } else if (inputColumn1CommentDetected) {
          lastBackIndentation = indentationWidth;
          indentationWidth = 0;
          tokenColumn = 0;
          alreadyIndented = true;
          formatComment = false;
          deletable = !parserContext.getBoolean("neverDeleteFirstColumnComments");
          forceFormat = false;
        }
        if (kind == _BLOCK_COMMENT || kind == _BLOCK_OF_TRAILING_COMMENTS) {
          // With doNotInsertBlankLinesBeforeFirstLineComments, a comment that is the first output
          // of the run gets no blank lines in front.
          boolean blankLinesBeforeComment =
              lineFeedBefore
                  && (!isFirstOutput || (isFirstOutput && !parserContext
                      .getBoolean("doNotInsertBlankLinesBeforeFirstLineComments")));
          if (parserContext.getBoolean("deleteBlockComments") && deletable) {
            if (formattingMode)
              parserContext.addMessage(new Message(parserContext.getLanguage(),
                  "Deleted block comment", 3, currentToken));
          } else {
            hasProducedComment = true;
            if (kind != lastPrintedKind) {
              lastPrintedKind = kind;
            }
            appendBlankLines(lineFeedAfter ? blankLinesToDump : 0);
            appendBlankLines(blankLinesBeforeComment
                ? parserContext.getNumber("blankLinesBeforeBlockComments") : 0);
            // With indentContentOfFirstColumnComments the comment's content is shifted to the
            // saved code indentation instead of being printed at column 0.
            if (inputColumn1CommentDetected
                && parserContext.getBoolean("indentContentOfFirstColumnComments")) {
              dumpComment(new BlockComment(copy.image).getIndentedComment(lastBackIndentation));
            } else
              dump_BLOCK_COMMENT(copy, formatComment
                  && parserContext.getBoolean("formatBlockComments") || forceFormat);
            appendBlankLines(lineFeedAfter
                ? parserContext.getNumber("blankLinesAfterBlockComments") : 0);
            blankLinesToDump = 0;
          }
        } else if (kind == _SINGLE_LINE_COMMENT_AS_TRAILING_COMMENT || kind == _SINGLE_LINE_COMMENT) {
          boolean blankLinesBeforeComment =
              lineFeedBefore
                  && (!isFirstOutput || (isFirstOutput && !parserContext
                      .getBoolean("doNotInsertBlankLinesBeforeFirstLineComments")));
          // Both single-line kinds count as _SINGLE_LINE_COMMENT for run detection, so a mixed run
          // gets its blank lines before it only once.
          int singleLineKind = _SINGLE_LINE_COMMENT;
          if (parserContext.getBoolean("deleteSingleLineComments") && deletable) {
            if (formattingMode)
              parserContext.addMessage(new Message(parserContext.getLanguage(),
                  "Deleted single line comment", 3, currentToken));
          } else {
            hasProducedComment = true;
            if (singleLineKind != lastPrintedKind) {
              appendBlankLines(lineFeedAfter ? blankLinesToDump : 0);
              appendBlankLines(blankLinesBeforeComment
                  ? parserContext.getNumber("blankLinesBeforeSingleLineComments") : 0);
              lastPrintedKind = singleLineKind;
            }
            dump_SINGLE_LINE_COMMENT(copy, formatComment
                && parserContext.getBoolean("formatSingleLineComments") || forceFormat);
            blankLinesToDump =
                (lineFeedAfter) ? parserContext
                    .getNumber("blankLinesAfterSingleLineComments") : 0;
          }
        } else if (kind == _END_OF_LINE_COMMENT_AS_TRAILING_COMMENT || kind == _SINGLE_END_OF_LINE_COMMENT) {
          boolean blankLinesBeforeComment =
              lineFeedBefore
                  && (!isFirstOutput || (isFirstOutput && !parserContext
                      .getBoolean("doNotInsertBlankLinesBeforeFirstLineComments")));
          if (parserContext.getBoolean("deleteEndOfLineComments") && deletable) {
            if (formattingMode)
              parserContext.addMessage(new Message(parserContext.getLanguage(),
                  "Deleted single end of line comment", 3, currentToken));
          } else {
            hasProducedComment = true;
            boolean firstTime = kind != lastPrintedKind;
            if (firstTime) {
              appendBlankLines(lineFeedAfter ? blankLinesToDump : 0);
              appendBlankLines(blankLinesBeforeComment
                  ? parserContext.getNumber("blankLinesBeforeEndOfLineComments") : 0);
              lastPrintedKind = kind;
            }
            if (inputColumn1CommentDetected
                && parserContext.getBoolean("indentContentOfFirstColumnComments")) {
              // The left margin is taken from the first comment of a run and reused for the
              // following lines, so their relative indentation survives; -1 means no margin was
              // found.
              if (firstTime || firstColumnMargin == -1) {
                firstColumnMargin = EndOfLineComment.getLeftMargin(copy.image);
              }
              if (firstColumnMargin != -1)
                dumpComment(EndOfLineComment.getIndentedComment(
                    copy.image, lastBackIndentation, firstColumnMargin));
              else
                dumpComment(new EndOfLineComment(copy.image));
            } else
              dump_SINGLE_END_OF_LINE_COMMENT(copy, formatComment
                  && parserContext.getBoolean("formatEndOfLineComments") || forceFormat);
            blankLinesToDump =
                (lineFeedAfter) ? parserContext
                    .getNumber("blankLinesAfterEndOfLineComments") : 0;
          }
        } else if (kind == _SINGLE_LINE_COMMENT_BETWEEN_CODE) {
          if (parserContext.getBoolean("deleteSingleLineComments") && deletable) {
            if (formattingMode)
              parserContext.addMessage(new Message(parserContext.getLanguage(),
                  "Deleted single line comment", 3, currentToken));
          } else {
            appendSpace();
            dump_SINGLE_LINE_COMMENT_BETWEEN_CODE(copy, formatComment
                && parserContext.getBoolean("formatSingleLineComments"));
          }
        } else if (kind == _JAVADOC_COMMENT) {
          if (parserContext.getBoolean("deleteJavaDocComments") && deletable) {
            if (formattingMode)
              parserContext.addMessage(new Message(parserContext.getLanguage(),
                  "Deleted JavaDoc comment", 4, currentToken));
          } else {
            hasProducedComment = true;
            appendBlankLines(lineFeedAfter ? blankLinesToDump : 0);
            appendBlankLines(lineFeedBefore
                ? parserContext
                    .getNumber("blankLinesBeforeJavaDocComments") : 0);
            dump_JAVADOC_COMMENT(copy, formatComment
                && parserContext.getBoolean("formatJavaDocComments")
                || forceFormat);
            appendBlankLines(lineFeedAfter
                ? parserContext.getNumber("blankLinesAfterJavaDocComments") : 0);
            blankLinesToDump = 0;
          }
        } else if (kind == _NEW_LINE) {
          int newLineColumns = 0;
          // A run of newline tokens is counted as blank lines: each newline after the first adds
          // one, and one more is added when the token before the run is a line feed, since that
          // line feed already ended the line.
          Token previous = TokenUtils.skipPreviousDeletedComments(copy);
          if (copy.specialToken != null
              && parserContext.tokenProducer.isLineFeed(previous))
            newLineColumns++;
          while ((next = TokenUtils.skipNextDeletedComments(copy)) != null
              && parserContext.tokenProducer.isNewLine(next)) {
            newLineColumns++;
            copy = next;
          }
          if (lastOutputWasNewLine) {
            // Blank lines count only at the start of a line. They are capped at keepBlankLines
            // unless all must be kept; before any comment and when condensing is requested at most
            // one is kept, and none at the end of the chain or in front of a JavaDoc comment,
            // which places its own blank lines.
            if (newLineColumns > parserContext.getNumber("keepBlankLines") && !keepAllBlankLines) {
              newLineColumns = parserContext.getNumber("keepBlankLines");
            }
            if (!hasProducedComment && !keepAllBlankLines && hasToLeadingBlankLinesBeCondensed) {
              if (newLineColumns > 1)
                newLineColumns = 1;
              if (next == null) {
                newLineColumns = 0;
              } else if (parserContext.tokenProducer.identifySpecialToken(next) == _JAVADOC_COMMENT) {
                newLineColumns = 0;
              }
            }
            appendBlankLines(newLineColumns);
          }
        }
        // Restores the code indentation saved for a column-1 comment.
        if (!filteredCode && inputColumn1CommentDetected) {
          indentationWidth = lastBackIndentation;
          tokenColumn = 0;
          alreadyIndented = false;
        }
        if (TokenUtils.isJindentOn(copy)) {
          appendNewLine();
          append("", _JINDENT_ON);
          formattingMode = true;
        }
        // After filtered code the filter's own blank line setting is owed, to be written before
        // the next item or at the end.
        if (filteredCode) {
          blankLinesToDump = parserContext.settings.getNumber(SettingsUtils.createSettingKey(parserContext.filterSettingPrefix,
              "blankLinesAfterFilteredCode"));
        }
      }
      copy = next;
      lastBlockFiltered = filteredCode;
    }
    // Blank lines still owed are written before the code token that follows the special tokens.
    appendBlankLines(blankLinesToDump);
  }

  /**
   * Walks forward through next counting #if nesting and returns true at the #endif that brings the
   * count back to 0. Example: #if, #if, #endif, #endif gives 1, 2, 1, 0 and so true at the second
   * #endif. Commented-out code that is not a directive, or the end of the chain, gives false.
   */
  protected boolean isClosingEndIfAvailable(Token copy) {
    int level = 0;
    while (copy != null) {
      int kind = parserContext.tokenProducer.identifySpecialToken(copy);
      if (kind == _COMMENTED_OUT_SOURCE_CODE && !DirectiveUtils.isAnyDirective(copy.image)) {
        return false;
      }
      if (kind == _IF_PREPROCESSOR_DIRECTIVE) {
        level++;
      } else if (kind == _ENDIF_PREPROCESSOR_DIRECTIVE) {
        level--;
        if (level == 0)
          return true;
      }
      copy = copy.next;
    }
    return false;
  }

  /**
   * The backward counterpart: walks through specialToken, an #endif lowering and an #if raising
   * the count, and returns true when an #if brings it from -1 to 0. Example: starting at an
   * #endif, then an inner #endif and two #if give -1, -2, -1, 0.
   */
  protected boolean isOpeningIfAvailable(Token copy) {
    int level = 0;
    while (copy != null) {
      int kind = parserContext.tokenProducer.identifySpecialToken(copy);
      if (kind == _COMMENTED_OUT_SOURCE_CODE && !DirectiveUtils.isAnyDirective(copy.image)) {
        return false;
      }
      if (kind == _IF_PREPROCESSOR_DIRECTIVE) {
        level++;
        if (level == 0)
          return true;
      } else if (kind == _ENDIF_PREPROCESSOR_DIRECTIVE) {
        level--;
      }
      copy = copy.specialToken;
    }
    return false;
  }

  /** Prints a token containing preprocessor directives. */
  protected void dumpPreProcessorDirective(Token tk, boolean lineFeedBefore,
      boolean currentBlockFiltered) {
    // flush current position to newline.
    appendNewLine();
    // Index 0 puts directives at column 0; otherwise they go to the indentation of the code plus
    // preProcessorIndentationWidth.
    boolean toColumnZero =
        parserContext.getPreProcessorIndentationIndex("indentPreprocessorDirectives") == 0;
    // Prints each line of a directive on its own line, at column 0 with indentation index 0,
    // otherwise at the code indentation plus preProcessorIndentationWidth; indentationWidth is
    // restored at the end.
    LineTokenizer lnTokens = new LineTokenizer(tk.image);
    int backIndentationWidth = indentationWidth;
    int lineCount = lnTokens.countTokens();
    for (int k = 1; k <= lineCount; k++) {
      String ntoken = lnTokens.nextToken();
      if (toColumnZero) {
        indentationWidth = 0;
        tokenColumn = 0;
        alreadyIndented = true;
      } else {
        int indentation = backIndentationWidth + preProcessorIndentationWidth;
        indentationWidth = indentation;
        tokenColumn = indentation;
        alreadyIndented = true;
      }
      // Only the first line is trimmed; continuation lines keep their own leading whitespace after
      // the indentation.
      if (k == 1)
        ntoken = ntoken.trim();
      dumpPreprocessorStringNewLine(ntoken);
    }
    indentationWidth = backIndentationWidth;
    // After a directive that interrupted a code line, the rest of that code line starts
    // currentPreprocessorLineWrappingIndentation columns further in.
    if (lineFeedBefore)
      tokenColumn += currentPreprocessorLineWrappingIndentation;
  }

  /** Prints a preprocessor string followed by a new line. */
  public void dumpPreprocessorStringNewLine(String str) {
    // Same as dumpCommentStringNewLine: an empty or "\n" line becomes a blank line token.
    if (!str.equals("") && !str.equals("\n")) { // normal case
      dumpCommentString(str);
      appendNewLine();
    } else { // empty line.
      appendBlankLine();
    }
  }

  /**
   * Compute if that comment contains a siw or giw tag.
   * @param startToken the starting point
   * 
   * @see #SET_CONTROL_COMMENT_PREFIX_INDENTATION_WIDTH
   * @see #SET_CONTROL_COMMENT_POSTFIX_INDENTATION_WIDTH
   * @see #GET_CONTROL_COMMENT_PREFIX_INDENTATION_WIDTH
   * @see #GET_CONTROL_COMMENT_POSTFIX_INDENTATION_WIDTH
   */
  protected void checkCommentForControlTokens(Token startToken) {
    // Only the first "[siw:" and the first "[giw:" are looked at. "[siw:12]" sets indentationWidth
    // to 12; "[giw:0]" with a current width of 8 turns the token's image into "[giw:8]", so the
    // written comment shows the width in effect there.
    String image = startToken.image;
    // Looks if we have a siw control comment
    int posSIWStart = image.indexOf(SET_CONTROL_COMMENT_PREFIX_INDENTATION_WIDTH);
    if (posSIWStart != -1) {
      int posSIWEnd =
          image.indexOf(SET_CONTROL_COMMENT_POSTFIX_INDENTATION_WIDTH,
              posSIWStart);
      String strSIWValue =
          image.substring(
              (posSIWStart + SET_CONTROL_COMMENT_PREFIX_INDENTATION_WIDTH.length()),
              posSIWEnd);
      indentationWidth = Integer.parseInt(strSIWValue);
    }
    // Looks if we have a giw control comment
    int posGIWStart =
        image.indexOf(GET_CONTROL_COMMENT_PREFIX_INDENTATION_WIDTH);
    if (posGIWStart != -1) {
      int posGIWEnd =
          image.indexOf(GET_CONTROL_COMMENT_POSTFIX_INDENTATION_WIDTH,
              posGIWStart);
      StringBuffer sb = new StringBuffer();
      // Cat String till start
      sb.append(image.substring(
          0,
          posGIWStart
              + GET_CONTROL_COMMENT_PREFIX_INDENTATION_WIDTH.length()));
      // cat the current value
      sb.append(indentationWidth);
      // cat the rest
      sb.append(image.substring(posGIWEnd, image.length()));
      // set the new image
      startToken.image = sb.toString();
    }
  }

  /**
   * Add a object for boundary information to the indent group object list.
   */
  protected void addIndentGroupObject(Token tk, int type, int groupId,
      IndentGroupBoundaries bounds) {
    // Groups are keyed by type and group id. A new group is also appended to the list, so the list
    // keeps first-use order, which calculateIndentGroupMaximum follows.
    String hash = IndentGroupObject.getHash(type, groupId);
    IndentGroupObject igo = (IndentGroupObject) indentGroupObjectHashtable.get(hash);
    if (igo == null) {
      igo = new IndentGroupObject(type, groupId);
      indentGroupObjectHashtable.put(hash, igo);
      // add to list also!
      indentGroupObjectList.addElement(igo);
    }
    igo.add(tk, bounds);
  }

  /**
   * Correct all columns of indent groups.
   */
  protected void calculateIndentGroupMaximum(int type,
      boolean align, boolean byTabs) {
    // Only groups of this type are corrected, in the order they were first used.
    int len = indentGroupObjectList.size();
    // Groups of other types are skipped; each matching group corrects the columns of its own
    // tokens.
    IndentGroupObject igo;
    for (int k = 0; k < len; k++) {
      igo = (IndentGroupObject) indentGroupObjectList.elementAt(k);
      if (igo.getType() == type) {
        igo.correctColumns(parserContext, align, byTabs);
      }
    }
  }

  /**
   * Returns the data of the next grammar token behind the given token which does
   * not mark an object end, or 0 if there is none.
   */
  protected int findNextGrammar(Token token) {
    // Returns the grammar type of the first _SET_GRAMMAR_TYPE token after token whose type is not
    // _ID_USE_NEXT_GRAMMAR; a null token or no such token gives 0.
    if (token == null)
      return 0;
    Token act = token.next;
    while (act != null) {
      // _SET_GRAMMAR_TYPE tokens of type _ID_USE_NEXT_GRAMMAR are passed over. setGrammarType
      // keeps the type in the GrammarObject, overwriteGrammarType in intData.
      int type = (act.objectData instanceof GrammarObject) ? ((GrammarObject) act.objectData).getType() : act.intData;
      if (act.kind == _SET_GRAMMAR_TYPE && type != _ID_USE_NEXT_GRAMMAR) {
        return type;
      }
      act = act.next;
    }
    return 0;
  }

  // *** methods which must be implemented by sub parsers ***

  /** Call all alignment and linking objects for modifications. */
  protected abstract void alignAndRefreshGroupsBeforeLineWrapping();

  /** Call all alignment and linking objects for modifications. */
  protected abstract void alignAndRefreshGroupsAfterLineWrapping();

  /** Decides by input letters if tabs should be used for indentation. */
  protected abstract boolean indentByTabs(int printColumn, Token token);

  /** Converts tokens from token producer. */
  public abstract void convertTokensFromTokenProducer(TokenProducer tokenProducer);

  // *** methods for modification of tokens ***

  /** Perform depending alignment objects function */
  protected void actionDependingAlignment(
      DependingAlignment dependingAlignment, Token chunkStart) {
    // When the alignment is needed, the target column is the reference token's column plus the
    // indent. If that is too deep, measured from the reference's indentation with deepIndent index
    // 0 or from column 0 otherwise, it falls back to the reference's indentation plus
    // alternativeIndent. Example: reference at 40, indent 2, indentation 8, deepIndent 30 gives 42
    // - 8 = 34 > 30, so 8 + alternativeIndent.
    Token referenceToken, endToken;
    int indent;
    int newColumn;
    if (dependingAlignment.needAlignment(parserContext)) {
      referenceToken = dependingAlignment.getReferenceToken();
      endToken = dependingAlignment.getEndToken();
      indent = dependingAlignment.getIndent();
      newColumn = referenceToken.beginColumn + indent;
      // index 0: deep indentation is measured relative to the indentation width
      boolean deepIndentation =
          (parserContext.getAbsoluteRelativeIndex("deepIndent") == 0) ? (newColumn - referenceToken.indentationWidth) > parserContext.getNumber("deepIndent")
              : (newColumn > parserContext.getNumber("deepIndent"));
      if (deepIndentation) {
        newColumn =
            referenceToken.indentationWidth
                + parserContext.getNumber("alternativeIndent");
      }
      int diff = newColumn - dependingAlignment.endColumn;
      Token prevPrintedToken = TokenUtils.findPreviousParsedToken(dependingAlignment);
      Token nextPrintedToken = TokenUtils.findNextParsedToken(dependingAlignment);
      // The token becomes a line feed only if there is none between it and the printed tokens on
      // either side; otherwise it becomes a no-op so no empty line appears.
      if (!TokenUtils.hasToken(prevPrintedToken, dependingAlignment, _LINE_FEED)
          && !TokenUtils.hasToken(dependingAlignment, nextPrintedToken, _LINE_FEED)) {
        dependingAlignment.kind = _LINE_FEED;
      } else {
        dependingAlignment.kind = _NOP;
      }
      // The rest of the line shifts by the difference, and the new align object keeps later
      // alignment passes tied to the reference token.
      TokenUtils.correctColumnsInOneLine(dependingAlignment.next, diff);
      parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);
      parserContext.tokenProducer.addAlignTokenObject(
          1, dependingAlignment.next, endToken,
          referenceToken, indent, 1);
    }
  }

  /** Prepare token for modifications. */
  protected void preModifyTokens() {
    // One pass over the output list; chunkStart always points at the first token after the last
    // line feed.
    Token chunkStart = firstToken;
    Token currentTokenI = firstToken;
    formattingMode = true;
    while (currentTokenI != null) {
      switch (currentTokenI.kind) {
      case _DEPENDING_ALIGNMENT: {
        DependingAlignment dependingAlignment = ((DependingAlignment) currentTokenI);
        actionDependingAlignment(dependingAlignment, chunkStart);
        break;
      }
      case _COMMENT_LINE_FEED: { // line break behind a trailing comment
        Token nextParsedToken = TokenUtils.findNextParsedToken(currentTokenI);
        // A real line feed already follows the trailing comment, so the comment's own break is
        // dropped.
        if (nextParsedToken != null && TokenUtils.hasToken(currentTokenI, nextParsedToken, _LINE_FEED)) {
          currentTokenI.kind = _NOP;
          break;
        }
        // A depending alignment before the next code token will decide the break itself; mode 3
        // hands it over, and this token is left as it is.
        Token dependingToken = TokenUtils.findNextToken(currentTokenI, nextParsedToken, _DEPENDING_ALIGNMENT);
        if (dependingToken != null) {
          ((DependingAlignment) dependingToken).mode = 3;
          break;
        }
        Token breakToken = null;
        int lowestRecursiveLevel = Integer.MAX_VALUE;
        int startColumn = getStartColumn(chunkStart);
        if (nextParsedToken != null) {
          for (Token copy = currentTokenI.next; copy != nextParsedToken; copy = copy.next) {
            // The break or wrap point with the lowest recursion level is taken, and because of <=
            // the last one among equals, as the point where the code after the comment starts its
            // new line.
            if ((copy.kind == _BREAK_POINT || copy.kind == _WRAP_POINT) && copy.recursiveLevel <= lowestRecursiveLevel) {
              breakToken = copy;
              lowestRecursiveLevel = copy.recursiveLevel;
            }
          }
          int referenceColumn;
          if (breakToken == null) {
            // Without any break point the code after the comment continues indentSize deeper than
            // the chunk start.
            referenceColumn = startColumn + parserContext.getNumber("indentSize");
            breakToken = currentTokenI.next;
          } else {
            referenceColumn = findReferenceColumn(chunkStart, null, breakToken);
          }
          int newColumn;
          if (referenceColumn < 0) {
            newColumn = startColumn;
          } else {
            newColumn = calculateFinalColumn(chunkStart, chunkStart, null, breakToken, referenceColumn, true,
                parserContext.getAbsoluteRelativeIndex("deepIndent"),
                parserContext.getNumber("deepIndent"));
            // A brace after a trailing comment goes back to the chunk's start column instead of a
            // wrap column.
            if (nextParsedToken.image.equals("{") || nextParsedToken.image.equals("}")) {
              newColumn = startColumn;
            }
          }
          TokenUtils.correctColumnsInOneLine(currentTokenI.next, newColumn - breakToken.beginColumn);
          parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);
        }
        // The comment break always becomes a real line feed here, and the next chunk starts behind
        // it.
        currentTokenI.kind = _LINE_FEED;
        chunkStart = currentTokenI.next;
        break;
      }
      case _LINE_FEED: {
        chunkStart = currentTokenI.next;
        break;
      }
      default:
        break;
      }
      currentTokenI = currentTokenI.next;
    }
  }

  /** Post modify tokens. */
  protected abstract void postModifyTokens();

  // *** methods for optimal line wrapping ***

  /** Returns the distance value by respecting the distance of max line length. */
  protected int getDistanceValue(int value) {
    // Gives -1 when the column fits and otherwise the overflow. Example with maxLineLength 80: 75
    // gives -1 and 85 gives 5; the wrapping search treats a lower value as better.
    int orig = parserContext.getNumber("maxLineLength") - value;
    return (orig >= 0) ? -1 : -orig;
  }

  /**
   * Returns start position. Normally it is the first token before AlignTokenobject.
   */
  protected int getStartColumn(Token chunkStart) {
    // Skips control tokens, negative kinds, at the chunk start. A _SET_MARGIN token redirects to
    // the column of the token it refers to; if only control tokens follow, the chunk start's own
    // column is used.
    Token copy = chunkStart;
    while (copy != null && copy.kind < 0) {
      if (copy.kind == _SET_MARGIN) {
        return ((Token) copy.objectData).beginColumn;
      }
      copy = copy.next;
    }
    if (copy == null)
      copy = chunkStart;
    return copy.beginColumn;
  }

  /** Returns end position. Normally it is the last token before AlignTokenobject. */
  protected int getEndColumn(Token chunkStart, Token chunkEnd) {
    Token copy = chunkEnd;
    // Steps back over control tokens to the last printed token; with wrapBecauseOfComments a
    // comment counts as printed, so a long trailing comment can force wrapping.
    if (parserContext.getBoolean("wrapBecauseOfComments")) {
      while (copy != chunkStart && copy.kind < 0 && copy.kind != _COMMENT) {
        copy = copy.previous;
      }
    } else {
      while (copy != chunkStart && copy.kind < 0) {
        copy = copy.previous;
      }
    }
    return copy.endColumn;
  }

  /**
   * Finds the reference column for a specific grammar setting.
   * 
   * @param chunkStart
   *          position of current chunk.
   * @param oldBreakToken
   *          a pointer to a line break already given.
   * @param targetToken
   *          the current pointer dependent on the wrapping mode.
   * @return column value
   */
  protected int findReferenceColumn(Token chunkStart, Token oldBreakToken,
      Token targetToken) {
    int lastColumnOfContinuedLine = -1;
    // A wrap point carries an Integer offset in objectData, added to a base column: the previous
    // break's start, else the wrap point's special token, else the chunk start. Example: offset 4
    // and a chunk starting at column 8 give 12. If the chunk itself starts with the same wrap
    // point, the line already starts there and the base is returned.
    if (targetToken.kind == _WRAP_POINT) {
      Token copy = chunkStart;
      if (copy.kind == _WRAP_POINT && copy.intData == targetToken.intData &&
          copy.recursiveLevel == targetToken.recursiveLevel) {
        return (oldBreakToken == null) ? getStartColumn(chunkStart) : getStartColumn(oldBreakToken);
      }

      if (oldBreakToken == null) {
        if (targetToken.specialToken == null) {
          return getStartColumn(chunkStart) + ((Integer) targetToken.objectData).intValue();
        } else {
          return targetToken.specialToken.beginColumn + ((Integer) targetToken.objectData).intValue();
        }
      } else {
        return getStartColumn(oldBreakToken) + ((Integer) targetToken.objectData).intValue();
      }
    }
    // For break points, a _REFERENCE_POINT with the same id and recursion level before the target
    // is preferred; otherwise an earlier break or wrap point of the same kind, so siblings wrap to
    // the same column. -1 means no reference.
    Token copy = chunkStart;

    while (copy != targetToken) {
      if (lastColumnOfContinuedLine < 0 && copy.kind == _REFERENCE_POINT &&
          copy.intData == targetToken.intData &&
          copy.recursiveLevel == targetToken.recursiveLevel) {
        return getStartColumn(copy);
      }
      copy = copy.next;
    }
    copy = chunkStart;
    while (copy != targetToken) {
      if (lastColumnOfContinuedLine < 0 &&
          (copy.kind == _BREAK_POINT || copy.kind == _WRAP_POINT) &&
          copy.intData == targetToken.intData &&
          copy.recursiveLevel == targetToken.recursiveLevel) {
          return getStartColumn(copy);
      }
      copy = copy.next;
    }
    return lastColumnOfContinuedLine;
  }

  protected int calculateFinalColumn(Token chunkStart, Token iterationStartToken,
      Token oldBreakToken, Token targetToken, int foundColumn, boolean allowIndentedLineStartGrammar, int absoluteRelativeDeepIndent, int deepIndentThreshold) {
    // Starts from foundColumn. At the chunk start a forced indent can replace it with indentation
    // plus alternativeIndent. Too deep a column, measured as in actionDependingAlignment, falls
    // back to alternativeIndent at the chunk start or to one indentSize past the current line
    // start otherwise. Example: indentation 4, found 50, threshold 40, relative mode: 46 > 40, so
    // 4 + alternativeIndent.
    int current = getStartColumn(iterationStartToken);
    int indentationWidth = iterationStartToken.indentationWidth;
    int newColumn = foundColumn;
    if (allowIndentedLineStartGrammar && iterationStartToken == chunkStart &&
        TokenUtils.useForceIndent(parserContext, foundColumn - indentationWidth, targetToken.grammarType)) {
      newColumn = indentationWidth + parserContext.getNumber("alternativeIndent");
    }
    // Test first if column is exceeding for deep indentation level!
    boolean deepIndentation =
        (absoluteRelativeDeepIndent == 0) ?
                (newColumn - indentationWidth) > deepIndentThreshold :
                (newColumn > deepIndentThreshold);
    if (deepIndentation) {
      if (targetToken.grammarType != _ID_LOCAL_VARIABLE_DECLARATION &&
          targetToken.grammarType != _ID_FIELD_DECLARATION) {
        if (iterationStartToken == chunkStart) {
          newColumn = indentationWidth + parserContext.getNumber("alternativeIndent");
        } else {
          newColumn = current + parserContext.getNumber("indentSize");
        }
      } else {
        // Local variable and field declarations move one indentSize step past the previous break
        // or the line start, and only when that is left of foundColumn.
        int tmp;
        // Local variable and field declarations move only one indentSize past the previous break
        // or the line start, and only when that is left of foundColumn.
        if (oldBreakToken != null) {
          tmp = getStartColumn(oldBreakToken) + parserContext.getNumber("indentSize");
        } else {
          tmp = getStartColumn(iterationStartToken) + parserContext.getNumber("indentSize");
        }
        if (tmp < foundColumn)
          newColumn = tmp;
      }
    }
    // Consistency test for oncoming lines!
    if (targetToken.previous != null && targetToken.previous.endColumn <= newColumn) {
      // When the token before the target already ends at or before the new column and the current
      // line is indented beyond the base indentation, the current line start is used instead.
      if (indentationWidth < current)
        newColumn = current;
    }

    // The result is never left of the current line start, except for a wrap point that carries a
    // special token.
    if (targetToken.kind == _WRAP_POINT && targetToken.specialToken != null) {
      ; // don't refer
    } else if (newColumn < current) {
      newColumn = current;
    }
    return newColumn;
  }

  /**
   * True when a linewrapping is somewhat worthy, i.e. it does not produce a bad
   * linewrapping !
   * @param oldBreakToken
   *          a pointer to a line break already given.
   * @param targetToken
   *          the current pointer dependent on the wrapping mode.
   */
  protected boolean worthyWrapping(Token chunkStart, Token iterationStartToken,
                                   Token oldBreakToken, Token targetToken, int absoluteRelativeDeepIndent, int deepIndentThreshold) {
    // Wrapping is worth it only if the target token moves more than 3 columns left. Example: a
    // token at column 60 with a new column of 57 moves 3 and is not wrapped; 56 would be.
    int foundColumn = findReferenceColumn(iterationStartToken, oldBreakToken, targetToken);
    int newColumn = calculateFinalColumn(chunkStart, iterationStartToken,
                                         oldBreakToken, targetToken, foundColumn, true, absoluteRelativeDeepIndent,
                                         deepIndentThreshold);
    // our target location is too near to the old position ? then we will not split!
    int diff2OldColumn = targetToken.beginColumn - newColumn;
    return (diff2OldColumn > 3);
  }

  /**
   * Wraps the line between iterationStartToken and targetToken at the breakpoints
   * of the given grammar types, preferring breakpoints which refer to the same
   * reference column. Recursively continues with the rest of the line.
   * @param iterationStartToken
   *          the starting token where recursive processing starts.
   * @param targetToken
   *          end position where recursive processing stops.
   * @param recursiveGrammarType
   *          a flag where breakpoints can be set.
   * @return the maximum end column yet found.
   */
  protected int wrapLineScopeRelated(int maxLineLength, Token chunkStart,
      Token iterationStartToken, Token targetToken,
      int recursiveGrammarType, int absoluteRelativeDeepIndent, int deepIndentThreshold) {
    // Applies only when the line exceeds maxLineLength and holds more than one printed token. The
    // first search looks for a breakpoint of the allowed grammar types, preferring outer levels;
    // the second picks the best breakpoint with the same reference column. A line feed goes in
    // before it, the rest of the chunk is shifted, and the method recurses on the rest, returning
    // the largest end column of all pieces.
    int length = getEndColumn(iterationStartToken, targetToken);
    if (length > maxLineLength && TokenUtils.countParsedToken(iterationStartToken, targetToken) > 1) {
      Token formatToken = null;
      Token oldBreakToken = null;
      Token breakToken = null;
      Token nextTreeToken = null;
      Token copy = iterationStartToken.next;
      // first search: find the farthest usable breakpoint.
      while (copy != targetToken && copy.beginColumn <= maxLineLength + 128) {
        if ((copy.kind == _BREAK_POINT || copy.kind == _WRAP_POINT) &&
            ((copy.intData & recursiveGrammarType) > 0) &&
            (nextTreeToken == null || copy.recursiveLevel < nextTreeToken.recursiveLevel ||
             (copy.recursiveLevel == nextTreeToken.recursiveLevel && copy.intData >= nextTreeToken.intData)) &&
            worthyWrapping(chunkStart, iterationStartToken, oldBreakToken, copy, absoluteRelativeDeepIndent,
                           deepIndentThreshold)) {
          if (copy.intData == 0 && nextTreeToken != null) {
            break;
          }
          if (findReferenceColumn(iterationStartToken, oldBreakToken, copy) != -1) {
            nextTreeToken = copy;
            formatToken = oldBreakToken;
          }
        }
        if (oldBreakToken == null && copy.kind == _WRAP_REF)
          oldBreakToken = copy;
        copy = copy.next;
        if (copy.beginColumn > maxLineLength && nextTreeToken != null) {
          break;
        }
      }
      if (nextTreeToken == null) {
        nextTreeToken = targetToken;
      }
      int targetColumn = findReferenceColumn(chunkStart, formatToken, nextTreeToken);

      // second search: find the best breakpoint referring to the same column.
      Token finalFormatToken = null;
      Token searchFormatToken = null;
      copy = iterationStartToken.next;
      int previousDistanceValue = Integer.MAX_VALUE;
      int previousRecursiveLevel = Integer.MAX_VALUE;
      // The second search accepts breakpoints that are not deeper, not worse in overflow, and
      // refer to the same column. Fitting candidates have value -1 and keep being replaced, so the
      // farthest fitting one wins; the first overflowing candidate accepted ends the search.
      for (; copy != targetToken; copy = copy.next) {
        if ((copy.kind == _BREAK_POINT || copy.kind == _WRAP_POINT) &&
            ((copy.intData & recursiveGrammarType) > 0) &&
            (copy.recursiveLevel < previousRecursiveLevel ||
             (copy.recursiveLevel == previousRecursiveLevel && copy.intData >= breakToken.intData)) &&
            getDistanceValue(copy.beginColumn) <= previousDistanceValue &&
            findReferenceColumn(chunkStart, searchFormatToken, copy) == targetColumn &&
            worthyWrapping(chunkStart, iterationStartToken,
                           searchFormatToken, copy, absoluteRelativeDeepIndent, deepIndentThreshold)) {
          breakToken = copy;
          previousDistanceValue = getDistanceValue(breakToken.beginColumn);
          previousRecursiveLevel = breakToken.recursiveLevel;
          finalFormatToken = searchFormatToken;
          if (previousDistanceValue >= 0)
            break;
        }
        if (searchFormatToken == null && copy.kind == _WRAP_REF)
          searchFormatToken = copy;
      }
      if (breakToken == null)
        breakToken = targetToken;
      int referenceColumn = findReferenceColumn(iterationStartToken, finalFormatToken, breakToken);
      // Without a reference column the line is left as it is and its length is returned.
      if (referenceColumn < 0) {
        return length;
      }
      int newColumn =
          calculateFinalColumn(chunkStart, iterationStartToken, finalFormatToken, breakToken, referenceColumn, true,
                               absoluteRelativeDeepIndent, deepIndentThreshold);
      if (!(TokenUtils.hasToken(breakToken, TokenUtils.findNextParsedToken(breakToken), _LINE_FEED))) {
        TokenUtils.insertLineFeedBefore(breakToken);
      }
      // The end column of the first piece is kept before shifting, since the shift changes the
      // columns behind the break.
      int endColumn = breakToken.previous.endColumn;
      TokenUtils.correctColumns(breakToken, targetToken, newColumn - breakToken.beginColumn);
      parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);
      Token restStartToken = breakToken;
      if (restStartToken != null && restStartToken != targetToken) {
        int length2 =
            wrapLineScopeRelated(maxLineLength, chunkStart, restStartToken,
                targetToken, recursiveGrammarType, absoluteRelativeDeepIndent, deepIndentThreshold);
        if (length2 > endColumn)
          endColumn = length2;
      }
      return endColumn;
    }
    return length;
  }

  /**
   * Performs line wrapping by breaking lines at the last possible breakpoint
   * which still fits, and continues recursively with the rest of the line.
   * @param iterationStartToken
   *          the starting token where recursive processing starts.
   * @param targetToken
   *          end position where recursive processing stops.
   * @param recursiveGrammarType
   *          a flag where breakpoints can be set.
   */
  protected int wrapLineSpaceSaving(int maxLineLength, Token chunkStart,
        Token iterationStartToken, Token targetToken, int recursiveGrammarType, int absoluteRelativeDeepIndent,
        int deepIndentThreshold) {
    // Simpler policy: each new line starts at the chunk start plus alternativeIndent for the first
    // wrap and at the current piece's start afterwards. The break goes before the last allowed
    // breakpoint within maxLineLength whose preceding token ends right of that column, so every
    // wrap gains space. Example: chunk start 4, alternativeIndent 8 gives continuation lines at
    // 12.
    int length = getEndColumn(iterationStartToken, targetToken);
    Token copy;
    Token nextTreeToken;
    Token breakToken;

    if (length > maxLineLength &&
        TokenUtils.countParsedToken(iterationStartToken, targetToken) > 1) {
      int maxColumnOffset = maxLineLength + 128;
      int refColumn =
          (chunkStart == iterationStartToken) ? getStartColumn(chunkStart) +
                                                 parserContext.getNumber("alternativeIndent") :
                                                getStartColumn(iterationStartToken);
      nextTreeToken = null;
      breakToken = null;
      copy = iterationStartToken.next;
      while (copy != targetToken && copy.beginColumn <= maxColumnOffset) {
        if ((copy.kind == _BREAK_POINT || copy.kind == _WRAP_POINT) &&
            ((copy.intData & recursiveGrammarType) > 0)) {
          if (copy.intData == 0 && nextTreeToken != null) {
            break;
          }
          if (refColumn < copy.previous.endColumn) {
            nextTreeToken = copy;
          }
        }

        if (breakToken == null && copy.kind == _WRAP_REF)
          breakToken = copy;
        copy = copy.next;
        if (copy.beginColumn > maxLineLength && nextTreeToken != null) {
          break;
        }
      }

      if (nextTreeToken == null) {
        nextTreeToken = targetToken;
      }

      if (!(TokenUtils.hasToken(nextTreeToken,
                                TokenUtils.findNextParsedToken(nextTreeToken),
                                _LINE_FEED))) {
        TokenUtils.insertLineFeedBefore(nextTreeToken);
      }

      length = nextTreeToken.previous.endColumn;

      TokenUtils.correctColumns(nextTreeToken, targetToken, refColumn -
                                nextTreeToken.beginColumn);

      parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);
      breakToken = nextTreeToken;
      if (breakToken != null && breakToken != targetToken) {
        int length2 =
            wrapLineSpaceSaving(maxLineLength, chunkStart, breakToken,
                targetToken, recursiveGrammarType, absoluteRelativeDeepIndent, deepIndentThreshold);
        if (length2 > length)
          length = length2;
      }
    } else {
      length = getEndColumn(iterationStartToken, targetToken);
    }
    return length;
  }

  /**
   * Wraps all lines exceeding the maximal line length.
   */
  protected void wrapTokens() {
    // Policy 0 tries each distinct masked wrapping type on its own; policy 1 combines all types
    // into one mask and tries once. Each line-feed-terminated chunk is wrapped only while
    // formatting is on; tokenCounter numbers the printed tokens from the start of the list.
    int wrapping = parserContext.getLineWrappingPolicyIndex("lineWrappingPolicy");
    int maxLineLength = parserContext.getNumber("maxLineLength");
    formattingMode = true;
    parserContext.wrapping.init(parserContext);
    Token currentTokenI = firstToken;
    Token chunkStart = firstToken;
    int[] wrappingTypes = parserContext.wrapping.getWrappingModes();
    int allowedWrappingTypes = parserContext.wrapping.getWrappingFilter();
    int[] bestFoundWrappings = new int[100];
    int wrappingMaxCount = 0;
    int wrappingCount = wrappingTypes.length;
    if (wrapping == 0) { // scope related: try each distinct wrapping type
      for (int i = 0; i < wrappingCount; i++) {
        int newWrappingType = wrappingTypes[i] & allowedWrappingTypes;
        int j = 0;
        boolean exists = false;
        while (j < wrappingMaxCount && !exists) {
          int jWrappingType = bestFoundWrappings[j] & allowedWrappingTypes;
          exists = (newWrappingType == jWrappingType);
          j++;
        }
        if (!exists) {
          bestFoundWrappings[wrappingMaxCount] = newWrappingType;
          wrappingMaxCount++;
        }
      }
    } else if (wrapping == 1) { // space saving: all wrapping types at once
      wrappingMaxCount = 1;
      bestFoundWrappings[0] = 0;
      for (int i = 0; i < wrappingCount; i++) {
        bestFoundWrappings[0] |= (wrappingTypes[i] & allowedWrappingTypes);
      }
    }
    int parsedTokenCount = 0;
    int chunkTokenCount = 0;
    while (currentTokenI != null) {
      if (currentTokenI.kind == _JINDENT_ON) {
        formattingMode = true;
      } else if (currentTokenI.kind == _JINDENT_OFF) {
        formattingMode = false;
      }

      chunkTokenCount++;
      if (currentTokenI.kind >= 0) {
          parsedTokenCount++;
      }
      currentTokenI.tokenCounter = parsedTokenCount;

      if (currentTokenI.kind == _LINE_FEED) {
        Token chunkEnd = currentTokenI;
        if (formattingMode) {
          int bestFoundWrapping = bestFoundWrappings[0];
          int bestFoundColumn = Integer.MAX_VALUE;
          int value = parserContext.getNumber("deepIndent");
          int wrapDeepIndentationType = parserContext.getAbsoluteRelativeIndex("deepIndent");
          int wrappedColumn = 0;
          tokenBackup =
            TokenUtils.backupTokens(chunkStart,
                                                            chunkEnd, tokenBackup, chunkTokenCount);
          // Each failed attempt restores the chunk from the backup before the next, while the
          // first attempt that fits is kept. A second round retries with absolute deep indentation
          // at the alternativeIndent threshold, and if nothing fits, the best attempt by smallest
          // end column is wrapped again.
          for (int j = 0; j < wrappingMaxCount; j++) {
            if (wrapping == 0) {
              wrappedColumn =
                  wrapLineScopeRelated(maxLineLength, chunkStart, chunkStart,
                      chunkEnd, bestFoundWrappings[j], parserContext.getAbsoluteRelativeIndex("deepIndent"), parserContext.getNumber("deepIndent"));
            } else if (wrapping == 1) {
              wrappedColumn =
                  wrapLineSpaceSaving(maxLineLength, chunkStart, chunkStart,
                      chunkEnd, bestFoundWrappings[j], parserContext.getAbsoluteRelativeIndex("deepIndent"), parserContext.getNumber("deepIndent"));
            }
            if (wrappedColumn < bestFoundColumn) {
              bestFoundColumn = wrappedColumn;
              bestFoundWrapping = bestFoundWrappings[j];
              value = parserContext.getNumber("deepIndent");
              wrapDeepIndentationType = parserContext.getAbsoluteRelativeIndex("deepIndent");
            }
            // Take first one which wraps below the maxLineLength.
            if (wrappedColumn <= maxLineLength) {
              break;
            }
            TokenUtils.restoreTokens(tokenBackup, chunkTokenCount);
          }
          // when we wrap with every possibility above the maxLineLength.
          if (wrappedColumn > maxLineLength) {
            for (int j = 0; j < wrappingMaxCount; j++) {
              if (wrapping == 0) {
                wrappedColumn =
                    wrapLineScopeRelated(maxLineLength, chunkStart, chunkStart,
                        chunkEnd, bestFoundWrappings[j], 0, parserContext.getNumber("alternativeIndent"));
              } else if (wrapping == 1) {
                wrappedColumn =
                    wrapLineSpaceSaving(maxLineLength, chunkStart, chunkStart,
                        chunkEnd, bestFoundWrappings[j], 0, parserContext.getNumber("alternativeIndent"));
              }
              if (wrappedColumn < bestFoundColumn) {
                bestFoundColumn = wrappedColumn;
                bestFoundWrapping = bestFoundWrappings[j];
                value = parserContext.getNumber("alternativeIndent");
                wrapDeepIndentationType = 0;
              }
              // Take first one which wraps below the maxLineLength.
              if (wrappedColumn <= maxLineLength)
                break;
              TokenUtils.restoreTokens(tokenBackup, chunkTokenCount);
            }
          }

          // nothing fits: wrap again with the best found wrapping.
          if (wrappedColumn > maxLineLength) {
            if (wrapping == 0) {
              wrapLineScopeRelated(maxLineLength, chunkStart, chunkStart,
                  chunkEnd, bestFoundWrapping, wrapDeepIndentationType, value);
            } else if (wrapping == 1) {
              wrapLineSpaceSaving(maxLineLength, chunkStart, chunkStart,
                  chunkEnd, bestFoundWrapping, wrapDeepIndentationType, value);
            }
          }
        }
        chunkTokenCount = 0;
        chunkStart = currentTokenI.next;
      }
      currentTokenI = currentTokenI.next;
    }
  }

  /** Modify tokens. */
  protected void formatTokens() {
    // Order matters: trailing-comment breaks and depending alignments must be resolved before
    // wrapping measures line lengths.
    preModifyTokens();
    if (parserContext.getBoolean("wrapLines"))
      wrapTokens();

    postModifyTokens();
  }

  /** Static spaces method returning string of size with spaces. */
  public static String spacesString(int size) {
    // Zero or negative sizes give an empty string; sizes of 1000 or more are capped at the stored
    // 1000 spaces.
    if (size <= 0)
      return "";
    else if (size < spacesStorage.length())
      return spacesStorage.substring(0, size);
    return spacesStorage;
  }

  /** Static tabs method returning string of size with tabs. */
  protected static String tabsString(int size) {
    if (size < tabsStorage.length())
      return tabsStorage.substring(0, size);
    return tabsStorage;
  }

  /** Returns a new String containing spaces. */
  public static String buildEmptyString(int startColumn, int endColumn) {
    if (startColumn >= endColumn)
      return TokenProducer.emptyString;
    else
      return spacesString(endColumn - startColumn);
  }

  /** Returns a new String containing spaces and tabs. */
  public static String buildEmptyTabString(Context parserContext,
      int startColumn, int endColumn) {
    // Fills from startColumn to endColumn with tabs up to the last tab stop not past the end, then
    // spaces. Example with tab size 4, start 2 and end 11: one tab to 4, one tab to 8, then 3
    // spaces. Within one tab cell only spaces are used.
    if (startColumn >= endColumn)
      return TokenProducer.emptyString;
    int restColumn;
    StringBuffer auxBuf = new StringBuffer("");
    int temp = endColumn / parserContext.getNumber("tabulatorSize");
    if (temp > (startColumn / parserContext.getNumber("tabulatorSize"))) {
      int currentTemp = temp * parserContext.getNumber("tabulatorSize");
      int startTemp =
          (((startColumn + parserContext.getNumber("tabulatorSize") - 1) / parserContext
              .getNumber("tabulatorSize")) * parserContext
              .getNumber("tabulatorSize"));
      if (startTemp != startColumn && startTemp <= currentTemp)
        auxBuf.append(tab);
      temp = currentTemp - startTemp;
      temp = temp / parserContext.getNumber("tabulatorSize");
      auxBuf.append(tabsString(temp));
      restColumn = endColumn - currentTemp;
    } else {
      restColumn = endColumn - startColumn;
    }
    auxBuf.append(spacesString(restColumn));
    return auxBuf.toString();
  }

  /** Writes a single line to output. */
  protected void writeLineToOutputStream(Writer writer, String str)
      throws IOException {
    // Every line gets the end-of-line string chosen by initEndOfLineFormat.
    writer.write(str + endOfLine);
  }

  /** Writes a string to output. */
  protected void writeToOutputStream(Writer writer, String str)
      throws IOException {
    writer.write(str);
  }

  /**
   * Writes the token list to writer. The original code of _DO_NOT_FORMAT
   * sections gets written unchanged.
   */
  protected void writeOutput(Writer writer, OriginalCode codeStorage)
      throws JindentException {
    // Renders the token list one line per line feed token. The gap between the previous token's
    // end and the next token's start is filled with spaces or tabs, each token gets its final line
    // number, and stored original code replaces each off section. With a StringOutputFilter
    // everything is collected in memory, postprocessed and only then written.
    int maxLineLength = parserContext.getNumber("maxLineLength");
    StringBuffer monitorText = new StringBuffer();
    Writer bWriter;
    if (filter != null && (filter instanceof StringOutputFilter)) {
      bWriter = new StringWriter();
    } else {
      bWriter = new BufferedWriter(writer, bufferSize);
    }
    Token copy = firstToken; // here we always start at firstToken.
    try {
      int lineCount = 1;
      MyStringBuffer currentLine = new MyStringBuffer();
      while (copy != null) {
        int recentPrintColumn = 0;
        boolean firstTime = true;
        currentLine.setLength(0);
        boolean doNotLineFeed = true;
        Token lastTokenBeforeLineFeed = null;
        Token firstLineToken = null;
        while (copy != null && copy.kind != _LINE_FEED) {
          if (TokenUtils.isParsedToken(copy)) {
            if (firstLineToken == null)
              firstLineToken = copy;
            lastTokenBeforeLineFeed = copy;
          }
          // Tokens with an empty image, such as control tokens, print nothing, but the off marker
          // is still handled.
          if (copy.image != null && copy.image.length() > 0
              || copy.kind == _JINDENT_OFF) {
            if ((firstTime && parserContext.getBoolean("indentLeadingsByTabs")) ||
                indentByTabs(recentPrintColumn, copy)) {
              currentLine.append(buildEmptyTabString(parserContext,
                  recentPrintColumn, copy.beginColumn));
            } else {
              currentLine.append(buildEmptyString(recentPrintColumn,
                  copy.beginColumn));
            }
            currentLine.append(copy.image);
            // firstTime stays true across labels, so indentation after a label can still be
            // written with tabs.
            firstTime = (copy.kind == _LABEL)
                            ? firstTime : false ;
            recentPrintColumn = copy.endColumn;
          }
          if (copy.kind == _JINDENT_OFF) {
            // flush line and write the unformatted original code.
            writeToOutputStream(bWriter, currentLine.toString());
            // The line built so far is written without a terminator, the stored code follows line
            // by line, and output resumes at the on marker with its own line count.
            lineCount += writeNextOriginalCode(bWriter, codeStorage, copy.intData);
            copy = skipToJindentOnMark(copy);
            recentPrintColumn = 0;
            currentLine.setLength(0);
            // Without an on marker the output ends after the original code and no further
            // terminator is written.
            if (copy == null) {
              doNotLineFeed = false;
              break;
            }
          }
          copy.beginLine = lineCount;
          copy.endLine = lineCount;
          copy = copy.next;
        }
        if (doNotLineFeed) {
          writeLineToOutputStream(bWriter, currentLine.toString());
          // A line that still exceeds maxLineLength is reported unless it is filtered code or a
          // branch comment, or wrapping is off.
          if (copy != null && lastTokenBeforeLineFeed != null &&
              lastTokenBeforeLineFeed.endColumn > maxLineLength &&
              parserContext.getBoolean("wrapLines") &&
              !(TokenUtils.isFilteredCode(lastTokenBeforeLineFeed)) &&
              !(TokenUtils.isBranchComment(lastTokenBeforeLineFeed)) &&
              formattingMode) {
            parserContext.addMessage(new WarningMessage(parserContext.getLanguage(),
                "Was not able to wrap line at column " +
                        parserContext.getNumber("maxLineLength"), 3, firstLineToken));
          }
          if (monitorMode) {
            monitorText.append(currentLine);
            monitorText.append("\n");
          }
        }
        if (copy != null) {
          copy.beginLine = lineCount;
          copy.endLine = lineCount;
          copy = copy.next;
        }
        lineCount++;
      }
      if (filter != null && (filter instanceof StringOutputFilter)) {
        String outString =
            ((StringOutputFilter) filter).postprocess(bWriter
                .toString());
        if (outString == null) {
          throw new JindentException(
              "Filter output from method postprocess is null !");
        }
        writeToOutputStream(writer, outString);
      }
    } catch (IOException e) {
      throw new JindentException("Encountered error in OutputStream.");
    } finally {
      // Both writers are flushed even after an error; a failing flush is reported, since
      // buffered output would be lost.
      try {
        // Both writers are flushed even after an error; a failing flush is reported because
        // buffered output would be lost.
        writer.flush();
        bWriter.flush();
      } catch (IOException e) {
        throw new JindentException("Encountered error in OutputStream.");
      }
    }
    if (monitorMode)
    new Monitor(monitorText.toString(), firstToken);
  }

  /**
   * Skips tokens until a _DO_FORMAT token is reached. Returns null when the end
   * of the token list is reached.
   * @param formattedTk
   *          pointer to the current token.
   * @return Token pointer
   */
  private Token skipToJindentOnMark(Token formattedTk) {
    // Returns the on marker itself, or null at the end of the list, so writeOutput continues at
    // that marker.
    Token tk = formattedTk;
    while (tk != null) {
      if (tk.kind == _JINDENT_ON) {
        break;
      }
      tk = tk.next;
    }
    return tk;
  }

  /**
   * Writes the original code stored for codeIndex.
   * @param codeIndex
   *          the key of the stored code.
   * @return number of lines printed
   */
  private int writeNextOriginalCode(Writer writer, OriginalCode codeStorage,
      int codeIndex) throws IOException {
    int lineCount = 0;
    // An unknown key writes nothing and counts 0 lines.
    if (codeStorage.hasCode(codeIndex)) { // there is code for this key.
      String code = codeStorage.getCode(codeIndex);
      LineTokenizer lnTokens = new LineTokenizer(code);
      int len = lnTokens.countTokens();
      for (int k = 0; k < len; k++) {
        writeLineToOutputStream(writer, lnTokens.nextToken());
        lineCount++;
      }
    }
    return lineCount;
  }

  /** Prints message to console error stream. */
  protected void printMessage(String message) {
    System.err.print(message);
  }

  /** Prints message to console error stream. */
  protected void printlnMessage(String message) {
    printMessage(message + "\n");
  }

  /** Prints a empty line to console error stream. */
  protected void printlnMessage() {
    printMessage("\n");
  }

  /** Prints message to console error stream. */
  protected void printMessageBlock(String block) {
    LineTokenizer lnTokens = new LineTokenizer(block);
    int len = lnTokens.countTokens();
    for (int k = 0; k < len; k++) {
      printlnMessage(lnTokens.nextToken());
    }
  }

  /** Prints error to console error stream. */
  protected void printlnErrorMessage(String error) {
    printlnMessage("\nError: " + error);
  }

  /** Prints message prefixed with 'Please note' to console error stream. */
  protected void printlnNoteMessage(String error) {
    printlnMessage("\nPlease note: " + error);
  }

  /** Shows license error. */
  public void showLicenseError(String message) {
    printlnMessage("\nLicense error: " + message);
  }

  /** Shows license message. */
  public void showLicenseMessage(String message) {
    printlnMessage(message);
  }

  /** Returns the number of digits of the value plus one. */
  protected int figureNumber(int value) {
    // Counts digits plus one, with 0 counting as one digit: 0 gives 1, 7 gives 2, 42 gives 3.
    int number = 1;
    while (value > 0) {
      value = (value / 10);
      number++;
    }
    return number;
  }

  /** Prints indention numbers for first column depending on lineCount. */
  protected String indentNumber(int line, int lineCount) {
    int numberBegin;
    int numberLineCount;

    numberBegin = figureNumber(line);
    numberLineCount = figureNumber(lineCount);
    String indentIntegers = TokenProducer.emptyString;
    for (int k = numberBegin; k < numberLineCount; k++)
      indentIntegers += " ";
    return indentIntegers;
  }

  /** Checks expiration period of license key. */
  private void checkTrialExpiration(int date) throws JindentException {
    try {
      // Dates are compared as yyyyMMdd integers, whose numeric order matches date order.
      SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
      int currentDate = Integer.valueOf(formatter.format(new Date())).intValue();
      if (currentDate >= date)
        throw new Exception();
    } catch (Exception sre) {
      throw new JindentException("Your trial license key expired.");
    }
  }

  /**
   * Reads the source from reader, formats it and writes the result to writer.
   * @throws JindentException error occured during parsing
   */
  public void beautify(Reader reader, Writer writer) throws JindentException {
    // The run proceeds in steps: optional input filtering, reset, reading the input, the license
    // or evaluation check, lexing and parsing, setting up runtime variables, conversion,
    // formatting and output. Parser errors are turned into JindentException; the input stream is
    // closed at the end in any case.
    if (parserContext.settings == null)
      throw new JindentException("No jindent settings were set before.");

    // Filter preprocesses reader
    try {
      // A StringInputFilter needs the whole text at once, so the reader is drained in 30 KB blocks
      // and replaced by a reader over the filtered text.
      if (filter != null && (filter instanceof StringInputFilter)) {
        char[] cs = new char[30 * 1024];
        MyStringBuffer sb = new MyStringBuffer();
        int readChars;
        while ((readChars = reader.read(cs)) != -1) {
          sb.append(new String(cs, 0, readChars));
        }
        String outString =
            ((StringInputFilter) filter).preprocess(sb
                .toString());
        if (outString == null) {
          throw new JindentException(
              "Filter output from method preprocess is null !");
        }
        reader.close();
        reader = new StringReader(outString);
      }
    } catch (IOException temp) {
      printlnMessage();
      throw new JindentException("Reading from input failed.");
    }

    // State is reset only after filtering, just before the new input is attached.
    initParser();
    int iSize = parserContext.getNumber("inputTabulatorSize");
    try {
      parserContext.tokenProducer.initInputStream(reader, bufferSize,
          iSize, this);
    } catch (Exception e) {
      throw new JindentException(
          "A memory error occured.\n"
              + "Please read our FAQ for help or use -buf option to decrease input buffer size.");
    }
    try {
      parserContext.tokenProducer.flushInputStream();
    } catch (IOException e) {
      throw new JindentException("Problem while flushing inputstream.\n"
          + ((e.getMessage() != null) ? e.getMessage()
              : "Maybe you need to use a different input encoding?"));
    }

    try {
      // With an installed key, the login name is taken from the first platform login-module class
      // that can be loaded, else from the user.name property, and is compared in lower case.
      if (LicenseKeyChecker.isLicenseKeyInstalled()) {
        String[][] usernameConfig = {
            { "com.sun.security.auth.module.NTSystem", "getName" },
            { "com.sun.security.auth.module.UnixSystem", "getUsername" },
            { "com.sun.security.auth.module.SolarisSystem", "getUsername" } };
        String username = null;
        for (int k = 0; k < usernameConfig.length && username == null; k++) {
          String className = usernameConfig[k][0];
          String methodName = usernameConfig[k][1];
          try {
            Class clazz = Class.forName(className);
            Object obj = clazz.newInstance();
            username = ((String) clazz.getMethod(methodName).invoke(obj)).toLowerCase();
          } catch (Exception sre) {
          }
        }
        if (username == null) {
          username = System.getProperty("user.name").toLowerCase();
        }
        IndexProperties licenseUrlMap = new IndexProperties();
        try {
          licenseUrlMap = LicenseKeyChecker.readLicenseMap();
        } catch (Exception sre) {
          throw new JindentException(
              sre.getMessage()
                  + "\n"
                  + "Your license scheme is corrupted. Please install all license keys again."
                  + "\nError code 13.");
        }
        int languageId = parserContext.languageId;
        // A key bound to this login is looked up first, then one not bound to a login.
        String licenseKeyURL = licenseUrlMap.getProperty(languageId + "," + username);
        if (licenseKeyURL == null) {
          licenseKeyURL = licenseUrlMap.getProperty(languageId + ",*unbound*");
        }
        if (licenseKeyURL == null) {
          throw new JindentException(
              "Cannot find site license key or corresponding license key for login \""
                  + username
                  + "\".\n"
                  + "Please generate a new \""
                  + parserContext.language
                  + "\" license key for your current login and install your license key again.");
        }
        String content;
        try {
          content =
              LicenseKeyChecker.readLicenseKey(LicenseKeyChecker
                  .getLicenseURL(licenseKeyURL));
          if (content == null)
            throw new Exception();
        } catch (Exception sre2) {
          throw new JindentException(
              "License scheme seems to be corrupt. Cannot read license key file \""
                  + licenseKeyURL + "\". "
                  + "Please reinstall your license key again.\n"
                  + "Error code 12.");
        }
        // The decoded key holds a plain header up to the first zero byte and an encrypted part
        // after it; the decrypted fields give the licensed logins, variant, version, language
        // mask, time mask and expiry.
        byte[] buffer = Base64.decode(content);
        int index = -1;
        int bufferlength = buffer.length;
        for (int i = 0; i < bufferlength; i++) {
          if (buffer[i] == 0) // index of first zero byte in stream.
          {
            index = i;
            break;
          }
        }
        if (index == -1) throw new JindentException();
        // plain header in front of the zero byte; its fields are not evaluated.
        StringTokenizer st2 = new StringTokenizer(new String(buffer, 0, index, "ISO-8859-1"), "|");
        st2.nextToken();
        st2.nextToken();
        st2.nextToken();
        st2.nextToken();

        byte[] newBuffer = new byte[bufferlength - (index + 1)];
        System.arraycopy(buffer, index + 1, newBuffer, 0, bufferlength - (index + 1));
        byte message[] = new RSAStream(newBuffer, 30, 31, rsaE, rsaN, rsaStartVector).getPlainArray();
        if (message == null) {
            throw new JindentException(
            "License key \"" + licenseKeyURL + "\" has an invalid format. Error code 01.");
        }
        String plainContent = new String(message, "ISO-8859-1");
        StringTokenizer st = new StringTokenizer(plainContent, "|");
        // the leading fields are not evaluated here.
        st.nextToken();
        st.nextToken();
        st.nextToken();
        st.nextToken();
        st.nextToken();
        st.nextToken();
        st.nextToken();
        st.nextToken();
        st.nextToken();
        String logins = st.nextToken();
        StringTokenizer cs =
            new StringTokenizer(logins, ",");
        int userLength = cs.countTokens();
        String userLogin[] = new String[userLength];
        for (int k = 0; k < userLength; k++) {
          userLogin[k] = cs.nextToken().trim().toLowerCase();
        }
        String lid = st.nextToken();
        DebugUtils.println( "Validating license account with lid: \"" +  lid + "\"!" );
        String[] blacklistedLids = { "11" };
        for ( int k = 0; k < blacklistedLids.length; k++ ) {
            if (lid.equals( blacklistedLids[k] ) ) {
                DebugUtils.println( "Found blacklisted lid!" );
                throw new JindentException("License key \""
            + licenseKeyURL
            + "\" is blacklisted! Error code 14.");
            }
        }
        int licenseVariante = Integer.parseInt(st.nextToken());
        int formatterVersion = Integer.parseInt(st.nextToken());
        int languageMask = Integer.parseInt(st.nextToken());
        int timeMask = Integer.parseInt(st.nextToken());
        String date = st.nextToken();
        if ((!date.equals("")) && date.length() != 8)
        {
            DebugUtils.println( "Found expiration date: " + date );

            throw new JindentException(
            "License key \"" + licenseKeyURL + "\" has an invalid format. Error code 02.");
        }
        int expirationDate = Integer.parseInt(date);
        if (!plainContent.substring(plainContent.lastIndexOf("|") + 1).equals("f0R3s7")) {
          throw new JindentException(
              "License key \"" + licenseKeyURL + "\" has an invalid format. Error code 03.");
        }

        parserContext.tokenProducer.getCharStream();
        JindentCharStream.setMaxLines(42949672);
        // Variants 1 and 2 require the machine login to be one of the licensed logins; variant 0
        // is rejected.
        if (licenseVariante == 1 || licenseVariante == 2) {
          boolean validated = false;
          for (int k = 0; k < userLength && !validated; k++) {
            if (userLogin[k].equals(username)) {
              validated = true;
            }
          }
          if (!validated) {
            throw new JindentException(
                "Your license key \""
                    + licenseKeyURL
                    + "\" is licensed to login name(s): \""
                    + logins
                    + "\", but your machine login is \""
                    + username
                    + "\".\n" + "Error code 04");
          }
        }
        if (licenseVariante == 0) {
          throw new JindentException(
              "Your license key \""
                  + licenseKeyURL
                  + "\" is an obsolete trial license key. "
                  + "Please remove all license keys to enable Jindent's evaluation version.\n"
                  + "Error code 05");
        }
        int currentVersion = 420;
        String licensedVersionString = versionToString(formatterVersion);
        String currentVersionString = versionToString(currentVersion);
        // The licensed version must be at least the current one; versionToString only formats the
        // two numbers for the message.
        if (formatterVersion < currentVersion) {
          throw new JindentException(
              "Your license key \"" + licenseKeyURL + "\" is valid for Jindent's "
                  + parserContext.getLanguage() + " formatter with version '"
                  + licensedVersionString + "', but the current formatter version is '"
                  + currentVersionString
                  + "'.\nYou need to upgrade your license. Please visit: http://www.formatter.example for support.\nError code 06.");
        }
        // The language mask must share a bit with this parser's language id.
        if ((languageMask & parserContext.languageId) == 0) {
          throw new JindentException(
              "Your license key \"" + licenseKeyURL + "\" does not enable Jindent's "
                  + parserContext.getLanguage()
                  + " formatter!\nPlease upgrade your license!\nError code 07.");
        }
        try {
          if (timeMask == 1 && Integer.valueOf(new SimpleDateFormat("yyyyMMdd").format(new Date()))
              .intValue() >= expirationDate) {
            throw new Exception();
          }
        } catch (Exception e) {
          throw new JindentException("Your license key \"" + licenseKeyURL
              + "\" is expired.\nError code 08.");
        }
      } else {
        // Without a key, the first run records the evaluation end date; later runs end the run
        // once it is reached or when the first two digits of the stored year are not 20.
        int endDate = LicenseKeyChecker.getTrialEndDate();
        if (endDate == -1) {
          LicenseKeyChecker.setTrialEndDate();
        } else {
          SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
          int currentDate = Integer.valueOf(formatter.format(new Date()));
          int yearMajor = endDate / 10000 / 100;
          if ((currentDate >= endDate) || (yearMajor != 20)) {
            InfoFactory.showWindow(activationWindow,
                new TrialEndInfoObject());
            throw new JindentException(
                "Your evaluation period has expired.\nError code 09.");
          }
        }
        splashScreenCounter++;
        String[] restriction = { "x", "y", "z", "a" };
        int incrementFactor = 5;
        int travelTest = splashScreenCounter % (incrementFactor * restriction.length);
        if ((travelTest) == 1) {
          InfoFactory.showWindow(activationWindow,
                new TrialRestrictionInfoObject());
        }
        if ((parserContext.getPositionIndex("jindentNotePosition")) == 2)
          parserContext.setPositionIndex("jindentNotePosition", 1);
        parserContext.tokenProducer.getCharStream();
        JindentCharStream.setMaxLines(parserContext.maxLineCount);
      }
    } catch (JindentException e) {
      DebugUtils.printStackTrace( e );
      throw new JindentException(e.getMessage()) {
          public Throwable fillInStackTrace() {
            return null;
          }
        };
    } catch (Exception e) {
      DebugUtils.printStackTrace( e );
      throw new JindentException("Invalid license key format.\nError code 10.") {
          public Throwable fillInStackTrace() {
            return null;
          }
        };
    } catch (Error e) {
      DebugUtils.printStackTrace( e );
      throw new JindentException("Invalid license key format.\nError code 11.") {
        public Throwable fillInStackTrace() {
          return null;
        }
      };
    }
    // The lexer starts here; entry mode 1 parses a whole file and mode 2 a source fragment.
    parserContext.tokenProducer.initLexer();
    try {
      firstToken = parserContext.tokenProducer.getToken();
      if (parserContext.tokenProducerEntryMode == 1) {
        parserContext.tokenProducer.fileEntry();
      } else if (parserContext.tokenProducerEntryMode == 2) {
        parserContext.tokenProducer.sourceCodeEntry();
      } else {
        throw new JindentException("Wrong tokenProducerEntryMode in Parser!");
      }
      // The end-of-line format is chosen only after parsing, because format 0 is detected from
      // what the input contained.
      int outputEndOfLineFormat =
        parserContext.getEndOfLineFormat("outputEndOfLineFormat");
        initEndOfLineFormat(outputEndOfLineFormat);

        // System variables are set first and then user variables, followed by defaults and
        // computed values used by templates and notes.
        parserContext.runtimeEnvironment.setVariables(parserContext.settings.getUserVariablesSetting(SettingsUtils.createEnvironmentKey( "systemVariables")));
        parserContext.runtimeEnvironment.setVariables(parserContext.settings.getUserVariablesSetting(SettingsUtils.createEnvironmentKey( "userVariables")));

        if (parserContext.runtimeEnvironment.getVariable("fileName") == null) {
            parserContext.runtimeEnvironment.setVariable("fileName", "*not available*");
        }
        if (parserContext.runtimeEnvironment.getVariable("fullFileName") == null) {
            parserContext.runtimeEnvironment.setVariable("fullFileName", "*not available*");
        }

        parserContext.runtimeEnvironment.setVariable("fileFormat", EndOfLineFormatSetting.formatToString(endOfLineFormat));
        parserContext.runtimeEnvironment.setVariable("tabSize", parserContext.getNumber("tabulatorSize"));
      parserContext.runtimeEnvironment.setVariable("textFormat", EndOfLineFormatSetting.formatToString(endOfLineFormat));
      String dateFormat = parserContext.settings.getDateFormat(SettingsUtils.createEnvironmentKey("dateFormat"));
        parserContext.runtimeEnvironment.setVariable("date", createDate(dateFormat));
        String conventionName = parserContext.settings.getString(SettingsUtils.createEnvironmentKey("conventionName"));
        parserContext.runtimeEnvironment.setVariable("conventionName", conventionName);

      // The caret history registers the producer's parsed tokens in order, before conversion
      // changes the list.
      parserContext.caretHistoryMapper = (createCaretHistory ? new CaretHistoryMapper() : null);
      if (parserContext.caretHistoryMapper != null) {
          Token token = firstToken;
          while (token.next != null) {
              if (TokenUtils.isParsedToken(token))
                parserContext.caretHistoryMapper.addToken(token);
              token = token.next;
          }
      }
      // A token output filter sees the producer's token list before it is converted into output
      // tokens.
      if (filter != null && (filter instanceof TokenOutputFilter)) {
        ((TokenOutputFilter) filter).postprocess(firstToken);
      }

      // Conversion builds the output list; alignment runs before and after formatting so the
      // groups reflect the final columns, and the align objects are refreshed before writing.
      convertTokensFromTokenProducer(parserContext.tokenProducer);
      alignAndRefreshGroupsBeforeLineWrapping();

      formatTokens();

      alignAndRefreshGroupsAfterLineWrapping();
      parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);
      writeOutput(writer, parserContext.tokenProducer.getCharStream().getOriginalCode());
    } catch (JindentException je) {
      DebugUtils.printStackTrace( je );
      throw je;
    } catch (ParseException e2) {
      DebugUtils.printStackTrace( e2 );
      // The error position is that of the token behind the last one consumed, where parsing
      // failed.
      if (e2.currentToken != null) {
        throw new JindentException("Encountered errors during parse. \n"
          + e2.getMessage() + " \n" + "Parsing terminated.",
          e2.currentToken.next.beginColumn,
          e2.currentToken.next.beginLine);
      } else {
        throw Utils.convertParseExceptionToJindentException(e2);
      }
    } catch (Exception e) {
      DebugUtils.printStackTrace( e );
      throw new JindentException(e.getMessage()) {
        public Throwable fillInStackTrace() {
          return null;
        }
      };
    } catch (Error ee) {
      DebugUtils.printStackTrace( ee );
      JindentLogging.getLogger ().log (Level.SEVERE, "Error occured", ee);
      throw Utils.convertParseErrorToJindentException(ee);
    } finally {
      parserContext.tokenProducer.closeInputStream();
    }
  }

  private static String versionToString( int version ) {
    // The number is read as major times 100 plus minor times 10: 420 gives "4.2".
    int versionMajor = version/100;
    int versionMinor = version%100/10;
    return ("" + versionMajor + "." + versionMinor);
  }

  /**
   * Reads the source from inputStream, formats it and writes the result to
   * outputStream.
   * @throws JindentException error occured during parsing
   */
  public void beautify(InputStream inputStream, OutputStream outputStream)
      throws JindentException {
    try {
      String inputEncoding =
          parserContext.getEncoding("inputEncoding");
      String outputEncoding =
          parserContext.getEncoding("outputEncoding");
      InputStreamReader reader;

      // The byte order mark is removed before decoding, so it never reaches the lexer as a
      // character.
      BOMStripperInputStream bomStripper = new BOMStripperInputStream(inputStream);

      reader = new InputStreamReader(bomStripper, inputEncoding);
      OutputStreamWriter writer =
          new OutputStreamWriter(outputStream, outputEncoding);

      beautify(reader, writer);

      try {
        // The streams are closed only after a successful run; closing the writer also flushes the
        // encoder.
        reader.close();
      } catch (Exception e) {
        throw new JindentException("Closing input failed.");
      }

      try {
        writer.close();
      } catch (Exception e) {
        throw new JindentException("Closing output failed.");
      }
    } catch (UnsupportedEncodingException e2) {
      throw new JindentException("Unsupported input/output encoding.");
    }
  }

  // *** All token manipulation *** //

  /** Appends a token with length to the output list. */
  protected void append(String image) {
    // Links a new _INSERTED_TOKEN after currentToken at tokenColumn and moves the column past its
    // text. Indentation is added only at the first non-empty text of a line, and an empty image
    // leaves the newline state alone; unlike the other variants it does not stamp chunk, grammar
    // or recursion data.
    if (!alreadyIndented && image.length() > 0) {
      appendIndentation();
    }

    Token newToken = Token.newToken();
    newToken.image = image;
    newToken.kind = _INSERTED_TOKEN;
    newToken.beginLine = tokenLine;
    newToken.beginColumn = tokenColumn;
    tokenColumn += image.length();
    newToken.endLine = tokenLine;
    newToken.endColumn = tokenColumn;
    newToken.specialToken = null;
    newToken.next = null;
    newToken.previous = currentToken;
    newToken.intData = 0;
    newToken.objectData = null;
    currentToken.next = newToken;
    currentToken = newToken;
    if (newToken.image.length() > 0) {
      lastOutputWasNewLine = false;
      isFirstOutput = false;
      blankLinesWritten = 0;
      spacesWritten = 0;
    }
  }

  /** Appends a token with length to the output list. */
  protected void append(String image, int kind) {
    // Like append(String), but the token gets the given kind and is stamped with chunk type,
    // grammar type, recursion level and indentation, which wrapping and alignment read later.
    if (!alreadyIndented && image.length() > 0) {
      appendIndentation();
    }

    Token newToken = Token.newToken();
    newToken.image = image;
    newToken.kind = kind;
    newToken.beginLine = tokenLine;
    newToken.beginColumn = tokenColumn;
    tokenColumn += image.length();
    newToken.endLine = tokenLine;
    newToken.endColumn = tokenColumn;
    newToken.specialToken = null;
    newToken.next = null;
    newToken.previous = currentToken;
    newToken.intData = 0;
    newToken.objectData = null;
    newToken.chunkType = currentChunkType;
    newToken.grammarType = currentGrammar == null ? 0
        : currentGrammar.getType();
    newToken.recursiveLevel = currentRecursiveLevel;
    newToken.indentationWidth = indentationWidth;
    currentToken.next = newToken;
    currentToken = newToken;
    if (newToken.image.length() > 0) {
      lastOutputWasNewLine = false;
      isFirstOutput = false;
      blankLinesWritten = 0;
      spacesWritten = 0;
    }
  }

  /** Appends a token with length to the output list. */
  protected void appendAndIndent(String image, int kind) {
    appendAndIndent(image, kind, 0);
  }

  /**
   * Appends a token with length to the output list. Token Object attrs are
   * initialized with these parameters but still indention is ensured.
   */
  protected void appendAndIndent(String image, int kind, int intData) {
    // Indents and resets the line state even for an empty image, so markers such as _JINDENT_OFF
    // get the column of the current indentation and count as line content.
    if (!alreadyIndented) {
      appendIndentation();
    }

    Token newToken = Token.newToken();
    newToken.image = image;
    newToken.kind = kind;
    newToken.beginLine = tokenLine;
    newToken.beginColumn = tokenColumn;
    tokenColumn += image.length();
    newToken.endLine = tokenLine;
    newToken.endColumn = tokenColumn;
    newToken.specialToken = null;
    newToken.next = null;
    newToken.previous = currentToken;
    newToken.intData = intData;
    newToken.objectData = null;
    newToken.chunkType = currentChunkType;
    newToken.grammarType = currentGrammar == null ? 0
        : currentGrammar.getType();
    newToken.recursiveLevel = currentRecursiveLevel;
    newToken.indentationWidth = indentationWidth;
    currentToken.next = newToken;
    currentToken = newToken;

    lastOutputWasNewLine = false;
    isFirstOutput = false;
    blankLinesWritten = 0;
    spacesWritten = 0;
  }

  /** Appends a token with length to the output list. */
  protected void append(Token newToken) {

    // Places an existing token at the output cursor and overwrites its positions, data and stamps;
    // its kind and image stay.
    if (!alreadyIndented && newToken.image.length() > 0) {
      appendIndentation();
    }

    newToken.beginLine = tokenLine;
    newToken.beginColumn = tokenColumn;
    tokenColumn += newToken.image.length();
    newToken.endLine = tokenLine;
    newToken.endColumn = tokenColumn;
    newToken.specialToken = null;
    newToken.previous = currentToken;
    newToken.intData = 0;
    newToken.objectData = null;
    newToken.chunkType = currentChunkType;
    newToken.grammarType = currentGrammar == null ? 0
        : currentGrammar.getType();
    newToken.recursiveLevel = currentRecursiveLevel;
    newToken.indentationWidth = indentationWidth;
    currentToken.next = newToken;
    currentToken = newToken;
    if (newToken.image.length() > 0) {
      lastOutputWasNewLine = false;
      isFirstOutput = false;
      blankLinesWritten = 0;
      spacesWritten = 0;
    }
  }

  /** Inserts newToken behind tk. */
  protected void append(Token tk, Token newToken) {
    // Inserts newToken between tk and its successor; tk must have a successor, because its
    // previous pointer is updated.
    newToken.next = tk.next;
    tk.next = newToken;
    newToken.previous = tk;
    newToken.next.previous = newToken;
  }

  /** Appends control token to the end of the output list. */
  protected void appendControlToken(Token newToken) {
    // Control tokens take no width; begin and end column are equal. At the start of a line they do
    // not indent it, since the indentation may still change before the line's first text.
    if (!alreadyIndented && !lastOutputWasNewLine) {
      // The line state, such as lastOutputWasNewLine and spacesWritten, is not changed, so a
      // control token never counts as text.
      appendIndentation();
    }
    newToken.beginLine = tokenLine;
    newToken.beginColumn = tokenColumn;
    newToken.endLine = tokenLine;
    newToken.endColumn = tokenColumn;
    newToken.previous = currentToken;
    newToken.chunkType = currentChunkType;
    newToken.grammarType = currentGrammar == null ? 0
        : currentGrammar.getType();
    newToken.recursiveLevel = currentRecursiveLevel;
    newToken.indentationWidth = indentationWidth;
    currentToken.next = newToken;
    currentToken = newToken;
  }

  /** Appends this number of spaces. */
  protected void appendSpaces(int number) {
    // Only the column moves; no token is created, and writeOutput later fills the gap. Spaces are
    // never added at a line start, where indentation applies instead.
    if (!lastOutputWasNewLine && spacesWritten < number) {
      tokenColumn += number - spacesWritten;
      spacesWritten = number;
    }
  }

  /** Appends this number of spaces as indent string on left side of the line. */
  protected void appendLeadingSpaces(int number) {
    // Unlike appendSpaces this also works at the start of a line.
    if (spacesWritten < number) {
      tokenColumn += number - spacesWritten;
      spacesWritten = number;
    }
  }

  /** Appends this number of spaces leading the brace. */
  protected void appendBraceSpaces(int number, boolean force) {
    // At a line start the spaces are added only when forced.
    if (!lastOutputWasNewLine || (lastOutputWasNewLine && force)) {
      appendLeadingSpaces(number);
    }
  }

  /** Starts new alignment groups meaning a new chunk is starting. */
  protected void createNewAlignmentGroups() {
    commentsAlignmentGroup++;
    declarationsAlignmentGroup++;
    assignmentsAlignmentGroup++;
    annotationsAlignmentGroup++;
    bitFieldsAlignmentGroup++;
  }

  /** Appends a single space. */
  protected void appendSpace() {
    appendSpaces(1);
  }

  /**
   * Outputs a newLine meaning a new line will be directly started. If
   * parserContext.getBoolean("separateChunksByExceedingLines") is set, a line
   * exceeding maxLineLength starts new alignment groups.
   */
  protected void appendNewLine() {
    // A line that exceeded maxLineLength starts new alignment groups, so it does not drag
    // neighbouring lines into wide alignment.
    if (parserContext.getBoolean("separateChunksByExceedingLines") &&
        tokenColumn > parserContext.getNumber("maxLineLength")) {
      createNewAlignmentGroups();
    }
    // Does nothing when the line already ended, so calls can be repeated freely; tokenLine does
    // not change here.
    if (!lastOutputWasNewLine) {
      Token newToken = Token.newToken();
      newToken.image = TokenProducer.emptyString;
      newToken.kind = _LINE_FEED;
      newToken.beginLine = tokenLine;
      newToken.beginColumn = tokenColumn;
      newToken.endLine = tokenLine;
      newToken.endColumn = tokenColumn;
      newToken.specialToken = null;
      newToken.next = null;
      newToken.previous = currentToken;
      newToken.intData = 0;
      newToken.objectData = null;
      newToken.chunkType = currentChunkType;
      newToken.grammarType = currentGrammar == null ? 0
          : currentGrammar.getType();
      newToken.recursiveLevel = currentRecursiveLevel;
      newToken.indentationWidth = indentationWidth;
      tokenColumn = 0;
      currentToken.next = newToken;
      currentToken = newToken;
      alreadyIndented = false;
      lastOutputWasNewLine = true;
      isFirstOutput = false;
      spacesWritten = 0;
    }
  }

  /** Outputs a commentNewLine. */
  protected void appendCommentNewLine() {
    if (parserContext.getBoolean("separateChunksByExceedingLines") &&
        tokenColumn > parserContext.getNumber("maxLineLength")) {
      createNewAlignmentGroups();
    }
    // Always appended, and lastOutputWasNewLine stays false, so a following appendNewLine still
    // adds a real line feed; preModifyTokens then turns this token into a no-op.
    Token newToken = Token.newToken();
    newToken.image = TokenProducer.emptyString;
    newToken.kind = _COMMENT_LINE_FEED;
    newToken.beginLine = tokenLine;
    newToken.beginColumn = tokenColumn;
    newToken.endLine = tokenLine;
    newToken.endColumn = tokenColumn;
    newToken.specialToken = null;
    newToken.next = null;
    newToken.previous = currentToken;
    newToken.intData = 0;
    newToken.objectData = null;
    newToken.chunkType = currentChunkType;
    newToken.grammarType = currentGrammar == null ? 0
        : currentGrammar.getType();
    newToken.recursiveLevel = currentRecursiveLevel;
    newToken.indentationWidth = indentationWidth;
    tokenColumn = 0;
    currentToken.next = newToken;
    currentToken = newToken;
    alreadyIndented = false;
    spacesWritten = 0;
  }

  /** Prints indentation with already set indent info. */
  protected void appendIndentation() {
    // Only the column moves; indentation has no token of its own.
    tokenColumn += indentationWidth;
    alreadyIndented = true;
  }

  /** Prints one empty line. */
  protected void appendBlankLine() {
    // Ends the current line if needed and then adds another line feed, which yields one empty
    // line; blankLinesWritten counts it.
    appendNewLine();
    Token newToken = Token.newToken();
    newToken.image = TokenProducer.emptyString;
    newToken.kind = _LINE_FEED;
    newToken.beginLine = tokenLine;
    newToken.beginColumn = tokenColumn;
    newToken.endLine = tokenLine;
    newToken.endColumn = tokenColumn;
    newToken.specialToken = null;
    newToken.next = null;
    tokenColumn = 0;
    tokenLine++;
    newToken.previous = currentToken;
    newToken.intData = 0;
    newToken.objectData = null;
    newToken.chunkType = currentChunkType;
    newToken.grammarType = currentGrammar == null ? 0
        : currentGrammar.getType();
    newToken.recursiveLevel = currentRecursiveLevel;
    newToken.indentationWidth = indentationWidth;
    currentToken.next = newToken;
    currentToken = newToken;
    lastOutputWasNewLine = true;
    blankLinesWritten++;
    spacesWritten = 0;
    alreadyIndented = false;

  }

  /**
   * Removes empty lines at the end of the output list so they can get redumped
   * again.
   */
  protected void removeAppendedBlankLines() {
    // The state is set as if the line had just ended with no blank lines, so later
    // appendBlankLines calls write the full number again.
    TokenUtils.deletePreviousBlankLineTokens(currentToken, parserContext);
    lastOutputWasNewLine = true;
    blankLinesWritten = 0;
  }

  /**
   * Outputs number empty lines, counting blank lines already written.
   */
  protected void appendBlankLines(int number) {
    // Zero or less does nothing, not even end the line. Otherwise only the missing lines are
    // added: with one blank line written, a request for 2 adds one more.
    if (number > 0) {
      appendNewLine();
      int missingBlankLines = number - blankLinesWritten;
      for (int k = 1; k <= missingBlankLines; k++) {
        appendBlankLine();
      }
      spacesWritten = 0;
    }
  }

  /**
   * If true, a CaretHistoryMapper will be created to remember the relationship
   * between input caret and output.
   */
  public void setCreateCaretHistory(boolean createCaretHistory) {
    // Only read in beautify, so it must be set before a run starts.
    this.createCaretHistory = createCaretHistory;
  }

  /**
   * If true, a CaretHistoryMapper will be created to remember the relationship
   * between input caret and output.
   * @return true if activated.
   */
  public boolean getCreateCaretHistory() {
    return this.createCaretHistory;
  }

  /** Gets the context of the parser */
  public Context getContext() {
    return parserContext;
  }
}
