/*
 * Chooses a view for each document element by its element name, so the paragraph views of the text
 * sit inside a vertical section box, and component and icon elements keep their own views.
 */
package jindent.customizer.preview.editorkit;

import javax.swing.text.AbstractDocument;
import javax.swing.text.BoxView;
import javax.swing.text.ComponentView;
import javax.swing.text.Element;
import javax.swing.text.IconView;
import javax.swing.text.LabelView;
import javax.swing.text.StyleConstants;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
 * The view-factory of the <code>NoWrapEditorKit</code>: it makes the views StyledEditorKit
 * makes, but <code>NoWrapParagraphView</code>s for paragraphs.
 */
public class NoWrapColumnFactory implements ViewFactory {

	public View create(Element elem) {
		// A null name equals none of the constants below, so that element gets a LabelView.
		String kind = elem.getName();
		if (AbstractDocument.ParagraphElementName.equals(kind)) {
			return new NoWrapParagraphView(elem);
		} else if (AbstractDocument.SectionElementName.equals(kind)) {
			// A BoxView on the y axis stacks the paragraph views from top to bottom.
			return new BoxView(elem, View.Y_AXIS);
		} else if (StyleConstants.ComponentElementName.equals(kind)) {
			return new ComponentView(elem);
		} else if (StyleConstants.IconElementName.equals(kind)) {
			return new IconView(elem);
		}
		// content and unknown elements
		return new LabelView(elem);
	}
}
