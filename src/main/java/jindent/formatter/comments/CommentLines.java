/*
 * Stores comment text as an ordered list of lines that subclasses read by index and build up with
 * addLine.
 */
package jindent.formatter.comments;

import java.util.Vector;

import jindent.util.LineTokenizer;

public class CommentLines {
	protected Vector list = new Vector();
	
	protected CommentLines() {}

	/**
	 * Splits the text with LineTokenizer and drops trailing spaces from each piece before storing
	 * it.
	 */
	public CommentLines(String str) {
		this();
		LineTokenizer tokenizer = new LineTokenizer(str);
		int countTokens = tokenizer.countTokens();
		for (int i = 0; i < countTokens; i++) {
			String line = tokenizer.nextToken();
			line = deleteTrailingSpaces(line);
			addLine(line);
		}
	}
	
	public void addLine(String line) {
		list.add(line);
	}
	
	public void setLineAt(String line, int idx) {
		list.setElementAt(line, idx);
	}
	
	public int countLines() {
		return list.size();
	}
	
	/**
	 * The cast is needed because the raw Vector holds Objects; this class's own methods only ever
	 * add Strings.
	 */
	public String getLine(int idx) {
		return (String)list.elementAt(idx);
	}
	
	protected static String deleteTrailingSpaces(String line) {
		int lineLength = line.length();
		char[] lineChars = line.toCharArray();
	 	while (0 < lineLength && lineChars[lineLength - 1] == ' ') {
	 		lineLength--;
	 	}
	 	return lineLength > 0 ? line.substring(0, lineLength) : "";
    }

}
