package jindent.formatter.alignment;

import jindent.formatter.Context;
import jindent.formatter.Token;
import jindent.formatter.TokenUtils;
import jindent.util.MyVector;

/**
 * Lines whose tokens after the start tokens are aligned to one column. The type says what is
 * aligned: 0 comments, 1 declarations, 2 assignments, 3 annotation defaults, 4 parameter
 * declarations. The group id counts the groups of a type.
 */
public class IndentGroupObject {
	private int type;
	private MyVector elements = new MyVector();

	public IndentGroupObject(int type, int groupId) {
		this.type = type;
	}

	public static String getHash(int type, int groupId) {
		return type + "," + groupId;
	}

	public void add(Token prevToken, IndentGroupBoundaries boundaries) {
		elements.addElement(new IndentGroupElement(prevToken, boundaries));
	}

	public int getType() {
		return type;
	}

	/**
	 * Moves the aligned tokens of the relevant lines to the largest column among them; with byTabs
	 * that column is rounded up to a tab stop. Only the first element of a line counts. A line is
	 * not relevant without align, or when the end of its boundaries would pass maxLineLength; it
	 * keeps its column. Comments keep at least minimumCommentIndent columns from the code before.
	 */
	public void correctColumns(Context context, boolean align, boolean byTabs) {
		int maxLineLength = context.getNumber("maxLineLength");
		int gap = (type == 0) ? context.getNumber("minimumCommentIndent") : 0;
		int tabulatorSize = byTabs ? context.getNumber("tabulatorSize") : 1;
		int size = elements.size();
		int[] columns = new int[size];
		boolean[] relevant = new boolean[size];
		Token lastPrevToken = null;
		for (int i = 0; i < size; i++) {
			Token prevToken = ((IndentGroupElement) elements.elementAt(i)).getPrevToken();
			columns[i] = -1;
			// A further element on the line of the one before moves with that line.
			if (lastPrevToken != null && TokenUtils.findNextToken(lastPrevToken, prevToken, -25) == null) {
				continue;
			}
			lastPrevToken = prevToken;
			columns[i] = Math.max(prevToken.next.beginColumn, prevToken.endColumn + gap);
			relevant[i] = align;
		}
		// Lines already too long drop out first, then the lines of the largest column as long as
		// the shift would push a line too far.
		for (int i = 0; i < size; i++) {
			IndentGroupElement element = (IndentGroupElement) elements.elementAt(i);
			relevant[i] &= element.getBoundaries().getEndColumn() <= maxLineLength;
		}
		int max;
		int count;
		boolean exceeding;
		do {
			max = 0;
			for (int i = 0; i < size; i++) {
				if (relevant[i])
					max = Math.max(max, columns[i]);
			}
			count = (max + tabulatorSize - 1) / tabulatorSize * tabulatorSize;
			exceeding = false;
			for (int i = 0; i < size; i++) {
				IndentGroupElement element = (IndentGroupElement) elements.elementAt(i);
				exceeding |= relevant[i] && element.getBoundaries().getEndColumn() + count
						- element.getPrevToken().next.beginColumn > maxLineLength;
			}
			for (int i = 0; exceeding && i < size; i++) {
				relevant[i] &= columns[i] != max;
			}
		} while (exceeding);
		int noOfRelevantElements = 0;
		int noOfFixedElements = 0;
		for (int i = 0; i < size; i++) {
			if (relevant[i])
				noOfRelevantElements++;
			else if (columns[i] >= 0)
				noOfFixedElements++;
		}
		for (int i = 0; i < size; i++) {
			IndentGroupElement element = (IndentGroupElement) elements.elementAt(i);
			if (relevant[i]) {
				element.correctColumns(context, count, noOfRelevantElements, noOfFixedElements,
						element.getBoundaries().getAlignExceedingLines());
			} else if (columns[i] >= 0) {
				element.correctColumns(context, columns[i], 1, 0, true);
			}
		}
	}

	/**
	 * The column the relevant lines of a group move to: count, the largest column among them.
	 */
	public static int getFinalGroupIndent(Context context, int count, int noOfRelevantElements,
			int noOfFixedElements, boolean alignExceedingLine) {
		return count;
	}
}
