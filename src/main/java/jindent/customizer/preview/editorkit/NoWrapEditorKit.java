package jindent.customizer.preview.editorkit;

import javax.swing.text.StyledEditorKit;
import javax.swing.text.ViewFactory;

/**
 * This subclass of StyledEditorKit uses our own view-factory to produce <br>
 * <code>NoWrapParagraphView</code> instead of returning ParagraphViews. <br>
 */
public class NoWrapEditorKit extends StyledEditorKit {
	
	/**
	 * Default view-factory
	 */
	ViewFactory defaultFactory = new NoWrapColumnFactory();
	
	/**
	 * Get the <code>NoWrapColumnFactory</code>.
	 */
	public ViewFactory getViewFactory() {
		// Returns the same factory instance on every call, in place of the one StyledEditorKit
		// supplies.
		return defaultFactory;
	}
}
