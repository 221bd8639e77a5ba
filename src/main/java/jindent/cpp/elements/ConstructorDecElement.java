/*
 * A leaf holding only a name, set after construction; DestructorDecElement inherits the name and
 * the superclass id and changes only the toString prefix.
 */
package jindent.cpp.elements;

import jindent.formatter.elements.NamedSourceElement;
import jindent.formatter.elements.SourceLeaf;

/**
 * A constructor definition or prototype.
 */
public class ConstructorDecElement extends SourceLeaf implements NamedSourceElement	{

	protected String name;

	public ConstructorDecElement()	{
		super(6);
	}

	public String getName()	{
		return name;
	}

	public void setName(String name)	{
		this.name = name;
	}

	public String toString()	{
		return "constructor " + name;
	}

}
