/*
 * Static helpers over doubly linked Token chains (next/previous) and the backward specialToken
 * chains hung off tokens. They count and search tokens by kind, treating a token as parsed when
 * its kind is non-negative or _COMMENT. Other helpers insert line-feed tokens, back up, restore,
 * clone and overwrite spans, and shift column and line positions. Tokens are never unlinked when
 * deleted; their kind is set to _DELETED_COMMENT or _DELETE, and the skip and find helpers step
 * over them. The rest classify comment images (on/off markers, notes, preprocessor directives) and
 * grammar types.
 */
package jindent.formatter;

import jindent.cpp.preprocessor.branch.DirectiveUtils;
import jindent.cpp.preprocessor.branch.output.BranchMarker;

public class TokenUtils implements TokenConstants
{
	private static final String JINDENT_ON_STRING = "//J+";
	private static final String JINDENT_OFF_STRING = "//J-";
	private static final String JDOC_OFF_STRING = "//JDOC-";
	private static final String JAVA_DOC_INHERIT = "{@inheritDoc}";
	private static final String JALOPY_NOTE_PREFIX = "//~";
	/**
	 * The note prefix is the same string as the other prefix, so strings built by
	 * createJindentNoteString are recognized by isJindentNote.
	 */
	private static final String JINDENT_NOTE_PREFIX = JALOPY_NOTE_PREFIX;
	private static final String JINDENT_NOTE_POSTFIX = "=---";
	private static final String JINDENT_NOTE_FILL = "-";
	/**
	 * Used as the image of every line-feed token inserted below.
	 */
	final static String emptyString = String.valueOf("");

	/**
	 * Counts token and every token reached through next; a null start gives 0.
	 */
	public static int countTokens (Token token)
	{
		int result = 0;
		for (Token t = token; t != null; t = t.next)
			result++;
		return result;
	}

	/**
	 * Both ends are inclusive; if endToken is never reached the count runs to the end of the
	 * chain, and endToken itself must be non-null.
	 */
	public static int countTokens (Token token, Token endToken)
	{
		int result = 0;
		for (Token t = token; t != null && t != endToken.next; t = t.next)
			result ++;
		return result;
	}

	/**
	 * Same walk as the two-token overload, counting only tokens whose kind equals kind.
	 */
	public static int countTokens (Token token, Token endToken, int kind)
	{
		int result = 0;
		for (Token t = token; t != null && t != endToken.next; t = t.next)
		{
			if (t.kind == kind)
				result ++;
		}
		return result;
	}

	/**
	 * No walk is made: counters 10 and 14 give 4, whereas countTokens over five contiguous tokens
	 * gives 5.
	 */
	public static int countParsedToken(Token token, Token endToken)
	{
		return endToken.tokenCounter - token.tokenCounter;
	}

	/**
	 * Needs token.previous and token.next to be non-null; the new token takes its position from
	 * the previous token and its tokenCounter from token, so countParsedToken results do not
	 * change.
	 */
	public static void insertLineFeedAfter(Token token)
	{
		Token newToken = Token.newToken();
		newToken.kind = _LINE_FEED;
		newToken.image = emptyString;
		newToken.beginColumn = token.previous.beginColumn;
		newToken.endColumn = token.previous.endColumn;
		newToken.beginLine = token.previous.beginLine;
		newToken.endLine = token.previous.endLine;
		newToken.specialToken = null;
		newToken.tokenCounter = token.tokenCounter;
		Token next = token.next;
		token.next = newToken;
		newToken.previous = token;
		newToken.next = next;
		next.previous = newToken;
	}

	/**
	 * Inserts a zero-width line feed at token's begin position and returns it; token.previous must
	 * be non-null.
	 */
	public static Token insertLineFeedBefore(Token token)
	{
		Token newToken = Token.newToken();
		newToken.kind = _LINE_FEED;
		newToken.image = emptyString;
		newToken.beginLine = token.beginLine;
		newToken.beginColumn = token.beginColumn;
		newToken.endLine = token.beginLine;
		newToken.endColumn = token.beginColumn;
		newToken.specialToken = null;
		newToken.tokenCounter = token.tokenCounter;
		Token previous = token.previous;
		previous.next = newToken;
		newToken.previous = previous;
		newToken.next = token;
		token.previous = newToken;
		return newToken;
	}

