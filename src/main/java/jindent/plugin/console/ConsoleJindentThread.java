/*
 * Console plugin thread that runs with no activation window and outside windows mode, and asks for
 * an exit code.
 */
package jindent.plugin.console;

import jindent.plugin.PluginThread;
import jindent.plugin.console.output.ConsoleThreadOutput;
import jindent.plugin.report.Report;
import jindent.plugin.report.ReportList;

public class ConsoleJindentThread extends PluginThread {
    private ConsoleThreadOutput out;

    public ConsoleJindentThread(boolean withUserInterface, ConsoleThreadOutput out) {
        super(false, withUserInterface, out);
        this.out = out;
        setActivationWindow(null);
        setWindowsMode(false);
        setCreateExitCode(true);
    }

    public void showReportList(ReportList reportList) {

    }

    public void showReport(Report report) {
        // The base class handles the report first, then its text goes to the console output.
        super.showReport(report);
        out.println(report.toString());
    }
}
