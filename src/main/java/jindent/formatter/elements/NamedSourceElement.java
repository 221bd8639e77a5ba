/*
 * Declares setting and reading a source element's name as a string.
 */
package jindent.formatter.elements;

public interface NamedSourceElement {
    public void setName(String name);
    public String getName();
}
