/*
 * Accepts new content for a destination as a String, possibly throwing PluginFileException.
 */
package jindent.plugin.file;

public interface StringDestinationFile {
    void setContent(String txt) throws PluginFileException;
}
