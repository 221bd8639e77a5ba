/*
 * Sets both the convention note and the jindent note to position index 2 in a preview context,
 * then returns that context.
 */
package jindent.java.previews.filter;

import jindent.customizer.preview.PreviewFilter;
import jindent.formatter.Context;

/**
 * <p>Filter for the previews.</p>
 */
public class NoNotesFilter implements PreviewFilter {

  // Implementation of PreviewFilter.

  public Context filter(Context context) {
    context.setPositionIndex("conventionNotePosition", 2);
    context.setPositionIndex("jindentNotePosition", 2);
    return context;
  }

}
