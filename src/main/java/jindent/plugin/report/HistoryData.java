package jindent.plugin.report;

import jindent.formatter.Context;

/**
 * What a report would keep of the context a file was formatted in. Nothing reads it, so nothing
 * is kept.
 */
public class HistoryData {

    public HistoryData(Context context) {
    }
}
