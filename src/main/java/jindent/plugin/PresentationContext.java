package jindent.plugin;

import jindent.plugin.report.Report;

/**
 * What a format command reports to while it runs: progress messages, reports and the exit code.
 */
public interface PresentationContext {
    /**
     * The window formatter dialogs belong to, or null.
     */
    public Object getActivationWindow();

    /**
     * 0 = read (source) line, 1 = write (destination) line.
     */
    public void setMessage(int line, String message);

    public void showReport(Report report);

    /**
     * 0 = clean, 2 = warning, 1 = error.
     */
    public void setExitCode(int exitCode);
}
