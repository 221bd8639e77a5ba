package jindent.plugin.commander.command;

import jindent.JindentSettings;
import jindent.formatter.InternalFormatter;
import jindent.plugin.PresentationContext;
import jindent.plugin.command.AbstractFormatFile;
import jindent.plugin.file.PluginFile;
import jindent.plugin.report.ReportList;

/**
 * Formats one file of the Commander in place; the command lifecycle hooks do nothing.
 */
public class CommanderFormatFile extends AbstractFormatFile {

	public CommanderFormatFile(PluginFile file) {
		super(file);
	}

	/**
	 * A file no formatter is assigned to is left as it is.
	 */
	protected void doNotFormat(JindentSettings settings, ReportList reportList, PresentationContext context) {
		context.setMessage(0, "Skipping file: " + getSourceFile().getFullFilename());
		context.setMessage(1, "");
	}

	public void startCommand(InternalFormatter formatter, JindentSettings settings, ReportList reportList, PresentationContext context) {
	}

	public void endCommand(InternalFormatter formatter, JindentSettings settings, ReportList reportList, PresentationContext context) {
	}

	public void beforeFormat(InternalFormatter formatter, JindentSettings settings, ReportList reportList, PresentationContext context) {
	}

	public void afterFormat(InternalFormatter formatter, JindentSettings settings, ReportList reportList, PresentationContext context) {
	}
}
