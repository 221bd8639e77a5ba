package jindent.plugin.report;

import jindent.formatter.CaretHistoryMapper;
import jindent.formatter.Context;

/**
 * What a report keeps of the context a file was formatted in: its language and the caret
 * history (null unless the formatter was asked to create one).
 */
public class HistoryData {
    private String language;
    private CaretHistoryMapper caretHistoryMapper;

    public HistoryData(Context context) {
        language = context.getLanguage();
        caretHistoryMapper = context.caretHistoryMapper;
    }

    public String getLanguage() {
        return language;
    }

    public CaretHistoryMapper getCaretHistoryMapper() {
        return caretHistoryMapper;
    }
}
