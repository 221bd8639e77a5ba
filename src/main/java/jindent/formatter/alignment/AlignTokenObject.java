/*
 * Moves a span of tokens so that its start token lands on a column derived from a reference token
 * plus an indent. refresh computes that target column and, for code spans, pulls it back to an
 * alternative indent when it would go too deep. It then shifts the columns from start through end,
 * or through the next line feed in END_OF_LINE mode, by the difference.
 */
package jindent.formatter.alignment;

import jindent.formatter.Context;
import jindent.formatter.Token;
import jindent.formatter.TokenConstants;
import jindent.formatter.TokenUtils;

public class AlignTokenObject implements TokenConstants {
	// mode :
	public static final int END_OF_LINE = 1;
	public static final int END_OF_TOKEN = 2;
	// type :
	public static final int CODE = 1;
	public static final int COMMENT = 2;

	Token ref;
	Token start;
	Token end;
	int indent;
	int mode;
	int type;

	public AlignTokenObject(
		int type,
		Token start,
		Token end,
		Token ref,
		int indent,
		int mode) {
		this.type = type;
		this.start = start;
		this.end = end;
		this.ref = ref;
		this.indent = indent;
		this.mode = mode;

		if (this.ref == null) {
			System.out.println("AlignTokenObject.ref == null");
		}
		if (this.start == null) {
			System.out.println("AlignTokenObject.start == null");
		}
	}

	public void refresh(Context context) {
		// Example: ref at column 10 with indent 4 gives 14, so a start at column 8 shifts the span
		// by 6.
		int newPosition = ref.beginColumn + indent;
		int spacesBefore = this.start.beginColumn;
		if (type == CODE) {
			int deepStart =
				newPosition - this.start.indentationWidth;
			boolean deepCondition;

			// When the index is 0, the deepIndent limit is checked against how far the target lies
			// past start's indentationWidth; otherwise it is checked against the target column
			// itself.
			if (context.getAbsoluteRelativeIndex("deepIndent") == 0) {
				deepCondition =
					deepStart > context.getNumber("deepIndent");
			}
			else {
				deepCondition =
					newPosition > context.getNumber("deepIndent");
			}

			if (deepCondition) {
				// Example: indentationWidth 4, target 14 and deepIndent 8 under index 0 give
				// deepStart 10 > 8, so the target becomes 4 plus alternativeIndent.
				newPosition =
					start.indentationWidth
						+ context.getNumber("alternativeIndent");
			}
		}

		int difference = newPosition - spacesBefore;

		if (difference != 0) {
			Token originalEnd = end;
			// if mode is END_OF_LINE the shift reaches up to the
			// line feed following the end token
			if (mode == END_OF_LINE) {
				originalEnd = TokenUtils.findNextToken(end, _LINE_FEED);
			}
			TokenUtils.correctColumns(start, originalEnd, difference);
		}
	}
}
