package jindent.plugin.commander.file;

import java.io.File;
import java.io.IOException;

import jindent.plugin.editor.PluginEditor;
import jindent.plugin.file.ByteArraySourceFile;
import jindent.plugin.file.PluginFileException;
import jindent.plugin.file.PluginSourceFile;
import jindent.util.Utils;

/**
 * This class represents the source file for the
 * Commander plugin.
 */
public class CommanderSourceFile
	implements PluginSourceFile, ByteArraySourceFile {
	
	private File file;
	private PluginEditor editor;
	
	/**
	 * Constructs a new CommanderSourceFile
	 */
	public CommanderSourceFile(File file, PluginEditor editor) {
		this.file = file;
		this.editor = editor;
	}

	/**
	 * Returns the full filename
	 */
	public String getFullFilename() {
		return file.getAbsolutePath();
	}

	/**
	 * Returns the short filename
	 */
	public String getShortFilename() {
		return file.getName();
	}

	/**
	 * Returns the content of the source file as bytes
	 */
	public byte[] getContent() throws PluginFileException {
		try {
			// Reads the whole file into memory. Read errors come back as PluginFileException
			// carrying only their message.
			return Utils.getBytesFromFile(file);
		}
		catch (IOException ex) {
			throw new PluginFileException(ex.getLocalizedMessage()); 
		}
	}
	
	public PluginEditor getEditor() {
		return editor;
	}
	
	/**
	 * Used by the copy step to copy the file directly, without reading its content through
	 * getContent.
	 */
	public File getFileHandler() {
		return file;
	}

}
