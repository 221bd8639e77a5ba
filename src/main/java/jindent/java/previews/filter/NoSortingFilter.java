/*
 * Switches off sorting of type declarations, of class, interface and enum declarations, and of
 * imports, so previews keep their declaration order. The same context is returned, changed in
 * place.
 */
package jindent.java.previews.filter;

import jindent.customizer.preview.PreviewFilter;
import jindent.formatter.Context;

/**
 * <p>Filter for the previews.</p>
 */
public class NoSortingFilter implements PreviewFilter {

  // Implementation of PreviewFilter.
  
  public Context filter(Context context) {
    context.setBoolean("sortTypeDeclarations", false);
    context.setBoolean("sortClassInterfaceEnumDeclarations", false);
    context.setBoolean("sortImportDeclarations", false);
    return context;
  }

}
