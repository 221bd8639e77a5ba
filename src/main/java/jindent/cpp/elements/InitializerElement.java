/*
 * A leaf holding only a modifier, whose static flag picks the sort id.
 */
package jindent.cpp.elements;

import jindent.formatter.Modifier;
import jindent.formatter.elements.ModifiedSourceElement;
import jindent.formatter.elements.SourceLeaf;

/**
 * Initializer element; the modifier is never null.
 */
public class InitializerElement extends SourceLeaf implements ModifiedSourceElement	{

	protected Modifier modifier = new Modifier();

	public InitializerElement()	{
		super(9);
	}

	/**
	 * Gives 9 for a non-static initializer, the value passed to the superclass, and 10 for a
	 * static one.
	 */
	public int getSortId()	{
		return modifier.isStatic() ? 10 : 9;
	}

	public void setModifier(Modifier modifier)	{
		this.modifier = modifier;
	}

	public Modifier getModifier()	{
		return modifier;
	}

}
