package jindent.commander;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class FileEntryFilter implements FileFilter {

   private String filterMask = "*.*";
   private boolean filterEnabled = false;
   private ArrayList patternList = new ArrayList();

   /**
    * When filtering is off, or the entry is a directory, the entry is always accepted. This keeps
    * folders browsable whatever the mask.
    */
   public boolean accept(File file) {
      if (!isFilterEnabled())
         return true;
      if (file.isDirectory())
         return true;

      for (int i=0; i<patternList.size(); i++) {
         Pattern pat = (Pattern)patternList.get(i);
         if (pat.matcher(file.getName()).matches())
            return true;
      }
      return false;
   }

   public String getFilterMask() {
      return filterMask;
   }

   /**
    * The mask is split on commas, and each part, without surrounding spaces, becomes its own
    * pattern. A file passes if its whole name matches any one of them.
    */
   public void setFilterMask(String filterMask) {
      this.filterMask = filterMask;
      patternList.clear();
      String[] maskList = filterMask.split(",");
      for (int i=0; i<maskList.length; i++) {
         Pattern pattern = buildPattern(maskList[i].trim());
         if (pattern != null)
            patternList.add(pattern);
      }
   }

   /**
    * Translates '*' into "(.*)" and '?' into "(.?)", so '?' matches zero or one character. Every
    * other character is quoted, so it matches only itself.
    */
   private Pattern buildPattern(String mask) {
      String regexStr=new String();
      for (int i=0; i<mask.length(); i++) {
         char c = mask.charAt(i);
         switch (c) {
            case '*':
               regexStr = regexStr + "(.*)";
               break;
            case '?':
               regexStr = regexStr + "(.?)";
               break;
            default:
               regexStr += Pattern.quote(String.valueOf(c));
         }
      }
      return Pattern.compile(regexStr);
   }

   public boolean isFilterEnabled() {
      return filterEnabled;
   }

   public void setFilterEnabled(boolean filterEnabled) {
      this.filterEnabled = filterEnabled;
   }
}
