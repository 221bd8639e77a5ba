/**
 * Sample class with long lines: a header with extends and implements, a call with five arguments,
 * a throws list and a combined condition.
 */
public class Wrapping extends java.util.AbstractList implements java.io.Serializable, Cloneable {
    public Object get(int index) { return calculate(index, "a long string argument", 1234567, new Object(), this); }
    public int size() { return 0; }
    Object calculate(int a, String b, int c, Object d, Object e) throws IllegalArgumentException, IllegalStateException { return a > 0 && c > 0 ? d : e; }
}
