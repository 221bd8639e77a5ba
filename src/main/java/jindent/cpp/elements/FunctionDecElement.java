package jindent.cpp.elements;

import jindent.formatter.elements.MethodSourceElement;
import jindent.formatter.elements.NamedSourceElement;
import jindent.formatter.elements.SourceLeaf;
import jindent.java.elements.MethodDecElement;

/**
 * A function definition. The name may be qualified ("A::getX"); the group id is taken from the
 * last segment.
 */
public class FunctionDecElement extends SourceLeaf implements NamedSourceElement, MethodSourceElement	{

	protected String name;

	public FunctionDecElement()	{
		super(5);
	}

	public String getName()	{
		return name;
	}

	public void setName(String name)	{
		this.name = name;
	}

	public int getMethodGroupId()	{
		return MethodDecElement.getMethodId(name.substring(name.lastIndexOf(':') + 1));
	}

	public String toString()	{
		return "function " + name;
	}

}
