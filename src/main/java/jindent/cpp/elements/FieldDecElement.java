package jindent.cpp.elements;

import jindent.formatter.Modifier;
import jindent.formatter.elements.ModifiedSourceElement;
import jindent.formatter.elements.NamedSourceElement;
import jindent.formatter.elements.SourceLeaf;

/**
 * A variable or member declaration, possibly with several declarators or a bit field. The
 * modifier is never null; "static" adds Modifier.STATIC.
 */
public class FieldDecElement extends SourceLeaf implements ModifiedSourceElement, NamedSourceElement	{

	protected String fieldName;
	protected Modifier modifier = new Modifier();

	public FieldDecElement()	{
		super(7);
	}

	public int getSortId()	{
		return modifier.isStatic() ? 8 : 7;
	}

	public String getName()	{
		return fieldName;
	}

	public void setName(String fieldName)	{
		this.fieldName = fieldName;
	}

	public void setModifier(Modifier modifier)	{
		this.modifier = modifier;
	}

	public Modifier getModifier()	{
		return modifier;
	}

	public String toString()	{
		return (modifier.isStatic() ? "static " : "") + "field " + fieldName;
	}

}
