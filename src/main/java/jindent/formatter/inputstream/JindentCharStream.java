/*
 * Turns the whole input of a Reader into the character stream a generated lexer reads, with line
 * and column tracking and backup for lookahead. On the first read, fillBuf loads all input into
 * nextCharBuf and appends a line feed if the input does not end with one. readChar then copies
 * characters into buffer, expanding tabs into spaces and recording each position's line and column
 * in bufLine and bufColumn. GetImage cuts token images from buffer and, for jindent off/on
 * comments, stores the untouched input span in OriginalCode and switches formattingMode.
 */
package jindent.formatter.inputstream;

import java.io.IOException;
import java.io.Reader;

import jindent.formatter.EndOfLineStats;
import jindent.formatter.TokenUtils;
import jindent.util.MyStringBuffer;

public final class JindentCharStream implements CharStream
{
    public static final boolean staticFlag = false;

    /**
     * Characters as handed to the lexer, with tabs already turned into spaces; bufLine and
     * bufColumn hold the line and column of each index.
     */
    private char[] buffer;

    /**
     * Index of the character returned last; -1 before the first read or after backing up over
     * everything.
     */
    private int bufPos = -1;

    /**
     * Indexes nextCharBuf, not buffer; -1 means no jindent off region is open.
     */
    private int lastJindentOffPos = -1; // lexer/formatter buffer position
    // (!!!) of last jindent off

    // indicator. Has to be
    // set in getImage()

    private int lastLineEndPos = -1; // lexer/formatter buffer position (!!!) of
    // previous line end

    private int bufSize;

    /**
     * Once bufPos reaches this, readChar grows buffer, bufLine and bufColumn by clusterSize.
     */
    private int available;

    /**
     * Index in buffer where the current token starts, set by BeginToken.
     */
    private int tokenBegin;

    private int[] bufLine;

    private int[] bufColumn;

    private int column = 0;

    private int line = 1;

    /**
     * Static, so the limit is shared by every instance; each constructor call resets it to
     * Integer.MAX_VALUE.
     */
    private static int maxLines = 1;

    private Reader inputReader;

    /**
     * Together with prevCharIsLF, this makes a CR LF pair advance the line once, on the character
     * after the LF.
     */
    private boolean prevCharIsCR = false;

    private boolean prevCharIsLF = false;

    /**
     * Holds the raw input exactly as read, which is where the original code of off regions is
     * copied from.
     */
    private char[] nextCharBuf;

    /**
     * Zero also means fillBuf has not run yet, which readNextChar and peekNextChar use to trigger
     * it.
     */
    private int nextCharPosMax = 0; // maximal valid read position in buffer

    private int nextCharPos = -1; // read position in buffer

    private int stepBackOffset = 0; // number of characters backed up

    private int inputTabulatorSize = 8; // tabulator size as specified by the
    // user

    private int restSpaces = 0; // remaining spaces - for tabclearing

    private boolean waitForTabConversion = false; // set after read '\t' for

    // conversion

    private EndOfLineStats eofStats = new EndOfLineStats();

    /**
     * Maps keys to the original text of jindent off regions; the key is appended to the off
     * comment's image.
     */
    private OriginalCode originalCode = new OriginalCode();

    private boolean formattingMode = true; // by default formatting is ON

    public EndOfLineStats getEndOfLineStats()
    {
	return eofStats;
    }

    public OriginalCode getOriginalCode()
    {
	return originalCode;
    }

    public void setInputTabulatorSize(int size)
    {
	inputTabulatorSize = size;
    }

    public int getInputTabulatorSize()
    {
	return inputTabulatorSize;
    }

    /**
     * Chunk size for reading the Reader and step by which buffer grows.
     */
    private int clusterSize = 10240;

    private char[] cluster = new char[clusterSize];

    /**
     * Returns old followed by smallArray; with old null it returns smallArray itself.
     */
    private char[] expandCharArray(char[] old, char[] smallArray)
    {
	if (old == null)
	    return smallArray;
	char[] result = new char[old.length + smallArray.length];
	System.arraycopy(old, 0, result, 0, old.length);
	System.arraycopy(smallArray, 0, result, old.length, smallArray.length);
	return result;
    }

