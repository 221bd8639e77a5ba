package jindent.customizer.preview.editorkit;

import javax.swing.text.Element;
import javax.swing.text.ParagraphView;

/**
 * This is a subclass of ParagraphView that doesn't break the lines (Actually
 * its minimum-size is lying -- It is returning the preferred-size.).
 */
public class NoWrapParagraphView extends ParagraphView {
	
	
	/**
	 * Constructor
	 */
	public NoWrapParagraphView(Element paragraph) {
		super(paragraph);
	}
	

	/**
	 * Call Super.layout with modified max and hope for no line breaks.
	 */
	public void layout(final int width, final int height) {
		// Lays rows out as if Short.MAX_VALUE (32767) pixels were available, so breaking happens
		// only past that width.
		super.layout(Short.MAX_VALUE, height);
	}
	
	
	/**
	 * Should return the minimum with of this view. ParagraphView is returning
	 * the wrong value so we just return the preferred one.
	 */
	public float getMinimumSpan(int axis) {
		// Reporting the preferred width as the minimum keeps a container from squeezing the view
		// below its text width.
		return super.getPreferredSpan(axis);
	}
}
