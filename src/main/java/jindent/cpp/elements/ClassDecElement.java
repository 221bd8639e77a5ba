/*
 * Stores the name, modifier and nesting flag of a class, struct or union node; they are set after
 * construction and read through the named, modified and nested interfaces.
 */
package jindent.cpp.elements;

import jindent.formatter.Modifier;
import jindent.formatter.elements.ModifiedSourceElement;
import jindent.formatter.elements.NamedSourceElement;
import jindent.formatter.elements.NestedSourceElement;
import jindent.formatter.elements.SourceNode;

/*
 * Represents a class, struct or union declaration.
 */
public class ClassDecElement extends SourceNode implements NestedSourceElement, ModifiedSourceElement, NamedSourceElement	{

	protected String className;
	/**
	 * Starts as a fresh Modifier, so getModifier is non-null unless setModifier is given null.
	 */
	protected Modifier modifier = new Modifier();
	protected boolean nested = false;

	public ClassDecElement()	{
		super(3);
	}

	public String getName()	{
		return className;
	}

	public void setName(String className)	{
		this.className = className;
	}

	public void setModifier(Modifier modifier)	{
		this.modifier = modifier;
	}

	public Modifier getModifier()	{
		return modifier;
	}

	public boolean isNested()	{
		return nested;
	}

	public void setNested(boolean nested)	{
		this.nested = nested;
	}

	public String toString()	{
		// Uses the prefix "class" for structs and unions as well.
		return "class " + className;
	}

}
