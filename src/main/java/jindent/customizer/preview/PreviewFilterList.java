/*
 * Keeps preview filters in the order they were added and returns them by position; filters cannot
 * be removed.
 */
package jindent.customizer.preview;

import java.util.Vector;

/**
 * A list of source preview filters
 */
public class PreviewFilterList {
	private Vector filterList = new Vector();
	
	public void addFilter(PreviewFilter filter) {
		filterList.add(filter);
	}
	
	public int countFilters() {
		return filterList.size();
	}
	
	public PreviewFilter getFilterAt(int index) {
		// An index outside 0 to countFilters()-1 throws.
		return (PreviewFilter)filterList.elementAt(index);	
	}

}
