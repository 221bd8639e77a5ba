package jindent.plugin;

import jindent.JindentSettings;
import jindent.JindentSystem;
import jindent.SettingsUtils;
import jindent.formatter.InternalFormatter;
import jindent.plugin.output.PluginThreadOutput;
import jindent.plugin.report.Report;
import jindent.plugin.report.ReportList;
import jindent.plugin.report.ReportListDialog;
import jindent.util.MyVector;

/**
 * Runs the queued format commands one after another and is what they report to. Each file gets
 * the formatter assigned to its extension; a file without one is passed to doNotFormat.<BR>
 * Not a java.lang.Thread: it can be started again for each run, in a new thread of its own
 * (asynchronous) or in the caller's thread.
 */
public class PluginThread implements PresentationContext, Runnable {
    private boolean asynchronous;
    private boolean withUserInterface;
    private PluginThreadOutput output;
    private Object activationWindow;
    private boolean createExitCode;
    private int exitCode;
    private JindentSettings settings;
    private MyVector commands = new MyVector();
    private boolean running;
    private boolean stopped;

    /**
     * @param asynchronous true to run in a thread of its own, false to run in the caller's
     * @param withUserInterface true to show the reports of a run in a dialog at its end
     * @param output the progress display
     */
    public PluginThread(boolean asynchronous, boolean withUserInterface, PluginThreadOutput output) {
        this.asynchronous = asynchronous;
        this.withUserInterface = withUserInterface;
        this.output = output;
    }

    public Object getActivationWindow() {
        return activationWindow;
    }

    public void setActivationWindow(Object activationWindow) {
        this.activationWindow = activationWindow;
    }

    /**
     * Nothing in a run depends on this mode.
     */
    public void setWindowsMode(boolean windowsMode) {
    }

    public void setCreateExitCode(boolean createExitCode) {
        this.createExitCode = createExitCode;
    }

    /**
     * Keeps the most severe code of the run: an error (1) is not lowered by a later warning (2).
     */
    public void setExitCode(int exitCode) {
        if (createExitCode && this.exitCode != 1) {
            this.exitCode = exitCode;
        }
    }

    /**
     * 0 = clean, 2 = warnings, 1 = errors in the last run.
     */
    public int getExitCode() {
        return exitCode;
    }

    public void setJindentSettings(JindentSettings settings) {
        this.settings = settings;
    }

    public void addCommand(FormatCommand command) {
        commands.addElement(command);
    }

    public int getCommandCount() {
        return commands.size();
    }

    public void setMessage(int line, String message) {
        output.setMessage(line, message);
    }

    /**
     * Called as each file with messages is done.
     */
    public void showReport(Report report) {
    }

    /**
     * Called with the reports of a run at its end.
     */
    public void showReportList(ReportList reportList) {
        if (withUserInterface && reportList.countReports() > 0) {
            new ReportListDialog(reportList);
        }
    }

    /**
     * Runs the queued commands; ignored while a run is busy.
     */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        if (asynchronous) {
            new Thread(this).start();
        } else {
            run();
        }
    }

    /**
     * Stops the run before its next file. Also called at the end of every run.
     */
    public void stop() {
        stopped = true;
    }

    public void run() {
        ReportList reportList = new ReportList();
        stopped = false;
        exitCode = 0;
        output.init();
        output.setOutputVisible(true);
        output.setMaximum(commands.size());
        output.setCurrent(0);
        for (int i = 0; i < commands.size() && !stopped && !output.isFormattingStopped(); i++) {
            FormatCommand command = (FormatCommand) commands.elementAt(i);
            output.setCurrent(i + 1);
            String extension = SettingsUtils.extractExtensionFromFilename(command.getSourceFile().getShortFilename());
            InternalFormatter formatter = (InternalFormatter) JindentSystem.getDefaultExtensionManager().getFormatterByExtension(extension);
            if (formatter == null) {
                command.doNotFormat(settings, reportList, this);
            } else {
                command.format(formatter, settings, reportList, this);
            }
        }
        showReportList(reportList);
        output.stopFormatting();
        commands.clear();
        running = false;
        stop();
    }
}