	/**
	 * The array is reused only when it holds at least newTokenNumber entries, otherwise a fresh
	 * filled one is returned; newTokenNumber must be at least the inclusive span length, and
	 * endToken must be reachable through next, or the loop overruns.
	 */
	public static TokenBackup[] backupTokens(Token token, Token endToken, TokenBackup[] backups, int newTokenNumber)
	{
		if(backups == null || backups.length < newTokenNumber)
		{
			backups = new TokenBackup[newTokenNumber];
			for (int i = 0; i < newTokenNumber; i++)
			{
				backups[i] = new TokenBackup();
			}
		}
		int i = 0;
		for (Token t = token; t != endToken.next; t = t.next)
		{
			backups[i].backup(t);
			i++;
		}
		return backups;
	}

	/**
	 * Pass the same count used for backupTokens so exactly the saved entries are restored.
	 */
	public static void restoreTokens(TokenBackup[] backup, int newTokenNumber)
	{
		for (int i = 0; i < newTokenNumber; i++)
		{
			backup[i].restore();
		}
	}

	/**
	 * Creates a new token chain with all cloned tokens as specified by the parameters.
	 * @param startToken The first token to clone.
	 * @param endToken The last token to clone.
	 * @return The first token of the new chain.
	 */
	public static Token cloneChain(Token startToken, Token endToken)
	{
		// The first clone comes from Token.newToken and the rest from the constructor; links are
		// reset after each copy so the clone shares no links with the source. endToken must be
		// reachable from startToken through next.
		Token last = Token.newToken();
		last.copy(startToken);
		last.previous = last.next = null;
		Token first = last;
		Token t = startToken;
		while (t != endToken)
		{
			t = t.next;
			Token newToken = new Token();
			newToken.copy(t);
			newToken.previous = last;
			last.next = newToken;
			newToken.next = null;
			last = newToken;
		}
		return first;
	}

	/**
	 * The argument must be non-null; returns the token whose next is null.
	 */
	public static Token getEndOfChain(Token contentTokenChain)
	{
		while (contentTokenChain.next != null)
			contentTokenChain = contentTokenChain.next;
		return contentTokenChain;
	}

	public static void freeChain(Token contentTokenChain)
	{
		while (contentTokenChain != null)
		{
			Token t = contentTokenChain;
			contentTokenChain = contentTokenChain.next;
			t = null;
		}
	}

	/**
	 * newChain is read in step with the span; once it runs out, the remaining span tokens are left
	 * as they are, and extra newChain tokens are ignored.
	 */
	public static void overwriteChain(Token startToken, Token endToken, Token newChain)
	{
		Token toCopy = newChain;
		for (Token token = startToken; token != null && token != endToken.next; token = token.next)
		{
			if (toCopy != null)
			{
				token.copy(toCopy);
				toCopy = toCopy.next;
			}
		}
	}

	/**
	 * Prints the images back to back on standard output, then a line break.
	 */
	public static void dump(Token startToken)
	{
		Token token = startToken;
		while (token != null)
		{
			System.out.print(token.image);
			token = token.next;
		}
		System.out.println();
	}

	public static void dump(Token startToken, Token endToken)
	{
		Token token = startToken;
		while (token != null && token != endToken.next)
		{
			System.out.print(token.image);
			token = token.next;
		}
		System.out.println();
	}

	/**
	 * The search starts at t.previous, so t itself is never returned; null when no parsed token
	 * precedes it.
	 */
	public static Token findPreviousParsedToken(Token t)
	{
		if (t == null)
		{
			return null;
		}

		t = t.previous;

		// _COMMENT is negative but counts as parsed, matching isParsedToken.
		while ((t != null) && (t.kind < 0) && (t.kind != _COMMENT)) // special tokens
		{
			t = t.previous;
		}

		return t;
	}

