/*
 * Format-to-copy command for console runs that handles files the formatter does not format. With
 * copying on, it copies the file byte for byte to the destination and reports any copy error. With
 * copying off, it posts a skip message. Both files must be the console file types, because the
 * copy works on their java.io.File handles.
 */
package jindent.plugin.console.command;

import java.io.File;

import jindent.JindentException;
import jindent.JindentSettings;
import jindent.MessageList;
import jindent.plugin.PresentationContext;
import jindent.plugin.command.FormatFileCopy;
import jindent.plugin.console.file.ConsoleDestinationFile;
import jindent.plugin.console.file.ConsoleSourceFile;
import jindent.plugin.file.PluginDestinationFile;
import jindent.plugin.file.PluginSourceFile;
import jindent.plugin.report.Report;
import jindent.plugin.report.ReportList;
import jindent.util.Utils;

public class ConsoleFormatFileCopy extends FormatFileCopy {
    /**
     * Set by the constructor: true copies unformatted files, false skips them.
     */
    private boolean copyResources = true;

    public ConsoleFormatFileCopy(PluginSourceFile sourceFile, PluginDestinationFile destinationFile, boolean copyRes) {
        super(sourceFile, destinationFile);
        copyResources = copyRes;
    }

    protected void doNotFormat(JindentSettings settings, ReportList reportList, PresentationContext thread) {
        if (copyResources) {
            thread.setMessage(0, "Copying file: " + getSourceFile().getFullFilename());
            thread.setMessage(1, "To: " + getDestinationFile().getFullFilename());
            Report report = new Report(getSourceFile(), getDestinationFile(), null);
            MessageList msgList = new MessageList();
            // Other file types here fail with a ClassCastException.
            File src = ((ConsoleSourceFile) getSourceFile()).getFileHandler();
            File dest = ((ConsoleDestinationFile) getDestinationFile()).getFileHandler();
            try {
                Utils.copyFile(src, dest);
            } catch (JindentException ex) {
                // A failed copy becomes an error message rather than an exception, so doNotFormat
                // returns normally.
                msgList.addMessage(Utils.jindentExceptionToErrorMessage("Copy", ex));
            }
            // A report is shown and stored when the copy failed, or after a clean copy when
            // general.reportEveryFileAccess is true; otherwise a clean copy is silent.
            if (msgList.countMessages() > 0) {
                report.addMessageList(msgList);
                thread.showReport(report);
                // reportList may be null; the report is then only shown.
                if (reportList != null) {
                    reportList.addReport(report);
                }
            } else if (settings.getBoolean("general.reportEveryFileAccess") == true) {
                report.addMessageList(msgList);
                thread.showReport(report);
                if (reportList != null) {
                    reportList.addReport(report);
                }
            }
        } else {
            thread.setMessage(0, "Skipping file: " + getSourceFile().getFullFilename());
            thread.setMessage(1, "");
        }
    }
}
