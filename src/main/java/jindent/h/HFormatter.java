/*
 * Internal formatter for C/C++ headers, built on a new HContext; a static block fills its default
 * extensions with "h" and "hh".
 */
package jindent.h;

import java.util.ArrayList;
import java.util.List;

import jindent.formatter.InternalFormatter;

public class HFormatter extends InternalFormatter {

  public static final String NAME = "C/C++ Header Formatter";

  public static final List DEFAULT_EXTENSIONS = new ArrayList ();
  static {

    DEFAULT_EXTENSIONS.add ("h");
    DEFAULT_EXTENSIONS.add ("hh");
  }

  public HFormatter () {

    super (new HContext ());
  }
}
