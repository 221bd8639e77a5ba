/*
 * Source leaf labelled "footer" that reports itself unsortable and passes 1 to SourceLeaf.
 */
package jindent.formatter.comments;

import jindent.formatter.elements.SourceLeaf;

public class FooterElement extends SourceLeaf {
	
	public FooterElement() {
		super(1);
	} 
	
	public boolean isSortable() {
		return false;
	}
	
	public String toString() {
		return "footer";
	}
}
