/*
 * Splits Javadoc text into words with StringTokenizer, treating spaces, commas, hyphens,
 * asterisks, colons, equals signs, hashes, double quotes and line breaks as separators. It then
 * strips leading and trailing periods from each token it returns.
 */
package jindent.formatter.comments;

import java.util.StringTokenizer;

public class JavaDocTokenizer {
	private StringTokenizer st;
	
	static final String javaDocElementsSeparator = " ,-*:=#\"\n\r";
	static final String javaDocElementsTrimming = ".";



	public JavaDocTokenizer(String strToTokenize)
	{
		st = new StringTokenizer(strToTokenize,javaDocElementsSeparator);
	}
	
	public int countTokens(){ return st.countTokens(); }
	public boolean hasMoreTokens(){ return st.hasMoreTokens(); }
	public String nextToken(){ return trimToken(st.nextToken()); }
	
	// strips leading and trailing trimming characters from a token
	String trimToken(String token)
	{
		// Example: "x." gives "x" and ".x." gives "x". A token made only of periods, such as
		// "...", leaves last at or below first and comes back unchanged.
		int length = token.length();
		char car;
		int first = -1;
		int last = -1;
		
		for (int i = 0; i < length; i++)
		{
			first = i;
			car = token.charAt(i);
			if (javaDocElementsTrimming.indexOf(car) == -1)
				break;
		}
		
		for (int i = length - 1; i >= 0; i--)
		{
			last = i + 1;
			car = token.charAt(i);
			if (javaDocElementsTrimming.indexOf(car) == -1)
				break;
		}
		if (last <= first)
			return token;
		return token.substring(first, last);
	}
}
