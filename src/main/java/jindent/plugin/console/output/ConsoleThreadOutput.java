package jindent.plugin.console.output;

import jindent.plugin.output.PluginThreadOutput;

/**
 * Prints the progress messages and reports to standard output; it cannot be stopped.
 */
public class ConsoleThreadOutput implements PluginThreadOutput {

    public void setMaximum(int max) {
    }

    public void setCurrent(int i) {
    }

    /**
     * Empty messages (clearing a line) print nothing.
     */
    public void setMessage(int i, String msg) {
        if (msg.length() > 0) {
            println(msg);
        }
    }

    public void init() {
    }

    public void stopFormatting() {
    }

    public boolean isFormattingStopped() {
        return false;
    }

    public void setOutputVisible(boolean value) {
    }

    public void println(String text) {
        System.out.println(text);
    }
}
