/*
 * Declares getting and setting a reference to another such element, plus two yes-or-no queries
 * about it.
 */
package jindent.formatter.elements;

public interface InitializedSourceElement 
{
    public void setReference(InitializedSourceElement ref);
    public InitializedSourceElement getReference();
    public boolean isReferenced();
    public boolean isReferencePossible();
}