	/**
	 * Starts at token.next and returns the first token not marked deleted, or null.
	 */
	public static Token skipNextDeletedComments(Token token)
	{
		if (token == null)
		{
			return null;
		}
		Token result = token.next;
		// _DELETED_COMMENT marks deleted tokens, as set by deleteSpecialTokens.
		while (result != null && result.kind == _DELETED_COMMENT)
		{
			result = result.next;
		}
		return result;
	}

	/**
	 * Walks the specialToken links rather than previous, so it steps back through the special
	 * tokens attached to token.
	 */
	public static Token skipPreviousDeletedComments(Token token)
	{
		if (token == null)
		{
			return null;
		}
		Token result = token.specialToken;
		while (result != null && result.kind == _DELETED_COMMENT)
		{
			result = result.specialToken;
		}
		return result;
	}

	/**
	 * Mirror of findPreviousParsedToken going through next; t itself is skipped.
	 */
	public static Token findNextParsedToken(Token t)
	{
		if (t == null)
		{
			return null;
		}

		t = t.next;

		while ((t != null) && (t.kind < 0) && (t.kind != _COMMENT)) // special tokens
		{
			t = t.next;
		}

		return t;
	}

	public static boolean isParsedToken(Token token)
	{
		return (token.kind >= 0) || (token.kind == _COMMENT);
	}

	/**
	 * Unlike findNextParsedToken this includes t itself, returning it when it is already parsed.
	 */
	public static Token findParsedToken(Token t)
	{
		while (t != null && t.kind < 0 && t.kind != _COMMENT)
		{
			t = t.next;
		}
		return t;
	}

	/**
	 * The do-while moves before testing, so start is never matched; start must be non-null.
	 */
	public static Token findNextToken(Token start, int kind)
	{
		Token t = start;
		do
		{
			t = t.next;
		}
		while ((t != null) && (t.kind != kind));
		return t;
	}

	public static Token findPreviousToken(Token start, int kind)
	{
		Token t = start;
		do
		{
			t = t.previous;
		}
		while ((t != null) && (t.kind != kind));
		return t;
	}

	/**
	 * Stops at the first earlier token that either has the requested kind or is a parsed token, or
	 * null.
	 */
	public static Token findPreviousOrParsedToken(Token start, int kind)
	{
		Token t = start;
		do
		{
			t = t.previous;
		}
		while ((t != null) && (t.kind != kind) && (t.kind < 0) && (t.kind != _COMMENT));
		return t;
	}

	/**
	 * end is exclusive: reaching it returns null even when end has the requested kind.
	 */
	public static Token findNextToken(Token start, Token end, int kind)
	{
		Token t = start;
		do
		{
			t = t.next;
		}
		while ((t != null) && (t != end) && (t.kind != kind));
		if (t == end)
		{
			t = null;
		}
		return t;
	}

	/**
	 * A token matches only when both its kind and its intData equal the given values.
	 */
	public static Token findNextToken(Token start, int kind, int intData)
	{
		Token t = start;
		do
		{
			t = t.next;
		}
		while ((t != null) && ((t.kind != kind) || (t.intData != intData)));
		return t;
	}

	/**
	 * Returns the first later token whose kind is either of the two, or null.
	 */
	public static Token findOneOfNextTokens(Token start, int kind, int kind2)
	{
		Token t = start;
		do
		{
			t = t.next;
		}
		while ((t != null) && ((t.kind != kind) && (t.kind != kind2)));
		return t;
	}

	/**
	 * start inclusive, end exclusive; a null end scans to the chain end, a non-null end must be
	 * reachable.
	 */
	public static boolean hasToken(Token start, Token end, int kind)
	{
		Token t = start;
		boolean result = false;

		while ((t != end) && (!result))
		{
			result = (t.kind == kind);
			t = t.next;
		}
		return result;
	}

