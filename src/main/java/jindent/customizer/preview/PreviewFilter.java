package jindent.customizer.preview;

import jindent.formatter.Context;

/**
 * A PreviewFilter provides a simple filter mechanism for
 * source text shown in the preview.
 */
public interface PreviewFilter {

  /**
   * Filter a portion of text in a <CODE>Context</CODE> object.
   */
  public Context filter(Context context);

}
