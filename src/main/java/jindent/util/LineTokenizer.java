package jindent.util;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Tokenizer that cuts a string into tokens between delimiters but contains
 * information about what the delimiters were.
 */
public class LineTokenizer
{

	/**
	 * Marker returned when the text is exhausted
	 */
	private static final char NO_MORE_CHAR_AVAILABLE = (char) 65535;

	private String text;

	private int textPos;

	private boolean includeDelims = false;

	/**
	 * -2 means nothing is pushed back. Otherwise it holds the character read after a lone CR,
	 * which starts the next line.
	 */
	private int pushed = -2;

	private int rowNum;

	/**
	 * Tokens collected by cacheTokens
	 */
	private List tokenCache;

	/**
	 * Flag indicating if the tokenCache has been filled or not.
	 */
	private boolean tokensCached;

	/**
	 * Position for next token in token cache
	 */
	private int tokenCachePos;

	public LineTokenizer(String paramText)
	{
		this(paramText, false);
	}

	/**
	 * Constructor for LineTokenizer.
	 * 
	 * @param paramText
	 *            Text to be tokenized
	 * @param paramIncludeDelims
	 *            True if delims should be returned among the tokens
	 */
	public LineTokenizer(String paramText, boolean paramIncludeDelims)
	{
		text = paramText;
		includeDelims = paramIncludeDelims;
		tokensCached = false;
		rowNum = 0;
	}

	/**
	 * Counts all tokens of the text, including those already returned.
	 * 
	 * @return the total number of tokens.
	 */
	public int countTokens()
	{
		if(!tokensCached)
		{
			cacheTokens();
		}
		return tokenCache.size();
	}

	/**
	 * Returns the next token from this string tokenizer.
	 * 
	 * @return the next token from this string tokenizer.
	 */
	public String nextToken()
	{
		return nextLineToken().getToken();
	}

	/**
	 * Returns all remaining tokens.
	 * 
	 * @return the text of all remaining tokens.
	 */
	public String nextTokens()
	{
		MyStringBuffer all = new MyStringBuffer();
		while(hasMoreTokens())
		{
			all.append(nextToken());
		}
		return all.toString();
	}

	public LineToken nextLineToken()
	{
		if(!tokensCached)
		{
			cacheTokens();
		}
		return nextCachedToken();
	}

	/**
	 * Tests if there are more tokens available from this tokenizer's string. If
	 * this method returns <tt>true</tt>, then a subsequent call to
	 * <tt>nextToken</tt> with no argument will successfully return a token.
	 * 
	 * @return <code>true</code> if and only if there is at least one token in
	 *         the string after the current position; <code>false</code>
	 *         otherwise.
	 */
	public boolean hasMoreTokens()
	{
		if(!tokensCached)
		{
			cacheTokens();
		}
		return hasMoreCachedTokens();
	}

	private boolean hasMoreCachedTokens()
	{
		return tokenCachePos < tokenCache.size();
	}

	private void cacheTokens()
	{
		textPos = 0;
		tokenCache = new ArrayList();
		tokenCachePos = 0;
		LineToken currLineToken = null;
		while((currLineToken = getNextMatchingToken()) != null)
		{
			tokenCache.add(currLineToken);
		}
		tokensCached = true;
	}

	private LineToken nextCachedToken() throws NoSuchElementException
	{
		if(!hasMoreCachedTokens())
		{
			throw new NoSuchElementException();
		}
		return (LineToken) tokenCache.get(tokenCachePos++);
	}

	public void pushTokenBack(int paramTokens)
	{
		// Can only step back while at least one token stays consumed: with 3 consumed, pushing
		// back 2 works and pushing back 3 throws.
		if(tokenCachePos > paramTokens)
		{
			tokenCachePos -= paramTokens;
		}
		else
		{
			throw new IllegalArgumentException("Cannot push back " + paramTokens + " tokens!");
		}
	}

	public void setIncludeDelims(boolean paramIncludeDelims)
	{
		// Takes effect only before the first countTokens, hasMoreTokens or nextToken call, because
		// all tokens are cached once and never rebuilt.
		includeDelims = paramIncludeDelims;
	}

	private char getNextTextChar()
	{
		if(textPos >= text.length())
		{
			return NO_MORE_CHAR_AVAILABLE;
		}
		return text.charAt(textPos++);
	}

	private LineToken getNextMatchingToken()
	{
		int nextChar = NO_MORE_CHAR_AVAILABLE;
		if(pushed != -2)
		{
			nextChar = pushed;
			pushed = -2;
		}
		else
		{
			nextChar = getNextTextChar();
		}
		if(nextChar == NO_MORE_CHAR_AVAILABLE)
		{
			return null;
		}
		// State 0 collects line text, and state 1 follows a CR and decides between CRLF and a lone
		// CR.
		int state = 0;
		String endLine = null;
		StringBuffer line = new StringBuffer();
		while(nextChar != NO_MORE_CHAR_AVAILABLE)
		{
			boolean done = false;
			switch(state)
			{
			case 0:
				if(nextChar == '\r')
				{
					state = 1;
				}
				else if(nextChar == '\n')
				{
					done = true;
					endLine = "\n";
				}
				else
				{
					line.append((char) nextChar);
				}
				break;
			case 1:
				state = 0;
				done = true;
				if(nextChar == '\n')
				{
					endLine = "\r\n";
				}
				else
				{
					// The character after a lone CR belongs to the next line, so it is kept for
					// the next call.
					pushed = nextChar;
					endLine = "\r";
				}
				break;
			}

			if(!done)
			{
				nextChar = getNextTextChar();
			}
			else
			{
				break;
			}
		}
		// Text that ends in CR still reports "\r" as the terminator of its last line.
		if((nextChar == NO_MORE_CHAR_AVAILABLE) && (state == 1))
		{
			endLine = "\r";
		}
		// A final line without a terminator gets an empty end-of-line.
		if(endLine == null)
		{
			endLine = "";
		}
		// The terminator moves into the token and getEndLine becomes empty; "aaa\r\nbbb\n\n" then
		// gives "aaa\r\n", "bbb\n" and "\n".
		if(includeDelims)
		{
			line.append(endLine);
			endLine = "";
		}
		// Row numbers start at 1.
		rowNum++;
		return new LineToken(line.toString(), endLine, rowNum);
	}

	/**
	 * This consumes the remaining tokens, so hasMoreTokens is false afterwards.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append(countTokens());
		sb.append("\n");
		while(hasMoreTokens())
		{
			sb.append("\"");
			sb.append(nextToken());
			sb.append("\"");
			sb.append("\n");
		}
		return sb.toString();
	}

	/**
	 * Holds one line's text, its terminator ("\n", "\r\n", "\r" or empty) and its row number
	 * starting at 1.
	 */
	public class LineToken
	{
		private String token;

		private String endLine;

		private int rowNum;

		public LineToken(String paramToken, String paramEndLine, int paramRowNum)
		{
			token = paramToken;
			endLine = paramEndLine;
			rowNum = paramRowNum;
		}

		public String getToken()
		{
			return token;
		}

		public String getEndLine()
		{
			return endLine;
		}

		public int getRowNum()
		{
			return rowNum;
		}

	}

	public static void main(String[] paramArgs)
	{
		LineTokenizer test = new LineTokenizer("aaa\r\nbbb\n\n", true);
		while(test.hasMoreTokens())
		{
			LineToken currLine = test.nextLineToken();
			System.out.println("token: \"" + currLine.getToken() + "\"");
			System.out.println("post: \"" + currLine.getEndLine() + "\"");
		}
	}
}
