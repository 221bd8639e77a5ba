/*
 * Describes an import declaration as a leaf with fixed id 19. Setting the name also recomputes the
 * membership flag, which is true when the name starts with one of four platform package prefixes.
 */
package jindent.java.elements;

import jindent.formatter.Modifier;
import jindent.formatter.elements.MembershipSourceElement;
import jindent.formatter.elements.ModifiedSourceElement;
import jindent.formatter.elements.NamedSourceElement;
import jindent.formatter.elements.SourceLeaf;

public class ImportDecElement extends SourceLeaf implements MembershipSourceElement, NamedSourceElement, ModifiedSourceElement	{

	protected String importName;
	protected Modifier modifier;
	protected boolean membership = false;
	
	public ImportDecElement()	{
		super(19);
	}
	
	public String getName()	{
		return importName;
	}
	
	public void setName(String importName)	{
		this.importName = importName;
		// Membership is derived from the name on each call, so it stays in step with it. For
		// example, "java.util.List" gives true, but "javafx.scene.Node" gives false because each
		// prefix ends in a dot. A null name throws in startsWith.
		this.membership = belongsToJDK(importName);
	}
	
	private static boolean belongsToJDK(String packageName)	{
		final String[] JDKPackages = {
			"com.sun.", "java.", 
			"javax.", "sunw."};
			
		for(int i = 0; i < JDKPackages.length; i++)
			if(packageName.startsWith(JDKPackages[i]))
				return true;
		
		return false;
	}
	
	public boolean hasMembership()	{
		return membership;
	}
	
	public void setModifier(Modifier modifier)	{
		this.modifier = modifier;
	}
	
	public Modifier getModifier()	{
		return modifier;
	}

	public String toString()	{
		return new StringBuffer().
			append("import ").append(importName).toString();
	}
	
}
