package jindent.debugger;

/**
 * Debug traces. They are printed to System.err only when the system property
 * "jindent.debug" is true, like the Token Monitor they are off by default.
 */
public final class DebugUtils {

	private static boolean debug = Boolean.getBoolean("jindent.debug");

	private DebugUtils() {
	}

	public static void println(String text) {
		if (debug) {
			System.err.println(text);
		}
	}

	public static void printStackTrace(Throwable t) {
		if (debug) {
			t.printStackTrace();
		}
	}

}
