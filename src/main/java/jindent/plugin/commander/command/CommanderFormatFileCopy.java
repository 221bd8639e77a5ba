/*
 * Overrides doNotFormat so that a file going down that path is either copied byte for byte to its
 * destination or only announced as skipped, depending on the flag fixed at construction. When
 * copying, it shows source and destination on two status lines and copies through the File objects
 * held by the commander file types. A report is shown and added to the report list when the copy
 * fails, or on success when the "general.reportEveryFileAccess" setting is on.
 */
package jindent.plugin.commander.command;

import java.io.File;

import jindent.JindentException;
import jindent.JindentSettings;
import jindent.MessageList;
import jindent.plugin.PresentationContext;
import jindent.plugin.command.FormatFileCopy;
import jindent.plugin.commander.file.CommanderDestinationFile;
import jindent.plugin.commander.file.CommanderSourceFile;
import jindent.plugin.file.PluginDestinationFile;
import jindent.plugin.file.PluginSourceFile;
import jindent.plugin.report.Report;
import jindent.plugin.report.ReportList;
import jindent.util.Utils;

/**
 * Extends FormatFileCopy so that we can copy/not copy non-sourcecode files
 */
public class CommanderFormatFileCopy extends FormatFileCopy {
	
	//Do we actually copy the resources?
	private boolean copyResources = true;
	
	public CommanderFormatFileCopy(PluginSourceFile sourceFile, PluginDestinationFile destinationFile, boolean copyResources) {
		super(sourceFile, destinationFile);
		this.copyResources = copyResources;
	}
	
	protected void doNotFormat(JindentSettings settings, ReportList reportList, PresentationContext pluginThread) {
		if(this.copyResources) {
			pluginThread.setMessage(0, "Copying file: " + getSourceFile().getFullFilename());
			pluginThread.setMessage(1, "To: " + getDestinationFile().getFullFilename());
			Report report = new Report(getSourceFile(), getDestinationFile(), null);
			
			MessageList messageList = new MessageList();
			
			// The casts require the source and destination passed to the constructor to be the
			// commander file types; any other implementation throws ClassCastException here.
			File fileToCopy = ((CommanderSourceFile) getSourceFile()).getFileHandler();
			File fileToCopyTo = ((CommanderDestinationFile) getDestinationFile()).getFileHandler();
			
			try {
				Utils.copyFile(fileToCopy, fileToCopyTo);
			}
			catch(JindentException e) {
				// A failed copy becomes an error message instead of an exception leaving this
				// method, and that message makes the report below be published.
				messageList.addMessage(Utils.jindentExceptionToErrorMessage("Copy", e));
			}
			
			if (messageList.countMessages() > 0) {
				report.addMessageList(messageList);
				pluginThread.showReport(report);
				if (reportList != null)
					reportList.addReport(report);
			}
			else {
				// With no errors, the report carries an empty message list and is published only
				// when every file access is to be reported.
				if (settings.getBoolean("general.reportEveryFileAccess")) {
					report.addMessageList(messageList);
					pluginThread.showReport(report);
					if (reportList != null)
						reportList.addReport(report);
				}
			}
		}
		else {
			//Inform the user, that the file was skipped
			pluginThread.setMessage(0, "Skipping file: " + getSourceFile().getFullFilename());
			pluginThread.setMessage(1, "");
		}		
	}

}
