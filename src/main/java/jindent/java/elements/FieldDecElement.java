/*
 * Describes a field declaration as a leaf that holds a name, a type name and a modifier. Static
 * fields report sort id 8 and all others 7, and the text form also depends on the static flag.
 */
package jindent.java.elements;

import jindent.formatter.Modifier;
import jindent.formatter.elements.ModifiedSourceElement;
import jindent.formatter.elements.NamedSourceElement;
import jindent.formatter.elements.SourceLeaf;
import jindent.formatter.elements.TypedSourceElement;

public class FieldDecElement extends SourceLeaf implements TypedSourceElement, ModifiedSourceElement, NamedSourceElement	{

	protected String fieldName;
	protected String typeName;
	protected Modifier modifier;

	public FieldDecElement()	{
		super(7);
	}
	
	/**
	 * Reads the modifier, so setModifier must run first or this throws a NullPointerException;
	 * toString has the same need. A static field yields 8.
	 */
	public int getSortId()	{
		return modifier.isStatic() ? 
			8 :
			7;
	}
	
	public String getName()	{
		return fieldName;
	}
	
	public void setName(String fieldName)	{
		this.fieldName = fieldName;
	}
	
	public String getType()	{
		return typeName;
	}
	public void setType(String typeName)	{
		this.typeName = typeName;
	}
	
	public void setModifier(Modifier modifier)	{
		this.modifier = modifier;
	}
	
	public Modifier getModifier()	{
		return modifier;
	}
	
	public String toString()	{
		return new StringBuffer().
			append(modifier.isStatic() ? "static " : "").
			append("field").toString();
	}

}
