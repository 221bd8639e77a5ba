package jindent.plugin.commander;

import jindent.commander.CommanderFrame;
import jindent.plugin.PluginThread;
import jindent.plugin.report.Report;
import jindent.plugin.report.ReportList;

/**
 * This represents the processing thread for the commander plugin
 */
public class CommanderJindentThread extends PluginThread {
	
	private CommanderFrame frame;
	
	/**
	 * Constructs a new CommanderJindentThread
	 * @param frame the commander frame handling the format
	 */
	public CommanderJindentThread(CommanderFrame frame) {
		// frame must not be null, because its progress panel is read before the field is set.
		super(true, false, frame.getProgressPanel());
		this.frame = frame;
		
		setActivationWindow(frame);
		setWindowsMode(true);
	}
	
	public void showReportList(ReportList reportList) {
		super.showReportList(reportList);
		// The base class handles the list first, then the commander's report panel is refreshed
		// with it.
		frame.getReportListPanel().update(reportList);
	}
	
	public void showReport(Report report) {
		super.showReport(report);
	}
	
	public void stop() {
		super.stop();
		
		// The frame's status and state are reset only after the base thread has stopped.
		frame.clearStatus();
		frame.reset();
	}
}
