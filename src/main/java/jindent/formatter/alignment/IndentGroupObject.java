package jindent.formatter.alignment;

import jindent.formatter.Context;
import jindent.formatter.Token;
import jindent.util.MyVector;

/**
 * Lines whose tokens after the start tokens are aligned to one column. The type says what is
 * aligned: 0 comments, 1 declarations, 2 assignments, 3 annotation defaults, 4 parameter
 * declarations. The group id counts the groups of a type.
 */
public class IndentGroupObject {
	private int type;
	private int groupId;
	private MyVector elements = new MyVector();

	public IndentGroupObject(int type, int groupId) {
		this.type = type;
		this.groupId = groupId;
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

	public int getGroupId() {
		return groupId;
	}

	/**
	 * Moves the aligned tokens of the relevant lines to the largest column among them; with byTabs
	 * that column is rounded up to a tab stop. Without align, and on a line that exceeds
	 * maxLineLength while its boundaries do not align exceeding lines, the token stays fixed.
	 * Comments keep at least minimumCommentIndent columns from the code before them.
	 */
	public void correctColumns(Context context, boolean align, boolean byTabs) {
		int maxLineLength = context.getNumber("maxLineLength");
		int gap = (type == 0) ? context.getNumber("minimumCommentIndent") : 0;
		int count = 0;
		int noOfRelevantElements = 0;
		int noOfFixedElements = 0;
		int size = elements.size();
		boolean[] relevant = new boolean[size];
		for (int i = 0; i < size; i++) {
			IndentGroupElement element = (IndentGroupElement) elements.elementAt(i);
			Token prevToken = element.getPrevToken();
			int column = Math.max(prevToken.next.beginColumn, prevToken.endColumn + gap);
			IndentGroupBoundaries boundaries = element.getBoundaries();
			relevant[i] = align && (boundaries.getAlignExceedingLines()
					|| boundaries.getEndColumn() <= maxLineLength);
			if (relevant[i]) {
				noOfRelevantElements++;
				count = Math.max(count, column);
			} else {
				noOfFixedElements++;
				element.correctColumns(context, column, 1, 0, true);
			}
		}
		if (byTabs) {
			int tabulatorSize = context.getNumber("tabulatorSize");
			count = (count + tabulatorSize - 1) / tabulatorSize * tabulatorSize;
		}
		for (int i = 0; i < size; i++) {
			IndentGroupElement element = (IndentGroupElement) elements.elementAt(i);
			if (relevant[i]) {
				element.correctColumns(context, count, noOfRelevantElements, noOfFixedElements,
						element.getBoundaries().getAlignExceedingLines());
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
