package jindent.formatter.inputstream;

import java.util.HashMap;

import jindent.util.LineTokenizer;

/**
 * Maps numeric keys to the verbatim source of jindent off regions. Each key is embedded in the
 * image of its comment token.
 */
public class OriginalCode
{
    // Separator for joining constants with key (used for <jindent off>)
    private static final String CODE_KEY_SEPARATOR = ":";

    /**
     * Keys are stored as their decimal strings.
     */
    protected HashMap originalCodeMap;

    protected int key;

    public OriginalCode()
    {
        reinit();
    }

    // removes all stored pairs between code key and original code
    public void reinit()
    {
        originalCodeMap = new HashMap();
    // Numbering restarts here, and the first createNewKey returns 1. Until then getCurrentKey
    // returns 0.
    key = 0;
    }

    // sets <code> as originally typed code which is never in formatted form
    // This is used for storing in jindent off commented regions
    public void setCode(int codeKey, String code)
    {
        originalCodeMap.put(String.valueOf(codeKey), code);
    }

    public int getCurrentKey()
    {

        return key;
    }

    // removes original code with key <code> from map
    public void removeCode(int codeKey)
    {
        originalCodeMap.remove(String.valueOf(codeKey));
    }

    // removes current original code from map
    public void removeCurrentCode()
    {
        removeCode(getCurrentKey());
    }

    // tests whether original code with key <codeKey> exists in original code map
    public boolean hasCode(int codeKey)
    {
        return originalCodeMap.containsKey(String.valueOf(codeKey));
    }

    // returns original code stored in hashmap with key <codeKey>
    public String getCode(int codeKey)
    {
        return ((String) originalCodeMap.get(String.valueOf(codeKey)));
    }

    // appends <codeKey> and the line end to the first line of token image
    // <image> using ":" as separator
    public static String createKeyImage(String image, int codeKey)
    {

        // Only the first line of the image is kept. For example, "abc\ndef" with key 3 becomes
        // "abc:3" plus the first line's end.
        LineTokenizer.LineToken st = new LineTokenizer(image).nextLineToken();
        return new StringBuffer().append(st.getToken()).append(CODE_KEY_SEPARATOR)
            .append(codeKey).append(st.getEndLine()).toString();

    }

    // returns code key from TokenImage <expr>, Format expected "image:key"
    public static int extractCodeKeyFromTokenImage(String image)
    {
        String result = new LineTokenizer(image).nextToken();
        // Uses the last separator, so colons earlier in the text are ignored: "a:b:3" yields 3.
        // With no separator the result is -1. A non-numeric suffix throws NumberFormatException.
        int separatorPos = result.lastIndexOf(CODE_KEY_SEPARATOR);
        if (separatorPos != -1)
            return Integer.parseInt(result.substring(separatorPos
                + CODE_KEY_SEPARATOR.length()));
    return -1;
    }

    public int createNewKey()
    {
        return ++key;
    }
}
