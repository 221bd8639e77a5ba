package jindent.cpp.preprocessor.tokenizer;

import jindent.cpp.preprocessor.utils.StringUtils;
import jindent.util.MyStringBuffer;

/**
 * One argument of a bracketed call: its raw text and the line/column span it covers.
 */
public class FunctionParameter {
	private MyStringBuffer originalString;
	private int originalBeginColumn;
	private int originalBeginLine;
	private int originalEndColumn;
	private int originalEndLine;
	
	public FunctionParameter() {
		originalString = new MyStringBuffer();
	}
	/**
	 * @return Returns the originalBeginColumn.
	 */
	public int getOriginalBeginColumn() {
		return originalBeginColumn;
	}
	
	/**
	 * @param originalBeginColumn The originalBeginColumn to set.
	 */
	public void setOriginalBeginColumn(int originalBeginColumn) {
		this.originalBeginColumn = originalBeginColumn;
	}
	
	/**
	 * @return Returns the originalBeginLine.
	 */
	public int getOriginalBeginLine() {
		return originalBeginLine;
	}
	
	/**
	 * @param originalBeginLine The originalBeginLine to set.
	 */
	public void setOriginalBeginLine(int originalBeginLine) {
		this.originalBeginLine = originalBeginLine;
	}
	
	/**
	 * @return Returns the originalEndColumn.
	 */
	public int getOriginalEndColumn() {
		return originalEndColumn;
	}
	
	/**
	 * @param originalEndColumn The originalEndColumn to set.
	 */
	public void setOriginalEndColumn(int originalEndColumn) {
		this.originalEndColumn = originalEndColumn;
	}
	
	/**
	 * @return Returns the originalEndLine.
	 */
	public int getOriginalEndLine() {
		return originalEndLine;
	}
	
	/**
	 * @param originalEndLine The originalEndLine to set.
	 */
	public void setOriginalEndLine(int originalEndLine) {
		this.originalEndLine = originalEndLine;
	}
	
	/**
	 * @param originalString The originalString to set.
	 */
	public void setOriginalString(String originalString) {
		// Replaces the stored text rather than appending to it.
		this.originalString = new MyStringBuffer(originalString);
	}
	
	/**
	 * Called once per token, so the text keeps inner spaces and line breaks. Positions are set
	 * separately.
	 */
	public void appendOriginalString(String originalString) {
		this.originalString.append(originalString);
	}
	
	/**
	 * @return Returns the originalString.
	 */
	public String getOriginalString() {
		return originalString.toString();
	}
	
	/**
	 * Raw text with leading and trailing spaces, tabs, CR and LF removed.
	 */
	public String getCleanedOriginalString() {
		return StringUtils.trimSpacesTabsLRLN(getOriginalString());
	}
	
	/**
	 * Format is "text" [beginColumn, beginLine - endColumn, endLine], e.g. "a" [2, 1 - 2, 1].
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("\"");
		buffer.append(getCleanedOriginalString());
		buffer.append("\" [");
		buffer.append(originalBeginColumn);
		buffer.append(", ");
		buffer.append(originalBeginLine);
		buffer.append(" - ");
		buffer.append(originalEndColumn);
		buffer.append(", ");
		buffer.append(originalEndLine);
		buffer.append("]");
		return buffer.toString();
	}
	
}
