package jindent.plugin.console.command;

import jindent.JindentSettings;
import jindent.formatter.InternalFormatter;
import jindent.plugin.PresentationContext;
import jindent.plugin.command.AbstractFormatFile;
import jindent.plugin.file.PluginFile;
import jindent.plugin.report.Report;
import jindent.plugin.report.ReportList;

public class ConsoleFormat extends AbstractFormatFile {

    public ConsoleFormat(PluginFile file) {
        super(file);
    }

    public void showReport(Report report) {
        // A null report prints nothing.
        if (report != null) {
            System.out.println(report);
        }
    }

    protected void doNotFormat(JindentSettings settings, ReportList reportList, PresentationContext context) {
        context.setMessage(0, "Skipping file: " + getSourceFile().getFullFilename());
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
