/*
 * Shows a source preview pane, built from the customizer data, in a modeless dialog titled Preview
 * that is owned by either a dialog or a frame. Both constructors finish in init. The overridden
 * dispose sets the flag that isDisposed reports, closes the window and then disposes the pane too.
 */
package jindent.customizer.preview;

import java.awt.BorderLayout;
import java.awt.Dialog;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

import jindent.customizer.CustomizerData;

/**
 * A standalone Preview dialog
 */
public class SourcePreviewDialog extends JDialog {
	private SourcePreviewPane pane;
	private boolean isDisposed = false;
	private static final String PREVIEW_TITLE = "Preview";

	public SourcePreviewDialog(Dialog parentDlg, CustomizerData customizerData)
	{
		super(parentDlg, PREVIEW_TITLE, false);
		init(customizerData);
	}

	public SourcePreviewDialog(JFrame parentFrame, CustomizerData customizerData)
	{
		super(parentFrame, PREVIEW_TITLE, false);
		init(customizerData);
	}

	private void init(CustomizerData customizerData) {
		// Closing the window calls dispose(), which also releases the pane.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		pane = new SourcePreviewPane(customizerData);
		getContentPane().add(pane, BorderLayout.CENTER);
		isDisposed = false;
	}

	public boolean isDisposed() {
		return isDisposed;
	}

	public void dispose() {
		isDisposed = true;
		super.dispose();
		pane.dispose();
	}
}
