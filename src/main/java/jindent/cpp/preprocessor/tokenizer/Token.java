package jindent.cpp.preprocessor.tokenizer;

/**
 * A piece of text returned by DefineStringTokenizer with its position and the lexical state it
 * began in (0 normal, 1 line comment, 2 block comment, 3 string).
 */
public class Token {
	private int state;
	private String originalImage;
	private String parsedImage;
	private int beginColumn;
	private int beginLine;
	private int endColumn;
	private int endLine;

	public Token(int state, String originalImage, String parsedImage, int beginColumn, int beginLine, int endColumn, int endLine) {
		this.state = state;
		this.originalImage = originalImage;
		this.parsedImage = parsedImage;
		this.beginColumn = beginColumn;
		this.beginLine = beginLine;
		this.endColumn = endColumn;
		this.endLine = endLine;
	}

	public int getState() {
		return state;
	}

	public String getOriginalImage() {
		return originalImage;
	}

	public String getParsedImage() {
		return parsedImage;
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
}
