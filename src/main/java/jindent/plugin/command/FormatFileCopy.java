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

        String inputEncoding = context.getEncoding("inputEncoding");
        outputEncoding = context.getEncoding("outputEncoding");

        context.runtimeEnvironment.setVariable("fileName", destinationFile.getShortFilename());
        context.runtimeEnvironment.setVariable("fullFileName", destinationFile.getFullFilename());

		formatter.setActivationWindow(application.getActivationWindow());

		// A file formatted in its editor keeps its caret, or its selection, on the same code.
		PluginEditor editor = (sourceFile == destinationFile) ? sourceFile.getEditor() : null;
		int[] caretOffsets = null;
		if (editor != null && editor.getCaretOffset() != PluginEditor.NO_VALUE) {
			caretOffsets = editor.hasSelection()
				? new int[] {editor.getSelectionStart(), editor.getSelectionEnd()}
				: new int[] {editor.getCaretOffset()};
		}
		formatter.setCreateCaretHistory(caretOffsets != null);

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
				String source = null;
				if (sourceFile instanceof ByteArraySourceFile) {
					bContent = ((ByteArraySourceFile)sourceFile).getContent();
					source = new String(bContent, inputEncoding);
					bContent = formatter.format(bContent);
					// Formatter output bytes are decoded with the output encoding and re-encoded
					// with the same one on write, so a byte destination gets them in that
					// encoding.
					content = new String(bContent, outputEncoding);
				} else if (sourceFile instanceof StringSourceFile) {
					source = ((StringSourceFile)sourceFile).getContent();
					content = formatter.format(source);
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

				// Offsets become token carets and back by the tab rules of the input and the output;
				// a caret no token begins before keeps its offset, inside the new text.
				for (int i = 0; caretOffsets != null && i < caretOffsets.length; i++) {
					int[] offset = {caretOffsets[i]};
					Caret caret = context.caretHistoryMapper.getOutputCaret(
						walk(source, offset, null, context.getNumber("inputTabulatorSize")));
					walk(content, offset, caret, context.getNumber("tabulatorSize"));
					caretOffsets[i] = offset[0];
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

    /**
     * Walks the text from its start to the caret, or to offset[0] when the caret is null, and
     * returns the caret reached: lines and columns from 1, a tab reaching the column after the next
     * multiple of tabSize, as the char stream counts and the output writes them. The offset reached
     * is left in offset[0]; a caret past its line or the text stops at the end of that line or text.
     */
    private static Caret walk(String text, int[] offset, Caret caret, int tabSize) {
        int i = 0, line = 1, column = 1;
        for (; i < text.length() && (caret == null ? i < offset[0] : line < caret.getLine()
                || line == caret.getLine() && column < caret.getColumn() && "\r\n".indexOf(text.charAt(i)) < 0); i++) {
            if (text.charAt(i) == '\n') {
                line++;
                column = 1;
            } else
                column = (text.charAt(i) == '\t') ? (column - 1) / tabSize * tabSize + tabSize + 1 : column + 1;
        }
        offset[0] = i;
        return new Caret(line, column);
    }

    protected void doNotFormat(JindentSettings settings, ReportList history, PresentationContext application) {
    }

}
