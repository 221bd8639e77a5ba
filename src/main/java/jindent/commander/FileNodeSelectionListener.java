/*
 * Turns single clicks on a tree row's checkbox into selection changes in the FileTreeModel. The
 * click point is mapped to a row, made relative to that row's bounds, and tested against the
 * renderer's stored checkbox rectangle. Clicks on boxes that are drawn disabled or indeterminate
 * are ignored. After a change, both the tree and the selected-files list repaint so that both
 * views show the new state.
 */
package jindent.commander;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

class FileNodeSelectionListener extends MouseAdapter {
   JTree tree;
   JList list;
   Cursor waitCursor;
   Cursor previousCursor;

   FileNodeSelectionListener(FileTreeSelector fileTreeSelector) {
      tree = fileTreeSelector.getFileTree();
      list = fileTreeSelector.getSelectedFilesList();
      waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
   }

   public void mouseClicked(MouseEvent e) {
      // Only single clicks act; an event with count 2 or more returns here. The first click of a
      // double click still arrives with count 1.
      if(e.getClickCount() >= 2) {
         return;
      }

      int x = e.getX();
      int y = e.getY();
      int row = tree.getRowForLocation(x, y);
      Rectangle checkBoxBounds = FileNodeCellRenderer.getCheckBoxBounds();

      TreePath pathOnCheckBox = tree.getPathForRow(row);

      FileTreeModel ftm = (FileTreeModel)tree.getModel();

      if (pathOnCheckBox != null) {
         Rectangle pathBounds = tree.getPathBounds(pathOnCheckBox);
         Point loc = e.getPoint();
         // The checkbox rectangle is in renderer-panel coordinates, so the click point is shifted
         // by the row's origin before the test.
         loc.x -= pathBounds.x;
         loc.y -= pathBounds.y;
         if (checkBoxBounds.contains(loc)) {
            String node = (String) pathOnCheckBox.getLastPathComponent();
            File file = new File(node);
            // The renderer shows this file checked and disabled because its parent directory is
            // selected.
            if (ftm.isSelected(file.getParentFile()) && !file.isDirectory()) {
               return;
            }
            // The renderer shows this directory as DONT_CARE because its parent is recursive.
            if (ftm.isRecursive(file.getParentFile()) && file.isDirectory()) {
               return;
            }

            // The wait cursor stays up while the model changes and is reset to the default cursor
            // afterwards.
            tree.setCursor(waitCursor);
            // a click steps a directory UNSELECTED -> SELECTED -> RECURSIVE -> UNSELECTED; a file toggles
            if (ftm.isSelected(file)) {
               // A recursive directory is deselected. A directory that is still selected after
               // that check is made RECURSIVE.
               if (file.isDirectory()) {
                  if (ftm.isRecursive(file))
                     ftm.setSelected(file, FileTreeModel.UNSELECTED);
                  if (ftm.isSelected(file))
                     ftm.setSelected(file, FileTreeModel.RECURSIVE);
               } else
                  ftm.setSelected(file, FileTreeModel.UNSELECTED);
            }
            else
               ftm.setSelected(file, FileTreeModel.SELECTED);
            // The list is repainted too, because it draws from the same model's selected set.
            tree.setCursor(Cursor.getDefaultCursor());
            tree.repaint();
            list.repaint();
         }
      }
   }

}
