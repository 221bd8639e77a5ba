package jindent.formatter;

import java.io.IOException;
import java.io.Reader;

import jindent.formatter.alignment.AlignTokenObject;
import jindent.formatter.comments.FooterDetection;
import jindent.formatter.comments.HeaderDetection;
import jindent.formatter.comments.JavaDocObject;
import jindent.formatter.elements.SourceElement;
import jindent.formatter.elements.SourceElementList;
import jindent.formatter.elements.SourceNode;
import jindent.formatter.inputstream.JindentCharStream;
import jindent.message.Message;
import jindent.settings.BracesSetting;
import jindent.util.MyVector;

/**
 * Base class for the parser input files (.jj).
 *
 * At the basis this is the input stream that produces tokens.
 * Additionally the input stream is extended by tree constructing functions and
 * helper functions for common problems.
 * This class essentially provides an abstraction layer for communication with
 * the parser
 */

public abstract class TokenProducer implements TokenConstants, Cloneable {
    /**
     * store a reference to the context
     */
    protected Context parserContext = null;
    /**
     * block level under concern
     */
    private int currentBlockLevel;
    /**
     * current javacc token under concern
     */
    private Token tokenJavaCC;
    /**
     * kept alignment tokens in current state
     */
    private MyVector alignTokenObjectFifo;
    /**
     * kept source elements for parsing block handling
     */
    private SourceElementList sourceElementList;


    /**
     * Constructor for internal purposes only
     */
    protected TokenProducer() {
    }


    /**
     * Constructor with context pointer.
     *
     * The constructor takes the only necessary data, that is a pointer to the context
     * for the communication with main.
     *
     * @param context Context object that all necessary informations are taken from.
     * @see jindent.formatter.Context
     */
    protected TokenProducer(Context context) {
        parserContext = context;
    }


    /**
     * Initializes internal data.
     *
     * This function initializes all context independent internal data.
     */
    protected void init() {
        // parserContext must have been set through the Context constructor and its settings must
        // be non-null, or init fails.
        if (parserContext.settings == null) {
            throw new RuntimeException("You may not call TokenProducer.init() without calling TokenProducer.init(Context) before !");
        }

        currentBlockLevel  = 0;
        tokenJavaCC        = null;
        // Fresh lists, so state from an earlier run is not carried over.
        alignTokenObjectFifo = new MyVector();
        sourceElementList = new SourceElementList();
    }


    /**
     * Initialize the token producer.
     *
     * Depending on the parser this function needs to be overridden by the parser input file.
     */
    protected abstract void               initInputStream(Reader stream, int bufferSize, int tabulatorSize, Parser parser) throws Exception;
    protected abstract void               flushInputStream() throws IOException;
    protected abstract void               initLexer();
    protected abstract JindentCharStream  getCharStream();
    protected abstract void               closeInputStream();
    protected abstract Token              getToken();
    protected abstract void               setToken(Token token);
    protected abstract Token              getToken(int pos);

    //JavaCC
    /**
     * Parse a file.
     * @return true, if it was possible to parse the input stream.
     */
    protected abstract boolean fileEntry() throws ParseException;
    /**
     * Parse a code snippet.
     * @return true, if it was possible to parse the input stream.
     */
    protected abstract boolean sourceCodeEntry() throws ParseException;

    //Extended token returns
    /**
     * Determines if the given token is a comment in the single line style.
     * @param token Token at a current position in the parser
     * @return true, if token is a comment in the single line style.
     */
    public abstract boolean isSingleLineComment(Token token);
    /**
     * Determines if the given token is a comment in the multi line style.
     * @param token Token at a current position in the parser
     * @return true, if token is a comment in the multi line style.
     */
    public abstract boolean isMultiLineComment(Token token);
    /**
     * Determines if the given token is a comment in the formal comment (javadoc) style.
     * @param token Token at a current position in the parser
     * @return true, if token is a comment in the formal comment (javadoc) style.
     */
    public abstract boolean isFormalComment(Token token);
    /**
     * Determines if the given token is a comment.
     *
     * This is basically only a call to multiple functions:
     * <ul>
     *   <li>isSingleLineComment()</li>
     *   <li>isMultiLineComment()</li>
     *   <li>isFormalComment()</li>
     * </ul>
     *
     * @param token Token at a current position in the parser
     * @return true, if token is a comment
     */
    public boolean isComment(Token token) {
        // True when any of the three comment styles matches.
        return isSingleLineComment(token)
            || isMultiLineComment(token)
            || isFormalComment(token);
    }
    /**
     * Determines if the given token is a line feed.
     * @param token Token at a current position in the parser
     * @return true, if token is a line feed.
     */
    public abstract boolean isLineFeed(Token token);
    /**
     * Determines if the given token is a new line.
     * @param token Token at a current position in the parser
     * @return true, if token is a new line.
     */
    public abstract boolean isNewLine(Token token);
    /**
     * Determines if the given token follows a line feed.
     * @param token Token at a current position in the parser
     * @return true, if token follows a line feed.
     */
    public abstract boolean followsLineFeed(Token token);
    /**
     * Determines if the given token is an EOF.
     * @param token Token at a current position in the parser
     * @return true, if token is an EOF.
     */
    protected abstract boolean isEOF(Token token);


    /**
     * creates a new line token.
     *
     * Creates a new line token NOT linked into the chain but with all internal data set properly.
     */
    protected abstract Token createNewLineToken();
    protected abstract int identifySpecialToken(Token token);
    protected abstract boolean javaDocAlreadyThere(Token token);


    //Source Element Handling
    protected static void addSourceElement(SourceNode node, SourceElement element) {
        node.addSourceElement(element);
    }
    protected void addSourceElement(SourceElement element) {
        sourceElementList.addElement(element);
    }
    /**
     * @return SourceElementList the list of the parsed source elements
     */
    public SourceElementList getSourceElementList() {
        return sourceElementList;
    }


    //Align Object Handling
    /**
     * Delete tokens to the right side of the current token.
     */
    protected void deleteAheadTokens() {
        // Tokens already looked ahead are unlinked from the chain and are not restored.
        getToken().next = null;
    }
    protected void addAlignTokenObject(int offset, Token token, Token alignToken,
                                       Token initialAlignToken, int actSpecialIndex, int specialTokenIndex) {
        // Align token objects are only added in formatting mode.
        if(!isFormattingMode()) {
            return;
        }

        AlignTokenObject alignTokenObject =
                new AlignTokenObject(offset, token, alignToken, initialAlignToken, actSpecialIndex, specialTokenIndex);

        // Objects are kept in insertion order and refreshed in that order.
        alignTokenObjectFifo.addElement(alignTokenObject);
    }
    public void refreshAlignTokenObjects(Context context) {
        // The size is read once, so objects added while refreshing are not refreshed in this pass.
        int numElements = alignTokenObjectFifo.size();
        for(int i = 0; i < numElements; i++) {
            AlignTokenObject alignTokenObject = (AlignTokenObject)alignTokenObjectFifo.elementAt(i);
            alignTokenObject.refresh(context);
        }
    }


