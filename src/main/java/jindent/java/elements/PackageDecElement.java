/*
 * Describes a package declaration as a leaf with fixed id 17 that is kept out of sorting. toString
 * gives "package " plus the name, e.g. "package a.b".
 */
package jindent.java.elements;

import jindent.formatter.elements.NamedSourceElement;
import jindent.formatter.elements.SourceLeaf;

public class PackageDecElement extends SourceLeaf implements NamedSourceElement	{

	protected String packageName;
	
	public PackageDecElement()	{
		super(17);
	}
	
	public boolean isSortable()	{
		return false;
	}
	
	public String getName()	{
		return packageName;
	}
	
	public void setName(String name)	{
		packageName = name;
	}
	
	public String toString()	{
		return new StringBuffer().append("package ").append(packageName).toString();
	}
}
