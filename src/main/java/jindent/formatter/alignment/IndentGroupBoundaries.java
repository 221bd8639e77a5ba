/*
 * Tracks the start tokens of the lines in one indent group and reports the span those lines cover.
 * That span runs from the smallest column at which the token after a start begins to the largest
 * column at which those lines end.
 */
package jindent.formatter.alignment;

import jindent.formatter.Token;
import jindent.formatter.TokenConstants;
import jindent.formatter.TokenUtils;
import jindent.util.MyVector;

public class IndentGroupBoundaries {
	private MyVector tokens = new MyVector();
	private boolean alignExceedingLines ;

	public IndentGroupBoundaries(boolean value) {
		alignExceedingLines = value;
	}

	public IndentGroupBoundaries(Token token, boolean value) {
		this(value);
		addStartToken(token);
	}
	
	public void addStartToken (Token token) {
		tokens.addElement(token);
	}
	
	public boolean getAlignExceedingLines() {
		return alignExceedingLines;
	}
	
	public int getBeginColumn () {
		// Example: tokens after the starts at columns 12 and 9 give 9. With no start tokens the
		// result stays Integer.MAX_VALUE, and getEndColumn returns -1.
		int column = Integer.MAX_VALUE;
		
		for (int i = 0, size = tokens.size(); i < size; i++) {
			int temp = ((Token)tokens.elementAt(i)).next.beginColumn;
			if (column > temp) {
				column = temp;
			}
		}
		return column;
	}
	
	public int getEndColumn () {
		int column = -1;
		
		for (int i = 0, size = tokens.size(); i < size; i++) {
			int temp = getEndOfLineColumn((Token)tokens.elementAt(i));
			if (column < temp) {
				column = temp;
			}
		}
		return column;
	}

	private int getEndOfLineColumn(Token token) {
		// With alignExceedingLines only the end of the token after the start counts; otherwise the
		// beginning of the last token before the line feed does.
		if (alignExceedingLines) {
			return token.next.endColumn;
		}
		else {
			// token before the line feed ending this line
			Token anchor = TokenUtils.findNextToken(token, TokenConstants._LINE_FEED).previous;
			
			if (anchor == null) {
				System.out.println("Was not able to find _LINE_FEED at the end of a line !");
			}
			return anchor.beginColumn; 
		}
	}
}
