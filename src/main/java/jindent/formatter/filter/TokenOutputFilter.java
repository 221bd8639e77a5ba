package jindent.formatter.filter;

import jindent.JindentException;
import jindent.formatter.Token;

/**
 * Interface for filters that postprocess output produced by jindent.
 * 
 */
public interface TokenOutputFilter extends JindentFilter
{
    /**
     * This method postprocesses tokens returned by jindent.
     * @param token Last emitted token as control message for postprocessors
     * @throws JindentException
     */
    public abstract void postprocess(Token token) throws JindentException;
}
