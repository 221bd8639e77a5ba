/*
 * A tree cell renderer that lays out a TristateCheckBox and a label by hand in doLayout and
 * returns the same panel for every row. Each value is a path string. The check state comes from
 * the FileTreeModel: a directory under a recursive parent, or recursive itself, shows DONT_CARE; a
 * file inside a selected directory shows checked and disabled. The constructor measures the
 * checkbox rectangle and stores it statically. FileNodeSelectionListener uses that rectangle to
 * decide whether a click hit the checkbox. A selected file that has disappeared triggers model
 * validation and a warning.
 */
package jindent.commander;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.File;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

import jindent.util.swing.DialogUtils;
import jindent.util.swing.SwingUtils;
import jindent.util.swing.TristateCheckBox;

public class FileNodeCellRenderer
      extends JPanel
      implements TreeCellRenderer
{
   protected TristateCheckBox fileCheck;
   protected JLabel fileLabel;

   protected static final Icon FILE_ICON =
         SwingUtils.readImageIcon("16x16/document.png");
   protected static final Icon OPEN_FOLDER_ICON =
         SwingUtils.readImageIcon("16x16/folder.png");
   protected static final Icon CLOSED_FOLDER_ICON =
         SwingUtils.readImageIcon("16x16/folder_closed.png");
   protected static final Icon FILE_MISSING_ICON =
         SwingUtils.readImageIcon("16x16/document_delete.png");

   /**
    * Look-and-feel tree colors; the constructor reads the same four keys again.
    */
   protected Color textSelectionColor = UIManager.getColor(
         "Tree.selectionForeground");
   protected Color textNonSelectionColor = UIManager.getColor(
           "Tree.textForeground");
   protected Color backgroundSelectionColor = UIManager.getColor(
           "Tree.selectionBackground");
   protected Color backgroundNonSelectionColor = UIManager.getColor(
           "Tree.textBackground");

   /**
    * Static, so each new renderer overwrites it. It holds the checkbox rectangle relative to the
    * renderer panel.
    */
   private static Rectangle checkBoxBounds;

   public FileNodeCellRenderer() {
      super();

      fileCheck = new TristateCheckBox();
      fileCheck.setOpaque(false);
      fileCheck.setBorder(null);
      fileLabel = new JLabel();
      fileLabel.setOpaque(true);
      setOpaque(false);

      add(fileCheck);
      add(fileLabel);

      textSelectionColor = UIManager.getColor("Tree.selectionForeground");
      textNonSelectionColor = UIManager.getColor("Tree.textForeground");
      backgroundSelectionColor = UIManager.getColor("Tree.selectionBackground");
      backgroundNonSelectionColor = UIManager.getColor("Tree.textBackground");

      setBackground(backgroundNonSelectionColor);

      // Called directly because the panel is not yet in a container. It positions the checkbox so
      // its bounds can be read, and at this point the label is still empty, which sets the label
      // height used for centering.
      doLayout();

      // FileNodeSelectionListener compares row-relative click points against this rectangle.
      checkBoxBounds = fileCheck.getBounds();
   }

   public Component getTreeCellRendererComponent (
      JTree tree,
      Object value,
      boolean selected,
      boolean expanded,
      boolean leaf,
      int row,
      boolean hasFocus
      ) {

      // A Vector value gets a fresh empty label rather than this panel.
      if (value instanceof Vector) {
         fileLabel.setText("Root");
         return new JLabel("");
      }
      FileTreeModel ftm = (FileTreeModel)tree.getModel();
      // Filesystem roots have no parent, so parent is null for them; both branches below check for
      // that.
      File node = new File((String)value);

      File parent = node.getParentFile();

      // Enabled state and check state are reset on each call because the panel is reused for every
      // row.
      fileCheck.setEnabled(true);
      fileCheck.setState(TristateCheckBox.NOT_SELECTED);
      fileCheck.setBorderPaintedFlat(true);
      String nodeName = "undefined";
      if (node.isDirectory()) {
         // The parent's recursive selection covers this directory, so its own box shows the
         // indeterminate state.
         if (parent != null && ftm.isRecursive(parent)) {
            fileCheck.setState(TristateCheckBox.DONT_CARE);
         }
         else if (ftm.isRecursive(node)) {
            fileCheck.setState(TristateCheckBox.DONT_CARE);
         }
         else if (ftm.isSelected(node)) {
            fileCheck.setSelected(true);
            fileCheck.setEnabled(true);
         }
         else {
            fileCheck.setSelected(false);
            fileCheck.setEnabled(true);
         }
      }
      else {
         // A selected directory includes its direct files, so such a file shows checked but
         // disabled; the selection listener also ignores clicks on it.
         if (parent != null && ftm.isSelected(parent)) {
            fileCheck.setSelected(true);
            fileCheck.setEnabled(false);
         }
         else if (ftm.isSelected(node)) {
            fileCheck.setSelected(true);
            fileCheck.setEnabled(true);
         }
         else {
            fileCheck.setSelected(false);
            fileCheck.setEnabled(true);
         }
      }

      // A root shows its full path, such as "C:\"; any other node shows only its last name
      // element.
      if (parent == null) {
         nodeName = (String)value;
      }
      else {
         nodeName = node.getName();
      }
      fileLabel.setText(nodeName);
      // a selected file that no longer exists triggers a model validation
      if (node.exists() || !ftm.isSelected(node)) {
         // The tree's leaf flag, not isDirectory, chooses between the file icon and a folder icon.
         if (leaf) {
            fileLabel.setIcon(FILE_ICON);
         }
         else {
            if (expanded) {
               fileLabel.setIcon(OPEN_FOLDER_ICON);
            }
            else {
               fileLabel.setIcon(CLOSED_FOLDER_ICON);
            }
         }
      }
      else {
         fileLabel.setIcon(FILE_MISSING_ICON);
         // A non-null array lists the files dropped from the model; the warning is shown against
         // the tree, and the repaint redraws its rows.
         File[] missingFilesArray = ftm.validateModel();
         if (missingFilesArray != null) {
            DialogUtils.removedFilesWarning(missingFilesArray, tree);
            tree.repaint();
         }
      }
      if (selected) {
         fileLabel.setBackground(backgroundSelectionColor);
         fileLabel.setForeground(textSelectionColor);
      }
      else {
         fileLabel.setBackground(backgroundNonSelectionColor);
         fileLabel.setForeground(textNonSelectionColor);
      }
      return this;
   }

   /**
    * The width is the sum of the two widths and the height is the taller one: a 20x18 checkbox
    * with a 100x16 label gives 120x18.
    */
   public Dimension getPreferredSize() {
      Dimension checkD = fileCheck.getPreferredSize();
      Dimension labelD = fileLabel.getPreferredSize();
      return new Dimension(checkD.width + labelD.width,
            (checkD.height < labelD.height ?
             labelD.height : checkD.height));
   }

   public void doLayout() {
      Dimension checkD = fileCheck.getPreferredSize();
      Dimension labelD = fileLabel.getPreferredSize();
      int checkY = 0;
      int labelY = 0;
      // The shorter component is centered vertically with integer division: a label 20 high and a
      // checkbox 14 high give checkY = 3 and labelY = 0.
      if (checkD.height < labelD.height) {
         checkY = (labelD.height - checkD.height) / 2;
      }
      else {
         labelY = (checkD.height - labelD.height) / 2;
      }
      fileCheck.setLocation(0, checkY);
      fileCheck.setBounds(0, checkY, checkD.width, checkD.height);
      fileLabel.setLocation(checkD.width, labelY);
      fileLabel.setBounds(checkD.width, labelY, labelD.width, labelD.height);
   }

   /**
    * Returns the bounds measured by the most recently constructed renderer, or null if none has
    * been built.
    */
   public static Rectangle getCheckBoxBounds() {
      return checkBoxBounds;
   }
}
