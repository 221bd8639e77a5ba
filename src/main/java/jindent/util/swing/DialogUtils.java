package jindent.util.swing;

import java.awt.Component;
import java.awt.Dialog;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

import jindent.SettingsVersionException;

/**
 * Standard dialogs.
 */
public class DialogUtils {

	public static void showErrorDialog(Component parent, String message) {
		JOptionPane.showMessageDialog(parent, message, "Error", JOptionPane.ERROR_MESSAGE);
	}

	public static void showInfoDialog(Component parent, String message) {
		JOptionPane.showMessageDialog(parent, message, "Information", JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Returns 0 for OK and 2 for Cancel or a closed dialog.
	 */
	public static int showQuestionDialog(Component parent, String message) {
		int result = JOptionPane.showConfirmDialog(parent, message, "Question", JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE);
		return result == JOptionPane.OK_OPTION ? JOptionPane.OK_OPTION : JOptionPane.CANCEL_OPTION;
	}

	/**
	 * Returns 0 if the settings are to be imported.
	 */
	public static int showImportDialog(Component parent, SettingsVersionException exception) {
		return JOptionPane.showConfirmDialog(parent, exception.getMessage() + "\nImport the settings into version "
				+ exception.getExpectedVersion() + "?", "Import Settings", JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE);
	}

	/**
	 * Creates a non-modal dialog showing a message; the caller shows it, works, and disposes it.
	 */
	public static Dialog createWaitDialog(Component parent, String message) {
		JDialog dialog = new JDialog(SwingUtils.findWindow(parent), "Please wait", Dialog.ModalityType.MODELESS);
		JLabel label = new JLabel(message);
		label.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
		dialog.getContentPane().add(label, "Center");
		dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		dialog.pack();
		dialog.setLocationRelativeTo(parent);
		return dialog;
	}

	/**
	 * Tells which files were removed from the selection because they no longer exist.
	 */
	public static void removedFilesWarning(File[] files, Component parent) {
		StringBuffer text = new StringBuffer("These files no longer exist and were removed from the selection:");
		for (int i = 0; i < files.length; i++) {
			text.append("\n").append(files[i].getAbsolutePath());
		}
		JOptionPane.showMessageDialog(SwingUtils.findWindow(parent), text.toString(), "Warning",
				JOptionPane.WARNING_MESSAGE);
	}
}
