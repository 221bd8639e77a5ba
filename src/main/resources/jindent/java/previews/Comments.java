/** A class. */
public class Comments {
    /** The count. */
    private int count; // trailing comment
    public int add(int value, String name) throws Exception {
        /* block comment */
        return count + value;
    }
}
