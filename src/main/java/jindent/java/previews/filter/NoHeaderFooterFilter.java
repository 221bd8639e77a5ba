package jindent.java.previews.filter;

import jindent.customizer.preview.PreviewFilter;
import jindent.formatter.Context;

/**
 * <p>Filter for the previews.</p>
 */
public class NoHeaderFooterFilter implements PreviewFilter {

  // Implementation of PreviewFilter.
  
  public Context filter(Context context) {
    // Header and footer get matching resets in the same order: mode index 0, smart detection off,
    // empty key strings and no blank lines. Keep the two groups in step.
    context.setHeaderIndex("headerInsertionMode", 0);
    context.setInfiniteINumber("headerDetectionSmartMode", true);
    context.setString("headerDetectionIncludeKeys", "");
    context.setString("headerDetectionExcludeKeys", "");
    context.setNumber("blankLinesBeforeHeader", 0);
    context.setNumber("blankLinesAfterHeader", 0);
    context.setFooterIndex("footerInsertionMode", 0);
    context.setInfiniteINumber("footerDetectionSmartMode", true);
    context.setString("footerDetectionIncludeKeys", "");
    context.setString("footerDetectionExcludeKeys", "");
    context.setNumber("blankLinesBeforeFooter", 0);
    context.setNumber("blankLinesAfterFooter", 0);
    return context;
  }

}