	/**
	 * Shifts columns through the end of the line: the line-feed token gets only its beginColumn
	 * shifted and the walk stops there. An offset of 0 returns at once.
	 */
	public static void correctColumnsInOneLine(Token token, int offset)
	{
		if (offset == 0)
		{
			return;
		}
		Token t = token;
		while (t != null)
		{
			t.beginColumn += offset;
			if (t.kind == _LINE_FEED)
			{
				return;
			}
			t.endColumn += offset;
			t = t.next;
		}
	}

	/**
	 * Both ends inclusive; unlike the one-line variant, line feeds do not stop the shift.
	 */
	public static void correctColumns(Token token, Token endToken, int offset)
	{
		if (offset == 0)
		{
			return;
		}
		Token t = token;
		while ((t != null) && (t != endToken.next))
		{
			t.beginColumn += offset;
			t.endColumn += offset;
			t = t.next;
		}
	}

	/**
	 * Shifts every token from token to the chain end by offset lines.
	 */
	public static void correctLines(Token token, int offset)
	{
		if (offset == 0)
		{
			return;
		}
		Token t = token;
		while (t != null)
		{
			t.beginLine += offset;
			t.endLine += offset;
			t = t.next;
		}
	}
	public static boolean isFilteredCode(Token t)
	{
		return t.image != null && t.image.startsWith("/*BEGIN_FILTER_COMMENT");
	}
	public static String extractFilteredCode(Token t)
	{
		String result = t.image;
		if (result != null)
		{
			if (result.startsWith("/*BEGIN_FILTER_COMMENT"))
			{
				result = result.substring("/*BEGIN_FILTER_COMMENT".length(), result.length());
			}
			if (result.endsWith("END_FILTER_COMMENT*/"))
			{
				result = result.substring(0, result.length() - "END_FILTER_COMMENT*/".length());
			}
		}
		return result;
	}
	public static boolean isNetbeansGeneratedCodeBegin(String comment)
	{
		return comment != null && comment.startsWith("//GEN-BEGIN");
	}
	public static boolean isNetbeansGeneratedCodeEnd(String comment)
	{
		return comment != null && comment.startsWith("//GEN-END");
	}
	public static boolean isJindentOff(Token t)
	{
		return isJindentOff(t.image);
	}

	public static boolean isJindentOff(String image)
	{
		return image != null && image.startsWith(JINDENT_OFF_STRING);
	}

	public static boolean isJindentOn(Token t)
	{
		return isJindentOn(t.image);
	}

	public static boolean isJindentOn(String image)
	{
		return image != null && image.startsWith(JINDENT_ON_STRING);
	}

	public static boolean isJavaDocDisabled(Token t)
	{
		return t.image != null && (t.image.startsWith(JDOC_OFF_STRING) || t.image.indexOf(JAVA_DOC_INHERIT) != -1);
	}

	private static boolean isObsoleteJindentNote(Token token)
	{
		return token.image.startsWith("/*---")
			&& token.image.endsWith("---*/")
			&& token.image.indexOf("\n") == -1;
	}
	/**
	 * The comment must be single-line according to the context's token producer and start with the
	 * note prefix.
	 */
	public static boolean isJindentNote(Token token, Context context)
	{
		return context.tokenProducer.isSingleLineComment(token)
			&& token.image.startsWith(JALOPY_NOTE_PREFIX);
	}
	public static String createJindentNoteString(String notePart)
	{
		return JINDENT_NOTE_PREFIX + notePart;
	}
	/**
	 * True if the image matches any directive kind known to DirectiveUtils or is a branch comment.
	 */
	public static boolean isPreprocessorToken(Token token)
	{
		return isIfDirective(token)
			|| isElseDirective(token)
			|| isEndIfDirective(token)
			|| isIncludeDirective(token)
			|| isPragmaDirective(token)
			|| isWarningErrorDirective(token)
			|| isDefineDirective(token)
			|| isLineDirective(token)
			|| isOtherDirective(token)
			|| isBranchComment(token);
	}
	/**
	 * Looks only at the tokens in token's specialToken chain, not at token itself, and stops at
	 * the first include directive.
	 */
	public static boolean hasIncludeComment(Token token)
	{
		Token current = token;
		while (current  != null &&
			current.specialToken != null )
		{
			current = current.specialToken;
			if (isIncludeDirective(current))
			{
				return true;
			}
		}
		return false;
	}
	public static boolean isBranchComment(Token token)
	{
		return DirectiveUtils.isBranchComment(token.image);
	}
	public static boolean isBranchCodeComment(Token token)
	{
		return BranchMarker.isBranchCodeComment(token.image);
	}
	public static boolean isIfDirective(Token token)
	{
		return DirectiveUtils.isIfDirective(token.image);
	}
	public static boolean isElseDirective(Token token)
	{
		return DirectiveUtils.isElseDirective(token.image);
	}
	public static boolean isEndIfDirective(Token token)
	{
		return DirectiveUtils.isEndIfDirective(token.image);
	}
	public static boolean isIncludeDirective(Token token)
	{
		return DirectiveUtils.isIncludeDirective(token.image);
	}
	public static boolean isPragmaDirective(Token token)
	{
		return DirectiveUtils.isPragmaDirective(token.image);
	}

