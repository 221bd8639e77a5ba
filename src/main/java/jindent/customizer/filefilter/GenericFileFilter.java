/*
 * Swing file chooser filter that accepts directories and files whose names end in a dot plus the
 * extension, ignoring case.
 */
package jindent.customizer.filefilter;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class GenericFileFilter extends FileFilter {

    protected String name;
    protected String extension;

    public GenericFileFilter(String name, String extension) {
        this.name = upperCaseName(name);
        this.extension = extension.toLowerCase(); // enforce lowercase
    }

    private static String upperCaseName(String s) {
        // Capitalizes only the first character. An empty name throws an exception from charAt.
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    public boolean accept(File file) {
        String fileName = file.getName().toLowerCase();
        if (fileName.endsWith("."+extension) || file.isDirectory()) 
            return true;
        else
            return false;
    }

    public String getDescription() {
      // For example, name "java" with extension "JAVA" gives "Java Source Files (*.java)".
      return name + " Source Files (*."+extension+")";
    }

}
