/*
 * Declares setting and reading a Modifier held by a source element.
 */
package jindent.formatter.elements;

import jindent.formatter.Modifier;

public interface ModifiedSourceElement {

    public void setModifier(Modifier modifier);
    public Modifier getModifier();
    
}
