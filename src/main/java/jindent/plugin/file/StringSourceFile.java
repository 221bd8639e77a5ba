/*
 * Supplies a source's content as a String, possibly throwing PluginFileException.
 */
package jindent.plugin.file;

public interface StringSourceFile {

    String getContent() throws PluginFileException;

}