    /**
     * Returns old unchanged when it is already big enough, else a larger copy with the same
     * leading content.
     */
    private char[] expandCharArray(char[] old, int newSize)
    {
	if (newSize <= old.length)
	    return old;
	char[] buffer = new char[newSize];
	System.arraycopy(old, 0, buffer, 0, old.length);
	return buffer;
    }

    private int[] expandIntArray(int[] old, int newSize)
    {
	if (newSize <= old.length)
	    return old;
	int[] buffer = new int[newSize];
	System.arraycopy(old, 0, buffer, 0, old.length);
	return buffer;
    }

    private final void fillBuf() throws IOException
    {
	int len;
	// An input with no characters at all is reported as an IOException after closing the reader.
	if ((len = inputReader.read(nextCharBuf)) == -1)
	{
	    inputReader.close();
	    throw new IOException(
		    "Cannot read from inputstream. Maybe input is empty !?");
	}
	int l;
	while ((l = inputReader.read(cluster)) != -1)
	{
	    nextCharBuf = expandCharArray(nextCharBuf, len + l);
	    System.arraycopy(cluster, 0, nextCharBuf, len, l);
	    len += l;
	}
	// A final line feed is added so the last line has a line end, growing the array by one only if
	// it is full.
	if (nextCharBuf[len - 1] != '\n' && nextCharBuf[len - 1] != '\r')
	{
	    if (len == nextCharBuf.length)
		nextCharBuf = expandCharArray(nextCharBuf, len + 1);
	    nextCharBuf[len++] = '\n';
	}
	// The lexer-side arrays must hold at least every input character, since tabs can only make
	// them longer.
	buffer = expandCharArray(buffer, len);
	bufLine = expandIntArray(bufLine, len);
	bufColumn = expandIntArray(bufColumn, len);
	bufSize = len;
	available = len;
	nextCharPosMax = len;
    }

    private final char readNextChar() throws IOException
    {
	nextCharPos++;
	// Past the end of the loaded input this throws, which is how end of input reaches the lexer.
	if (nextCharPosMax == 0)
	{
	    fillBuf();
	} else if (nextCharPos >= nextCharPosMax)
	    throw new IOException("Inputstream buffer size of " + (bufSize / 1024)
		    + " KB is too small.");
	return nextCharBuf[nextCharPos];
    }

    private final char peekNextChar() throws IOException
    {
	if (nextCharPosMax == 0)
	{
	    fillBuf();
	} else if (nextCharPos >= nextCharPosMax)
	    throw new IOException("Inputstream buffer size of " + (bufSize / 1024)
		    + " KB is too small.");
	int p = nextCharPos + 1;
	char c = '\0';
	// Returns '\0' instead of throwing when the current character is the last one.
	if (p < nextCharPosMax)
	    c = nextCharBuf[p];
	return c;
    }

    // -- char stream interface specification
    // ------------------

    public final char BeginToken() throws IOException
    {
	// Backed-up characters are replayed from buffer, so their line and column stay as first
	// recorded.
	if (stepBackOffset > 0)
	{
	    stepBackOffset--;
	    return buffer[tokenBegin = ++bufPos];
	}
	tokenBegin = bufPos + 1;
	return readChar();
    }

    private final void UpdateLineColumn(char c)
    {
	column++;

	if (prevCharIsLF)
	{
	    prevCharIsLF = false;
	    // Sets column to 1 and then adds 1 to line in one step.
	    line += (column = 1);
	} else if (prevCharIsCR)
	{
	    prevCharIsCR = false;
	    if (c == '\n')
	    {
		prevCharIsLF = true;
	    } else
		line += (column = 1);
	}
	if (waitForTabConversion)
	{
	    // Computes how many extra spaces fill up to the next tab stop. Example: size 8 and a tab
	    // read at column 3 gives 8 - 2 - 1 = 5, so the tab covers columns 3 to 8.
	    restSpaces =
		    inputTabulatorSize - ((column - 1) % inputTabulatorSize) - 1;
	    waitForTabConversion = false;
	}

	switch (c)
	{
	case '\r':
	    prevCharIsCR = true;
	    break;
	case '\n':
	    prevCharIsLF = true;
	    break;
	default:
	    break;
	}

	bufLine[bufPos] = line;
	bufColumn[bufPos] = column;
    }

