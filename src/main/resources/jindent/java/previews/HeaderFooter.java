/*
 * A short sample made of a package, a blank line and one class with one field.
 */
package previews;

public class HeaderFooter {
    int value;
}
