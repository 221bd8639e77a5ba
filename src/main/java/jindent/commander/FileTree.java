/*
 * A JTree over a FileTreeModel whose nodes are path strings. On Windows the roots come from drive
 * letters, elsewhere from File.listRoots, and they are turned into absolute path strings. The
 * first setRoots call installs the model, renderer and listeners; later calls keep the model and
 * only replace its roots. The tree records expanded paths through its own expansion listener, and
 * when the model reports a structure change it re-installs the model and expands those paths
 * again.
 */
package jindent.commander;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import jindent.util.Utils;

public class FileTree
      extends JTree implements TreeModelListener, TreeExpansionListener
{
   /**
    * The TreePaths currently expanded; treeExpanded adds to it and treeCollapsed removes from it.
    */
   private HashSet expandedNodes = new HashSet(10);
   private File[] selectedFiles;

   public FileTree() {
      this(getFileRoots());
   }

   public FileTree(File[] roots) {
      // A row height of 0 makes JTree ask the renderer for each row's height.
      setRowHeight(0);
      setFileRoots(roots);
   }

   public FileTree(String[] roots) {
      setRowHeight(0);
      setRoots(roots);
   }

   public static File[] getFileRoots() {
      File[] roots = null;
      SecurityManager security = System.getSecurityManager();
      if (Utils.isWindows()) {
         roots = getWinNTRoots();
      }
      else {
         try {
            // The security manager is cleared only around listRoots, and the finally block
            // restores it even if listRoots throws.
            System.setSecurityManager(null);
            roots = File.listRoots();
         }
         finally {
            System.setSecurityManager(security);
         }
      }
      return roots;
   }

   public static File[] getWinNTRoots() {

      Vector roots = new Vector();

      // "A:\" is always added without an existence check. B is skipped, and C through Z are kept
      // only if they exist, so with C and D present the result is A, C, D.
      roots.addElement(new FileSystemRoot("A:\\"));

      for (char c = 'C'; c <= 'Z'; c++) {
         char[] deviceName = {c, ':', '\\'};
         String deviceString = new String(deviceName);
         File deviceFile = new FileSystemRoot(deviceString);
         if (deviceFile != null && deviceFile.exists()){
            roots.addElement(deviceFile);
         }
      }
      File[] finalRoots = new File[roots.size()];
      roots.copyInto(finalRoots);
      return finalRoots;
   }

   public void setFileRoots(File[] roots) {
      // A null argument falls back to the current system roots.
      if (roots==null)
         roots = getFileRoots();
      String[] rootStr = new String[roots.length];
      for(int i = 0; i < roots.length; i++)
         rootStr[i] = roots[i].getAbsolutePath();
      setRoots(rootStr);
   }

   private void setRoots(String[] rootStr) {
      setShowsRootHandles(false);
      TreeModel model = getModel();
      FileTreeModel fileModel;
      // A JTree built without a model starts with a default one, so the first call replaces it and
      // wires up the listeners, renderer and single selection exactly once.
      if (model == null || !(model instanceof FileTreeModel)) {
         fileModel = new FileTreeModel(rootStr);
         setModel(fileModel);
         fileModel.addTreeModelListener(this);
         addTreeExpansionListener(this);
         setCellRenderer(new FileNodeCellRenderer());
         getSelectionModel().setSelectionMode(
               TreeSelectionModel.SINGLE_TREE_SELECTION);
      }
      else {
         fileModel = (FileTreeModel) model;
         fileModel.setRoots(rootStr);
      }
   }

   public void treeNodesChanged(TreeModelEvent e) {}
   public void treeNodesInserted(TreeModelEvent e) {}
   public void treeNodesRemoved(TreeModelEvent e) {}
   public void treeStructureChanged(TreeModelEvent e) {
      // Setting the model again makes the tree reset its view. The paths recorded in expandedNodes
      // are then expanded again to restore the previous state. A copy is walked, because expanding
      // a path also expands its collapsed parents, which treeExpanded adds to the set.
      setModel(getModel());
      // Expansion fires treeExpanded, which changes expandedNodes, so the loop walks a clone of
      // the set.
      synchronized (this) {
         Iterator it = ((HashSet) expandedNodes.clone()).iterator();
         while (it.hasNext()) {
            TreePath tp = (TreePath) it.next();
            expandPath(tp);
         }
      }
   }

   public void treeExpanded(TreeExpansionEvent e) {
      expandedNodes.add(e.getPath());
   }
   public void treeCollapsed(TreeExpansionEvent e) {
      expandedNodes.remove(e.getPath());
   }

   /**
    * Re-reads the system roots, for example after drives change, and hands them to the existing
    * model.
    */
   public void refreshFileRoots() {
      setFileRoots(FileTree.getFileRoots());
   }

}
