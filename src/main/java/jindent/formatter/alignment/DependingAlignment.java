/*
 * A marker token placed in the token stream decides whether the code after it must be wrapped and
 * realigned. Its kind stays _DEPENDING_ALIGNMENT until other code changes it, which is what
 * isAligned tests. needAlignment answers true in ALWAYS mode, defers to a shared
 * DependingAlignmentCollection when one is set, and otherwise checks the line itself. The
 * exceeding and end tokens are filled in lazily from findEndToken when they are not set.
 */
package jindent.formatter.alignment;

import jindent.formatter.Context;
import jindent.formatter.Token;
import jindent.formatter.TokenUtils;

public class DependingAlignment extends Token {
	/*
	 * ==========================================================================
	 * Constants
	 * ==========================================================================
	 */
	public final static int NONE = 0;
	/**
	 * EXCEEDING_TOKEN needs setExceedingToken to be called before checking, while EXCEEDING_LINE
	 * finds its own token at the end of the marker's line.
	 */
	public final static int EXCEEDING_TOKEN = 1;
	public final static int EXCEEDING_LINE = 2;
	public final static int ALWAYS = 3;

	/*
	 * ==========================================================================
	 * Instance variables
	 * ==========================================================================
	 */
	protected Token exceedingToken;
	protected Token endToken;
	protected Token referenceToken;
	/**
	 * Added to the reference token's beginColumn to give the column the wrapped code would start
	 * at.
	 */
	protected int indent;
	protected DependingAlignmentCollection collection;
	protected Context context;
	public int mode = 0;

	/*
	 * ==========================================================================
	 * Constructor
	 * ==========================================================================
	 */
	public DependingAlignment(Context context) {
		super();
		image = emptyString;
		// marks a not yet aligned depending alignment
		kind = _DEPENDING_ALIGNMENT;
		this.context = context;
		this.beginLine = 0;
		this.beginColumn = 0;
		this.endLine = 0;
		this.endColumn = 0;
		this.specialToken = null;
		this.next = null;
		this.intData = 0;
		this.objectData = null;
		this.exceedingToken = null;
		this.referenceToken = null;
		this.indent = 0;
		this.mode = 0;
		this.collection = null;
	}

	public boolean isAligned() {
		return (this.kind != _DEPENDING_ALIGNMENT);
	}

	/** * Exceeding Token */
	public void setExceedingToken(Token token) {
		exceedingToken = token;
	}

	public Token getExceedingToken() {
		// With no token set, this falls back to the last non-negative-kind token on the marker's
		// line, and the result is kept for later calls.
		if (exceedingToken == null) {
			if (this.mode == EXCEEDING_TOKEN) {
				System.err.println("exceedingToken == null, but mode is EXCEEDING_TOKEN");
			}
			exceedingToken = this.findEndToken(context);
		}
		return exceedingToken;
	}

	/** * End Token */
	public void setEndToken(Token token) {
		endToken = token;
	}

	public Token getEndToken() {
		if (endToken == null) {
			// Without an explicit end token, the end equals the exceeding token.
			endToken = getExceedingToken();
		}
		return endToken;
	}

	public void setMode(int value) {
		mode = value;
	}

	public int getMode() {
		return mode;
	}

	public void setIndent(int value) {
		indent = value;
	}

	public int getIndent() {
		return indent;
	}

	public void setReferenceToken(Token token) {
		referenceToken = token;
	}

	public Token getReferenceToken() {
		return referenceToken;
	}

	public void setCollection(DependingAlignmentCollection newCollection) {
		collection = newCollection;
	}

	public DependingAlignmentCollection getCollection() {
		return collection;
	}

	/*
	 * ==========================================================================
	 * Methods
	 * ==========================================================================
	 */
	public boolean needAlignment(Context context) {
		boolean result = false;
		// The collection is evaluated before the mode is checked, so even in ALWAYS mode the
		// shared result is computed and cached.
		if (collection != null && !collection.isUpdated()) {
			collection.updateAlignmentInformations(context);
		}

		if (mode == ALWAYS) {
			result = true;
		}
		else
			if (collection != null) {
				
				result = collection.needAlignment(context);
			}
			else {
				result = needAlignmentWithoutCollection(context);
			}
		
		return result;
	}

