/*
 * Defaults shared by implementing classes: input tab size, buffer size and a homepage string.
 */
package jindent.formatter;

public interface DefaultConstants {
    public static final int DEFAULT_INPUT_TAB_SIZE = 8;
    public static final int DEFAULT_BUFFER_SIZE = 100;
    public static final String HOMEPAGE = "http://www.homepage.example";
}