    public final char readChar() throws IOException
    {
	// try to step back before trying to read new input stream
	if (stepBackOffset > 0)
	{
	    stepBackOffset--;
	    return buffer[++bufPos];
	}
	if (++bufPos == available)
	{
	    int newSize = bufPos + clusterSize;
	    buffer = expandCharArray(buffer, newSize);
	    bufLine = expandIntArray(bufLine, newSize);
	    bufColumn = expandIntArray(bufColumn, newSize);
	    bufSize = newSize;
	    available = newSize;
	}
	char c;
	// Pending tab spaces are produced without consuming input.
	if (restSpaces > 0)
	{
	    restSpaces--;
	    c = ' ';
	} else
	{
	    c = readNextChar();
	    if (c == '\t')
	    {
		// instead of inserting spaces, mark the tab for conversion
		waitForTabConversion = true;
		c = ' ';
	    }
	    if (c == '\n')
	    {
		eofStats.incLfCounter();
		// Line feeds and carriage returns are counted separately, so each count is checked against
		// the limit on its own.
		if (eofStats.getLfCounter() > maxLines)
		    throw new Error(
			    "This is a restricted trial version.\nYou cannot format files containing more than "
				    + maxLines + " lines of code.")
		    {
			public Throwable fillInStackTrace()
			{
			    return null;
			}
		    };
		// Remembers where in nextCharBuf the latest line end sits; a jindent on uses it to end the
		// stored original region.
		lastLineEndPos = nextCharPos;
	    }
	    if (c == '\r')
	    {
		eofStats.incCrCounter();
		if (eofStats.getCrCounter() > maxLines)
		    throw new Error(
			    "This is a restricted trial version.\nYou cannot format files containing more than "
				    + maxLines + " lines of code.")
		    {
			public Throwable fillInStackTrace()
			{
			    return null;
			}
		    };
		lastLineEndPos = nextCharPos;
	    }

	}
	buffer[bufPos] = c;

	// Reads ahead over a run of backslashes, recording line and column for each, then backs up.
	// The backslashes are then returned one at a time from buffer; the character that followed is
	// read again.
	if (c == '\\')
	{
	    UpdateLineColumn(c);

	    char c1;
	    int backSlashCnt = 1;
	    for (;;)
	    {
		if (++bufPos == available)
		{
		    int newSize = bufPos + clusterSize;
		    buffer = expandCharArray(buffer, newSize);
		    bufLine = expandIntArray(bufLine, newSize);
		    bufColumn = expandIntArray(bufColumn, newSize);
		    bufSize = newSize;
		    available = newSize;
		}
		try
		{
		    buffer[bufPos] = c1 = readNextChar();
		    if (c1 != '\\')
		    {
			// c1 is left to the next readChar, which expands a tab and counts a line end.
			nextCharPos--;
			bufPos--;
			backup(backSlashCnt - 1);
			break;
		    }
		    UpdateLineColumn(c1);
		    backSlashCnt++;
		} catch (IOException e)
		{
		    if (backSlashCnt > 1)
			backup(backSlashCnt);

		    return '\\';
		}
	    }
	} else
	{
	    UpdateLineColumn(c);
	}

	return c;
    }

    public final int getColumn()
    {
	return bufColumn[bufPos];

    }

    public final int getLine()
    {
	return bufLine[bufPos];
    }

    public final int getEndColumn()
    {
	return bufColumn[bufPos];
    }

    public final int getEndLine()
    {
	return bufLine[bufPos];
    }

    public final int getBeginColumn()
    {
	return bufColumn[tokenBegin];
    }

    public final int getBeginLine()
    {
	return bufLine[tokenBegin];
    }

