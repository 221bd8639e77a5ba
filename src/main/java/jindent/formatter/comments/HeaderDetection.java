/*
 * Finds a run of comments starting from the given token. It follows next links after TokenUtils
 * has resorted the token's special tokens and skipped its first line feed. A run is made of
 * comments of one kind with no blank line between them. It qualifies once the lines counted over
 * the comments reach smartMode, or when a comment holds an include key and no exclude key. detect
 * fills result fields that the getters read, and parserContext must be set first, as the public
 * constructor does.
 */
package jindent.formatter.comments;

import jindent.formatter.Context;
import jindent.formatter.StringUtils;
import jindent.formatter.Token;
import jindent.formatter.TokenUtils;
import jindent.util.LineTokenizer;

public class HeaderDetection {
	protected static final int NOT_DETECTED = 0;
	protected static final int DETECTED_BY_SMART_MODE = 1;
	protected static final int DETECTED_BY_KEYS = 2;
	protected Context parserContext; 
	private Token headerStartToken = null;
	private Token headerEndToken = null;
	protected int smartMode;
	protected String includeKeys;
	protected String excludeKeys;
	
	/**
	 * Leaves parserContext null; setContext must be called before detect, as FooterDetection does.
	 */
	protected HeaderDetection(int smartMode, String includeKeys, String excludeKeys) {
		this.smartMode = smartMode;
		this.includeKeys = includeKeys;
		this.excludeKeys = excludeKeys;
	}
	
	public HeaderDetection(Context parserContext) {
		this(parserContext.getNumber("headerDetectionSmartMode"), 
			parserContext.getString("headerDetectionIncludeKeys"), 
			parserContext.getString("headerDetectionExcludeKeys"));
		setContext(parserContext);
	}
	
	public boolean detect(Token firstCodeToken) {
		firstCodeToken = TokenUtils.resortSpecialTokens(firstCodeToken);
		firstCodeToken = TokenUtils.skipFirstLineFeed(firstCodeToken, parserContext);
		
		int lineCount = 0;
		int status = NOT_DETECTED;
		Token firstCommentToken = null;
		boolean previousTokenWithoutLineFeedAfter = false; 
		Token previousHeaderEndToken = null;
		
		for (Token currentToken = firstCodeToken; 
					currentToken != null && !TokenUtils.isPreprocessorToken(currentToken);
					currentToken = currentToken.next) {
		
			boolean isAnyComment = parserContext.tokenProducer.isSingleLineComment(currentToken) || 
				parserContext.tokenProducer.isMultiLineComment(currentToken) ||
				parserContext.tokenProducer.isFormalComment(currentToken);
			
			if (isAnyComment) {
				// The fields are not reset in detect, so a second call on the same instance begins
				// with the earlier start token.
				if (headerStartToken == null) {
					headerStartToken = currentToken;
					firstCommentToken = currentToken;
				} else {
					boolean isConsecutiveComment = !previousTokenWithoutLineFeedAfter && 
						currentToken.kind == headerStartToken.kind; 
					// A blank line or a comment of another kind than the run's first breaks the
					// run: once detected, the header ends at the previous comment if it is a line
					// feed, or at the token after it if that one is; before detection the run
					// restarts here.
					if (!isConsecutiveComment) {
						if (status != NOT_DETECTED) {
							if (parserContext.tokenProducer.isLineFeed(previousHeaderEndToken)) {
								headerEndToken = previousHeaderEndToken;
								break;
							} else if (parserContext.tokenProducer.isLineFeed(previousHeaderEndToken.next)) {
								headerEndToken = previousHeaderEndToken.next;
								break;
							}
						} else {
							headerStartToken = currentToken; 
						}
					} 
				}
				previousTokenWithoutLineFeedAfter = false;
				// lineCount is not cleared when the run restarts, so lines of earlier comments
				// still count toward smartMode; a smartMode of 0 or less makes the first comment
				// qualify.
				lineCount += new LineTokenizer(currentToken.image).countTokens();
				if (lineCount >= smartMode) {
					status = DETECTED_BY_SMART_MODE;
				}
				if (StringUtils.isStringDetected(currentToken.image, includeKeys) && 
					StringUtils.isStringNotDetected(currentToken.image, excludeKeys)) {
					status = DETECTED_BY_KEYS;
				}
				previousHeaderEndToken = currentToken;
			} else if (parserContext.tokenProducer.isLineFeed(currentToken.specialToken) && 
				parserContext.tokenProducer.isNewLine(currentToken)) {
				// An empty line separates the following comment from the previous one
				previousTokenWithoutLineFeedAfter = true;
			}
		}
		// A detection result is always relative to the first comment token
		if (status == DETECTED_BY_SMART_MODE) {
			headerStartToken = firstCommentToken;
		}
		if (status != NOT_DETECTED && headerEndToken == null) {
			headerEndToken = previousHeaderEndToken;
		}
		// A detection result is always relative to the first comment token
		if (status != NOT_DETECTED) {
			headerStartToken = firstCommentToken;
		}
		return status != NOT_DETECTED;
	}
	
	public void setContext(Context parserContext) {
		this.parserContext = parserContext;
	}

	public Token getDetectedStartToken() {
		return headerStartToken;
	}
	
	public Token getDetectedEndToken() {
		return headerEndToken;
	}
	
}
