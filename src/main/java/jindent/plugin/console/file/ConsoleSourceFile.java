/*
 * Read-only source side of a console run. It exposes a java.io.File's names, loads its whole
 * content as bytes, and hands out the File so copy commands can work on it directly.
 */
package jindent.plugin.console.file;

import java.io.File;
import java.io.IOException;

import jindent.plugin.editor.PluginEditor;
import jindent.plugin.file.ByteArraySourceFile;
import jindent.plugin.file.PluginFileException;
import jindent.plugin.file.PluginSourceFile;
import jindent.util.Utils;

public class ConsoleSourceFile implements PluginSourceFile, ByteArraySourceFile {
    private File file;

    public ConsoleSourceFile(File file) {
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
            // Unlike ConsolePluginFile, this passes on the underlying I/O message.
            throw new PluginFileException(e.getLocalizedMessage());
        }
    }

    public PluginEditor getEditor() {
        // No editor, so there is no caret or selection to keep.
        return null;
    }

    public File getFileHandler() {
        return file;
    }
}
