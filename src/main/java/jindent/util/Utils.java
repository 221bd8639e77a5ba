package jindent.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jindent.JindentException;
import jindent.formatter.ParseException;
import jindent.message.ErrorMessage;

/**
 * Static helpers for files, platform checks and error conversion.
 */
public class Utils
{
	/**
	 * Position part of parser and lexer messages, e.g. "at line 3, column 5".
	 */
	private static final Pattern POSITION = Pattern.compile("line (\\d+), column (\\d+)");

	/**
	 * Tells whether the program runs on Windows.
	 */
	public static boolean isWindows()
	{
		return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
	}

	/**
	 * Reads a whole file into a byte array.
	 */
	public static byte[] getBytesFromFile(File file) throws IOException
	{
		InputStream in = new FileInputStream(file);
		try
		{
			return in.readAllBytes();
		}
		finally
		{
			in.close();
		}
	}

	/**
	 * Reads a whole file into a string using the given encoding.
	 */
	public static String getStringFromFile(File file, String encoding) throws IOException
	{
		return new String(getBytesFromFile(file), encoding);
	}

	/**
	 * Copies a file. Missing parent directories of the destination are created.
	 */
	public static void copyFile(File source, File destination) throws JindentException
	{
		try
		{
			File parent = destination.getAbsoluteFile().getParentFile();
			if (parent != null && !parent.exists())
				parent.mkdirs();
			InputStream in = new FileInputStream(source);
			try
			{
				OutputStream out = new FileOutputStream(destination);
				try
				{
					in.transferTo(out);
				}
				finally
				{
					out.close();
				}
			}
			finally
			{
				in.close();
			}
		}
		catch (IOException e)
		{
			throw new JindentException("Cannot copy file \"" + source + "\" to \"" + destination + "\": "
				+ e.getMessage());
		}
	}

	/**
	 * Turns a JindentException into an error message at the exception's column and line.
	 */
	public static ErrorMessage jindentExceptionToErrorMessage(String language, JindentException e)
	{
		return new ErrorMessage(language, e.getMessage(), e.getColumn(), e.getLine(), 0);
	}

	/**
	 * Turns a parse exception into a JindentException. The position is taken from the token
	 * following the last consumed token, otherwise from the "line N, column M" part of the
	 * message.
	 */
	public static JindentException convertParseExceptionToJindentException(ParseException e)
	{
		String message = "Encountered errors during parse. \n" + e.getMessage() + " \n" + "Parsing terminated.";
		if (e.currentToken != null && e.currentToken.next != null)
			return new JindentException(message, e.currentToken.next.beginColumn, e.currentToken.next.beginLine);
		return createWithPosition(message);
	}

	/**
	 * Turns an error thrown while parsing (e.g. a lexical error) into a JindentException. The
	 * position is taken from the "line N, column M" part of the message.
	 */
	public static JindentException convertParseErrorToJindentException(Error e)
	{
		return createWithPosition("Encountered errors during parse. \n" + e.getMessage() + " \n"
			+ "Parsing terminated.");
	}

	private static JindentException createWithPosition(String message)
	{
		Matcher m = POSITION.matcher(message);
		if (m.find())
			return new JindentException(message, Integer.parseInt(m.group(2)), Integer.parseInt(m.group(1)));
		return new JindentException(message);
	}
}
