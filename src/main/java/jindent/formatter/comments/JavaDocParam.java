/*
 * Common view of a Javadoc parameter entry, exposing only its name.
 */
package jindent.formatter.comments;

public interface JavaDocParam {
    public String getName();
}
