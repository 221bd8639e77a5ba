package jindent.formatter.comments;

public class BlockComment extends CommentLines {
	protected BlockComment() {}
	
	public BlockComment(String str) {
		super(str);
	}
	
	public BlockComment getFormatted() {
		return this;
	}
	
	/**
	 * Shifts every text line by newMargin minus the smallest margin of all lines, which keeps
	 * relative indentation; lines without text are copied as they are.
	 */
	public BlockComment getIndentedComment(int newMargin) {
		BlockComment indentedComment = new BlockComment();
		int oldMargin = getMinLeftMargin();
		int lines = countLines();
		for (int i = 0; i < lines; i++) {
			String line = getLine(i);
			int minMargin = getLeftMargin(line); 
			if (minMargin != -1) {
				if (newMargin > oldMargin) {
					line = indentLineAt(line, minMargin, newMargin - oldMargin);
				}
				if (oldMargin > newMargin) {
					line = outdentLineAt(line, minMargin, oldMargin - newMargin);
				}
			}
			indentedComment.addLine(line);
		}
		return indentedComment;
	}
	
	public BlockComment getFormattedComment() {
		BlockComment formattedComment = new BlockComment();
		StringBuffer buf = new StringBuffer();
		int lines = countLines();
		for (int i = 0; i < lines; i++) {
			String originalLine = getLine(i);
			String line = convertInputCommentLine(originalLine);
			if (line.startsWith("/*")) {
				line = " " + line.substring(2);
			} else if (line.startsWith("/")) {
				line = line.substring(1); 
			}
			if (line.endsWith("*/")) {
				line = line.substring(0, line.length() - 2); 
			} else if (line.endsWith("/")) {
				line = line.substring(0, line.length() - 1); 
			}
			buf.setLength(0);
			buf.append(" *");
			// Adds a space only when the text does not start with one, so the prefix never touches
			// a word.
			if (line.length() > 0 && line.charAt(0) != ' ') {
				buf.append(" ");	
			}
			line = deleteTrailingSpaces(line);
			buf.append(line);
			if (i == 0) {
				formattedComment.addLine("/*");
				// A first line with no text collapses into the opening marker alone; the text of
				// a one-line comment is added with the closing marker below.
				if (line.trim().length() > 0 && i < lines - 1) {
					formattedComment.addLine(buf.toString());
				}
			}
			if (i > 0 && i < lines - 1) {
				String lineStr = buf.toString();
				formattedComment.addLine(lineStr);
			}
			if (i == lines - 1) {
				if (line.trim().length() == 0) {
					formattedComment.addLine(" */");	
				} else {
					formattedComment.addLine(buf.toString());
					formattedComment.addLine(" */");
				}
			}
		}
		return formattedComment;
	}
	
	/**
	 * Drops trailing spaces together with the star run just before them, then drops stars that
	 * follow any leading spaces; inner stars stay, so "** a**" gives " a".
	 */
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
	
	private String indentLineAt(String line, int marginPos, int nrSpaces) {
		StringBuffer lineBuf = new StringBuffer(line);
		for (int i = 0; i < nrSpaces; i++) {
			lineBuf = lineBuf.insert(marginPos, " ");
		}
		return lineBuf.toString();
	}
	
	private String outdentLineAt(String line, int marginPos, int nrSpaces) {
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
	 * Integer.MAX_VALUE when no line has text; every line's margin is then -1, so nothing shifts.
	 */
	private int getMinLeftMargin() {
		int lines = countLines();
		int minMargin = Integer.MAX_VALUE;
		for (int i = 0; i < lines; i++) {
			String line = getLine(i);
			int leftMargin = getLeftMargin(line); 
			if (leftMargin != -1) {
				minMargin = Math.min(minMargin, leftMargin);
			}
		}
		return minMargin;
	}
	
	private static int getLeftMargin(String line) {
		int lineLength = line.length();
		for (int i = 0; i < lineLength; i++) {
			if (!isWhiteSpace(line, i) 
				&& !isTab(line, i)
				&& !isStartBlockComment(line, i) 
				&& !isEndBlockComment(line, i)) {
				return i;
			}
		}
		return -1;
	}
	
	private static boolean isWhiteSpace(String line, int pos) {
		return line.charAt(pos) == ' ';	
	}
	
	private static boolean isTab(String line, int pos) {
		return line.charAt(pos) == '\t';
	}
	
	private static boolean isStartBlockComment(String line, int pos) {
		int length = line.length();
		char currentChar = line.charAt(pos);
		if (currentChar == '/') {
			char secondChar = pos + 1 < length ? line.charAt(pos + 1) : ' ';
			return secondChar == '*';
		} else if (currentChar == '*' ) {
			char firstChar = pos - 1 >= 0 ? line.charAt(pos - 1) : ' ';
			return firstChar == '/';
		}
		return false;
	}
	
	private static boolean isEndBlockComment(String line, int pos) {
		int length = line.length();
		char currentChar = line.charAt(pos);
		if (currentChar == '*') {
			char secondChar = pos + 1 < length ? line.charAt(pos + 1) : ' ';
			return secondChar == '/';
		} else if (currentChar == '/' ) {
			char firstChar = pos - 1 >= 0 ? line.charAt(pos - 1) : ' ';
			return firstChar == '*';
		}
		return false;
	}

}
