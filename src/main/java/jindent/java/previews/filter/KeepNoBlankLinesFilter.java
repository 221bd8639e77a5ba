package jindent.java.previews.filter;

import jindent.customizer.preview.PreviewFilter;
import jindent.formatter.Context;

/**
 * <p>Filter for the previews.</p>
 */
public class KeepNoBlankLinesFilter implements PreviewFilter {

  // Implementation of PreviewFilter.
  
  public Context filter(Context context) {
    // The given context is changed in place and returned, not copied.
    context.setNumber("keepBlankLines", 0);
    return context;
  }

}