	public static boolean isWarningErrorDirective(Token token)
	{
		return DirectiveUtils.isWarningErrorDirective(token.image);
	}
	public static boolean isDefineDirective(Token token)
	{
		return DirectiveUtils.isDefineDirective(token.image);
	}
	public static boolean isLineDirective(Token token)
	{
		return DirectiveUtils.isLineDirective(token.image);
	}
	public static boolean isOtherDirective(Token token)
	{
		return DirectiveUtils.isOtherDirective(token.image);
	}
	/**
	 * length = separatorPosX - separatorX. With 4 and 14, text "ab" and "-", "//~ab" is padded to
	 * "//~ab-----" (10 chars); with "--" it grows to 11 and is cut to 10. When length is not above
	 * the note length, the note comes back unpadded. An empty character returns the bare note.
	 */
	public static String createSeparatorString(int separatorX, int separatorPosX, String character, String separatorText)
	{
		String note = createJindentNoteString(separatorText);
		StringBuffer result = new StringBuffer (note);
		int length = separatorPosX - separatorX;
		if (character.equals(""))
		{
			return note;
		}
		while (result.length() < length)
		{
			result.append(character);
		}
		if (length > note.length() && result.length() > length)
		{
			return result.toString().substring(0, length);
		}
		else
		{
			return result.toString();
		}
	}
	/**
	 * True only when every bit of indicator is set: value 6 with indicator 2 is true, with 3
	 * false; indicator 0 is always true.
	 */
	public static boolean isBitSet(int value, int indicator)
	{
		return (value & indicator) == indicator;
	}

	public static Token cloneSpecialTokens(Token startToken)
	{
		return cloneSpecialTokens(startToken, null);
	}

	/**
	 * Clones follow next from startToken; each clone's specialToken points to the clone before it,
	 * so the copy can be walked both ways, and the first clone is returned.
	 */
	public static Token cloneSpecialTokens(Token startToken, Token endToken)
	{
		if (startToken == null)
		{
			return null;
		}
		Token lastToken = null;
		Token result = null;
		Token t = startToken;
		// without an end token the whole chain is cloned
		while (t != null && (endToken == null || t != endToken.next))
		{
			Token copy = lastToken;
			lastToken = (Token) t.clone();
			lastToken.specialToken = null;
			lastToken.next = null;
			if (copy != null)
			{
				copy.next = lastToken;
				lastToken.specialToken = copy;
			}
			else
			{
				result = lastToken;
			}
			t = t.next;
		}
		return result;
	}

	/**
	 * Marks the inclusive span as deleted without unlinking; endToken must be non-null.
	 */
	public static void deleteSpecialTokens(Token startToken, Token endToken)
	{
		if (startToken == null)
		{
			return;
		}
		Token t = startToken;
		while (t != null && t != endToken.next)
		{
			t.kind = _DELETED_COMMENT;
			t = t.next;
		}
	}

