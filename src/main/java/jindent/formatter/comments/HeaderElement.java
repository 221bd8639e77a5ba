/*
 * Source leaf labelled "header" that reports itself unsortable and passes 0 to SourceLeaf.
 */
package jindent.formatter.comments;

import jindent.formatter.elements.SourceLeaf;

public class HeaderElement extends SourceLeaf {
	
	public HeaderElement() {
		super(0);
	} 
	
	public boolean isSortable() {
		return false;
	}
	
	public String toString() {
		return "header";
	}
}
