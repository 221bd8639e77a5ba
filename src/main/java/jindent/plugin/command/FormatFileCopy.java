package jindent.plugin.command;

import java.io.UnsupportedEncodingException;

import jindent.JindentException;
import jindent.JindentSettings;
import jindent.MessageList;
import jindent.formatter.Caret;
import jindent.formatter.Context;
import jindent.formatter.InternalFormatter;
import jindent.message.ErrorMessage;
import jindent.plugin.FormatCommand;
import jindent.plugin.PresentationContext;
import jindent.plugin.editor.PluginEditor;
import jindent.plugin.file.ByteArrayDestinationFile;
import jindent.plugin.file.ByteArraySourceFile;
import jindent.plugin.file.PluginDestinationFile;
import jindent.plugin.file.PluginFileException;
import jindent.plugin.file.PluginSourceFile;
import jindent.plugin.file.StringDestinationFile;
import jindent.plugin.file.StringSourceFile;
import jindent.plugin.report.HistoryData;
import jindent.plugin.report.Report;
import jindent.plugin.report.ReportList;
import jindent.util.Utils;

/**
 * Formats the content of the source file and hands the result to the
 * destination file. Byte content is converted using the configured
 * output encoding.<BR>
 *
 */
public class FormatFileCopy extends FormatCommand {

    public FormatFileCopy(PluginSourceFile sourceFile, PluginDestinationFile destinationFile) {
        super(sourceFile, destinationFile);
    }

    /**
     * Runs one format pass from source to destination and collects any failure as a message
     * instead of throwing, so the report and exit code are always set here.
     */
    protected void format(InternalFormatter formatter, JindentSettings settings, ReportList history, PresentationContext application) {
        Context context = formatter.getContext();
		PluginSourceFile sourceFile = this.getSourceFile();
        PluginDestinationFile destinationFile = this.getDestinationFile();
        String outputEncoding = null;

		formatter.setSettings(settings);

        context.getEncoding("inputEncoding");
        outputEncoding = context.getEncoding("outputEncoding");

        context.runtimeEnvironment.setVariable("fileName", destinationFile.getShortFilename());
        context.runtimeEnvironment.setVariable("fullFileName", destinationFile.getFullFilename());

		formatter.setActivationWindow(application.getActivationWindow());

		// A file formatted in its editor keeps its caret, or its selection, on the same code.
		PluginEditor editor = (sourceFile == destinationFile) ? sourceFile.getEditor() : null;
		int[] caretOffsets = null;
		Caret[] carets = null;
		if (editor != null && editor.getCaretOffset() != PluginEditor.NO_VALUE) {
			caretOffsets = editor.hasSelection()
				? new int[] {editor.getSelectionStart(), editor.getSelectionEnd()}
				: new int[] {editor.getCaretOffset()};
			carets = new Caret[caretOffsets.length];
			for (int i = 0; i < carets.length; i++) {
				editor.setCaret(caretOffsets[i]);
				// The editor counts lines and columns from 0, the tokens from 1.
				carets[i] = new Caret(editor.getCaretLine() + 1, editor.getCaretColumn() + 1);
			}
		}
		formatter.setCreateCaretHistory(carets != null);

		ErrorMessage internalMessage = null;

		// An unwritable destination skips reading and formatting entirely; only the error is
		// reported.
		if (!destinationFile.isWritable()) {
			internalMessage = new ErrorMessage(context.getLanguage(), "Destination file is not writable!");
		}
		else {


			try {
				String language = context.getLanguage();
				String readMessage = "Reading " + language + " file: " + sourceFile.getFullFilename();
				String writeMessage = "Writing " + language + " file: " + destinationFile.getFullFilename();

				// 0 = read operation
				application.setMessage(0, readMessage);
				
				byte[] bContent = null;
				String content = null;
				if (sourceFile instanceof ByteArraySourceFile) {
					bContent = ((ByteArraySourceFile)sourceFile).getContent();
					bContent = formatter.format(bContent);
					// Formatter output bytes are decoded with the output encoding and re-encoded
					// with the same one on write, so a byte destination gets them in that
					// encoding.
					content = new String(bContent, outputEncoding);
				} else if (sourceFile instanceof StringSourceFile) {
					content = ((StringSourceFile)sourceFile).getContent();
					content = formatter.format(content);
				} else {
					// Caught below and turned into an error message like any other file failure.
					throw new PluginFileException("File class \"" +
												  sourceFile.getClass() +
												  "\" does not offer a proper getContent() method!");
				}
					
				// 1 = write operation
				application.setMessage(1, writeMessage);

				if (destinationFile instanceof ByteArrayDestinationFile) {
					((ByteArrayDestinationFile)destinationFile).setContent(content.getBytes(outputEncoding));
				} else if (destinationFile instanceof StringDestinationFile) {
					((StringDestinationFile)destinationFile).setContent(content);
				} else {
					throw new PluginFileException("File class \"" +
												  destinationFile.getClass() +
												  "\" does not offer a proper setContent() method!");
				}

				for (int i = 0; carets != null && i < carets.length; i++) {
					Caret caret = context.caretHistoryMapper.getOutputCaret(carets[i]);
					if (caret != null) {
						editor.setCaret(caret.getLine() - 1, caret.getColumn() - 1);
						caretOffsets[i] = editor.getCaretOffset();
					}
				}
			}
			catch (PluginFileException exception) {
				internalMessage = new ErrorMessage(context.getLanguage(), exception.getMessage());
			}
			catch (JindentException exception) {
				internalMessage = Utils.jindentExceptionToErrorMessage(context.getLanguage(), exception);
			}
			catch (UnsupportedEncodingException exception) {
				// Raised when the output encoding name is not supported, on either decode or
				// encode.
				internalMessage = new ErrorMessage(context.getLanguage(), exception.getMessage());
			}
		}

		if (caretOffsets != null) {
			if (caretOffsets.length == 2)
				editor.setSelection(caretOffsets[0], caretOffsets[1]);
			else
				editor.setCaret(caretOffsets[0]);
		}

		// Runs after every caught failure too, so the names never leak into the next file's run.
		context.runtimeEnvironment.removeVariable("fileName");
		context.runtimeEnvironment.removeVariable("fullFileName");

		Report report = new Report(this.getSourceFile(), this.getDestinationFile(), new HistoryData(context));
		MessageList list = formatter.getMessageList();
	
		// Added to the formatter's list so it goes through the same report, history and exit-code
		// path.
		if (internalMessage != null) {
			list.addMessage(internalMessage);
		}

		if (list.countMessages() > 0) {
			report.addMessageList(list);
			application.showReport(report);

			if (history != null)
				history.addReport(report);

			// exit codes: 2 = warning, 1 = error
			if (list.containsWarningMessage())
				application.setExitCode(2);
			// Checked after the warning check so that error exit code 1 overrides 2 when both
			// kinds are present.
			if (list.containsErrorMessage())
				application.setExitCode(1);
		}
		else {
			// With no messages, a report is shown and kept in history only if this setting asks
			// for it.
			if (settings.getBoolean("general.reportEveryFileAccess")) {			
				report.addMessageList(list);
				application.showReport(report);
				
				if (history != null)
					history.addReport(report);
			}
		}		
    }

    protected void doNotFormat(JindentSettings settings, ReportList history, PresentationContext application) {
    }

}
