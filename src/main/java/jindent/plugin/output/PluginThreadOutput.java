package jindent.plugin.output;

/**
 * Progress display of a PluginThread: init, setOutputVisible(true), setMaximum, then setCurrent
 * and setMessage per file, and stopFormatting at the end.
 */
public interface PluginThreadOutput {
    public void setMaximum(int max);

    /**
     * Number of the file being formatted, 0 before the first.
     */
    public void setCurrent(int i);

    /**
     * 0 = source file line, 1 = destination file line
     */
    public void setMessage(int i, String msg);

    public void init();

    public void stopFormatting();

    /**
     * True when the user asked to stop; checked before each file.
     */
    public boolean isFormattingStopped();

    public void setOutputVisible(boolean value);
}
