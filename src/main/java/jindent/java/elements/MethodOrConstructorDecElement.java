/*
 * A shared base for method and constructor declarations: a leaf that takes its sort id from the
 * subclass. It records parameters as two parallel lists of type and name strings, which are read
 * back by index.
 */
package jindent.java.elements;

import jindent.formatter.Modifier;
import jindent.formatter.elements.ModifiedSourceElement;
import jindent.formatter.elements.ParameterizedSourceElement;
import jindent.formatter.elements.SourceLeaf;
import jindent.util.MyVector;

/*
 * Represents a method or a constructor declaration.
 */
public class MethodOrConstructorDecElement extends SourceLeaf	implements ModifiedSourceElement, ParameterizedSourceElement	{

	protected MyVector parametersType = new MyVector();
	protected MyVector parametersName = new MyVector();
	protected Modifier modifier;	

	public MethodOrConstructorDecElement(int sortId)	{
		super(sortId);
	}
	
	/**
	 * Both lists grow together, so index i in each refers to the same parameter, in the order
	 * added. getParameterCount reads only the name list.
	 */
	public void addParameter(String type, String name)	{
		parametersType.addElement(type);
		parametersName.addElement(name);
	}
	
	public String getParameterName(int i)	{
		return (String)parametersName.elementAt(i);
	}
	
	public String getParameterType(int i)	{
		return (String)parametersType.elementAt(i);
	}
	
	public int getParameterCount()	{
		return parametersName.size();
	}
	
	public boolean hasParameters()	{
		return getParameterCount() > 0;
	}
	
	public void setModifier(Modifier modifier)	{
		this.modifier = modifier;
	}
	
	public Modifier getModifier()	{
		return modifier;
	}
		
}
