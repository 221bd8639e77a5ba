package jindent.javasqlj;

import java.util.Collections;
import java.util.List;

import jindent.formatter.InternalFormatter;

/**
 * <p>Java/SQLJ (extended Java) formatter.</p>
 */
public class JavaSQLJFormatter extends InternalFormatter {

  // Public parameters.

  /** The formatter name. */
  public static final String NAME = "Java/SQLJ Formatter";

  /** The default file extensions. */
  public static final List DEFAULT_EXTENSIONS = Collections.singletonList("sqlj");

  // Constructors.

  public JavaSQLJFormatter() {
    // Each formatter builds its own fresh context, so no instance shares settings with another.
    super(new JavaSQLJContext());
  }

}