	public boolean needAlignmentWithoutCollection(Context context) {
		boolean result = false;

		if (!isAligned()) {
			switch (mode) {
				case NONE :
					result = false;
					break;
					
				case EXCEEDING_LINE :
					// This is recomputed on every call in this mode and overwrites any token set
					// before.
					exceedingToken = findEndToken(context);
					if (endToken == null) {
						endToken = exceedingToken;
					}
					// Example: maxLineLength 80 and an exceeding token ending at 85, with the
					// reference at column 10 plus indent 4, give 14; since 14 < this marker's
					// column 40, wrapping is needed. If the wrapped column were not left of the
					// marker, wrapping could not shorten the line, so the test fails.
					if(context.getBoolean("wrapLines") &&
					   exceedingToken.endColumn > context.getNumber("maxLineLength") &&
					   referenceToken.beginColumn + indent < beginColumn) {
					   
					   	result = true;
					}
					else
					if (TokenUtils.findNextToken(this, exceedingToken, _COMMENT_LINE_FEED) != null) {
						result = true;
					}
					else {
						result = false;
					}
					break;

				case EXCEEDING_TOKEN :
					// The exceeding token moves to the last comment trailing it, so the length
					// test covers that comment too.
					if(context.getBoolean("wrapBecauseOfComments")) {
						Token temp = getCorrespondingCommentToken(exceedingToken);
						if(temp != null) {
							exceedingToken = temp;
						}
					}
					if (endToken == null) {
						endToken = exceedingToken;
					}
					if(context.getBoolean("wrapLines") &&
					   exceedingToken.endColumn > context.getNumber("maxLineLength") &&
					   referenceToken.beginColumn + indent < beginColumn) {
					   
					   	result = true;
					}
					else
					if (TokenUtils.findNextToken(this, exceedingToken, _COMMENT_LINE_FEED) != null) {
						result = true;
					}
					else {
						result = false;
					}
					break;

				default :
					break;
			}
		}

		return result;
	}

	/* --------------------------------------------------------------------------
		findEndToken
	   -------------------------------------------------------------------------- */
	public Token findEndToken(Context context) {
		Token token = this;

		// Stops at the token whose successor ends the line, whether by a plain line feed or a
		// comment line feed.
		while (token.next.kind != _LINE_FEED && token.next.kind != _COMMENT_LINE_FEED) {
			token = token.next;
			if (token == null) {
				break;
			}
		}
		// It then steps back over negative-kind tokens, never past the marker itself, so a line
		// holding only such tokens yields the marker.
		return getPreviousToken(this, token, context);
	}

	/* --------------------------------------------------------------------------
		getPreviousToken
		
		Steps back from token (not beyond startToken) over tokens with a
		negative kind; with wrapBecauseOfComments it also stops at kind -28
	   -------------------------------------------------------------------------- */
	protected static Token getPreviousToken(Token startToken, Token token, Context context) {
		Token temp = token;
		if(context.getBoolean("wrapBecauseOfComments")) {
	   		while ((temp != startToken) && (temp.kind < 0) && (temp.kind != _COMMENT)) {
			 	temp = temp.previous;
	   		}
		}
		else {
			while ((temp != startToken) && (temp.kind < 0)) {
			 	temp = temp.previous;
	   		}
		}
		return temp;
	}

	/* --------------------------------------------------------------------------
		getCorrespondingCommentToken
		
		Returns the last kind -28 token following the given token before the
		next real token or line feed, or null if there is none
	   -------------------------------------------------------------------------- */
	protected static Token getCorrespondingCommentToken(Token token) {
		Token temp = token.next;
		Token tokenFound = null;
		
		while (temp != null) {
			// Scanning ends at the first non-negative-kind token or plain line feed, and any other
			// negative-kind token is passed over.
			if (temp.kind >= 0 || temp.kind == _LINE_FEED) {
				return tokenFound;
			}
			if (temp.kind == _COMMENT) {
				tokenFound = temp;
			}
			temp = temp.next;
		}
		return tokenFound;
	}

    /**
     * Reports whether a comment line feed follows the marker before both a plain line feed and the
     * end token. One directly after the end token is not seen, because reaching end returns false
     * first.
     */
    public boolean forceWrappingByComment() {
        Token temp = this;
        Token end = getEndToken();
        
        while (true) {
            if (temp.next.kind == _LINE_FEED) {
                return false;
            } 
            else
                if (temp.next.kind == _COMMENT_LINE_FEED) {
                    return true;
                }
            temp = temp.next;
            if (temp == end) {
                return false;
            }
        }
    }
}
