/*
 * Applies the header algorithm in mirror image to a chain of special tokens, with its own
 * smart-mode threshold and key lists read from the Context. detect walks specialToken links, so
 * the first comment it meets becomes footerEndToken, and a later one closes the block as
 * footerStartToken; the getters return those results afterwards.
 */
package jindent.formatter.comments;

import jindent.formatter.Context;
import jindent.formatter.StringUtils;
import jindent.formatter.Token;
import jindent.formatter.TokenUtils;
import jindent.util.LineTokenizer;

public class FooterDetection extends HeaderDetection {
	private Token footerStartToken = null;
	private Token footerEndToken = null;
	
	public FooterDetection(Context parserContext) {
		super(parserContext.getNumber("footerDetectionSmartMode"), 
			parserContext.getString("footerDetectionIncludeKeys"), 
			parserContext.getString("footerDetectionExcludeKeys"));
		setContext(parserContext);
	}
	
	public boolean detect(Token firstToken) {
		if (firstToken == null) {
			return false;
		}
		// Goto last source code token, before original specials start
		Token lastCodeToken = TokenUtils.skipFirstLineFeed(TokenUtils.resortSpecialTokens(firstToken), parserContext);
		if (lastCodeToken != null) {
			// The walk ends on reaching this token, compared by identity; when it is null the walk
			// runs to the end of the chain.
			lastCodeToken = lastCodeToken.specialToken;
		}
		int lineCount = 0;
		int status = NOT_DETECTED;
		Token firstCommentToken = null;
		boolean previousTokenWithoutLineFeedAfter = false; 
		Token previousFooterEndToken = null;
		
		for (Token currentToken = firstToken; 
					currentToken != lastCodeToken && !TokenUtils.isPreprocessorToken(currentToken);
					currentToken = currentToken.specialToken) {
		
			boolean isAnyComment = parserContext.tokenProducer.isSingleLineComment(currentToken) || 
				parserContext.tokenProducer.isMultiLineComment(currentToken) ||
				parserContext.tokenProducer.isFormalComment(currentToken);
			
			if (isAnyComment) {
				if (footerEndToken == null) {
					footerEndToken = currentToken;
					firstCommentToken = currentToken;
				} else {
					boolean isConsecutiveComment = !previousTokenWithoutLineFeedAfter && 
							currentToken.kind == footerEndToken.kind;
					// A blank line or a change of comment kind ends the current run; once
					// detected, the footer closes here if the end comment or the token after it is
					// a line feed, and before detection the run restarts at this comment.
					if (!isConsecutiveComment) {
						if (status != NOT_DETECTED) {
							if (parserContext.tokenProducer.isLineFeed(footerEndToken)) {
								footerStartToken = previousFooterEndToken;
								break;
							} else if (parserContext.tokenProducer.isLineFeed(footerEndToken.next)) {
								footerStartToken = previousFooterEndToken;
								footerEndToken = footerEndToken.next;
								break;
							}
						} else {
							footerEndToken = currentToken;
						}
					} 
				}
				previousTokenWithoutLineFeedAfter = false;
				lineCount += new LineTokenizer(currentToken.image).countTokens();
				if (lineCount >= smartMode) {
					status = DETECTED_BY_SMART_MODE;
				}
				// A key match set here overrides smart mode for this comment; neither status ever
				// reverts to NOT_DETECTED.
				if (StringUtils.isStringDetected(currentToken.image, includeKeys) && 
					StringUtils.isStringNotDetected(currentToken.image, excludeKeys)) {
					status = DETECTED_BY_KEYS;
				}
				previousFooterEndToken = currentToken;
			} else if (parserContext.tokenProducer.isLineFeed(currentToken.specialToken) && 
				parserContext.tokenProducer.isNewLine(currentToken)) {
				// An empty line separates the following comment from the previous one
				previousTokenWithoutLineFeedAfter = true;
			}
		}
		// A detection result is always relative to the first comment token
		if (status == DETECTED_BY_SMART_MODE) {
			footerEndToken = firstCommentToken;
		}
		if (status != NOT_DETECTED && footerStartToken == null) {
			footerStartToken = previousFooterEndToken;
		}
		return status != NOT_DETECTED;
	}

	public Token getDetectedStartToken() {
		return footerStartToken;
	}
	
	public Token getDetectedEndToken() {
		return footerEndToken;
	}

}
