/*
 * A dialog that shows source text on top and token details below, so you can inspect how the text
 * maps to a list of tokens. The constructor sizes and centers the window, then builds a
 * SourceTextArea whose caret moves call selectToken. selectToken turns two character offsets into
 * tokens through findToken, which walks the list from the start token. showInfo then lists each
 * token's info from the first match through the second.
 */
package jindent.debugger;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import jindent.formatter.Token;
import jindent.formatter.TokenConstants;

public class Monitor extends JDialog implements TokenConstants {
	private JScrollPane sourcePane;
	private JScrollPane infoPane;
	private JSplitPane splitPane;
	private SourceTextArea sourceArea;
	private JTextArea infoArea;
	private Container content;
	/**
	 * Head of the token list; findToken always searches from here, while showInfo walks from
	 * whatever token it is given.
	 */
	private Token start;

	public Monitor(String source, Token start) {
		this(null, "Token Monitor", true, source, start);
	}

	public Monitor(Frame f, String title, boolean modal, String source,
			Token start) {
		super(f, title, modal);
		this.start = start;
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
			System.out.println("Error setting native LAF: " + e);
		}
		setSize(800, 600);
		Dimension sSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = getSize();
		// The clipped size is used only to compute the centering offsets; setSize is not called
		// again, so the dialog stays 800x600 even on a smaller screen.
		if (frameSize.height > sSize.height) {
			frameSize.height = sSize.height;
		}
		if (frameSize.width > sSize.width) {
			frameSize.width = sSize.width;
		}
		setLocation((sSize.width - frameSize.width) / 2,
				(sSize.height - frameSize.height) / 2);

		content = getContentPane();
		sourceArea = new SourceTextArea(this, source);
		infoArea = new JTextArea("info");
		infoArea.setFont(new Font("Monospaced", Font.PLAIN, 10));

		sourcePane = new JScrollPane(sourceArea);
		infoPane = new JScrollPane(infoArea);

		splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
		splitPane.setTopComponent(sourcePane);
		splitPane.setBottomComponent(infoPane);
		content.add(splitPane, "Center");
		// Showing comes last so the panes already exist; when modal is true this call returns only
		// after the dialog is closed.
		setVisible(true);
	}

	/**
	 * If end cannot be reached by following next from start, the walk runs on to the last token.
	 */
	public void showInfo(Token start, Token end) {
		StringBuffer buffer = new StringBuffer();
		Token current = start;
		// Walks from start through end inclusive. A null end (no token at the offset) walks to the
		// last token, and a null start shows nothing.
		while (current != null && (end == null || current != end.next)) {
			buffer.append(current.getInfo());
			buffer.append("\n");
			current = current.next;
		}
		infoArea.setText(buffer.toString());
	}

	/**
	 * Expects begin at or below end, as SourceTextArea passes them; if no token covers end,
	 * showInfo lists through to the last token.
	 */
	public void selectToken(int begin, int end) {
		Token startToken = findToken(begin);
		Token endToken = findToken(end);
		this.showInfo(startToken, endToken);
	}

	/**
	 * Rebuilds each token's character offset from column deltas: within a line, start and end move
	 * by how far beginColumn and endColumn changed since the previous token, e.g. tokens at
	 * columns 1-3 then 5-6 give 0+1-0=1..3 and 1+5-1=5..6. A line-feed token resets the reference
	 * columns to 0 and adds one for the newline character.
	 */
	public Token findToken(int pos) {
		int start = 0;
		int end = 0;
		int previousBeginColumn = 0;
		int previousEndColumn = 0;
		Token current = this.start;
		while (current != null) {
			// kind -25 marks an end-of-line token
			if (current.kind != _LINE_FEED) {
				start = start + current.beginColumn - previousBeginColumn;
				end = end + current.endColumn - previousEndColumn;
				previousBeginColumn = current.beginColumn;
				previousEndColumn = current.endColumn;
			} else {
				previousBeginColumn = 0;
				previousEndColumn = 0;
				start += 1;
				end += 1;
			}
			// Both ends are inclusive and the first token that covers pos wins; null is returned
			// when no token covers it.
			if (start <= pos && pos <= end) {
				return current;
			} else {
				current = current.next;
			}
		}
		return null;
	}

}
