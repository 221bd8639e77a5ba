/*
 * Sample source with a package, an import, fields, a documented method and a one-line method, none
 * separated by blank lines.
 */
package previews;
import java.util.List;
public class BlankLines {
    private int a;
    private int b;
    /** Runs. */
    public void run() {
        int x = a; // comment
        if (x > b) { x = b; }
    }
    public int get() { return a; }
}
