package jindent.java;

import java.util.Collections;
import java.util.List;

import jindent.formatter.InternalFormatter;

/**
 * Formatter for Java files. Process Java source code and returns formatted source code.
 */
public class JavaFormatter extends InternalFormatter {

  /**
   * Name of this formatter.
   */
  public static final String NAME = "Java Formatter";

  /**
   * List of file-extensions this is the default formatter for.
   */
  public static final List DEFAULT_EXTENSIONS = Collections.singletonList ("java");

  /**
   * Initializes the formatter, constructs it actually.
   */
  public JavaFormatter () {

    // Each formatter gets its own JavaContext. DEFAULT_EXTENSIONS is a singleton list, so adding
    // to it throws.
    super (new JavaContext ());
  }
}
