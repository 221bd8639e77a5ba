/*
 * Ties a token to the span it covers, from a begin line and column to an end line and column, and
 * tests whether a Caret lies inside that span; toString prints each end column first.
 */
package jindent.formatter;

public class CaretBounds {
	private Token token;
	private int beginColumn;
	private int beginLine; 
	private int endColumn;
	private int endLine;

	public CaretBounds(
		Token token,		
		int beginLine,
		int beginColumn,
		int endLine,
		int endColumn) {
		this.token = token;		
		this.beginLine = beginLine;
		this.beginColumn = beginColumn;
		this.endLine = endLine;
		this.endColumn = endColumn;
	}

	public int getBeginColumn() {
		return beginColumn;
	}

	public int getBeginLine() {
		return beginLine;
	}

	public int getEndColumn() {
		return endColumn;
	}

	public int getEndLine() {
		return endLine;
	}

	public Token getToken() {
		return token;
	}

	/**
	 * Columns count only on the begin and end lines, so bounds 1:10 to 3:2 contain 2:1 and 3:2.
	 */
	public boolean contains(Caret caret) {
		// Both ends are inclusive, and when beginLine equals endLine this reduces to a column
		// range, e.g. 4:2 to 4:5 contains 4:5 but not 4:6.
		return (beginLine < caret.getLine() 
				|| beginLine == caret.getLine() && beginColumn <= caret.getColumn()) 
			&& (caret.getLine() < endLine 
				|| caret.getLine() == endLine && caret.getColumn() <= endColumn);
	}

	public String toString() {
		return "[" 
			+ beginColumn 
			+ ", " + beginLine 
			+ "][" + endColumn 
			+ ", " + endLine + "]";
	}

}