    /**
     * bufPos may go down to -1 but no further; further steps back raise an exception.
     */
    public final void backup(int amount)
    {
	stepBackOffset += amount;
	if ((bufPos -= amount) < -1)
	{
	    bufPos += amount;
	    throw new RuntimeException(
		    "backup method called with parameter " + amount
			    + ", but bufferPos is " + bufPos);
	}
    }

    public JindentCharStream(Reader inputReader, int startLine,
	    int startColumn, int bufferSize, int tabulatorSize)
    {
	this.inputReader = inputReader;
	// Resets the static limit for all instances, so a setMaxLines call made before construction
	// has no effect afterwards.
	maxLines = Integer.MAX_VALUE;
	line = startLine;
	// One less than startColumn because UpdateLineColumn increments column before recording it.
	column = startColumn - 1;

	bufSize = bufferSize;
	available = bufferSize;
	buffer = new char[bufferSize];
	bufLine = new int[bufferSize];
	bufColumn = new int[bufferSize];
	nextCharBuf = new char[bufferSize];

	inputTabulatorSize = tabulatorSize;
	restSpaces = 0;
	waitForTabConversion = false;
	formattingMode = true;
	eofStats.reinit();
	originalCode.reinit();
    }

    public void ReInit(Reader inputReader, int startLine, int startColumn,
	    int bufferSize, int tabulatorSize)
    {
	this.inputReader = inputReader;
	line = startLine;
	column = startColumn - 1;

	inputTabulatorSize = tabulatorSize;
	restSpaces = 0;
	waitForTabConversion = false;
	formattingMode = true;
	eofStats.reinit();
	originalCode.reinit();

	// Existing arrays are reused; they are only allocated after Done has cleared them or if never
	// created.
	if (buffer == null)
	{
	    bufSize = bufferSize;
	    available = bufferSize;
	    buffer = new char[bufferSize];
	    bufLine = new int[bufferSize];
	    bufColumn = new int[bufferSize];
	    nextCharBuf = new char[bufferSize];
	}
	prevCharIsCR = prevCharIsLF = false;
	stepBackOffset = nextCharPosMax = tokenBegin = 0;
	bufPos = nextCharPos = lastJindentOffPos = lastLineEndPos = -1;
    }

    private boolean containsNetbeansGeneratedCode()
    {
	int i = tokenBegin;

	for (; i < nextCharPosMax; i++)
	{
	    char c = buffer[i];
	    if (c == '\r' || c == '\n')
		break;
	}
	String line = new String(buffer, tokenBegin, i);

	return line.contains("//GEN-BEGIN") || line.contains("//GEN-END");
    }

    public final String GetImage()
    {
	String result;

	// The else branch joins the tail and head of buffer for a token that wraps past bufSize.
	if (bufPos >= tokenBegin)
	{
	    result = new String(buffer, tokenBegin, bufPos - tokenBegin + 1);
	} else
	    result = new MyStringBuffer(new String(buffer, tokenBegin, bufSize
		    - tokenBegin)).append(new String(buffer, 0, bufPos + 1))
			    .toString();

	// we can handle jindent control comments at this point
	if (TokenUtils.isJindentOff(result))
	{
	    // if another jindent off is found, do nothing
	    if (lastJindentOffPos == -1)
	    {
		// Start of the off comment in nextCharBuf; until a jindent on arrives, everything from
		// there to the end of input is stored as its original code.
		lastJindentOffPos = nextCharPos - result.length() + 1;
		int l = nextCharPosMax - lastJindentOffPos;
		char[] arr = new char[l];

		System.arraycopy(nextCharBuf, lastJindentOffPos, arr, 0, l);
		int codeKey = originalCode.createNewKey();
		originalCode.setCode(codeKey, new String(arr));
		// The off comment's image carries the key, so the region can be looked up later by key.
		result = OriginalCode.createKeyImage(result, codeKey);
		formattingMode = false;
	    }
	} else if (TokenUtils.isJindentOn(result))
	{
	    if (lastJindentOffPos == -1)
	    {
		// nothing to do here - each jindent on needs a previous jindent
		// off
	    } else
	    {
		// Replaces the stored text with the span from the off comment up to the last line end read
		// before the on comment. Example: off at 100 and last line end at 250 store 150
		// characters.
		int l = lastLineEndPos - lastJindentOffPos;
		char[] arr = new char[l];

		System.arraycopy(nextCharBuf, lastJindentOffPos, arr, 0, l);

		int currentOriginalCodeKey = originalCode.getCurrentKey();
		// set image of CommentToken <jindent off> to originally typed
		// in region
		originalCode.setCode(currentOriginalCodeKey, new String(arr));
		formattingMode = true;
	    }
	    lastJindentOffPos = -1;
	} else if (TokenUtils.isNetbeansGeneratedCodeBegin(result)
		|| TokenUtils.isNetbeansGeneratedCodeEnd(result))
	{
	    // formatting mode is left unchanged on netbeans generated code
	}
	return result;
    }

