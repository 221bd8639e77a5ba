package jindent.formatter.filter;

/**
 * Parent interface for all jindent filters.
 * 
 *  Tags inside filtered code are written as comments. When filtered code is
 *  not unfiltered again by jindent, it can still be (at least manually) unfiltered
 *  to recreate the original content. 
 * 
 */
public interface JindentFilter
{
    /**
     * Tag that indicates that a comment starts a filter
     */
    public static String BEGIN_FILTER_COMMENT = "/*BEGIN_FILTER_COMMENT";
    /**
     * Tag that indicates that a comment ends a filter
     */
    public static String END_FILTER_COMMENT = "END_FILTER_COMMENT*/";
    
    /**
     * Returns a string containing information about the filter. To enable
     * filters to provide verbose information about the chosen filter option to the user.
     * 
     * @return String information about the filter
     */
    public String getInfo();
}
