/*
 * Describes a destination by its full and short filename, whether it is writable, and its
 * PluginEditor.
 */
package jindent.plugin.file;

import jindent.plugin.editor.PluginEditor;

public interface PluginDestinationFile {
  public abstract String getFullFilename();

  public abstract String getShortFilename();

  public abstract boolean isWritable();

  public abstract PluginEditor getEditor();
}
