package jindent.plugin.editor;

import jindent.plugin.report.Report;

/**
 * The editor of a file formatted in place, which keeps its caret or selection on the same code
 * (see FormatFileCopy). Lines and columns count from 0, like offsets.
 */
public interface PluginEditor {
    /**
     * -1, outside any valid line, column or offset.
     */
    public static final int NO_VALUE = -1;

    public void show(Report r);

    public int getCaretLine();

    public int getCaretColumn();

    public int getCaretOffset();

    /**
     * Lines and columns here, an absolute offset in the overload below.
     */
    public void setCaret(int lineNr, int colNr);

    public void setCaret(int offset);

    public boolean hasSelection();

    public void setSelection(int startOffset, int stopOffset);

    public int getSelectionStart();

    public int getSelectionEnd();
}
