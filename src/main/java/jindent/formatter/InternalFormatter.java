/*
 * Abstract Formatter base that hands its Context to the superclass and returns the inherited
 * context field from getContext.
 */
package jindent.formatter;

import jindent.Formatter;

/** base class for internal formatters */
public abstract class InternalFormatter extends Formatter {

    protected InternalFormatter(Context context) {
        super(context);
    }

	public Context getContext() {
        return context;
    }
}
