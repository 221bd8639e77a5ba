package jindent.cpp.preprocessor.branch.output;

/**
 * Marker comments of the branch handling. Every marker comment starts with
 * BRANCH_COMMENT_PREFIX; one that hides a line of code of a branch not active in a variant starts
 * with BRANCH_CODE_COMMENT_PREFIX.
 */
public class BranchMarker {

	public static final String BRANCH_COMMENT_PREFIX = "//#:";

	public static final String BRANCH_CODE_COMMENT_PREFIX = BRANCH_COMMENT_PREFIX + "|";

	public static boolean isBranchCodeComment(String image) {
		return image.startsWith(BRANCH_CODE_COMMENT_PREFIX);
	}
}
