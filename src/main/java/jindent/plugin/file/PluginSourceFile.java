/*
 * Describes a source by its full and short filename and its PluginEditor.
 */
package jindent.plugin.file;

import jindent.plugin.editor.PluginEditor;

public interface PluginSourceFile {
  String getFullFilename();

  String getShortFilename();

  PluginEditor getEditor();
}
