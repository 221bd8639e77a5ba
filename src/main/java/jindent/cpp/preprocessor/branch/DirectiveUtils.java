package jindent.cpp.preprocessor.branch;

import jindent.cpp.preprocessor.branch.output.BranchMarker;

/**
 * Tests on the image of a token whether it is a preprocessor directive of some kind. Blanks may
 * lead the image and stand between "#" and the directive name, as in "  #  if X".
 */
public class DirectiveUtils {

	private DirectiveUtils() {
	}

	/**
	 * Returns the name following "#", "" for "#" alone, or null if the image is no directive.
	 */
	private static String getDirectiveName(String image) {
		int len = image.length();
		int i = 0;
		while (i < len && (image.charAt(i) == ' ' || image.charAt(i) == '\t')) {
			i++;
		}
		if (i == len || image.charAt(i) != '#') {
			return null;
		}
		i++;
		while (i < len && (image.charAt(i) == ' ' || image.charAt(i) == '\t')) {
			i++;
		}
		int start = i;
		while (i < len && (Character.isLetterOrDigit(image.charAt(i)) || image.charAt(i) == '_')) {
			i++;
		}
		return image.substring(start, i);
	}

	private static boolean isDirective(String image, String[] names) {
		String name = getDirectiveName(image);
		for (int i = 0; name != null && i < names.length; i++) {
			if (name.equals(names[i])) {
				return true;
			}
		}
		return false;
	}

	public static boolean isAnyDirective(String image) {
		return getDirectiveName(image) != null;
	}

	/**
	 * True for the comments the branch handling puts into the source of a variant.
	 */
	public static boolean isBranchComment(String image) {
		return image.startsWith(BranchMarker.BRANCH_COMMENT_PREFIX);
	}

	public static boolean isIfDirective(String image) {
		return isDirective(image, new String[] { "if", "ifdef", "ifndef" });
	}

	public static boolean isElseDirective(String image) {
		return isDirective(image, new String[] { "else", "elif" });
	}

	public static boolean isEndIfDirective(String image) {
		return isDirective(image, new String[] { "endif" });
	}

	/**
	 * True for the directives that open, continue or close a branch.
	 */
	public static boolean isBranchDirective(String image) {
		return isIfDirective(image) || isElseDirective(image) || isEndIfDirective(image);
	}

	public static boolean isIncludeDirective(String image) {
		return isDirective(image, new String[] { "include", "include_next", "import" });
	}

	public static boolean isPragmaDirective(String image) {
		return isDirective(image, new String[] { "pragma" });
	}

	public static boolean isWarningErrorDirective(String image) {
		return isDirective(image, new String[] { "warning", "error" });
	}

	public static boolean isDefineDirective(String image) {
		return isDirective(image, new String[] { "define", "undef" });
	}

	public static boolean isLineDirective(String image) {
		return isDirective(image, new String[] { "line" });
	}

	/**
	 * True for any directive not covered by the other tests, e.g. "#ident".
	 */
	public static boolean isOtherDirective(String image) {
		return isAnyDirective(image) && !isIfDirective(image) && !isElseDirective(image)
				&& !isEndIfDirective(image) && !isIncludeDirective(image) && !isPragmaDirective(image)
				&& !isWarningErrorDirective(image) && !isDefineDirective(image) && !isLineDirective(image);
	}
}
