/*
 * Exposes the C++ formatter as an internal formatter built on a new C++ context, with a display
 * name and the default extensions cpp and hpp.
 */
package jindent.cpp;

import java.util.ArrayList;
import java.util.List;

import jindent.formatter.InternalFormatter;

public class CppFormatter extends InternalFormatter {

    public final static String NAME = "C++ Formatter";
    public final static List DEFAULT_EXTENSIONS = new ArrayList();

    static {
        DEFAULT_EXTENSIONS.add("cpp");
        DEFAULT_EXTENSIONS.add("hpp");
    }

    public CppFormatter() {
        super(new CppContext());
    }
}
