package jindent.formatter.filter;

import jindent.JindentException;

/**
 * Interface for filters that preprocess source code before formatting is
 * started.
 * 
 */
public interface StringInputFilter extends JindentFilter
{

    /**
     * Main method of a preprocess filter.
     * 
     * @param sourceCode
     *            Original source code
     * @return Filtered source code
     * @throws JindentException
     */
    public String preprocess(String sourceCode) throws JindentException;
}
