/*
 * Trims and counts line breaks using only space, tab, CR and LF.
 */
package jindent.cpp.preprocessor.utils;

public class StringUtils {

	private StringUtils() {			
	}

	/**
	 * Strips space, tab, CR and LF from both ends, e.g. " \tab\r\n" gives "ab"; returns the same
	 * string when nothing is removed.
	 */
	public static String trimSpacesTabsLRLN(String in) {
		int len = in.length();
		int st = 0;
	
		while ((st < len) && (in.charAt(st)==' ' || in.charAt(st)=='\t' || in.charAt(st)=='\r' || in.charAt(st)=='\n')) {
			st++;
		}
		while ((st < len) && (in.charAt(len-1)==' ' || in.charAt(len-1)=='\t' || in.charAt(len-1)=='\r' || in.charAt(len-1)=='\n')) {
			len--;
		}
		return ((st > 0) || (len < in.length())) ? in.substring(st, len) : in;		
	}
	
	/**
	 * Like the method above but only at the end; st stays 0.
	 */
	public static String trimTrailingSpacesTabsLRLN(String in) {
		int len = in.length();
		int st = 0;
	
		while ((st < len) && (in.charAt(len-1)==' ' || in.charAt(len-1)=='\t' || in.charAt(len-1)=='\r' || in.charAt(len-1)=='\n')) {
			len--;
		}
		return ((st > 0) || (len < in.length())) ? in.substring(st, len) : in;		
	}
	
	/**
	 * Counts each CR and each LF not preceded by CR, so "a\r\nb\nc" gives 2.
	 */
	public static int countLines(String text) {
		int number = 0;
		
		int length = text.length();
		char prevChar = ' ';
		char currChar = 32; // Space
		
		for(int i = 0; i < length; i++) {
			prevChar = currChar;
			currChar = text.charAt(i);
			if(currChar == '\n' && prevChar != '\r') {
				number++;			
			} else if(currChar == '\r') {
				number++;
			}
		}
		
		return number;
	}
}
