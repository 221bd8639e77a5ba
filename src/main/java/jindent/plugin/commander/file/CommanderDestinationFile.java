/*
 * Writes formatted bytes to a file on disk, reports its names and writability, and hands back the
 * editor it was created with.
 */
package jindent.plugin.commander.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jindent.plugin.editor.PluginEditor;
import jindent.plugin.file.ByteArrayDestinationFile;
import jindent.plugin.file.PluginDestinationFile;
import jindent.plugin.file.PluginFileException;

/**
 * This class represents the destination file for the
 * Commander plugin.
 */
public class CommanderDestinationFile
	implements PluginDestinationFile, ByteArrayDestinationFile {
	
	private File file;
	private PluginEditor editor;
	
	public CommanderDestinationFile(File file, PluginEditor editor) {
		this.file = file;
		this.editor = editor;
	}
	
	public String getFullFilename() {
		return file.getAbsolutePath();
	}

	public String getShortFilename() {
		return file.getName();
	}
	
	public void setContent(byte[] bytes) throws PluginFileException {
		try {
			// Missing parent folders are created first; if they cannot be created, opening the
			// stream below fails and is rethrown as a PluginFileException.
			File folder = file.getParentFile();
			if(!folder.exists()) {
				folder.mkdirs();
			}
	
			// Opening the stream replaces any existing content, and closing in finally releases
			// the file even when the write fails.
			FileOutputStream fos = new FileOutputStream(file);
			try {
				fos.write(bytes);
			} finally {
				fos.close();
			}
		}
		catch (IOException ex) {
			throw new PluginFileException(ex.getLocalizedMessage()); 
		}
	}
	
	public boolean isWritable() {
		// A file that does not exist yet counts as writable, since setContent creates it.
		if (file.exists()) {
			return file.canWrite();
		}
		else
			return true;
	}
	
	public File getFileHandler() {
		return file;
	}
	
	public PluginEditor getEditor() {
		return editor;
	}	

}
