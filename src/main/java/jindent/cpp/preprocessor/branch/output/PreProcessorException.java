package jindent.cpp.preprocessor.branch.output;

/**
 * An error in the preprocessor branches of a source, e.g. an "#endif" without "#if"; the line
 * number counts from 1.
 */
public class PreProcessorException extends Exception {

	private int lineNumber = -1;

	public PreProcessorException(String message) {
		super(message);
	}

	public PreProcessorException(String message, int lineNumber) {
		super(message);
		this.lineNumber = lineNumber;
	}

	public boolean containsLineNumber() {
		return lineNumber != -1;
	}

	public int getLineNumber() {
		return lineNumber;
	}
}
