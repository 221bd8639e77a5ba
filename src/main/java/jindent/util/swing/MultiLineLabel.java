package jindent.util.swing;

import javax.swing.JLabel;

/**
 * A label whose text may have several lines, separated by '\n'.
 */
public class MultiLineLabel extends JLabel {

	public MultiLineLabel(String text, int horizontalAlignment) {
		super(MultiLineCheckBox.toHtml(text), horizontalAlignment);
	}
}
