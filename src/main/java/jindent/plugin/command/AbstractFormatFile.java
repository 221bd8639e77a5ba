/*
 * Turns the copy-format command into an in-place one by handing the same file to the superclass as
 * both source and destination. It wraps the inherited format step with four abstract hooks that
 * subclasses fill in. PluginThread calls format once for each file that has a formatter, and every
 * hook receives the same formatter, settings, report list and context.
 */
package jindent.plugin.command;

import jindent.JindentSettings;
import jindent.formatter.InternalFormatter;
import jindent.plugin.PresentationContext;
import jindent.plugin.file.PluginFile;
import jindent.plugin.report.ReportList;

/**
 * Formats one file in place: the file is both source and destination. The hooks run around
 * the formatting in the order startCommand, beforeFormat, afterFormat, endCommand.
 */
public abstract class AbstractFormatFile extends FormatFileCopy {

    protected AbstractFormatFile(PluginFile file) {
        super(file, file);
    }

    /**
     * The steps run in sequence with no try/finally, so an exception thrown by a hook or by the
     * inherited format skips every later step, including endCommand.
     */
    protected void format(InternalFormatter formatter, JindentSettings settings, ReportList reportList, PresentationContext context) {
        startCommand(formatter, settings, reportList, context);
        beforeFormat(formatter, settings, reportList, context);
        super.format(formatter, settings, reportList, context);
        afterFormat(formatter, settings, reportList, context);
        endCommand(formatter, settings, reportList, context);
    }

    public abstract void startCommand(InternalFormatter formatter, JindentSettings settings, ReportList reportList, PresentationContext context);

    public abstract void endCommand(InternalFormatter formatter, JindentSettings settings, ReportList reportList, PresentationContext context);

    public abstract void beforeFormat(InternalFormatter formatter, JindentSettings settings, ReportList reportList, PresentationContext context);

    public abstract void afterFormat(InternalFormatter formatter, JindentSettings settings, ReportList reportList, PresentationContext context);
}
