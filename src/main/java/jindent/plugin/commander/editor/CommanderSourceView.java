package jindent.plugin.commander.editor;

import java.io.File;

import jindent.commander.CommanderFrame;
import jindent.commander.InstrumentedSourceTextPane;
import jindent.plugin.editor.PluginEditor;
import jindent.plugin.report.Report;

/**
 * Shows a file of the Commander in the frame's preview when its report is picked. The Commander
 * has no live editor, so there is no caret and no selection.
 */
public class CommanderSourceView implements PluginEditor {
	/**
	 * Modes: a file formatted in place, the source and the destination of a copy.
	 */
	public static final int PLUGIN_FILE = 0;
	public static final int SOURCE_FILE = 1;
	public static final int TARGET_FILE = 2;

	private File file;
	private CommanderFrame frame;
	private int mode;

	public CommanderSourceView(File file, CommanderFrame frame, int mode) {
		this.file = file;
		this.frame = frame;
		this.mode = mode;
	}

	/**
	 * Shows the file in the preview pane of its mode; call on the event dispatch thread.
	 */
	public void show(Report r) {
		InstrumentedSourceTextPane istp;
		String card;
		if (mode == PLUGIN_FILE) {
			istp = frame.getPluginFileISTP();
			card = "PLUGIN_FILE";
		} else {
			if (mode == SOURCE_FILE)
				istp = frame.getSourceTargetFileISTTP().getSourceISTP();
			else
				istp = frame.getSourceTargetFileISTTP().getTargetISTP();
			card = "SOURCE_TARGET_FILE";
		}
		istp.showFile(file);
		frame.getFilePreviewCardLayout().show(frame.getFilePreviewPanel(), card);
	}

	public int getCaretLine() {
		return NO_VALUE;
	}

	public int getCaretColumn() {
		return NO_VALUE;
	}

	public int getCaretOffset() {
		return NO_VALUE;
	}

	public void setCaret(int lineNr, int colNr) {
	}

	public void setCaret(int offset) {
	}

	public boolean hasSelection() {
		return false;
	}

	public void setSelection(int startOffset, int stopOffset) {
	}

	public int getSelectionStart() {
		return NO_VALUE;
	}

	public int getSelectionEnd() {
		return NO_VALUE;
	}
}
