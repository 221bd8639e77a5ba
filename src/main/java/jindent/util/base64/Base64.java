package jindent.util.base64;

/**
 * Base64 decoding. Line breaks and other characters outside the Base64 alphabet are skipped.
 */
public class Base64
{
	public static byte[] decode(String data)
	{
		return java.util.Base64.getMimeDecoder().decode(data);
	}
}
