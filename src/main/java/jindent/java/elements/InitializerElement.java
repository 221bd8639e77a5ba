/*
 * Describes an initializer block as a leaf whose sort id is 10 when static and 9 otherwise.
 */
package jindent.java.elements;

import jindent.formatter.Modifier;
import jindent.formatter.elements.ModifiedSourceElement;
import jindent.formatter.elements.SourceLeaf;

public class InitializerElement extends SourceLeaf implements ModifiedSourceElement	{

	protected Modifier modifier;	

	public InitializerElement()	{
		super(9);
	}
	
	/**
	 * Needs setModifier first, since both this method and toString dereference the modifier.
	 */
	public int getSortId()	{
		return modifier.isStatic() ? 
			10 :
			9;
	}
		
	public void setModifier(Modifier modifier)	{
		this.modifier = modifier;
	}
	
	public Modifier getModifier()	{
		return modifier;
	}
	
	public String toString()	{
		return new StringBuffer().
			append("Initializer ").
			append(modifier.isStatic() ? "static " : "").
			append("{ ... } ").
			toString();
	}

}
