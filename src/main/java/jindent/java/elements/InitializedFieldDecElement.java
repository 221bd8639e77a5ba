/*
 * A field declaration with an initializer that can link to another such field. It holds that link
 * plus a flag given at construction and reported by isReferencePossible.
 */
package jindent.java.elements;

import jindent.formatter.elements.InitializedSourceElement;

public class InitializedFieldDecElement extends FieldDecElement implements InitializedSourceElement	{

	private InitializedFieldDecElement reference;
	private boolean referencePossible;
	
	public InitializedFieldDecElement(boolean isReferencePossible)	{
		referencePossible = isReferencePossible;
		reference = null;	
	}
	
	public String toString()	{
		return new StringBuffer().
			append("initialized field: ").
			append(getName()).toString();
	}
	
	public void setReference(InitializedSourceElement reference)	{
		// The cast throws ClassCastException for any other InitializedSourceElement type. Passing
		// null clears the link, so isReferenced returns false.
		this.reference = (InitializedFieldDecElement)reference;
	}
	
	public InitializedSourceElement getReference()	{
		return reference;
	}
	
	public boolean isReferenced()	{
		return reference != null;
	}
	
	public boolean isReferencePossible()	{
		return referencePossible;
	}
	
}
