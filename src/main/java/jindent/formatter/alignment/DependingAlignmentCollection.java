/*
 * Groups depending alignments so they wrap together. needAlignment is true if any member is forced
 * by a comment line feed or needs alignment on its own; it is computed on the first call and
 * cached from then on.
 */
package jindent.formatter.alignment;

import jindent.formatter.Context;
import jindent.formatter.TokenConstants;
import jindent.util.MyVector;

public class DependingAlignmentCollection implements TokenConstants {
	protected MyVector dependingAlignmentList;
	protected boolean needAlignment;
	protected boolean informationsUpdated;
	
	public DependingAlignmentCollection() {
		dependingAlignmentList = new MyVector();
		informationsUpdated = false;
	}
	
	public void add(DependingAlignment dependingAlignment) {
		dependingAlignmentList.addElement(dependingAlignment);
	}

	public boolean isUpdated() {
		return informationsUpdated;
	} 
	
	public void updateAlignmentInformations(Context context) {
		needAlignment(context);
	} 
	
	public boolean needAlignment(Context context) {
		if(!informationsUpdated) {
			needAlignment = false;
			for(int i = 0, size = dependingAlignmentList.size(); i < size; i++) {
				DependingAlignment dependingAlignment = (DependingAlignment)dependingAlignmentList.elementAt(i);
				
				// The or short-circuits, so once one member answers true, the later members are
				// not evaluated and their exceeding and end tokens stay as they were.
				needAlignment = needAlignment || dependingAlignment.forceWrappingByComment() || dependingAlignment.needAlignmentWithoutCollection(context);
			}
			informationsUpdated = true;
		}
		return needAlignment; 
	}
}
