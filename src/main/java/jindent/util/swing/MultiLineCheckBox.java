package jindent.util.swing;

import javax.swing.JCheckBox;

/**
 * A check box whose text may have several lines, separated by '\n'.
 */
public class MultiLineCheckBox extends JCheckBox {

	public MultiLineCheckBox(String text, boolean selected) {
		super(toHtml(text), selected);
	}

	/**
	 * Text with line breaks becomes HTML with one line per line of the text.
	 */
	static String toHtml(String text) {
		if (text == null || text.indexOf('\n') < 0) {
			return text;
		}
		return "<html>" + text.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll("\n", "<br>") + "</html>";
	}
}
