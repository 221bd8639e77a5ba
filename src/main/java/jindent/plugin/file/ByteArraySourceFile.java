/*
 * Supplies a source's content as a byte array, possibly throwing PluginFileException.
 */
package jindent.plugin.file;

public interface ByteArraySourceFile {
  byte[] getContent() throws PluginFileException;
}
