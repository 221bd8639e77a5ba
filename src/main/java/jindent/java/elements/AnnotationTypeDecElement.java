/*
 * Holds the name and modifier of an annotation type declaration as a tree node with the fixed id
 * 13, exposed through the named and modified element interfaces.
 */
package jindent.java.elements;

import jindent.formatter.Modifier;
import jindent.formatter.elements.ModifiedSourceElement;
import jindent.formatter.elements.NamedSourceElement;
import jindent.formatter.elements.SourceNode;

/**
 * An annotation type declaration.
 */
public class AnnotationTypeDecElement extends SourceNode implements ModifiedSourceElement, NamedSourceElement	{

	protected String annotationName;
	protected Modifier modifier;
	
	public AnnotationTypeDecElement()	{
		super(13);
	}
	
	public String getName()	{
		return annotationName;
	}
	
	public void setName(String annotationName)	{
		this.annotationName = annotationName;
	}
	
	public void setModifier(Modifier modifier)	{
		this.modifier = modifier;
	}
	
	public Modifier getModifier()	{
		return modifier;
	}
	
	/**
	 * Gives "annotation " plus the name, e.g. "annotation Marker"; a name never set prints as
	 * "null".
	 */
	public String toString()	{
		return new StringBuffer().
			append("annotation ").append(annotationName).toString();
	}
	
}
