package jindent.cpp.elements;

import jindent.formatter.Modifier;
import jindent.formatter.elements.ModifiedSourceElement;
import jindent.formatter.elements.NamedSourceElement;
import jindent.formatter.elements.NestedSourceElement;
import jindent.formatter.elements.SourceNode;

/**
 * An enum declaration. Unlike a Java enum it holds no constants element, so constant defaults
 * to false.
 */
public class EnumDecElement extends SourceNode implements NestedSourceElement, ModifiedSourceElement, NamedSourceElement	{

	protected String enumName;
	protected Modifier modifier = new Modifier();
	protected boolean constant = false;
	protected boolean nested = false;

	public EnumDecElement()	{
		super(11);
	}

	public int getSortId()	{
		return constant ? 12 : 11;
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

	public void setConstant(boolean constant)	{
		this.constant = constant;
	}

	public boolean isConstant()	{
		return constant;
	}

	public boolean isNested()	{
		return nested;
	}

	public void setNested(boolean nested)	{
		this.nested = nested;
	}

	public String toString()	{
		return "enum " + enumName;
	}

}
