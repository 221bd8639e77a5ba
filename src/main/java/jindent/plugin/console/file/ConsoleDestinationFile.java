/*
 * Destination side of a console run, which writes formatted bytes to a java.io.File. setContent
 * first creates any missing parent directories, then overwrites the file with the whole array.
 * isWritable treats a missing file as writable, because setContent creates it.
 */
package jindent.plugin.console.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jindent.plugin.editor.PluginEditor;
import jindent.plugin.file.ByteArrayDestinationFile;
import jindent.plugin.file.PluginDestinationFile;
import jindent.plugin.file.PluginFileException;

public class ConsoleDestinationFile implements PluginDestinationFile, ByteArrayDestinationFile {
    private File file;

    public ConsoleDestinationFile(File file) {
        this.file = file;
    }

    public String getFullFilename() {
        return file.getAbsolutePath();
    }

    public String getShortFilename() {
        return file.getName();
    }

    public void setContent(byte[] content) throws PluginFileException {
        try {
            File path = file.getParentFile();
            // A null parent means a bare relative name, so no directory is made.
            if (path != null && !path.exists()) {
                path.mkdirs();
            }
            // FileOutputStream truncates an existing file before the write.
            FileOutputStream outStream = new FileOutputStream(file);
            try {
                outStream.write(content);
            } finally {
                // Closed even if the write throws; any IOException becomes a PluginFileException
                // carrying only its message.
                outStream.close();
            }
        } catch(IOException e) {
            throw new PluginFileException(e.getLocalizedMessage());
        }
    }

    public boolean isWritable() {
        if (file.exists()) {
            return file.canWrite();
        }
        return true; // created when needed!
    }

    public File getFileHandler() {
        return file;
    }

    public PluginEditor getEditor() {
        return null;
    }
}
