package jindent.formatter.filter;

/**
 * Interface for filters that postprocess output produced by jindent.
 * 
 */
public interface StringOutputFilter extends JindentFilter
{
	/**
	 * Main method of a postprocess filter.
	 * 
	 * @param sourceCode output of formatter as string
	 * @return postprocessed formatter output
	 */
    public String postprocess(String sourceCode);
}
