/*
 * Wraps one comment line string; subclasses build on its protected text field.
 */
package jindent.formatter.comments;

public class CommentLine {
	protected String comment = null;
	
	protected CommentLine() {}

	public CommentLine(String comment) {
		this();
		this.comment = comment;
	}
	
	public String getLine() {
		return comment;
	}
	
	/**
	 * Removes only trailing ' ' characters, not tabs; an all-space line gives an empty string.
	 */
	protected static String deleteTrailingSpaces(String line) {
		int lineLength = line.length();
		char[] lineChars = line.toCharArray();
	 	while (0 < lineLength && lineChars[lineLength - 1] == ' ') {
	 		lineLength--;
	 	}
	 	return lineLength > 0 ? line.substring(0, lineLength) : "";
    }

}
