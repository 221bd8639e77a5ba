/*
 * Holds the name, modifier and nesting flag of an enum node; they are set after construction and
 * read through the named, modified and nested interfaces, and isConstant answers false for every
 * instance.
 */
package jindent.cpp.elements;

import jindent.formatter.Modifier;
import jindent.formatter.elements.ModifiedSourceElement;
import jindent.formatter.elements.NamedSourceElement;
import jindent.formatter.elements.NestedSourceElement;
import jindent.formatter.elements.SourceNode;

/**
 * An enum declaration. Unlike a Java enum it holds no constants element, so it is never constant.
 */
public class EnumDecElement extends SourceNode implements NestedSourceElement, ModifiedSourceElement, NamedSourceElement	{

	protected String enumName;
	/**
	 * Starts as a fresh Modifier, so getModifier is non-null unless setModifier is given null.
	 */
	protected Modifier modifier = new Modifier();
	protected boolean nested = false;

	public EnumDecElement()	{
		super(11);
	}

	public String getName()	{
		return enumName;
	}

	public void setName(String enumName)	{
		this.enumName = enumName;
	}

	public void setModifier(Modifier modifier)	{
		this.modifier = modifier;
	}

	public Modifier getModifier()	{
		return modifier;
	}

	public boolean isConstant()	{
		return false;
	}

	public boolean isNested()	{
		return nested;
	}

	public void setNested(boolean nested)	{
		this.nested = nested;
	}

	/**
	 * With no name set this gives "enum null".
	 */
	public String toString()	{
		return "enum " + enumName;
	}

}
