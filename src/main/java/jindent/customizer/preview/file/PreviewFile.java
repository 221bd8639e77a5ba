package jindent.customizer.preview.file;

import jindent.SettingsUtils;
import jindent.customizer.preview.editor.PreviewEditor;
import jindent.plugin.editor.PluginEditor;
import jindent.plugin.file.PluginFile;
import jindent.plugin.file.PluginFileException;
import jindent.plugin.file.StringDestinationFile;
import jindent.plugin.file.StringSourceFile;

/**
 * This class interfaces the PreviewEditor as a PluginFile.
 */
public class PreviewFile implements PluginFile, StringSourceFile, StringDestinationFile
{
	/**
	 * The filename associated with the contents we are 'opening'.
	 */
	private String filename;
	
	/**
	 * The preview editor that we interface.
	 */
	private PreviewEditor editor;
	
	
	/**
	 * Constructor.
	 */
	public PreviewFile(PreviewEditor editor, String filename)
	{
		this.editor = editor;
		this.filename = filename;
	}
	
	
	/**
	 * @see PluginFile.getFullFilename
	 */
	public String getFullFilename()
	{
		return this.filename;
	}
	
	
	/**
	 * @see PluginFile.getShortFilename
	 */
	public String getShortFilename()
	{
		// The short name is derived from the full filename on every call.
		return SettingsUtils.extractFilename(this.filename);
	}
	
	
	/**
	 * @see PluginFile.setContent
	 */
	public void setContent(String content) throws PluginFileException
	{
		// Content goes straight into the editor's source pane; nothing is written to the named
		// file.
		editor.getSourcePane().setText(content);
	}
	
	
	/**
	 * @see PluginFile.getContent
	 */
	public String getContent() throws PluginFileException
	{
		return editor.getSourcePane().getText();
	}


	/**
	 * @see PluginFile.isWritable
	 */
	public boolean isWritable()
	{
		// Always writable, since content is held by the preview pane.
		return true;
	}
	

	/**
	 * @see PluginFile.getEditor
	 */
	public PluginEditor getEditor()
	{
		return editor;
	}
}
