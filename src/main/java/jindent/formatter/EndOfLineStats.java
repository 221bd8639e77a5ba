/*
 * Counts carriage returns and line feeds separately, either one at a time through the inc methods
 * or in a single pass over a string. A CRLF pair adds one to each counter, so "a\r\nb\n" gives cr
 * 1 and lf 2.
 */
package jindent.formatter;

public class EndOfLineStats {
    private int crCounter;
    private int lfCounter;

    public EndOfLineStats() {
        reinit();
    }

    public EndOfLineStats(String s) {
        reinitFromString(s);
    }

    public int getCrCounter() {
        return crCounter;
    }

    public void incCrCounter() {
        crCounter++;
    }

    public int getLfCounter() {
        return lfCounter;
    }

    public void incLfCounter() {
        lfCounter++;
    }

    public void reinit() {
        crCounter = 0;
        lfCounter = 0;
    }

    public void reinitFromString(String s) {
        // Counters are reset first, so a second call replaces the earlier counts rather than
        // adding to them.
        reinit();
        int length = s.length();
        char currentChar;
        for (int i = 0; i < length; i++) {
            currentChar = s.charAt(i);
            if (currentChar == '\r') {
                crCounter++;
            } else if (currentChar == '\n') {
                lfCounter++;
            }
        }
    }

}
