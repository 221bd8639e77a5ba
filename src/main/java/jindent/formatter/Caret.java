/*
 * An immutable line and column position; toString prints the column first, and distanceTo is the
 * straight-line distance, e.g. 5.0 from [0, 0] to [3, 4].
 */
package jindent.formatter;

public class Caret {

	private int column;
	private int line;

	public Caret(int line, int column) {
		this.line = line;
		this.column = column;
	}

	public int getColumn() {
		return column;
	}

	public int getLine() {
		return line;
	}

	public String toString() {
		return "[" + column + ", " + line + "]";
	}

	public double distanceTo(Caret second) {
		double dx = second.getColumn() - this.getColumn();
		double dy = second.getLine() - this.getLine();
		return Math.sqrt( (dx*dx) + (dy*dy));
	}

}
