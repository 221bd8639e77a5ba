/*
 * File that is read and rewritten in place during a console run. getContent loads the whole file
 * as bytes through Utils, and setContent overwrites the same path with the formatted bytes. Unlike
 * the destination class, it creates no directories, and File.canWrite makes it report unwritable
 * when the file is absent.
 */
package jindent.plugin.console.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jindent.plugin.editor.PluginEditor;
import jindent.plugin.file.ByteArrayDestinationFile;
import jindent.plugin.file.ByteArraySourceFile;
import jindent.plugin.file.PluginFile;
import jindent.plugin.file.PluginFileException;
import jindent.util.Utils;

public class ConsolePluginFile implements PluginFile, ByteArraySourceFile, ByteArrayDestinationFile {
    private File file;

    public ConsolePluginFile(File file) {
        this.file = file;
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
        } catch(java.io.IOException e) {
            // Every IOException is reported as file not found, whatever its cause.
            throw new PluginFileException("File " + getFullFilename() + " not found.");
        }
    }

    public PluginEditor getEditor() {
        // No editor, since a console file has no caret or selection to keep.
        return null;
    }

    public void setContent(byte[] content) throws PluginFileException {
        try {
            // Truncates the file first; the stream is closed in finally even if the write throws.
            FileOutputStream outStream = new FileOutputStream(file);
            try {
                outStream.write(content);
            } finally {
                outStream.close();
            }
        } catch(IOException e) {
            throw new PluginFileException(e.getLocalizedMessage());
        }
    }

    public boolean isWritable() {
        return file.canWrite();
    }

    public File getFileHandler() {
        return file;
    }
}
