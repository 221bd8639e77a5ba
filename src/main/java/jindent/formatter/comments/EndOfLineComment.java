/*
 * Holds a single-line "//" comment and derives re-indented or normalized copies, leaving this
 * instance unchanged. Margins are measured from column 2, after the two marker characters, to the
 * first text that is not a space or tab. Shifting moves that text while the marker stays put.
 */
package jindent.formatter.comments;

public class EndOfLineComment extends CommentLine {
	protected EndOfLineComment() {}
	
	public EndOfLineComment(String comment) {
		super(comment);
	}
	
	public EndOfLineComment getFormatted() {
		return this;
	}
	
	/**
	 * Measures the old margin from the line itself; the three-argument form takes a supplied
	 * margin, where -1 means leave the line as is.
	 */
	public static EndOfLineComment getIndentedComment(String originalLine, int newMargin) {
		return getIndentedComment(originalLine, newMargin, getLeftMargin(originalLine));
	}
	
	public static EndOfLineComment getIndentedComment(String originalLine, int newMargin, int oldMargin) {
		String line = originalLine;
		if (oldMargin != -1) {
			if (newMargin > oldMargin) {
				line = indentLineAt(line, oldMargin, newMargin - oldMargin);
			}
			if (oldMargin > newMargin) {
				line = outdentLineAt(line, oldMargin, oldMargin - newMargin);
			}
		}
		return new EndOfLineComment(line);
	}
	
	/**
	 * Rebuilds the line as "//", a space and the trimmed text, so "//foo  " becomes "// foo" and
	 * an empty comment stays "//".
	 */
	public EndOfLineComment getFormattedComment() {
		String commentStr = this.comment;
		StringBuffer buf = new StringBuffer();
		if (commentStr.startsWith("//")) {
			commentStr = commentStr.substring(2); 
		}
		commentStr = commentStr.trim();
		buf.append("//");
		if (!commentStr.equals("")) {
			buf.append(" ");
			buf.append(commentStr);	
		}
		return new EndOfLineComment(buf.toString());
	}
	
	private static String convertInputCommentLine(String line) {
		String str = "";
		boolean allSpaces  = true;
		boolean allStars  = true;
		for (int i = line.length() - 1; i >= 0; i--) {
			if (line.charAt(i) != ' ') {
				allSpaces = false;
			}
			if (line.charAt(i) != '*' && allSpaces == false) {
				allStars = false;
			}			
			if ((line.charAt(i) != ' ' || allSpaces == false) 
				&& (line.charAt(i) != '*' || allStars == false)) {
				str = "" + line.charAt(i) + str; 
			}
		}
		line = "";
		allSpaces  = true;
		allStars  = true;
		for (int i = 0; i < str.length(); i++) {
			if (str.charAt(i) != ' ') {
				allSpaces = false;
			}
			if (str.charAt(i) != '*' && allSpaces == false) {
				allStars = false;
			}			
			if (str.charAt(i) != '*' || allStars == false) {
				line = "" + line + str.charAt(i);
			}
		}
		return line;
	}
	
	/**
	 * Does nothing when the column lies at or past the end of the line, so a line with no text
	 * after it is not padded.
	 */
	private static String indentLineAt(String line, int marginPos, int nrSpaces) {
		StringBuffer lineBuf = new StringBuffer(line);
		if (marginPos < line.length()) {
			for (int i = 0; i < nrSpaces; i++) {
				lineBuf = lineBuf.insert(marginPos, " ");
			}
		}
		return lineBuf.toString();
	}
	
	/**
	 * Deletes spaces or tabs just left of the text column, walking left; "//   foo" outdented from
	 * 5 to 3 becomes "// foo", and the walk halts at a slash, so the marker survives.
	 */
	private static String outdentLineAt(String line, int marginPos, int nrSpaces) {
		StringBuffer lineBuf = new StringBuffer(line);
		for (int i = 1; i <= nrSpaces; i++) {
			int delPos = marginPos > i ? marginPos - i : 0;
			if (delPos < lineBuf.length()) {
				char delChar = lineBuf.charAt(delPos);
				if (delChar == ' ' || delChar == '\t') {
					lineBuf = lineBuf.deleteCharAt(delPos);
				} else {
					break;	
				}
			}
		}
		return lineBuf.toString();
	}

	/**
	 * Example: "// x" gives 3, while "//" or "//  " gives -1 because no text follows.
	 */
	public static int getLeftMargin(String line) {
		int lineLength = line.length();
		for (int i = 0; i < lineLength; i++) {
			char currentChar = line.charAt(i);
			if (currentChar == '\r' || currentChar == '\n') {
				// Return -1: The line will not be indented
				return -1;
			}
			if (!isWhiteSpace(line, i) 
				&& !isTab(line, i)
				&& !isStartEndOfLineComment(line, i)) {
				return i;
			}
		}
		// Return -1: The line will not be indented
		return -1;
	}
	
	private static boolean isStartEndOfLineComment(String line, int pos) {
		return pos < 2; 
	}

	private static boolean isWhiteSpace(String line, int pos) {
		return line.charAt(pos) == ' ';	
	}
	
	private static boolean isTab(String line, int pos) {
		return line.charAt(pos) == '\t';
	}
}
