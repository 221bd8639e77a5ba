package jindent.formatter.inputstream;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Removes a leading byte order mark, if there is one. It reads four bytes and pushes back every
 * byte after the matched mark, so readers see only the content.
 */
public class BOMStripperInputStream extends PushbackInputStream
{
    /**
     * Order matters: a longer mark that shares a prefix with a shorter one comes first, so the
     * first match is the longest.
     */
    public static final int[][] BOMS =
    { { 0x00, 0x00, 0xFE, 0xFF }, // UTF-32, big-endian
	    { 0xFF, 0xFE, 0x00, 0x00 }, // UTF-32, little-endian
	    { 0x2B, 0x2F, 0x76, 0x38 }, // UTF-7 (1)
	    { 0x2B, 0x2F, 0x76, 0x39 }, // UTF-7 (2)
	    { 0x2B, 0x2F, 0x76, 0x2B }, // UTF-7 (3)
	    { 0x2B, 0x2F, 0x76, 0x2F }, // UTF-7 (4)
	    { 0xDD, 0x73, 0x66, 0x73 }, // UTF-EBCDIC
	    { 0xEF, 0xBB, 0xBF }, // UTF-8
	    { 0x0E, 0xFE, 0xFF }, // SCSU
	    { 0xFB, 0xEE, 0x28 }, // BOCU-1
	    { 0xFE, 0xFF }, // UTF-16 (big-endian)
	    { 0xFF, 0xFE }
    };// UTF-16 (little-endian)

    /**
     * Test, whether the start of an array matches a given BOM pattern
     * 
     * @param bom
     *            arbitrary length pattern that is to be tested against the
     *            array
     * @param bytes
     *            is the array to be tested
     * @return length of the BOM if it matches, 0 otherwise
     */
    private static int testForBOM(int[] bom, int[] bytes)
    {

	for (int i = 0; i < bom.length; i++)
	{
	    if (bom[i] != bytes[i])
		return 0;
	}
	return bom.length;
    }

    public BOMStripperInputStream(InputStream is)
    {
	// A pushback capacity of four matches the four header bytes that may have to be unread.
	super(is, 4);

	try
	{

	    int[] header =
	    { read(), read(), read(), read() };

	    // test all BOMs against header
	    
	    // store length of the first matching BOM
	    int bomLength = 0 ;
	    for (int i = 0; i < BOMS.length; i++)
	    {
		if ((bomLength  = testForBOM(BOMS[i], header))  != 0 )
		    break;
	    }

	    
		    // Bytes are unread last to first so they come back in their original order.
		    // End-of-stream values (-1) are not pushed back.
		    for (int i = header.length - 1; i >= bomLength; i--)
			if (header[i] != -1)
			    unread(header[i]);
	} catch (IOException e)
	{

	}

    }

}
