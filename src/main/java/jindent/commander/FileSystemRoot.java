/*
 * A File whose isDirectory always returns true, so drive root paths such as "A:\" are treated as
 * directories.
 */
package jindent.commander;

import java.io.File;

public class FileSystemRoot extends File {

   public FileSystemRoot(File parent) {
      super(parent, "");
   }

   public FileSystemRoot(String path) {
      super(path);
   }

   public boolean isDirectory() {
      return true;
   }

}
