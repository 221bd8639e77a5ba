package jindent.debugger;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.logging.FileHandler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import jindent.JindentSystem;

public class JindentLogging {

	private static HashMap map = new HashMap();

	public static Logger getLogger() {
		return getLogger(JindentSystem.getJindentSettingsHome());
	}

	/**
	 * Caches one logger per settings home and returns null when the log file cannot be opened.
	 * Each home gets its own logger, so entries go only to that home's file.
	 */
	private static Logger getLogger(String home) {
		try {
			Logger logger = (Logger) map.get(home);
			if (logger == null) {
				File parent = new File(home);
				if (!parent.exists()) {
					parent.mkdirs();
				}
				String fname = home + "/JindentError.log";
				// The file is appended to across runs. Since there is only one file, going past
				// about 1,000,000 bytes starts it over.
				FileHandler fh = new FileHandler(fname, 1000000, 1, true);
				fh.setFormatter(new SimpleFormatter());
				logger = Logger.getLogger("jindent." + home);
				// Keeps entries out of the root handlers, so they go only to the file.
				logger.setUseParentHandlers(false);
				logger.addHandler(fh);
				map.put(home, logger);
			}
			return logger;
		} catch (IOException e) {
			DebugUtils.printStackTrace(e);
		}
		return null;
	}

}
