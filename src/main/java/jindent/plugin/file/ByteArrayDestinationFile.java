/*
 * Accepts new content for a destination as a byte array, possibly throwing PluginFileException.
 */
package jindent.plugin.file;

public
interface ByteArrayDestinationFile {
  void setContent(byte[] content) throws PluginFileException;
}
