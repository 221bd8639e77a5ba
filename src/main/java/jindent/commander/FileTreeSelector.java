/*
 * Lays out a split panel with a file-system tree on the left and a list of chosen files on the
 * right. The list uses the tree's own FileTreeModel as its ListModel, so choices made in the tree
 * appear there once the model fires its events. Clicking a list row selects that file in the tree
 * and scrolls to it, and the Delete key removes the selected rows from the model. Every
 * constructor builds the FileTree first and then calls jbInit, which needs that tree's model to be
 * a FileTreeModel.
 */
package jindent.commander;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.tree.TreePath;

public class FileTreeSelector extends JPanel implements KeyListener {
    private JSplitPane fileSelectorSplitPane = new JSplitPane();
    private JScrollPane treeScrollPane = new JScrollPane();
    private JScrollPane listScrollPane = new JScrollPane();
    private JList selectedFilesList = new JList();
    private FileTree fileTree;
    private JPanel fileListPanel = new JPanel();
    String[] filterValues = new String[] {"*.*"};
    JLabel selectedFilesLabel = new JLabel();
    JPanel fileTreePanel = new JPanel();
    JLabel fileSystemLabel = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    Border border1;
    public FileTreeSelector() {
        fileTree = new FileTree();
        // Setup errors from jbInit are printed and swallowed, so a failed build leaves a partly
        // assembled panel rather than throwing; the other constructors do the same.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public FileTreeSelector(File[] roots) {
        fileTree = new FileTree(roots);
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public FileTreeSelector(String[] roots) {
        fileTree = new FileTree(roots);
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // One shared model instance: the same object drives the tree and, through setModel below,
        // the selected-files list.
        FileTreeModel ftm = (FileTreeModel)fileTree.getModel();

        fileTree.addMouseListener(new FileNodeSelectionListener(this));
        treeScrollPane.getViewport().add(fileTree, null);
        fileSystemLabel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        fileSystemLabel.setText("File System");
        fileTreePanel.setLayout(new BorderLayout());
        fileTreePanel.add(fileSystemLabel, BorderLayout.NORTH);
        fileTreePanel.add(treeScrollPane, BorderLayout.CENTER);
        selectedFilesLabel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        selectedFilesLabel.setText("Selected Files");
        selectedFilesList.setModel(ftm);
        selectedFilesList.setCellRenderer(new FileListCellRenderer());
        selectedFilesList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        selectedFilesList.addMouseListener(new ListMouseAdapter());
        selectedFilesList.addKeyListener(this);
        listScrollPane.getViewport().add(selectedFilesList, null);
        fileListPanel.setLayout(new BorderLayout());
        fileListPanel.add(selectedFilesLabel, BorderLayout.NORTH);
        fileListPanel.add(listScrollPane, BorderLayout.CENTER);
        fileSelectorSplitPane.setOrientation(JSplitPane.HORIZONTAL_SPLIT);
        // Components are placed by side constant, so the list lands on the right and the tree on
        // the left regardless of add order.
        fileSelectorSplitPane.add(fileListPanel, JSplitPane.RIGHT);
        fileSelectorSplitPane.add(fileTreePanel, JSplitPane.LEFT);
        setLayout(new BorderLayout());
        add(fileSelectorSplitPane, BorderLayout.CENTER);
    }
    
    public FileTree getFileTree() {
        return fileTree;
    }

    public JList getSelectedFilesList() {
        return selectedFilesList;
    }
    
    public void keyTyped(KeyEvent e) {}
    
    public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_DELETE) {
	        FileTreeModel ftm = (FileTreeModel)fileTree.getModel();
			// Paths are read out before any removal because each setSelected call shrinks the list
			// and shifts later rows; e.g. with rows 1 and 2 selected, removing row 1 first would
			// move the old row 2 to index 1.
			int[] selectedIndices = selectedFilesList.getSelectedIndices();
		    String[] selectedFiles = new String[selectedIndices.length];
		    for (int i=0; i<selectedIndices.length; i++)
		        selectedFiles[i] = (String)selectedFilesList.getModel().getElementAt(selectedIndices[i]);
		    // Clearing the selection first keeps the list from holding indices that stop matching
		    // rows once entries disappear.
		    selectedFilesList.clearSelection();
		    for (int i = 0; i < selectedIndices.length; i++) {
		        ftm.setSelected(selectedFiles[i], FileTreeModel.UNSELECTED);
			}
		    fileTree.repaint();
    	    selectedFilesList.repaint();
		}
    }

    public void keyReleased(KeyEvent e) {}
    
    public JSplitPane getFileSelectorSplitPane() {
        return fileSelectorSplitPane;
    }

    private class ListMouseAdapter extends MouseAdapter {
        public void mouseClicked(MouseEvent me) {
            // locationToIndex gives -1 only when the list is empty; a click below the last row
            // maps to the nearest row.
            int index = selectedFilesList.locationToIndex(me.getPoint());
            if (index < 0)
                return;
            Object selectedObj = selectedFilesList.getModel().getElementAt(index);
            FileTreeModel ftm = (FileTreeModel)fileTree.getModel();
            String filename = (String)selectedObj;
            // Null when the path is no longer in the model's selection, in which case the tree is
            // left unchanged.
            TreePath treePath = ftm.getPath(filename);
            if (treePath != null) {
                fileTree.setSelectionPath(treePath);
                fileTree.scrollPathToVisible(treePath);
            }
        }
    }
}
