package jindent.settings;

import jindent.formatter.EndOfLineStats;
import jindent.util.serialization.SerializationUtils;

/**
 * End-of-line format setting: which line terminator the output gets.
 *
 */
public class EndOfLineFormatSetting extends DefaultSelectionSetting
{
	private static final long serialVersionUID = 3761405321464787768L;

	/** Take the format found in the input. */
	public static final int AS_INPUT = 0;
	/** CR LF */
	public static final int DOS      = 1;
	/** LF */
	public static final int UNIX     = 2;
	/** CR */
	public static final int MAC      = 3;

	private static final String[] END_OF_LINES = { null, "\r\n", "\n", "\r" };
	private static final String[] NAMES = { "as input", "DOS", "Unix", "Mac" };

	/**
	 * Create an end-of-line format setting defaulting to AS_INPUT
	 *
	 * @param paramSection the section id
	 */
	public EndOfLineFormatSetting(String paramSection)
	{
		super(paramSection);
	}

	/**
	 * Returns the format of the line ends counted in an input. An input without line ends gets
	 * the format of this system.
	 *
	 * @param paramStats CR and LF counts of the input
	 * @return DOS, UNIX or MAC
	 */
	public static int statsToEndOfLineFormat(EndOfLineStats paramStats)
	{
		int cr = paramStats.getCrCounter();
		int lf = paramStats.getLfCounter();
		if (cr == 0 && lf == 0)
		{
			String separator = System.getProperty("line.separator");
			return separator.equals("\r\n") ? DOS : (separator.equals("\r") ? MAC : UNIX);
		}
		if (cr == lf)
		{
			return DOS;
		}
		return (lf > cr) ? UNIX : MAC;
	}

	/**
	 * Returns the line terminator of a format.
	 *
	 * @param paramFormat DOS, UNIX or MAC
	 * @return "\r\n", "\n" or "\r"
	 */
	public static String formatToEndOfLine(int paramFormat)
	{
		return END_OF_LINES[paramFormat];
	}

	/**
	 * Returns the name of a format, as shown to the user.
	 *
	 * @param paramFormat AS_INPUT, DOS, UNIX or MAC
	 * @return The name
	 */
	public static String formatToString(int paramFormat)
	{
		return NAMES[paramFormat];
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