    //Token Access Functions
    public boolean hasCommentExceptJavaDoc(Token token, boolean bDeleteLineFeed) {
        // Same rules as hasComment, but javadoc comments do not count.
        return hasComment(token, bDeleteLineFeed, false);
    }
    public boolean hasComment(int offset) {
        return hasComment(getToken(offset), false);
    }
    public boolean hasComment(Token token) {
        return hasComment(token, false, true);
    }
    public boolean hasComment(Token token, boolean bDeleteLineFeed) {
        return hasComment(token, bDeleteLineFeed, true);
    }
    private boolean hasComment(Token token, boolean bDeleteLineFeed, boolean withJavaDoc) {
        // The token must not be null; only hasPreProcessorDirective tolerates null.
        Token specialToken = token.specialToken;
        if (specialToken == null) {
            return false;
        }

        // ... reorder the token list ...
        Token leadingComments = TokenUtils.resortSpecialTokens(specialToken);

        // Skipping the first line feed lets a comment trailing the previous line be ignored.
        if (bDeleteLineFeed) {
            leadingComments = TokenUtils.skipFirstLineFeed(leadingComments, parserContext);
        }

        for(Token nextToken = leadingComments; nextToken != null; nextToken = nextToken.next) {
            // jindent on/off, javadoc-disabled and filtered code always count, regardless of the
            // delete settings.
            if (TokenUtils.isJindentOn(nextToken) || TokenUtils.isJindentOff(nextToken)
                || TokenUtils.isJavaDocDisabled(nextToken)) {
                return true;
            }

            if (TokenUtils.isFilteredCode(nextToken)) {
                return true;
            }

            int kind = identifySpecialToken(nextToken);
            boolean isJindentNote = TokenUtils.isJindentNote(nextToken, parserContext);

            // A comment counts only when its delete setting is off, because a comment that will be
            // deleted leaves nothing to keep. Jindent notes never count.
            if (kind == _BLOCK_COMMENT && !isJindentNote) {
                if (!parserContext.getBoolean("deleteBlockComments")) {
                    return true;
                }
            } else if (kind == _SINGLE_LINE_COMMENT && !isJindentNote) {
                if (!parserContext.getBoolean("deleteSingleLineComments")) {
                    return true;
                }
            } else if (kind == _SINGLE_LINE_COMMENT_BETWEEN_CODE && !isJindentNote) {
                if (!parserContext.getBoolean("deleteSingleLineComments")) {
                    return true;
                }
            } else if (kind == _SINGLE_LINE_COMMENT_AS_TRAILING_COMMENT && !isJindentNote) {
                if (!parserContext.getBoolean("deleteTrailingComments")) {
                    return true;
                }
            } else if (kind == _END_OF_LINE_COMMENT_AS_TRAILING_COMMENT && !isJindentNote) {
                if (!parserContext.getBoolean("deleteTrailingComments")) {
                    return true;
                }
            } else if (kind == _SINGLE_END_OF_LINE_COMMENT && !isJindentNote) {
                if (!parserContext.getBoolean("deleteEndOfLineComments")) {
                    return true;
                }
            }

            // Javadoc is checked only when withJavaDoc is set. hasCommentExceptJavaDoc passes
            // false, so javadoc alone yields false there.
            if (withJavaDoc && kind == _JAVADOC_COMMENT) {
                if (!isJindentNote && !parserContext.getBoolean("deleteJavaDocComments")) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean hasPreProcessorDirective(int offset) {
        return hasPreProcessorDirective(getToken(offset), false);
    }
    public boolean hasPreProcessorDirective(Token token) {
        return hasPreProcessorDirective(token, false);
    }
    public boolean hasPreProcessorDirective(Token toToken, Token fromToken) {
        // Walks forward from toToken through next, and toToken itself is always examined. A token
        // whose next is fromToken is not examined, and neither is a token whose next is null.
        // toToken must not be null.
        Token actToken = toToken;
        do {
            if(hasPreProcessorDirective(actToken)) {
                return true;
            }
            actToken = actToken.next;
        } while(actToken != null && actToken.next != null && actToken.next != fromToken);
        return false;
    }
    private boolean hasPreProcessorDirective(Token token, boolean bDeleteLineFeed) {
        if (token == null) {
            return false;
        }
        Token specialToken = token.specialToken;
        if (specialToken == null) {
            return false;
        }

        // ... reorder the token list ...
        Token leadingComments = TokenUtils.resortSpecialTokens(specialToken);

        if (bDeleteLineFeed) {
            leadingComments = TokenUtils.skipFirstLineFeed(leadingComments, parserContext);
        }

        for(Token nextToken = leadingComments; nextToken != null; nextToken = nextToken.next) {
            int kind = identifySpecialToken(nextToken);
            // Only kinds -11 to -22 from identifySpecialToken count, and no delete setting is
            // consulted.
            if (kind == _IF_PREPROCESSOR_DIRECTIVE || kind == _ELSE_PREPROCESSOR_DIRECTIVE
                    || kind == _ENDIF_PREPROCESSOR_DIRECTIVE || kind == _MULTI_LINE_IF_PREPROCESSOR_DIRECTIVE
                    || kind == _MULTI_LINE_ELSE_PREPROCESSOR_DIRECTIVE
                    || kind == _MULTI_LINE_ENDIF_PREPROCESSOR_DIRECTIVE
                    || kind == _INCLUDE_PREPROCESSOR_DIRECTIVE || kind == _PRAGMA_PREPROCESSOR_DIRECTIVE
                    || kind == _WARNING_ERROR_PREPROCESSOR_DIRECTIVE || kind == _DEFINE_PREPROCESSOR_DIRECTIVE
                    || kind == _LINE_PREPROCESSOR_DIRECTIVE || kind == _UNKNOWN_PREPROCESSOR_DIRECTIVE) {
                return true;
            }
        }

        return false;
    }
    public boolean hasChunkSeparation(Token token) {
        Token specialToken = token.specialToken;
        if (specialToken == null) {
            return false;
        }

        // Unlike hasComment, this finds the first special token by walking back itself instead of
        // calling resortSpecialTokens.
        while(specialToken.specialToken != null) {
            specialToken = specialToken.specialToken;
        }

        while(specialToken != null) {
            // Kinds are taken from the context's producer, not from this instance.
            int kind = parserContext.tokenProducer.identifySpecialToken(specialToken);
            boolean isJindentNote = TokenUtils.isJindentNote(specialToken, parserContext);

            // Without separateChunksByComments nothing ever separates. Only kinds -1, -2, -6 and
            // -8 can separate; -3, -4 and -7 never do.
            if(parserContext.getBoolean("separateChunksByComments")) {
                if(kind == _BLOCK_COMMENT && !isJindentNote) {
                    if(!parserContext.getBoolean("deleteBlockComments")) {
                        return true;
                    }
                } else if(kind == _SINGLE_LINE_COMMENT && !isJindentNote) {
                    if(!parserContext.getBoolean("deleteSingleLineComments")) {
                        return true;
                    }
                } else if(kind == _SINGLE_END_OF_LINE_COMMENT && !isJindentNote) {
                    if(!parserContext.getBoolean("deleteEndOfLineComments")) {
                        return true;
                    }
                } else if(kind == _JAVADOC_COMMENT && !isJindentNote) {
                    if(!parserContext.getBoolean("deleteJavaDocComments")) {
                        return true;
                    }
                }
            }

            specialToken = specialToken.next;
        }

        return false;
    }
    public boolean hasNewLine(Token token) {
        Token specialToken = token.specialToken;
        if (specialToken == null) {
            return false;
        }

        // ... reorder the token list ...
        Token leadingComments = TokenUtils.resortSpecialTokens(specialToken);

        // True if any special token in front of the token is a new line. Javadoc and other
        // comments are not considered.
        for(Token nextToken = leadingComments; nextToken != null; nextToken = nextToken.next) {
            if(isNewLine(nextToken)) {
                return true;
            }
        }

        return false;
    }

    //region JavaCC Token Handling
    protected Token getLastJavaCCToken() {
        // get current input-stream position
        Token nextToken = getToken();
        // Current counts as the parsed token only when its kind is non-negative and not 4000.
        // Markers have negative kinds, and 4000 is the kind given to inserted text tokens.
        if (nextToken.kind >= 0 && nextToken.kind != _INSERTED_TOKEN) {
            return nextToken;
        }
        // This is null until a parsed token has been saved, which makes isFormattingMode default
        // to true.
        return tokenJavaCC;
    }

    protected void saveCurrentJavaCCToken() {
        // Every insertion helper calls this before setToken moves the current position onto its
        // own token. Calling it afterwards would read the inserted token, whose negative kind is
        // not saved, and the parsed token would be lost.
        Token nextToken = getToken();
        if(nextToken.kind >= 0 && nextToken.kind != _INSERTED_TOKEN) {
            tokenJavaCC = nextToken;
        }
    }
    //endregion
    //region Internal Token Handling (Chunk|Grammar|Line|Indent)
    //Chunk Token
    protected void setChunkType(int type) {
        saveCurrentJavaCCToken();
        Token chunkTypeToken = Token.newToken();

        chunkTypeToken.image        = emptyString;
        chunkTypeToken.kind         = _SET_CHUNK_TYPE;
        chunkTypeToken.intData      = type;
        chunkTypeToken.objectData   = null;
        chunkTypeToken.beginLine    = 0;
        chunkTypeToken.beginColumn  = 0;
        chunkTypeToken.endLine      = 0;
        chunkTypeToken.endColumn    = 0;

        chunkTypeToken.specialToken = null;
        // getToken(1) is read before the current token's next is overwritten, since in a JavaCC
        // parser the look-ahead is reached through that link. setToken then makes the marker
        // current, so repeated calls keep their order and the parser still sees the original next
        // token.
        chunkTypeToken.next = getToken(1);
        getToken().next = chunkTypeToken;
        setToken(chunkTypeToken);
    }
    protected void resetChunkType() {
        saveCurrentJavaCCToken();
        Token chunkTypeToken = Token.newToken();

        chunkTypeToken.image        = emptyString;
        chunkTypeToken.kind         = _RESET_CHUNK_TYPE;
        chunkTypeToken.intData      = 0;
        chunkTypeToken.objectData   = null;
        chunkTypeToken.beginLine    = 0;
        chunkTypeToken.beginColumn  = 0;
        chunkTypeToken.endLine      = 0;
        chunkTypeToken.endColumn    = 0;

        chunkTypeToken.specialToken = null;

        chunkTypeToken.next = getToken(1);
        getToken().next = chunkTypeToken;
        setToken(chunkTypeToken);
    }
    protected void clearChunkType() {
        saveCurrentJavaCCToken();
        Token chunkTypeToken = Token.newToken();

        chunkTypeToken.image        = emptyString;
        chunkTypeToken.kind         = _CLEAR_CHUNK_TYPE;
        chunkTypeToken.intData      = 0;
        chunkTypeToken.objectData   = null;
        chunkTypeToken.beginLine    = 0;
        chunkTypeToken.beginColumn  = 0;
        chunkTypeToken.endLine      = 0;
        chunkTypeToken.endColumn    = 0;

        chunkTypeToken.specialToken = null;

        chunkTypeToken.next = getToken(1);
        getToken().next = chunkTypeToken;
        setToken(chunkTypeToken);
    }
    //Grammar Token
    protected GrammarObject setGrammarType(int type) {
        return setGrammarType(new GrammarObject(type));
    }
    protected GrammarObject setGrammarType(GrammarObject grammarObject) {
        saveCurrentJavaCCToken();
        Token chunkTypeToken = Token.newToken();
        chunkTypeToken.image        = emptyString;
        chunkTypeToken.kind         = _SET_GRAMMAR_TYPE;
        chunkTypeToken.intData      = 0;
        chunkTypeToken.objectData   = grammarObject;
        chunkTypeToken.beginLine    = 0;
        chunkTypeToken.beginColumn  = 0;
        chunkTypeToken.endLine      = 0;
        chunkTypeToken.endColumn    = 0;

        chunkTypeToken.specialToken = null;
        chunkTypeToken.next = getToken(1);
        getToken().next = chunkTypeToken;
        setToken(chunkTypeToken);
        return grammarObject;
    }
    protected void overwriteGrammarType(Token token, int type) {
        // Rewrites the token in place and keeps its next link. The type goes in intData here,
        // while setGrammarType puts a GrammarObject in objectData.
        saveCurrentJavaCCToken();

        token.image        = emptyString;
        token.kind         = _SET_GRAMMAR_TYPE;
        token.intData      = type;
        token.objectData   = null;
        token.beginLine    = 0;
        token.beginColumn  = 0;
        token.endLine      = 0;
        token.endColumn    = 0;

        token.specialToken = null;
    }
    protected void clearGrammarType() {
        saveCurrentJavaCCToken();
        Token chunkTypeToken = Token.newToken();

        chunkTypeToken.image        = emptyString;
        chunkTypeToken.kind         = _CLEAR_GRAMMAR_TYPE;
        chunkTypeToken.intData      = 0;
        chunkTypeToken.objectData   = null;
        chunkTypeToken.beginLine    = 0;
        chunkTypeToken.beginColumn  = 0;
        chunkTypeToken.endLine      = 0;
        chunkTypeToken.endColumn    = 0;

        chunkTypeToken.specialToken = null;

        chunkTypeToken.next = getToken(1);
        getToken().next = chunkTypeToken;
        setToken(chunkTypeToken);
    }
    protected void resetGrammarType() {
        saveCurrentJavaCCToken();
        Token chunkTypeToken = Token.newToken();

        chunkTypeToken.image        = emptyString;
        chunkTypeToken.kind         = _RESET_GRAMMAR_TYPE;
        chunkTypeToken.intData      = 0;
        chunkTypeToken.objectData   = null;
        chunkTypeToken.beginLine    = 0;
        chunkTypeToken.beginColumn  = 0;
        chunkTypeToken.endLine      = 0;
        chunkTypeToken.endColumn    = 0;

        chunkTypeToken.specialToken = null;

        chunkTypeToken.next = getToken(1);
        getToken().next = chunkTypeToken;
        setToken(chunkTypeToken);
    }
    //Line Handling
    protected void suppressLineWrapping() {
        saveCurrentJavaCCToken();
        Token wrapToken = Token.newToken();

        wrapToken.image             = emptyString;
        wrapToken.kind              = _SUPPRESS_LINE_WRAPPING;
        wrapToken.intData           = 0;
        wrapToken.objectData        = null;
        wrapToken.beginLine         = 0;
        wrapToken.beginColumn       = 0;
        wrapToken.endLine           = 0;
        wrapToken.endColumn         = 0;

        wrapToken.specialToken      = null;

        wrapToken.next = getToken(1);
        getToken().next = wrapToken;
        setToken(wrapToken);
    }
    protected void allowLineWrapping() {
        saveCurrentJavaCCToken();
        Token wrapToken = Token.newToken();

        wrapToken.image             = emptyString;
        wrapToken.kind              = _ALLOW_LINE_WRAPPING;
        wrapToken.intData           = 0;
        wrapToken.objectData        = null;
        wrapToken.beginLine         = 0;
        wrapToken.beginColumn       = 0;
        wrapToken.endLine           = 0;
        wrapToken.endColumn         = 0;

        wrapToken.specialToken      = null;

        wrapToken.next = getToken(1);
        getToken().next = wrapToken;
        setToken(wrapToken);
    }
    //Indent Handling
    protected void setIndentGroup(int indentGroupLevel) {
        saveCurrentJavaCCToken();
        Token indentToken = Token.newToken();

        indentToken.image            = emptyString;
        indentToken.kind             = _SET_INDENT_GROUP;
        indentToken.intData          = indentGroupLevel;
        indentToken.objectData       = null;
        indentToken.beginLine        = 0;
        indentToken.beginColumn      = 0;
        indentToken.endLine          = 0;
        indentToken.endColumn        = 0;

        indentToken.specialToken     = null;

        indentToken.next = getToken(1);
        getToken().next = indentToken;
        setToken(indentToken);
    }
    protected void insertIndentGroup(Token token, int indentGroupLevel) {
        // Inserts after the given token without moving the current position or saving the parsed
        // token.
        Token indentToken = Token.newToken();

        indentToken.image            = emptyString;
        indentToken.kind             = _SET_INDENT_GROUP;
        indentToken.intData          = indentGroupLevel;
        indentToken.objectData       = null;
        indentToken.beginLine        = 0;
        indentToken.beginColumn      = 0;
        indentToken.endLine          = 0;
        indentToken.endColumn        = 0;

        indentToken.specialToken     = null;

        iT(token, indentToken);
    }
    protected void setIndentForPreprocessorLineWrapping(int indent) {
        saveCurrentJavaCCToken();
        Token indentToken = Token.newToken();

        indentToken.image            = emptyString;
        indentToken.kind             = _SET_INDENT_PREPROCESSOR_LINE_WRAPPING;
        indentToken.intData          = indent;
        indentToken.objectData       = null;
        indentToken.beginLine        = 0;
        indentToken.beginColumn      = 0;
        indentToken.endLine          = 0;
        indentToken.endColumn        = 0;

        indentToken.specialToken     = null;

        indentToken.next = getToken(1);
        getToken().next = indentToken;
        setToken(indentToken);
    }
    protected void clearIndentForPreprocessorLineWrapping() {
        saveCurrentJavaCCToken();
        Token indentToken = Token.newToken();

        indentToken.image            = emptyString;
        indentToken.kind             = _CLEAR_INDENT_PREPROCESSOR_LINE_WRAPPING;
        indentToken.intData          = 0;
        indentToken.objectData       = null;
        indentToken.beginLine        = 0;
        indentToken.beginColumn      = 0;
        indentToken.endLine          = 0;
        indentToken.endColumn        = 0;

        indentToken.specialToken     = null;

        indentToken.next = getToken(1);
        getToken().next = indentToken;
        setToken(indentToken);
    }
    //endregion
    //region Modification Functions (oT = overwrite token)
    protected void oT(Token token, int type) {
        // Overwriting keeps the token's next link but drops its attached comments.
        token.image            = emptyString;
        token.kind             = type;
        token.beginLine        = 0;
        token.beginColumn      = 0;
        token.endLine          = 0;
        token.endColumn        = 0;

        token.specialToken     = null;
        token.intData          = 0;
        token.objectData       = null;
    }
    protected void oT_data(Token token, int type, int intData, Object objectData) {
        token.image            = emptyString;
        token.kind             = type;
        token.beginLine        = 0;
        token.beginColumn      = 0;
        token.endLine          = 0;
        token.endColumn        = 0;

        token.specialToken     = null;
        token.intData          = intData;
        token.objectData       = objectData;
    }
    protected void oT(Token token, String image) {
        token.image            = image;
        // Kind 4000 makes this count as an inserted text token, so getLastJavaCCToken skips it.
        token.kind             = _INSERTED_TOKEN;
        token.beginLine        = 0;
        token.beginColumn      = 0;
        token.endLine          = 0;
        token.endColumn        = 0;

        token.specialToken     = null;
        token.intData          = 0;
        token.objectData       = null;
    }
    protected void oT(int type) {
        Token nextToken = getToken();
        nextToken.image            = emptyString;
        nextToken.kind             = type;
        nextToken.beginLine        = 0;
        nextToken.beginColumn      = 0;
        nextToken.endLine          = 0;
        nextToken.endColumn        = 0;

        nextToken.specialToken     = null;
        nextToken.intData          = 0;
        nextToken.objectData       = null;
    }
    //endregion
    //region Insertion Helper Functions (iT = insert token)
    protected void iT(Token token) {
        saveCurrentJavaCCToken();
        token.next = getToken(1);
        getToken().next = token;
        setToken(token);
    }
    public static void iT(Token oldToken, Token newToken) {
        // The new token is spliced after oldToken without moving the current position.
        newToken.next = oldToken.next;
        oldToken.next = newToken;
    }
    protected void iT(Token oldToken, int type) {
        Token newToken = Token.newToken();
        newToken.image            = emptyString;
        newToken.kind             = type;
        newToken.beginLine        = 0;
        newToken.beginColumn      = 0;
        newToken.endLine          = 0;
        newToken.endColumn        = 0;

        newToken.specialToken     = null;
        newToken.intData          = 0;
        newToken.objectData       = null;

        newToken.next = oldToken.next;
        oldToken.next = newToken;
    }
    protected void iT(int type) {
        saveCurrentJavaCCToken();
        Token newToken = Token.newToken();
        newToken.image            = emptyString;
        newToken.kind             = type;
        newToken.beginLine        = 0;
        newToken.beginColumn      = 0;
        newToken.endLine          = 0;
        newToken.endColumn        = 0;

        newToken.specialToken     = null;
        newToken.intData          = 0;
        newToken.objectData       = null;

        newToken.next = getToken(1);
        getToken().next = newToken;
        setToken(newToken);
    }
    protected void iT_data(int type, int intData, Object objectData) {
        saveCurrentJavaCCToken();
        Token newToken = Token.newToken();
        newToken.image            = emptyString;
        newToken.kind             = type;
        newToken.beginLine        = 0;
        newToken.beginColumn      = 0;
        newToken.endLine          = 0;
        newToken.endColumn        = 0;

        newToken.specialToken     = null;
        newToken.intData          = intData;
        newToken.objectData       = objectData;

        newToken.next = getToken(1);
        getToken().next = newToken;
        setToken(newToken);
    }
    protected void iT(String image) {
        saveCurrentJavaCCToken();

        Token newToken = createInsertedToken(image);
        newToken.next = getToken(1);
        getToken().next = newToken;
        setToken(newToken);
    }
    public Token createInsertedToken(String image) {
        Token newToken = Token.newToken();
        newToken.image             = image;
        // Kind 4000 marks inserted text; getLastJavaCCToken never returns such a token as current.
        newToken.kind            = _INSERTED_TOKEN;
        newToken.beginLine        = 0;
        newToken.beginColumn      = 0;
        newToken.endLine          = 0;
        newToken.endColumn        = 0;

        newToken.specialToken    = null;
        newToken.intData        = 0;
        newToken.objectData     = null;
        return newToken;
    }
    protected void iT_chain(Token token) {
        saveCurrentJavaCCToken();
        // The whole chain is spliced in, and its last token becomes current.
        Token endOfChain = TokenUtils.getEndOfChain(token);
        endOfChain.next = getToken(1);
        getToken().next = token;
        setToken(endOfChain);
    }
    //endregion
    //region Special Insertion Functions
    protected void iT_NL(String image) {
        saveCurrentJavaCCToken();
        Token newToken = createInsertedToken(image);

        // ... reorder the token list ...
        Token newLineToken = null;
        Token tempToken = null;
        // Locates the first line feed in the next token's comments and appends a new line when
        // there is none. The inserted token itself gets no comments.
        Token specialToken = getToken(1).specialToken;
        if(specialToken != null) {
            while(specialToken.specialToken != null) {
                specialToken = specialToken.specialToken;
            }
            while(specialToken != null && !isLineFeed(specialToken)) {
                newLineToken = specialToken;
                specialToken = specialToken.next;
            }
            //Did not find a line feed
            if(specialToken == null) {
                // newLineToken holds the last comment here, so the new line is appended at the end
                // of the forward chain.
                specialToken = newLineToken;
                tempToken = createNewLineToken();
                specialToken.next = tempToken;
                tempToken.specialToken = specialToken;
                specialToken = tempToken;
            }
        }

        newToken.next = getToken(1);
        getToken().next = newToken;
        setToken(newToken);
    }
    protected void iT_andTakeOverNextComments(String image) {
        saveCurrentJavaCCToken();
        Token newToken = createInsertedToken(image);
        Token stolenToken = getToken(1);

        // The next token's comments move to the inserted token and come out in front of it; the
        // next token is left with none.
        newToken.specialToken = stolenToken.specialToken;
        stolenToken.specialToken = null;

        newToken.next = stolenToken;
        getToken().next = newToken;
        setToken(newToken);
    }
    protected void iT_andTakeOverNextComments(int kind) {
        saveCurrentJavaCCToken();
        Token newToken = Token.newToken();
        newToken.image              = emptyString;
        newToken.kind               = kind;
        newToken.beginLine          = 0;
        newToken.beginColumn        = 0;
        newToken.endLine            = 0;
        newToken.endColumn          = 0;

        newToken.specialToken    = null;
        newToken.intData          = 0;
        newToken.objectData       = null;

        Token stolenToken = getToken(1);

        newToken.specialToken = stolenToken.specialToken;
        stolenToken.specialToken = null;

        newToken.next = stolenToken;
        getToken().next = newToken;
        setToken(newToken);
    }
    protected void iT_andSplitComment(String image) {
        saveCurrentJavaCCToken();
        Token newToken = createInsertedToken(image);

        // ... reorder the token list ...
        Token newLineToken = null;
        Token tempToken = null;
        // The split point is the first line feed, or a new line appended when there is none.
        // Everything up to and including it moves to the inserted token.
        Token specialToken = getToken(1).specialToken;
        if(specialToken != null) {
            while(specialToken.specialToken != null) {
                specialToken = specialToken.specialToken;
            }
            while(specialToken != null && !isLineFeed(specialToken)) {
                newLineToken = specialToken;
                specialToken = specialToken.next;
            }
            //Did not find a line feed
            if(specialToken == null) {
                specialToken = newLineToken;
                tempToken = createNewLineToken();
                specialToken.next = tempToken;
                tempToken.specialToken = specialToken;
                specialToken = tempToken;
            }

            tempToken = specialToken.next;
            // What followed the split point stays on the next token behind a fresh new line. If
            // nothing followed, the next token keeps just that new line.
            newLineToken = createNewLineToken();
            newLineToken.next = tempToken;
            if(tempToken == null) {
                getToken(1).specialToken = newLineToken;
            } else {
                tempToken.specialToken = newLineToken;
            }
            // Cuts the forward chain, so the inserted token's comments end at the split point.
            specialToken.next = null;
            newToken.specialToken = specialToken;
        }

        newToken.next = getToken(1);
        getToken().next = newToken;
        setToken(newToken);
    }
    //endregion
    //region Header | Footer Handling
    /**
     * Insert a token splitting the preceding comments and update the comment flags of the source element.
     */
    protected void reinitSourceElement(String comment, SourceElement sourceElement) {
        // The split comes first, because it changes which comments each side owns and the flags
        // below must see the result.
        Token newToken = insertTokenAndSplitComments(comment);
        // The start is tested on the first parsed token after the element start, ignoring javadoc
        // and the first line feed. The end is tested on the inserted token, including javadoc.
        sourceElement.setStartsWithComment(hasCommentExceptJavaDoc(TokenUtils.findNextParsedToken(sourceElement.getStartToken()), true));
        sourceElement.setEndsWithComment(hasComment(newToken, true));
    }
    /**
     * Remove all notes from comments.
     * @param token First token, comments are searched before
     */
    public void removeNotes(Token token) {
        Token specialToken = token.specialToken;
        while(specialToken != null) {
            // Walks backwards from the last comment. Blank lines before a note are deleted first.
            if(TokenUtils.isJindentNote(specialToken, parserContext)) {
                // remove the preceding blank lines
                TokenUtils.deletePreviousBlankLines(specialToken.specialToken, parserContext);
                // The note is given a new kind instead of being unlinked, so the chain stays
                // intact.
                specialToken.kind = _DELETED_COMMENT;
            }
            specialToken = specialToken.specialToken;
        }
    }
    /**
     * Split the preceding comments of the next token.
     * @param image unused
     * @return Token inserted at the split position.
     */
    protected Token insertTokenAndSplitComments(String image) {
        // Splits the comments in front of the next token in two. The part up to and including
        // leftSplitToken moves to the inserted token, and the rest stays on the next token behind
        // a fresh new line. The image parameter is not read, and the token's image is always "".
        saveCurrentJavaCCToken();
        Token newToken = Token.newToken();
        newToken.image              = "";
        newToken.kind               = _INSERTED_TOKEN;
        newToken.beginLine          = 0;
        newToken.beginColumn        = 0;
        newToken.endLine            = 0;
        newToken.endColumn          = 0;

        newToken.specialToken    = null;
        newToken.intData          = 0;
        newToken.objectData       = null;

        Token insToken = getToken(1);

        // check if there is a footer at the file end
        if(isEOF(insToken)) {
            // At end of file a detected footer replaces the split entirely. createFooterToken has
            // already linked its own token, and the token built above is discarded.
            Token footerToken = createFooterToken();
            if(footerToken != null) {
                // A null result means no footer was found, so the normal split runs on the EOF
                // token.
                return footerToken;
            }
        }

        Token specialToken = insToken.specialToken;

        if(specialToken != null) {
            // ... reorder the token list ...
            Token newLineToken = null;
            Token commentSpecToken = null;
            Token lastNewLine = null;
            Token firstLineFeed = null;

            boolean isLineFeedBefore = false;
            int rightShift = 0;

            Token leftSplitToken = null;

            // The chain is linked backwards through specialToken and forwards through next. This
            // finds the first comment so the scan can run forward.
            while(specialToken.specialToken != null) {
                specialToken = specialToken.specialToken;
            }
            while(specialToken != null) {
                // frequent requests...
                boolean lastIsLineFeed = isLineFeedBefore;
                // From here on, isLineFeedBefore describes the current token and lastIsLineFeed
                // the previous one.
                isLineFeedBefore = isLineFeed(specialToken);

                // get the first line feed
                if(firstLineFeed == null && isLineFeedBefore) {
                    firstLineFeed = specialToken;
                }
                // get the last new line
                if(lastIsLineFeed && isNewLine(specialToken)) {
                    // The first new line that directly follows a line feed puts the split at the
                    // first line feed. If a comment already chose the split with rightShift 0,
                    // this only raises rightShift, so that comment split survives the fallback
                    // after the loop.
                    lastNewLine = specialToken;
                    if(leftSplitToken == null) {
                        leftSplitToken = firstLineFeed;
                        rightShift = 2;
                    } else {
                        if(rightShift == 0) {
                            rightShift = 2;
                        }
                    }
                }
                // special case: insert between doc and comment...
                if(commentSpecToken == null && isFormalComment(specialToken)) {
                    // This applies only to the first javadoc. If nothing has set rightShift yet,
                    // the split goes just before it, so the javadoc and everything after it stay
                    // with the next token.
                    commentSpecToken = specialToken.specialToken;
                    if(rightShift == 0) {
                        leftSplitToken = specialToken.specialToken;
                        rightShift = 1;
                    } else if(rightShift == 0) {
                        rightShift = 1;
                    }
                } else if(isComment(specialToken) && !isFormalComment(specialToken)
                        && !TokenUtils.isPreprocessorToken(specialToken)) {
                    // insert after the last newLine
                    // With no new line seen yet, the split goes right after this comment.
                    // rightShift 0 keeps the choice provisional: unless a later new line raises
                    // it, the fallback after the loop replaces it with the first line feed.
                    if(lastNewLine == null) {
                        leftSplitToken = specialToken;
                        rightShift = 0;
                        // special case if there is no line break
                        if(!isLineFeedBefore) {
                            // If the comment does not count as a line feed, the split moves one
                            // further. It becomes null when the comment is last, which keeps
                            // everything on the next token.
                            leftSplitToken = specialToken.next;
                            rightShift = 0;
                        }
                    } else {
                        if(rightShift == 0) {
                            rightShift = 2;
                        }
                    }
                }
                if(TokenUtils.isPreprocessorToken(specialToken)) {
                    // stop before the #if directive
                    if(TokenUtils.isIfDirective(specialToken)) {
                        // Scanning ends at an #if. Split points chosen before it stay, and nothing
                        // after it is considered.
                        break;
                    }
                    // Any other preprocessor token overrides earlier choices and moves the split
                    // to just after itself.
                    leftSplitToken = specialToken;
                    rightShift = 5;
                // check that the following comment is synchronized, if a /* jindent {on|off} */ comment comes
                } else if(TokenUtils.isJindentOn(specialToken)) {
                    // A jindent-on comment likewise overrides earlier choices, so it and
                    // everything before it go to the inserted token.
                    leftSplitToken = specialToken;
                    rightShift = 3;
                }

                specialToken = specialToken.next;
            }

            // ok, now split the token chain
            if(leftSplitToken == null) {
                // With no line feed anywhere in the chain this stays null. No comments then move,
                // and the whole chain remains on insToken.
                leftSplitToken = firstLineFeed;
            }
            // After the loop only zero versus nonzero matters for rightShift. The values 1, 2, 3
            // and 5 just record which rule set the split, and any split left at 0 falls back to
            // the first line feed.
            if(rightShift == 0) {
                leftSplitToken = firstLineFeed;
            }
            newLineToken = createNewLineToken();
            Token shiftedToken =
                (leftSplitToken == null) ? null : leftSplitToken.next;
            // The new line becomes the first special token of the part left on insToken and is
            // linked back from shiftedToken.
            newLineToken.next = shiftedToken;
            if (shiftedToken != null) {
                shiftedToken.specialToken = newLineToken;
            }
            if (leftSplitToken != null) {
                leftSplitToken.next = null;
            }
            // last token is the end of the split chain
            if(leftSplitToken == insToken.specialToken) {
                // When the split falls on the last special token, every comment moves to the
                // inserted token and the next token keeps none.
                insToken.specialToken = null;
            }
            // update the split points
            newToken.specialToken = leftSplitToken;
        }

        // use this token in the stream
        newToken.next = insToken;
        // Linked in after the split, so the inserted token sits between the current token and
        // insToken and becomes current.
        getToken().next = newToken;
        setToken(newToken);

        return newToken;
    }
    /**
     * Create a header token of the given kind and insert it into the chain.
     * Additionally detect a previous header.
     *
     * @param kind kind of the created token
     * @return the inserted token
     */
    protected Token createHeaderToken(int kind) {
        saveCurrentJavaCCToken();
        Token newToken = Token.newToken();
        newToken.image              = "";
        newToken.kind               = kind;
        newToken.beginLine          = 0;
        newToken.beginColumn        = 0;
        newToken.endLine            = 0;
        newToken.endColumn          = 0;

        newToken.specialToken     = null;
        newToken.intData          = 0;
        newToken.objectData       = null;

        Token insToken = getToken(1);
        Token specialToken = insToken.specialToken;

        // Notes are handled before header detection runs on the same chain.
        removeNotes(insToken);

        // insert a new line to force the line wrapping
        // in the first column...
        {
            Token newLineToken = createNewLineToken();
            TokenUtils.insertSpecialToken(specialToken, newLineToken);
        }
        if(specialToken != null) {
            HeaderDetection headerDetectInstance = new HeaderDetection(parserContext);
            // The header token is linked in whether or not a header is found, so this never
            // returns null.
            if(headerDetectInstance.detect(specialToken)) {
                // found a header...
                Token startToken = headerDetectInstance.getDetectedStartToken();
                Token endToken = headerDetectInstance.getDetectedEndToken();

                if(startToken != null) {
                    // just use this specialToken for everything..
                    Token startingToken = TokenUtils.cloneSpecialTokens(startToken, endToken);
                    Token newLineToken = createNewLineToken();
                    TokenUtils.insertSpecialToken(startingToken, newLineToken);
                    // do not print the comment at this place
                    // -> print it at top of the document !
                    TokenUtils.deleteSpecialTokens(startToken, endToken);

                    TokenUtils.deletePreviousBlankLines(startToken.specialToken, parserContext);
                    TokenUtils.deleteNextBlankLines(endToken.next, parserContext);

                    // insert the detected header at the top of the document
                    if(parserContext.getHeaderIndex("headerInsertionMode") == 1) {
                        // delete header -> done
                        newToken.specialToken = null;
                        // Mode 1 leaves the header token without comments, so the detected header
                        // is dropped. Any other mode puts the clone on the header token.
                        String info = "Detected previous header. Deleted from top.";
                        parserContext.addMessage(new Message(parserContext.getLanguage(), info, 3));
                    } else if(parserContext.getHeaderIndex("headerInsertionMode") == 2) {
                        // do not change header -> insert detected one
                        newToken.specialToken = startingToken;
                    } else {
                        newToken.specialToken = startingToken;
                    }
                }
            }
        }
        newToken.next = insToken;
        getToken().next = newToken;
        setToken(newToken);

        return newToken;
    }
    /**
     * create a footer token and insert it into the chain. Additionally
     *  detect previous footer
     *  @return the inserted token, or null if no footer was detected
     */
    protected Token createFooterToken() {
        saveCurrentJavaCCToken();

        Token newToken = Token.newToken();
        newToken.image              = "";
        newToken.kind               = _INSERTED_TOKEN;
        newToken.beginLine          = 0;
        newToken.beginColumn        = 0;
        newToken.endLine            = 0;
        newToken.endColumn          = 0;
        newToken.specialToken    = null;
        newToken.intData          = 0;
        newToken.objectData       = null;

        Token insToken = getToken(1);
        Token specialToken = insToken.specialToken;

        removeNotes(insToken);

        // null is returned, with nothing linked in, when the EOF token has no comments, no footer
        // is detected, or the range is incomplete.
        if(specialToken != null) {
            // now detect the search pattern...
            FooterDetection footerDetectInstance = new FooterDetection(parserContext);
            if(footerDetectInstance.detect(specialToken)) {
                // found a footer...
                Token startToken = footerDetectInstance.getDetectedStartToken();
                Token endToken = footerDetectInstance.getDetectedEndToken();

                if(startToken == null || endToken == null) {
                    return null;
                }

                // The footer range is cloned before the originals are deleted.
                Token startingToken = TokenUtils.cloneSpecialTokens(startToken, endToken);
                // now add a new line
                Token newLineToken = createNewLineToken();
                TokenUtils.insertSpecialToken(startingToken, newLineToken);
                // do not print the comment at this place
                // -> print it at bottom of the document !
                TokenUtils.deleteSpecialTokens(startToken, endToken);

                TokenUtils.deletePreviousBlankLines(startToken.specialToken, parserContext);
                TokenUtils.deleteNextBlankLines(endToken.next, parserContext);

                // insert the detected footer
                newToken.specialToken = specialToken;
                // just delete the comments from the input stream
                insToken.specialToken = null;

                // The remaining comments have already moved to the new token. Mode 1 leaves the
                // EOF token empty, and any other mode puts the footer clone on it.
                if(parserContext.getFooterIndex("footerInsertionMode") == 1) {
                    // just delete the comment -> done
                    insToken.specialToken = null;
                    String info = "Detected previous footer. Deleted from bottom.";
                    parserContext.addMessage(new Message(parserContext.getLanguage(), info, 3));
                } else if(parserContext.getFooterIndex("footerInsertionMode") == 2) {
                    // do not change footer -> now insert the detected footer
                    insToken.specialToken = startingToken;
                } else {
                    insToken.specialToken = startingToken;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }

        newToken.next = insToken;
        getToken().next = newToken;
        setToken(newToken);
        return newToken;
    }
    //endregion
    //region Indent Functions
    protected void gotoFirstLevelIndent() {
        // The empty text token takes over the next token's comments first, so the indent marker
        // follows those comments.
        iT_andTakeOverNextComments("");
        iT(_GOTO_FIRST_LEVEL);
    }
    protected void gotoBackToIndent() {
        iT_andTakeOverNextComments("");
        iT(_BACK_TO_INDENT);
    }
    protected void alignToToken(Token startToken, int delta) {
        saveCurrentJavaCCToken();
        // Comments are taken over before the marker is inserted, so they stay ahead of it. intData
        // holds delta and objectData the start token.
        iT_andTakeOverNextComments("");
        Token newToken = Token.newToken();
        newToken.image            = emptyString;
        newToken.kind             = _ALIGN_TO_TOKEN;
        newToken.beginLine        = 0;
        newToken.beginColumn      = 0;
        newToken.endLine          = 0;
        newToken.endColumn        = 0;

        newToken.specialToken    = null;
        newToken.next             = null;
        newToken.intData          = delta;
        newToken.objectData       = startToken;

        newToken.next = getToken(1);
        getToken().next = newToken;
        setToken(newToken);
    }
    protected void setMargin(Token currentToken, Token alignToken) {
        // Inserts after currentToken without moving the current position. The align token goes in
        // objectData.
        Token newToken = Token.newToken();
        newToken.image            = emptyString;
        newToken.kind             = _SET_MARGIN;
        newToken.beginLine        = 0;
        newToken.beginColumn      = 0;
        newToken.endLine          = 0;
        newToken.endColumn        = 0;

        newToken.specialToken    = null;
        newToken.intData          = 0;
        newToken.objectData       = alignToken;

        newToken.next = currentToken.next;
        currentToken.next = newToken;
    }
    protected void openDeepDeclaration(Token currentToken, Token declarationEnd) {
        // Same linking as setMargin, with kind -103.
        Token newToken = Token.newToken();
        newToken.image            = emptyString;
        newToken.kind             = _OPEN_DEEP_DECLARATION;
        newToken.beginLine        = 0;
        newToken.beginColumn      = 0;
        newToken.endLine          = 0;
        newToken.endColumn        = 0;

        newToken.specialToken    = null;
        newToken.intData          = 0;
        newToken.objectData       = declarationEnd;

        newToken.next = currentToken.next;
        currentToken.next = newToken;
    }
    //endregion
    //region Wrap Point Handling
    public Token createBreakPointToken(int delta) {
        Token newToken = Token.newToken();
        newToken.image            = emptyString;
        newToken.kind             = _BREAK_POINT;
        newToken.beginLine        = 0;
        newToken.beginColumn      = 0;
        newToken.endLine          = 0;
        newToken.endColumn        = 0;

        newToken.specialToken     = null;
        // Returned unlinked with next null, so the caller has to insert it.
        newToken.intData          = parserContext.wrapping.getWrappingNumber(delta);
        newToken.objectData       = null;

        newToken.next             = null;
        return newToken;
    }
    // set a reference point
    protected void rf_set(int delta) {
        // Like the other wrap markers and align objects, reference points are only added in
        // formatting mode. Otherwise the call does nothing.
        if(!isFormattingMode()) {
            return;
        }

        saveCurrentJavaCCToken();
        Token newToken = createReferencePointToken(delta);
        newToken.next = getToken(1);
        getToken().next = newToken;
        setToken(newToken);
    }
    // force wrapping at the reference point
    protected void rf_wrap() {
        if(!isFormattingMode()) {
            return;
        }

        saveCurrentJavaCCToken();
        Token newToken = Token.newToken();
        newToken.image            = emptyString;
        newToken.kind             = _WRAP_REF;
        newToken.beginLine        = 0;
        newToken.beginColumn      = 0;
        newToken.endLine          = 0;
        newToken.endColumn        = 0;

        newToken.specialToken    = null;
        newToken.next             = null;
        newToken.intData          = 0;
        newToken.objectData       = null;

        newToken.next = getToken(1);
        getToken().next = newToken;
        setToken(newToken);
    }
    // set a break point
    protected void bp_set(int delta) {
        if(!isFormattingMode()) {
            return;
        }
        saveCurrentJavaCCToken();
        Token newToken = createBreakPointToken(delta);
        newToken.next = getToken(1);
        getToken().next = newToken;
        setToken(newToken);
    }
    // force wrapping at the break point
    protected void bp_wrap(int delta, int indent, Token prec) {
        if(!isFormattingMode()) {
            return;
        }
        saveCurrentJavaCCToken();
        Token newToken = Token.newToken();
        newToken.image            = emptyString;
        newToken.kind             = _WRAP_POINT;
        newToken.beginLine        = 0;
        newToken.beginColumn      = 0;
        newToken.endLine          = 0;
        newToken.endColumn        = 0;

        // prec becomes the special token chain of the wrap marker.
        newToken.specialToken     = prec;
        newToken.next             = null;
        // The wrapping number is derived from delta, and the indent is boxed in objectData.
        newToken.intData          = parserContext.wrapping.getWrappingNumber(delta);
        newToken.objectData       = new Integer(indent);

        newToken.next = getToken(1);
        getToken().next = newToken;
        setToken(newToken);
    }
    protected void bp_wrap(int newOffset, int indent) {
        bp_wrap(newOffset, indent, null);
    }
    //endregion
    //region Reference Point and Relative Line Functions
    public Token createReferencePointToken(int delta) {
        Token newToken = Token.newToken();
        newToken.image            = emptyString;
        newToken.kind             = _REFERENCE_POINT;
        newToken.beginLine        = 0;
        newToken.beginColumn      = 0;
        newToken.endLine          = 0;
        newToken.endColumn        = 0;

        newToken.specialToken     = null;
        // Returned unlinked, like the break point token.
        newToken.intData          = parserContext.wrapping.getWrappingNumber(delta);
        newToken.objectData       = null;

        newToken.next             = null;

        return newToken;
    }
    // add a relative line offset, merged into the current token if it already is one
    protected void rl(int newOffset) {
        if(getToken().kind == _RECURSIVE_LEVEL) {
            // Consecutive rl calls with nothing inserted between them merge into one token. For
            // example, rl(2) followed by rl(-1) leaves a single -20 token with intData 1.
            getToken().intData += newOffset;
        } else {
            saveCurrentJavaCCToken();
            Token newToken = createRLToken(newOffset);
            newToken.next = getToken(1);
            getToken().next = newToken;
            setToken(newToken);
        }
    }
    public Token createRLToken(int newOffset) {
        Token newToken = Token.newToken();
        newToken.image            = emptyString;
        newToken.kind             = _RECURSIVE_LEVEL;
        newToken.beginLine        = 0;
        newToken.beginColumn      = 0;
        newToken.endLine          = 0;
        newToken.endColumn        = 0;

        newToken.specialToken     = null;
        newToken.next             = null;

        newToken.intData = newOffset;
        newToken.objectData = null;

        return newToken;
    }
    //endregion
    //region General Space Handling
    protected void block_start(BracesSetting settings) {
        saveCurrentJavaCCToken();
        Token newToken = Token.newToken();
        newToken.image            = emptyString;
        newToken.kind             = _BLOCK_START;
        newToken.beginLine        = 0;
        newToken.beginColumn      = 0;
        newToken.endLine          = 0;
        newToken.endColumn        = 0;

        newToken.specialToken     = null;
        newToken.next             = null;

        // The level is raised before it is stored, so the outermost block start carries 1.
        currentBlockLevel++;
        newToken.intData          = currentBlockLevel;
        newToken.objectData       = settings;

        newToken.next = getToken(1);
        getToken().next = newToken;
        setToken(newToken);
    }
    // insert a token taking over the special tokens of the next token
    protected void iTaS(String image) {
        saveCurrentJavaCCToken();
        Token newToken = createInsertedToken(image);

        newToken.specialToken = getToken(1).specialToken;
        getToken(1).specialToken = null;

        newToken.next = getToken(1);
        getToken().next = newToken;
        setToken(newToken);
    }
    protected void block_end(BracesSetting settings) {
        saveCurrentJavaCCToken();
        Token newToken = Token.newToken();
        newToken.image              = emptyString;
        newToken.kind               = _BLOCK_END;
        newToken.beginLine          = 0;
        newToken.beginColumn        = 0;
        newToken.endLine            = 0;
        newToken.endColumn          = 0;

        newToken.specialToken     = null;
        newToken.next             = null;

        // The level is stored before it is lowered, so a block end carries the same number as its
        // start: start 1, start 2, end 2, end 1. Only init resets the count.
        newToken.intData          = currentBlockLevel;
        newToken.objectData       = settings;

        currentBlockLevel--;

        newToken.next = getToken(1);
        getToken().next = newToken;
        setToken(newToken);
    }
    protected void space() {
        space(true);
    }
    protected void space(boolean breakIfRequested) {
        saveCurrentJavaCCToken();
        // The space token becomes current, so later insertions follow it.
        setToken(space(getToken(), breakIfRequested));
    }
    protected Token space(Token currentToken, boolean breakIfRequested) {
        // Inserts after the given token; the current position is not moved.
        Token newToken = createSpaceToken(breakIfRequested);
        newToken.next = currentToken.next;
        currentToken.next = newToken;
        return newToken;
    }
    public Token createSpaceToken(boolean breakIfRequested) {
        Token newToken = Token.newToken();
        newToken.image              = emptyString;
        newToken.kind               = _SPACE;
        newToken.beginLine          = 0;
        newToken.beginColumn        = 0;
        newToken.endLine            = 0;
        newToken.endColumn          = 0;

        newToken.specialToken     = null;
        newToken.next             = null;

        // intData is 1 when a break may be made on request, otherwise 0.
        newToken.intData          = breakIfRequested ? 1 : 0;
        newToken.objectData       = null;
        return newToken;
    }
    protected void blanklines(int n) {
        saveCurrentJavaCCToken();
        setToken(blanklines(getToken(), n));
    }
    /**
     * intData carries the requested count n as given.
     */
    protected Token blanklines(Token currentToken, int n) {
        Token newToken = Token.newToken();
        newToken.image              = emptyString;
        newToken.kind               = _BLANK_LINE;
        newToken.beginLine          = 0;
        newToken.beginColumn        = 0;
        newToken.endLine            = 0;
        newToken.endColumn          = 0;

        newToken.specialToken       = null;
        newToken.next               = null;

        newToken.intData            = n;
        newToken.objectData         = null;

        newToken.next = currentToken.next;
        currentToken.next = newToken;
        return newToken;
    }
    //endregion
    //region Padding Functions
    private void padding(int padding, boolean breakIfRequested) {
        saveCurrentJavaCCToken();
        setToken(padding(getToken(), padding, breakIfRequested));
    }
    private Token padding(Token currentToken, int padding, boolean breakIfRequested) {
        Token newToken = createPaddingToken(padding, breakIfRequested);
        newToken.next = currentToken.next;
        currentToken.next = newToken;
        return newToken;
    }
    public Token createPaddingToken(int padding, boolean breakIfRequested) {
        Token newToken = Token.newToken();
        newToken.image              = emptyString;
        // The kind is the padding value itself: -200 opens and -201 closes.
        newToken.kind               = padding;
        newToken.beginLine          = 0;
        newToken.beginColumn        = 0;
        newToken.endLine            = 0;
        newToken.endColumn          = 0;

        newToken.specialToken     = null;
        newToken.next             = null;

        newToken.intData          = breakIfRequested ? 1 : 0;
        newToken.objectData       = null;
        return newToken;
    }
    public Token createPaddingOpenToken(boolean breakIfRequested) {
        return createPaddingToken(_PADDING_OPEN, breakIfRequested);
    }
    public Token createPaddingCloseToken(boolean breakIfRequested) {
        return createPaddingToken(_PADDING_CLOSE, breakIfRequested);
    }
    protected void paddingOpen(Token currentToken, boolean breakIfRequested) {
        // Inserts after the given token without moving the current position and without saving the
        // parsed token.
        padding(currentToken, _PADDING_OPEN, breakIfRequested);
    }
    protected void paddingClose(Token currentToken, boolean breakIfRequested) {
        padding(currentToken, _PADDING_CLOSE, breakIfRequested);
    }
    protected void paddingOpen(boolean breakIfRequested) {
        padding(_PADDING_OPEN, breakIfRequested);
    }
    protected void paddingClose(boolean breakIfRequested) {
        padding(_PADDING_CLOSE, breakIfRequested);
    }
    //endregion
    //region Layout Helpers of the Grammars
    /** A space if the boolean setting of the given name is set, otherwise none. */
    protected void sp(String name) {
        space(parserContext.getBoolean(name));
    }
    protected void nl() {
        iT(_NL);
    }
    protected void indent(int n) {
        iT_data(_I, n, null);
    }
    protected void outdent(int n) {
        iT_data(_O, n, null);
    }
    /** Opens the grammar and chunk type of a statement. */
    protected GrammarObject statement(int id) {
        GrammarObject go = setGrammarType(id);
        setChunkType(id);
        return go;
    }
    /** Ends the line of a statement and closes its chunk and grammar type. */
    protected void statementEnd() {
        nl();
        clearChunkType();
        clearGrammarType();
    }
    /** True if no line feed stands before the comment, so it is on the line of the code before. */
    protected boolean isTrailing(Token comment) {
        for (Token s = comment.specialToken; s != null; s = s.specialToken) {
            if (isLineFeed(s)) {
                return false;
            }
        }
        return true;
    }
    /** Markers before a left brace. */
    protected void leftBrace(BracesSetting bs) {
        iT_data(_LBRNL, 0, bs);
        iT_data(_IBLB, 0, bs);
    }
    /**
     * Markers behind a left brace; the block is indented by n. Returns the state rightBrace
     * needs: 0 for cuddled empty braces, 1 for an empty block and 2 for a block with content.
     */
    protected int afterLeftBrace(BracesSetting bs, int n) {
        iT_data(_IBLB_BACK, 0, bs);
        int state = 2;
        if (getToken(1).image.equals("}"))
            state = bs.getBoolean("cuddleEmptyBraces") && !hasComment(getToken(1)) ? 0 : 1;
        if (state == 0) {
            iT_data(_IBEB, 0, bs);
        } else {
            if (state == 2)
                block_start(bs);
            indent(n);
            nl();
        }
        resetGrammarType();
        return state;
    }
    /** Markers before a right brace. */
    protected void rightBrace(BracesSetting bs, int state, int n) {
        if (state == 0)
            return;
        // comments (and directives) in front of the brace stay indented like the block
        if (getToken(1).specialToken != null)
            iT_andTakeOverNextComments("");
        outdent(n);
        nl();
        iT_data(_IBRB, 0, bs);
        if (state == 2)
            block_end(bs);
    }
    /** Markers between a right brace and the else, catch, finally or while behind it. */
    protected void afterRightBrace(BracesSetting bs) {
        iT_data(_RBRNL, 0, bs);
        iT_data(_IARB, 0, bs);
    }
    /** The declaration type and the tag templates of a "Method" or "Constructor" JavaDoc. */
    protected void setJavaDocTagTemplates(JavaDocObject doc, String kind) {
        String prefix = "javaDoc" + kind;
        doc.setDeclarationType(kind.toLowerCase());
        doc.setParamTemplate(parserContext.getStringArray(prefix + "Param"));
        doc.setParamSeparatorTemplate(parserContext.getStringArray(prefix + "ParamSeparator"));
        doc.setExceptionTemplate(parserContext.getStringArray(prefix + "Exception"));
        doc.setExceptionSeparatorTemplate(parserContext.getStringArray(prefix + "ExceptionSeparator"));
        if (kind.equals("Method"))
            doc.setReturnTemplate(parserContext.getStringArray("javaDocMethodReturn"));
    }
    //endregion
    //region Cloning
    public Object clone() {
        try {
            // Object.clone copies fields shallowly. The clone shares the context, the align list
            // and the source element list with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e.toString());
        }
    }
    //endregion
    //region Formatting Mode Check
    protected boolean isFormattingMode() {
        Token token = getLastJavaCCToken();
        // Formatting mode follows the last parsed token, so markers inserted after it do not
        // change it. Before any token has been parsed the result is true.
        return token != null ? token.formattingMode : true;
    }
    //endregion
}
