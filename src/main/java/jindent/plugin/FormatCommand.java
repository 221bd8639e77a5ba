package jindent.plugin;

import jindent.JindentSettings;
import jindent.formatter.InternalFormatter;
import jindent.plugin.file.PluginDestinationFile;
import jindent.plugin.file.PluginSourceFile;
import jindent.plugin.report.ReportList;

/**
 * One file job of a PluginThread: format the source file into the destination file, or, when no
 * formatter is assigned to the source file's extension, leave it to doNotFormat.
 */
public abstract class FormatCommand {
    private PluginSourceFile sourceFile;
    private PluginDestinationFile destinationFile;

    protected FormatCommand(PluginSourceFile sourceFile, PluginDestinationFile destinationFile) {
        this.sourceFile = sourceFile;
        this.destinationFile = destinationFile;
    }

    public PluginSourceFile getSourceFile() {
        return sourceFile;
    }

    public PluginDestinationFile getDestinationFile() {
        return destinationFile;
    }

    protected abstract void format(InternalFormatter formatter, JindentSettings settings, ReportList history, PresentationContext application);

    /**
     * Called instead of format for a file no formatter is assigned to.
     */
    protected abstract void doNotFormat(JindentSettings settings, ReportList history, PresentationContext application);
}
