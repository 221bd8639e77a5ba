/*
 * Sample with unsorted imports and members of mixed kind and visibility.
 */
import java.util.List;
import java.io.File;
import java.util.ArrayList;
public class Sorting {
    private void b() { }
    public void a() { }
    private int x;
    public static final int Y = 1;
    public Sorting() { }
}
