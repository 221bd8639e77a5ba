/*
 * Sorts File objects so that every directory comes before every non-directory. Files of the same
 * kind are ordered by String.compareTo on their names, which is case-sensitive, so directory "z"
 * precedes file "A".
 */
package jindent.commander;

import java.io.File;
import java.util.Comparator;

public class FileComparator implements Comparator {

   public int compare(Object o1, Object o2) {

      File f1 = (File)o1;
      File f2 = (File)o2;
      boolean f1IsDirectory = f1.isDirectory();
      boolean f2IsDirectory = f2.isDirectory();
      String f1Name = f1.getName();
      String f2Name = f2.getName();
      if (f1IsDirectory && !f2IsDirectory)
         return -1;
      else if (!f1IsDirectory && f2IsDirectory)
         return 1;
      else
         return f1Name.compareTo(f2Name);
   }
}
