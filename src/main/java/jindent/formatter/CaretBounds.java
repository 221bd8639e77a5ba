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
	 * Lines and columns are checked separately, so bounds 1:10 to 3:2 contain no caret, since no
	 * column is both at least 10 and at most 2.
	 */
	public boolean contains(Caret caret) {
		return beginColumn <= caret.getColumn() 
			&& beginLine <= caret.getLine() 
			&& caret.getColumn() <= endColumn 
			&& caret.getLine() <= endLine ;
	}

	public String toString() {
		return "[" 
			+ beginColumn 
			+ ", " + beginLine 
			+ "][" + endColumn 
			+ ", " + endLine + "]";
	}

}