    public final char[] GetSuffix(int len)
    {
	char[] ret = new char[len];

	// Example: with bufPos 2, len 5 and bufSize 100, buffer[98..99] then buffer[0..2] are copied.
	if (bufPos + 1 >= len)
	    System.arraycopy(buffer, bufPos - len + 1, ret, 0, len);
	else
	{
	    System.arraycopy(buffer, bufSize - (len - bufPos - 1), ret, 0, len
		    - bufPos - 1);
	    System.arraycopy(buffer, 0, ret, len - bufPos - 1, bufPos + 1);
	}

	return ret;
    }

    /**
     * After this the stream cannot be read until ReInit allocates new arrays.
     */
    public void Done()
    {
	nextCharBuf = null;
	buffer = null;
	bufLine = null;
	bufColumn = null;
    }

    /**
     * Rewrites the positions of the current token, including backed-up characters, so it starts at
     * newLine and newColumn; column gaps within the first line are kept and later lines are
     * numbered consecutively.
     */
    public void adjustBeginLineColumn(int newLine, int newColumn)
    {
	int start = tokenBegin;
	int len;

	int i = 0;

	if (bufPos >= tokenBegin)
	{
	    len = bufPos - tokenBegin + stepBackOffset + 1;
	} else
	{
	    len = bufSize - tokenBegin + bufPos + 1 + stepBackOffset;
	}

	int j = 0;
	int k = 0;
	int nextColDiff = 0;
	int columnDiff = 0;

	while (i < len && bufLine[j = start % bufSize] == bufLine[k = ++start
		% bufSize])
	{
	    bufLine[j] = newLine;
	    nextColDiff = bufColumn[k] - bufColumn[j];
	    bufColumn[j] = newColumn + columnDiff;
	    columnDiff += nextColDiff;
	    i++;
	}

	if (i < len)
	{
	    bufLine[j] = newLine++;
	    bufColumn[j] = newColumn + columnDiff;

	    while (i++ < len)
	    {
		if (bufLine[j = start % bufSize] != bufLine[++start % bufSize])
		    bufLine[j] = newLine++;
		else
		    bufLine[j] = newLine;
	    }
	}

	line = bufLine[j];
	column = bufColumn[j];
    }

    /**
     * Moves bufPos to offset - 1 so the next readChar returns buffer[offset]. Example: bufPos 20
     * and offset 15 back up 6.
     */
    public void setOffset(int offset)
    {
	backup(bufPos - (offset - 1));
    }

    public int getBeginOffset()
    {
	return tokenBegin;
    }

    public int getEndOffset()
    {
	return bufPos;
    }

    public void flush() throws IOException
    {
	fillBuf();
    }

    public static void setMaxLines(int maxLines)
    {
	// The limit applies to the count of line feeds and of carriage returns; setMaxLines(100)
	// allows 5000 of each.
	JindentCharStream.maxLines = maxLines * 50;
    }

    /**
     * False between a jindent off comment and the following jindent on.
     */
    public boolean isFormattingMode()
    {
	return formattingMode;
    }
}