	/**
	 * Walks forward while tokens are newlines; a token is marked deleted when the token before it,
	 * or for the first one its specialToken, was a line feed. The first newline after a
	 * non-line-feed survives, so one line break remains.
	 */
	public static void deleteNextBlankLines(Token token, Context context)
	{
		if (token == null)
		{
			return;
		}
		boolean wasLineFeed = false;
		Token current = token;
		Token specialToken = current.specialToken;
		if (specialToken != null)
		{
			wasLineFeed = context.tokenProducer.isLineFeed(specialToken);
		}
		while (current != null)
		{
			boolean oldWasLineFeed = wasLineFeed;
			wasLineFeed = context.tokenProducer.isLineFeed(current);
			if (!context.tokenProducer.isNewLine(current))
			{
				return;
			}
			if (oldWasLineFeed)
			{
				current.kind = _DELETED_COMMENT;
			}
			current = current.next;
		}
	}

	/**
	 * Walks back through specialToken links, marking each newline token whose own special token is
	 * a line feed; the first token failing that test ends the walk and stays.
	 */
	public static void deletePreviousBlankLines(Token token, Context context)
	{
		Token current = token;
		while (current != null)
		{
			boolean wasLineFeed = false;
			Token specialToken = current.specialToken;
			if (specialToken != null)
			{
				wasLineFeed = context.tokenProducer.isLineFeed(specialToken);
			}
			if (!wasLineFeed || !context.tokenProducer.isNewLine(current))
			{
				break;
			}
			current.kind = _DELETED_COMMENT;
			current = current.specialToken;
		}
	}

	/**
	 * Appends specialToken at the far end of token's specialToken chain and points its next back
	 * to that tail; with a null token only its next is cleared.
	 */
	public static void insertSpecialToken(Token token, Token specialToken)
	{
		if (token != null)
		{
			while (token.specialToken != null)
			{
				token = token.specialToken;
			}
			token.specialToken = specialToken;
			specialToken.next = token;
		}
		else
		{
			specialToken.next = null;
		}
	}

	/**
	 * Returns the last token of the specialToken chain, token itself when it has none, and null
	 * for null.
	 */
	public static Token resortSpecialTokens(Token token)
	{
		if (token == null)
		{
			return token;
		}
		while (token.specialToken != null)
		{
			token = token.specialToken;
		}
		return token;
	}

	/**
	 * Returns the token after the first line feed at or after token, or null when none is found.
	 */
	public static Token skipFirstLineFeed(Token token, Context context)
	{
		Token result = token;
		while (result != null && context.tokenProducer.isLineFeed(result) == false)
		{
			result = result.next;
		}
		if (result != null)
		{
			return result.next;
		}
		else
		{
			return result;
		}
	}

