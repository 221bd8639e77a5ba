/*
 * A text area holding the source that, on each caret move, prints the caret and mark to standard
 * output and has its Monitor show the tokens between them.
 */
package jindent.debugger;

import java.awt.Rectangle;

import javax.swing.JTextArea;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;

public class SourceTextArea extends JTextArea {

	JTextArea textArea = this;
	Monitor monitor;

	public SourceTextArea(Monitor monitor, String source) {
		super(source);
		this.monitor = monitor;
		this.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				int dot = e.getDot();
				int mark = e.getMark();
				try {
					// An offset outside the text throws BadLocationException; then only the
					// position is printed and no token lookup happens.
					Rectangle r = textArea.modelToView(dot);
					if (r != null) {
						System.out
								.print("caret: selection: "
										+ dot
										+ ", "
										+ mark
										+ ", view location = ["
										+ r.x
										+ ", "
										+ r.y
										+ "]"
										+ "\n");
						// A selection dragged backwards has dot below mark, so the smaller offset
						// is always passed first.
						if (dot < mark) {
							SourceTextArea.this.monitor.selectToken(dot, mark);
						} else {
							SourceTextArea.this.monitor.selectToken(mark, dot);
						}
					}
				} catch (BadLocationException ex) {
					System.out.print("caret: text position: " + dot + "\n");
				}
			}
		});
	}

}
