/**
 * Sample class whose fields, modifiers and trailing comments differ in width.
 */
public class Alignment {
    private int a = 1; // first
    protected String name = "n"; // second
    static long total; // third
    void set(int value, String text, long count) {
        a = value;
        name = text;
        total = count;
    }
}
