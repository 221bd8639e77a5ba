/*
 * Renders one row of a list whose model is a FileTreeModel. Each value is a file name used as a
 * key into the model's selected set, and the FileEntry stored there decides the icon. Directories
 * also get a count in parentheses after the name. One JLabel is reused for every cell, so each
 * call resets its icon, text, font and colors.
 */
package jindent.commander;

import java.awt.Component;
import java.io.File;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import jindent.util.swing.DialogUtils;
import jindent.util.swing.SwingUtils;

public class FileListCellRenderer implements ListCellRenderer {

   /**
    * Shared by all cells and made opaque so that the selection background actually paints.
    */
   protected JLabel label;

   protected static final Icon FILE_ICON =
         SwingUtils.readImageIcon("16x16/document.png");
   protected static final Icon FOLDER_ICON =
         SwingUtils.readImageIcon("16x16/folder_document.png");
   protected static final Icon FOLDERS_ICON =
         SwingUtils.readImageIcon("16x16/folders.png");
   protected static final Icon FILE_MISSING_ICON =
         SwingUtils.readImageIcon("16x16/document_delete.png");

   public FileListCellRenderer() {
      super();

      label = new JLabel();
      label.setOpaque(true);
   }

   public Component getListCellRendererComponent (
      JList list,
      Object value,
      int index,
      boolean isSelected,
      boolean cellHasFocus
      ) {

      // A Vector value is drawn as a fresh empty label, not the shared one.
      if (value instanceof Vector) {
         label.setText("Root");
         return new JLabel("");
      }
      // The list must use a FileTreeModel, and fileName must be a key of getSelectedSet(), because
      // fe is dereferenced just below.
      FileTreeModel ftm = (FileTreeModel)list.getModel();

      String fileName = (String)value;
      FileEntry fe = (FileEntry) ftm.getSelectedSet().get(fileName);

      label.setFont(list.getFont());

      String valueString = fileName;
      // A file that has disappeared makes the model validate itself and warn the user about
      // removed files. The cell shows the missing-file icon.
      if (!fe.getFile().exists()) {
         label.setIcon(FILE_MISSING_ICON);
         // A non-null result means files were removed from the model. The user is warned relative
         // to the list, and a repaint redraws the cells against the updated model.
         File[] missingFilesArray = ftm.validateModel();
         if (missingFilesArray != null) {
            DialogUtils.removedFilesWarning(missingFilesArray, list);
            list.repaint();
         }
      }
      else {
         if (fe.getFile().isDirectory()) {
            valueString += " (" +fe.getFileCountString() +")";
            // A recursively selected directory gets the stacked-folders icon, and a plain selected
            // one gets a single folder.
            if (fe.isRecursive())
               label.setIcon(FOLDERS_ICON);
            else
               label.setIcon(FOLDER_ICON);
         }
         else {
            label.setIcon(FILE_ICON);
         }
      }

      label.setText(valueString);

      // Colors are copied from the list on each call because the shared label keeps whatever the
      // previous cell set.
      if (isSelected) {
         label.setBackground(list.getSelectionBackground());
         label.setForeground(list.getSelectionForeground());
      }
      else {
         label.setBackground(list.getBackground());
         label.setForeground(list.getForeground());
      }

      return label;
   }
}
