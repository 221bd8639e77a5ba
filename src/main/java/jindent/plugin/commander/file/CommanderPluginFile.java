/*
 * Backs a Commander file on disk as both the byte source and the byte destination of a format
 * command. getContent reads the whole file, and setContent overwrites it. Any IOException becomes
 * a PluginFileException that carries only the exception's localized message. The editor is stored
 * and returned unchanged.
 */
package jindent.plugin.commander.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jindent.plugin.editor.PluginEditor;
import jindent.plugin.file.ByteArrayDestinationFile;
import jindent.plugin.file.ByteArraySourceFile;
import jindent.plugin.file.PluginFile;
import jindent.plugin.file.PluginFileException;
import jindent.util.Utils;

/**
 * This class represents a file the Commander plugin
 * formats in place.
 */
public class CommanderPluginFile
	implements PluginFile, ByteArraySourceFile, ByteArrayDestinationFile {

	private File file;
	private PluginEditor editor;

	public CommanderPluginFile(File file, PluginEditor editor) {
		this.file = file;
		this.editor = editor;
	}

	public String getFullFilename() {
		return file.getAbsolutePath();
	}

	public String getShortFilename() {
		return file.getName();
	}

	public byte[] getContent() throws PluginFileException {
		try {
			return Utils.getBytesFromFile(file);
		}
		catch (IOException ex) {
			throw new PluginFileException(ex.getLocalizedMessage());
		}
	}

	public void setContent(byte[] bytes) throws PluginFileException {
		try {
			// FileOutputStream truncates the file when it opens, so the old content is gone once
			// this line succeeds. The finally closes the stream even when write throws.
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
		return file.canWrite();
	}

	public PluginEditor getEditor() {
		return editor;
	}

}
