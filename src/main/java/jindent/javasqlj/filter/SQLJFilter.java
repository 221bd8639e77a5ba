package jindent.javasqlj.filter;

import java.util.StringTokenizer;

import jindent.formatter.filter.StringInputFilter;
import jindent.formatter.filter.StringOutputFilter;

/**
 * <p>SQLJ-filter.</p>
 */
public class SQLJFilter implements StringInputFilter, StringOutputFilter {

  public String getInfo() {
    return "SQLJ-filter v0.1b";
  }

  // Implementation of StringInputFilter.
  
  public String preprocess(String input) {
    // Delimiters are returned as tokens, so each quote, slash, star, hash and line break is seen
    // alone and copied back unchanged.
    StringTokenizer tokenizer = new StringTokenizer(input, " ;/*#{}\"\t\n\r\f", true);
    StringBuffer output = new StringBuffer();
    String current = "";
    String previous;
    String newDelim;
    boolean inSql = false;
    boolean inString = false;
    boolean inComment = false;
    boolean inLineComment = false;
    while (tokenizer.hasMoreTokens()) {
      previous = current;
      current = tokenizer.nextToken();
      // Comment and string state is tracked so that a '#' or ';' inside them neither opens nor
      // closes an SQL block. inLineComment is set after "//" and cleared at line end.
      if (current.equals("*") && previous.equals("/")) {
        inComment = true;
      } else if (current.equals("/") && previous.equals("*")) {
        inComment = false;
      } else if (current.equals("/") && previous.equals("/")) {
        inLineComment = true;
      } else if (current.equals("\n") || current.equals("\r")) {
        inLineComment = false;
        inString = false;
      } else if (current.equals("\"") && !isEscaped(previous) && !inComment && !inLineComment) {
        inString = !inString;
      } else if (current.equals("#") && !inString && !inComment && !inLineComment) {
        newDelim = current;
        current = tokenizer.nextToken();
        if (current.equals("sql")) {
          inSql = true;
          output.append(BEGIN);
          output.append(newDelim);
        } else {
          output.append("#");
        }
      }
      output.append(current);
      // Only a ';' outside strings and comments ends the block, and the closing marker goes right
      // after it.
      if (inSql && !inString && !inComment && !inLineComment && current.equals(";")) {
        inSql = false;
        output.append(END);
      }
    }
    return output.toString();
  }

  /** True if the text ends with an odd number of backslashes, which escape the next character. */
  private static boolean isEscaped(String text) {
    int i = text.length();
    while (i > 0 && text.charAt(i - 1) == '\\') {
      i--;
    }
    return (text.length() - i) % 2 == 1;
  }

  // Implementation of StringOutputFilter.
  
  public String postprocess(String input) {
    // Splitting on '/' leaves each marker's outer slash as its own token. The rest is BEGIN
    // without its first character and END without its last.
    StringTokenizer tokenizer = new StringTokenizer(input, "/", true);
    StringBuffer output = new StringBuffer();
    String current;
    String stringPrefix = BEGIN.substring(1);
    String stringSuffix = END.substring(0, END.length() - 1);
    while (tokenizer.hasMoreTokens()) {
      current = tokenizer.nextToken();
      if (current.equals("/")) {
        current = tokenizer.nextToken();
        // A '/' followed by the BEGIN remainder is dropped together with it. Any other '/' is put
        // back.
        if (current.startsWith(stringPrefix)) {
          current = current.substring(stringPrefix.length());
        } else {
          output.append("/");
        }
      }
      // The END remainder is cut off, and the next token, its '/', is skipped.
      if (current.endsWith(stringSuffix)) {
        current = current.substring(0, current.length() - stringSuffix.length());
        tokenizer.nextToken();
      }
      output.append(current);
    }
    return output.toString();
  }

  // Public methods.

  /** Preprocesses standard input, or postprocesses it when any argument is given. */
  public static void main(String[] args) {
    SQLJFilter filter = new SQLJFilter();
    if (args.length == 0) {
      try {
        // All of standard input is read, and it is decoded with the default charset.
        byte[] input = System.in.readAllBytes();
        System.out.print(filter.preprocess(new String(input)));
      } catch (Exception e) {System.err.println(e);}
    } else {
      try {
        byte[] input = System.in.readAllBytes();
        System.out.print(filter.postprocess(new String(input)));
      } catch (Exception e) {System.err.println(e);}
    }
  }

  // Private parameters.

  /** The filter prefix. */
  private static final String BEGIN = "/*BEGIN_FILTER_COMMENT";

  /** The filter suffix. */
  private static final String END = "END_FILTER_COMMENT*/";

}