	/**
	 * Covers the five jump statements: break, continue, throw, return and goto.
	 */
	public static boolean isBranchStatementType(int grammarType)
	{
		return 	grammarType == _ID_BREAK_STATEMENT ||
			grammarType == _ID_CONTINUE_STATEMENT ||
			grammarType == _ID_THROW_STATEMENT ||
			grammarType == _ID_RETURN_STATEMENT ||
			grammarType == _ID_GOTO_STATEMENT;
	}
	/**
	 * Includes every branch statement type as well.
	 */
	public static boolean isStatementType(int grammarType)
	{
		return 	grammarType == _ID_CONSTRUCTOR_DECLARATION ||
			isBranchStatementType(grammarType) ||
			grammarType == _ID_SWITCH_STATEMENT ||
			grammarType == _ID_IF_STATEMENT ||
			grammarType == _ID_WHILE_STATEMENT ||
			grammarType == _ID_DO_STATEMENT ||
			grammarType == _ID_FOR_STATEMENT ||
			grammarType == _ID_TRY_STATEMENT ||
			grammarType == _ID_SYNCHRONIZED_STATEMENT ||
			grammarType == _ID_STATEMENT_EXPRESSION ||
			grammarType == _ID_ASSIGNMENT ||
			grammarType == _ID_STATEMENT_POSTFIX_EXPRESSION ||
			grammarType == _ID_CONSTRUCTOR_INVOCATION ||
			grammarType == _ID_BLOCK ||
			grammarType == _ID_ASSERT_STATEMENT ||
			grammarType == _ID_WITH_STATEMENT ||
			grammarType == _ID_LINKAGE_SPECIFICATION ||
			grammarType == _ID_ALIAS_NAMESPACE_DEFINITION ||
			grammarType == _ID_METHOD_CALL ||
			grammarType == _ID_CONDITIONAL_EXPRESSION ||
			grammarType == _ID_DELETE_EXPRESSION ||
			grammarType == _ID_MACRO_FUNCTION ||
			grammarType == _ID_OUTPUTSTREAM_EXPRESSION;
	}
	/**
	 * Walks forward from the parsed token before token up to and including token; the first
	 * _LINE_FEED seen is kept. Nothing happens when no parsed token precedes token.
	 */
	public static void deletePreviousBlankLineTokens(Token token, Context context)
	{
		boolean stop = false;
		Token current = TokenUtils.findPreviousParsedToken(token);
		while (current != null)
		{
			if (current.kind == _LINE_FEED)
			{
				if (stop)
				{
					// The first line feed is kept; later ones become _DELETE.
					current.kind = _DELETE;
				}
				else
				{
					stop = true;
				}
			}
			if (current == token)
			{
				break;
			}
			else
			{
				current = current.next;
			}
		}
	}

	/**
	 * For grammar types outside the list the result is false. With correction 0 the range is
	 * empty, so the result is also false; with indentSize 4 and the matching option on, currentX 1
	 * to 7 gives true.
	 */
	public static boolean useForceIndent(Context context, int currentX, int grammarType)
	{
		int correction = 0;
		if (!(grammarType == _ID_METHOD_DECLARATION || grammarType == _ID_CONSTRUCTOR_DECLARATION ||
			grammarType == _ID_ENUM_DECLARATION || grammarType == _ID_SWITCH_STATEMENT ||
			grammarType == _ID_IF_STATEMENT || grammarType == _ID_WHILE_STATEMENT ||
			grammarType == _ID_CATCH_BLOCK_DECLARATION || grammarType == _ID_FOR_STATEMENT ||
			grammarType == _ID_TRY_STATEMENT))
		{
			return false;
		}
		if (((grammarType == _ID_METHOD_DECLARATION || grammarType == _ID_CONSTRUCTOR_DECLARATION)
				&& context.getBoolean("avoidConfusingIndentationsForMethodConstructorDeclarations"))
			|| (grammarType == _ID_CATCH_BLOCK_DECLARATION && context.getBoolean("avoidConfusingIndentationsForCatchBlockDeclarations")) ||
			((grammarType != _ID_METHOD_DECLARATION && grammarType != _ID_CONSTRUCTOR_DECLARATION
				&& grammarType != _ID_CATCH_BLOCK_DECLARATION && context.getBoolean("avoidConfusingIndentations"))))
		{
			correction = context.getNumber("indentSize");
		}
		return (context.getNumber("indentSize") - correction < currentX && currentX < context.getNumber("indentSize") + correction);
	}

	/**
	 * Scans startFrom to endTo inclusive for the last _NL. With none, startFrom is returned;
	 * otherwise the parsed token after it, which may lie past endTo, or endTo when nothing
	 * follows.
	 */
	public static Token findNextParsedTokenAfterLastLineBreak(Token startFrom, Token endTo)
	{
		Token t = startFrom;
		Token lastLineBreak = null;
		do
		{
			// _NL counts as a line break; startFrom is examined before the end test.
			if (t.kind == _NL)
				lastLineBreak = t;
			t = t.next;
		} while (t != null && t != endTo.next);
		if (lastLineBreak == null)
		{
			return startFrom;
		}
		else
		{
			Token nextParsedToken = findNextParsedToken(lastLineBreak);
			if (nextParsedToken == null)
			{
				return endTo;
			}
			else
			{
				return nextParsedToken;
			}
		}
	}
}
