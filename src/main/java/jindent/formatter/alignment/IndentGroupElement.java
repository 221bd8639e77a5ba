/*
 * Ties one line of an indent group, identified by the token before its first aligned token, to the
 * group's boundaries, and moves that line to the group's final indent.
 */
package jindent.formatter.alignment;

import jindent.formatter.Context;
import jindent.formatter.Token;
import jindent.formatter.TokenUtils;

public class IndentGroupElement {
	private Token prevToken;
	private IndentGroupBoundaries boundaries;
	
	public IndentGroupElement (Token prevToken, IndentGroupBoundaries boundaries) {
		this.prevToken = prevToken;
		this.boundaries = boundaries;
	}
	
	public IndentGroupBoundaries getBoundaries() {
		return boundaries;
	}
	
	public void correctColumns (Context context, int count, int noOfRelevantElements, int noOfFixedElements, boolean alignExceedingLine) {
		int newBeginColumn = IndentGroupObject.getFinalGroupIndent(context, count, noOfRelevantElements, noOfFixedElements, alignExceedingLine);
		// Example: a final indent of 20 with the next token at column 15 shifts the line's columns
		// by 5.
		TokenUtils.correctColumnsInOneLine(prevToken.next, newBeginColumn - prevToken.next.beginColumn);
	}
	
	public Token getPrevToken() {
		return prevToken;
	}
}
