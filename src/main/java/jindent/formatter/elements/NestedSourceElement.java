/*
 * Declares setting and reading a boolean nested flag on an element.
 */
package jindent.formatter.elements;

public interface NestedSourceElement {
    void setNested(boolean nested);
    boolean isNested();
}
