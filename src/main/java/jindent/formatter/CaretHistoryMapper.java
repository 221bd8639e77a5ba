package jindent.formatter;

import jindent.util.MyVector;

/**
 * Remembers where the parsed tokens stood in the input, so that a caret in the input can be found
 * again in the output after the tokens got their output positions.
 */
public class CaretHistoryMapper {

	private MyVector bounds = new MyVector();

	/**
	 * Keeps the input position of the token; called before the token is moved. Tokens the formatter
	 * made (header, footer, end of file) stand on line 0, outside the input, and are left out.
	 */
	public void addToken(Token token) {
		if (token.beginLine > 0)
			bounds.addElement(new CaretBounds(token, token.beginLine, token.beginColumn,
				token.endLine, token.endColumn));
	}

	/**
	 * Takes over the tokens of a part's mapper that stand on its output lines first to last, moved
	 * by shift lines, for a text put together from parts. A token is taken over once.
	 */
	public void addLines(CaretHistoryMapper part, int first, int last, int shift) {
		for (int i = part.bounds.size() - 1; i >= 0; i--) {
			Token token = ((CaretBounds) part.bounds.elementAt(i)).getToken();
			if (token.beginLine >= first && token.beginLine <= last) {
				token.beginLine += shift;
				bounds.addElement(part.bounds.elementAt(i));
				part.bounds.removeElementAt(i);
			}
		}
	}

	/**
	 * Returns the output position of an input caret: the caret moves with the token that begins
	 * last before or at it, keeping its distance from the token begin on the same line. Null if
	 * no token begins before the caret.
	 */
	public Caret getOutputCaret(Caret inputCaret) {
		CaretBounds last = null;
		for (int i = 0; i < bounds.size(); i++) {
			CaretBounds b = (CaretBounds) bounds.elementAt(i);
			if (before(b, inputCaret.getLine(), inputCaret.getColumn())
					&& (last == null || before(last, b.getBeginLine(), b.getBeginColumn())))
				last = b;
		}
		if (last == null)
			return null;
		Token token = last.getToken();
		int offset = (inputCaret.getLine() == last.getBeginLine())
				? inputCaret.getColumn() - last.getBeginColumn() : 0;
		// output columns count from 0, carets from 1 like the input
		return new Caret(token.beginLine, token.beginColumn + 1 + offset);
	}

	private static boolean before(CaretBounds b, int line, int column) {
		return b.getBeginLine() < line || b.getBeginLine() == line && b.getBeginColumn() <= column;
	}
}
