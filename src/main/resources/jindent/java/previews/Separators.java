/**
 * Sample class mixing a static field, a field, a constructor, methods and an inner class.
 */
public class Separators {
    static int count;
    private String name;
    public Separators() { }
    public void run() { }
    private int get() { return count; }
    class Inner { }
}
