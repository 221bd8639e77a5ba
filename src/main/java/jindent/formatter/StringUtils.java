package jindent.formatter;

import java.util.StringTokenizer;

public class StringUtils {

  /**
   * Private constructor, no instances are created.
   */
  private StringUtils() {
  }


  /**
   * Returns true, if one of the strings is detected in another text.
   * @param text Text to be searched for strings.
   * @param strings Strings for searching.
   *
   * @return true, if one of the strings is detected in the text.
   */
  public static boolean isStringDetected(String text, String strings) {
    StringTokenizer t = new StringTokenizer(strings, ",\n\r");
    while (t.hasMoreTokens()) {
      // An entry of only spaces would be found in any text.
      String s = t.nextToken().trim();
      if (s.length() > 0 && text.indexOf(s) != -1) {
        return true;
      }
    }

    return false;
  }


  /**
   * Returns true, if none of the string is detected in another text.
   * @param text Text to be searched for strings.
   * @param strings Strings for searching.
   *
   * @return true, if none of the strings is detected in the text.
   */
  public static boolean isStringNotDetected(String text, String strings) {
    return !isStringDetected(text, strings);
  }


  /**
   * Trims leading spaces and TABs from a string.
   */
  public static String trimLeadingSpaces(String strBuffer) {
    if (strBuffer == null) {
      return null;
    }
    for (int i=0; i<strBuffer.length(); i++) {
      char ch = strBuffer.charAt(i);
      if (ch != ' ' && ch != '\t') {
        return strBuffer.substring(i);
      }
    }

    return "";
  }


  /**
   * This method returns true, if the string a zero length or only consists of sapce characters.
   * @param str String
   *
   * @return boolean
   */
  public static boolean isEmpty(String str) {
    if (str == null) {
      return true;
    }
    if ("".equals(str)) {
      return true;
    }
    for (int i=0; i<str.length(); i++) {
      char ch = str.charAt(i);
      if (ch != ' ' && ch != '\t' && ch != '\n' && ch != '\r') {
        return false;
      }
    }

    return true;
  }

}
