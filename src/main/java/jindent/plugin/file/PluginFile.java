package jindent.plugin.file;

/**
 * a file that is both read and rewritten, i.e. formatted in place.
 */
public interface PluginFile extends PluginSourceFile, PluginDestinationFile {
}
