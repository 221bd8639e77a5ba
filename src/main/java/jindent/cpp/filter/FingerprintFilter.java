package jindent.cpp.filter;

import jindent.formatter.filter.StringInputFilter;
import jindent.formatter.filter.StringOutputFilter;

/**
 * Guards the code against changes by the formatter: preprocess takes a fingerprint of the source
 * (its characters without blanks and comments) and returns the source unchanged; postprocess
 * returns the formatted text only if it has the same fingerprint, null otherwise.
 */
public class FingerprintFilter implements StringInputFilter, StringOutputFilter {

	private String fingerprint;

	public String getInfo() {
		return "Fingerprint filter: checks that formatting changes only blanks and comments";
	}

	public String preprocess(String sourceCode) {
		fingerprint = createFingerprint(sourceCode);
		return sourceCode;
	}

	public String postprocess(String sourceCode) {
		if (fingerprint != null && !fingerprint.equals(createFingerprint(sourceCode))) {
			return null;
		}
		return sourceCode;
	}

	/**
	 * Returns the characters of the text that are neither white space nor part of a comment.
	 */
	private static String createFingerprint(String text) {
		StringBuffer result = new StringBuffer();
		int length = text.length();
		// 0 code, 1 line comment, 2 block comment, 3 string, 4 character literal
		int state = 0;
		for (int i = 0; i < length; i++) {
			char c = text.charAt(i);
			char next = i + 1 < length ? text.charAt(i + 1) : ' ';
			switch (state) {
			case 0:
				if (c == '/' && next == '/') {
					state = 1;
					i++;
					continue;
				}
				if (c == '/' && next == '*') {
					state = 2;
					i++;
					continue;
				}
				if (c == '"') {
					state = 3;
				} else if (c == '\'') {
					state = 4;
				}
				break;
			case 1:
				if (c == '\n' || c == '\r') {
					state = 0;
				}
				continue;
			case 2:
				if (c == '*' && next == '/') {
					state = 0;
					i++;
				}
				continue;
			default:
				if (c == '\\') {
					result.append(c);
					c = next;
					i++;
				} else if ((c == '"' && state == 3) || (c == '\'' && state == 4) || c == '\n' || c == '\r') {
					state = 0;
				}
			}
			if (!Character.isWhitespace(c)) {
				result.append(c);
			}
		}
		return result.toString();
	}
}
