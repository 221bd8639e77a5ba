package jindent.plugin.file;

/**
 * a plugin file could not be read or written.
 */
public class PluginFileException extends Exception {
  public PluginFileException(String message) {
    super(message);
  }
}
