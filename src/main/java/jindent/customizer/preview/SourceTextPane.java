package jindent.customizer.preview;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.TabSet;
import javax.swing.text.TabStop;

import jindent.customizer.preview.editorkit.NoWrapEditorKit;

/**
 * A read-only text pane for source code: a monospaced font, no line wrapping, tab stops every
 * <code>tabSize</code> columns, syntax highlighting and optional symbols for tab stops, spaces and
 * line breaks, and an optional right margin.
 */
public class SourceTextPane extends JTextPane {
	private static final Color SYMBOL_COLOR = new Color(0xA0A0A0);

	private SourceTextPaneHighlighting highlighting;
	private boolean showTabStops = true;
	private boolean showSpaces = false;
	private boolean showLineBreaks = false;
	private boolean showRightMargin = false;
	private int rightMargin = 80;
	private int tabSize = 8;

	public SourceTextPane() {
		setEditorKit(new NoWrapEditorKit());
		setEditable(false);
		initFont(12);
	}

	/**
	 * Sets a monospaced font of the given size.
	 */
	public void initFont(float size) {
		setFont(new Font("Monospaced", Font.PLAIN, 12).deriveFont(size));
		updateTabSet();
	}

	public void setTabSize(int tabSize) {
		this.tabSize = tabSize;
		updateTabSet();
	}

	private int getCharWidth() {
		return getFontMetrics(getFont()).charWidth(' ');
	}

	/**
	 * Puts tab stops every tabSize columns into the default style, which all paragraphs use.
	 */
	private void updateTabSet() {
		TabStop[] stops = new TabStop[100];
		for (int i = 0; i < stops.length; i++) {
			stops[i] = new TabStop((i + 1) * tabSize * getCharWidth());
		}
		Style style = getStyle(StyleContext.DEFAULT_STYLE);
		StyleConstants.setTabSet(style, new TabSet(stops));
		repaint();
	}

	public void setHighlighting(SourceTextPaneHighlighting highlighting) {
		this.highlighting = highlighting;
	}

	/**
	 * Shows the text highlighted, from its start.
	 */
	public void setText(String text) {
		super.setText(text);
		// the new text may have taken over the style at the caret
		getStyledDocument().setCharacterAttributes(0, getDocument().getLength(), new SimpleAttributeSet(), true);
		if (highlighting != null) {
			highlighting.highlight(getStyledDocument());
		}
		setCaretPosition(0);
	}

	public boolean getShowTabStops() {
		return showTabStops;
	}

	public void setShowTabStops(boolean showTabStops) {
		this.showTabStops = showTabStops;
		repaint();
	}

	public boolean getShowSpaces() {
		return showSpaces;
	}

	public void setShowSpaces(boolean showSpaces) {
		this.showSpaces = showSpaces;
		repaint();
	}

	public boolean getShowLineBreaks() {
		return showLineBreaks;
	}

	public void setShowLineBreaks(boolean showLineBreaks) {
		this.showLineBreaks = showLineBreaks;
		repaint();
	}

	public void setShowRightMargin(boolean showRightMargin) {
		this.showRightMargin = showRightMargin;
		repaint();
	}

	/**
	 * @param rightMargin the column of the right margin
	 */
	public void setRightMargin(int rightMargin) {
		this.rightMargin = rightMargin;
		repaint();
	}

	/**
	 * The number of columns of the longest line, tabs expanded.
	 */
	public int getMaxColumn() {
		int max = 0;
		int column = 0;
		String text = getDocumentText();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\n') {
				column = 0;
			} else {
				column = (c == '\t') ? (column / tabSize + 1) * tabSize : column + 1;
				max = Math.max(max, column);
			}
		}
		return max;
	}

	/**
	 * Moves the caret to the start of a line (0 is the first) and scrolls it into view.
	 */
	public void setShowLine(int line) {
		Element root = getDocument().getDefaultRootElement();
		if (line < 0 || line >= root.getElementCount()) {
			return;
		}
		int offset = root.getElement(line).getStartOffset();
		setCaretPosition(offset);
		try {
			Rectangle2D r = modelToView2D(offset);
			if (r != null) {
				scrollRectToVisible(r.getBounds());
			}
		} catch (BadLocationException e) {
			// the offset is a line start of the document
		}
	}

	private String getDocumentText() {
		try {
			return getDocument().getText(0, getDocument().getLength());
		} catch (BadLocationException e) {
			return "";
		}
	}

	/**
	 * Paints the text, then the right margin and the symbols of the visible whitespace.
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setColor(SYMBOL_COLOR);
		Insets insets = getInsets();
		if (showRightMargin) {
			int x = insets.left + rightMargin * getCharWidth();
			g.drawLine(x, 0, x, getHeight());
		}
		if (!(showTabStops || showSpaces || showLineBreaks)) {
			return;
		}
		Rectangle clip = g.getClipBounds();
		int start = viewToModel2D(new Point(0, clip.y));
		int end = viewToModel2D(new Point(clip.x + clip.width, clip.y + clip.height));
		String text = getDocumentText();
		start = text.lastIndexOf('\n', Math.max(0, start - 1)) + 1;
		end = text.indexOf('\n', end);
		end = (end < 0) ? text.length() : end + 1;
		try {
			for (int i = start; i < end; i++) {
				char c = text.charAt(i);
				if ((c == '\t' && showTabStops) || (c == ' ' && showSpaces) || (c == '\n' && showLineBreaks)) {
					Rectangle r = modelToView2D(i).getBounds();
					int y = r.y + r.height / 2;
					if (c == '\t') {
						// an arrow to the tab stop
						int x2 = modelToView2D(i + 1).getBounds().x - 2;
						g.drawLine(r.x + 1, y, x2, y);
						g.drawLine(x2 - 3, y - 3, x2, y);
						g.drawLine(x2 - 3, y + 3, x2, y);
					} else if (c == ' ') {
						g.fillRect(r.x + getCharWidth() / 2 - 1, y - 1, 2, 2);
					} else {
						g.drawString("\u00b6", r.x + 1, r.y + g.getFontMetrics().getAscent());
					}
				}
			}
		} catch (BadLocationException e) {
			// only offsets of the document are painted
		}
	}
}
