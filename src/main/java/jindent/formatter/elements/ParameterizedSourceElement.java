/*
 * Declares adding type-and-name parameter pairs and reading them back by index, with a count and
 * an emptiness check.
 */
package jindent.formatter.elements;

public interface ParameterizedSourceElement {
    public void addParameter(String type, String name);
    public String getParameterName(int index);
    public String getParameterType(int index);
    public int getParameterCount();
    public boolean hasParameters();
}
