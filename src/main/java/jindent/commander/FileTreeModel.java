/*
 * Serves one set of chosen files to two Swing views at once. As a TreeModel it presents the file
 * system under a list of root paths: the roots Vector is the tree root and every other node is an
 * absolute path string. As a list model it lists the chosen paths. Choices live in selectedSet, a
 * TreeMap from absolute path to a FileEntry that holds a recursion flag and a capped file count.
 * setSelected, validateModel, setFileEntries and the filter setters update that map, raise the
 * changed flag, then fire list-content and whole-tree structure events so both views reload.
 */
package jindent.commander;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Stack;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ListModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import jindent.util.Utils;

public class FileTreeModel extends DefaultListModel implements TreeModel, ListModel {
    /**
     * Selection types for setSelected: UNSELECTED removes the entry, SELECTED covers a directory's
     * direct files only, and RECURSIVE covers its whole subtree.
     */
    public static final int UNSELECTED = 0;
    public static final int SELECTED = 1;
    public static final int RECURSIVE = 2;

    /**
     * Root path strings; the Vector object itself is handed out as the tree root, which is how the
     * TreeModel methods tell the root apart from path-string nodes.
     */
    protected Vector roots;
    protected Vector listeners = new Vector();
    protected Vector changeListeners = new Vector();
    /**
     * Keyed by absolute path, so the list view and getFileEntries follow the TreeMap's string
     * order, and choosing the same path again updates one entry instead of adding a second.
     */
    private TreeMap selectedSet = new TreeMap();
    private FileEntryFilter filter = new FileEntryFilter();
    /**
     * Dirty flag for ChangeListeners; every mutator here sets it to true and nothing in this class
     * clears it.
     */
    private boolean changed = false;

    public FileTreeModel(String[] roots) {
        setRoots(roots);
    }

    public void setRoots(String[] roots) {
        boolean isWindows = Utils.isWindows();
        this.roots = new Vector(roots.length);
        for (int i=0; i < roots.length; i++) {
            String root = roots[i];
            // Roots beginning with A:\ or B:\ are dropped when Utils.isWindows() is true; all
            // other roots keep their given order.
            if (isWindows && (root.startsWith("A:\\") || root.startsWith("B:\\")))
                continue;
            this.roots.add(root);
        }
    }

    /** return whether the specified file is included in the model, directly or through its parent directory */
    public boolean isSelected(File file) {
       if (file == null) {
            return false;
        }
        // A directory counts only by its own entry or a recursive choice above it, while a plain
        // file also counts when its directory is selected non-recursively; e.g. with /a SELECTED,
        // /a/x.java is selected through isSelected(/a), but /a/b/y.java is not, since
        // isRecursive(/a) is false.
        if (file.isDirectory()) {
            return selectedSet.containsKey(file.getAbsolutePath())
                || isRecursive(file.getParentFile());
        } else {
            return selectedSet.containsKey(file.getAbsolutePath())
                || isSelected(file.getParentFile());
        }
    }
    
    /** returns an array of files that no longer exists, and removes them from the model. **/
    public File[] validateModel() {
        boolean found = false;
        Vector missingFiles = new Vector();
        // Missing files are only collected while iterating and removed after the loop, because
        // removing from the TreeMap while iterating its values view would throw
        // ConcurrentModificationException.
        synchronized (selectedSet) {
            Iterator iter = selectedSet.values().iterator();
            while (iter.hasNext()) {
                File file = ((FileEntry)iter.next()).getFile();
                if (!file.exists()) {
                    missingFiles.add(file);
                    found = true;
                }
            }
        }
        if (found) {
            File[] files = (File[])missingFiles.toArray(new File[0]);
            for (int i=0; i < files.length; i++) {
                if (files[i] != null)
                    selectedSet.remove(files[i].getAbsolutePath());
            }
            setChanged(true);
            recountSelectedFiles();
            fireModelChange();
            
            fireContentsChanged(this, 0, selectedSet.size());
            return files;
        }
        // Null, not an empty array, when every selected file still exists.
        return null;
    }

    /** return whether the specified directory is selected recursively, itself or through one of its ancestors */
    public boolean isRecursive(File file) {
        if (file == null) {
            return false;
        }
        if (file.isDirectory()) {
            // The nearest explicit entry decides: a non-recursive entry stops the upward walk, so
            // a SELECTED /a/b overrides a RECURSIVE /a. A path that is not an existing directory
            // is never recursive.
            if (!selectedSet.containsKey(file.getAbsolutePath())) {
                return isRecursive(file.getParentFile());
            } else if (((FileEntry)selectedSet.get(file.getAbsolutePath())).isRecursive()) {
                return true;
            }
        }
        return false;
    }

    public void setSelected(String path, int selectionType) {
        setSelected(new File(path), selectionType);
    }

    public void setSelected(File file, int selectionType) {
        String filename = file.getAbsolutePath();
        if (selectionType == UNSELECTED) {
            selectedSet.remove(filename);
        } else if (selectedSet.containsKey(filename)) {
            FileEntry fe = (FileEntry)selectedSet.get(file.getAbsolutePath());
            fe.setRecursive(selectionType == RECURSIVE);
            fe.setFileCount(fileCount(fe.getFile(), fe.isRecursive()));
        } else {
            FileEntry fe = new FileEntry(file, selectionType == RECURSIVE);
            selectedSet.put(filename, fe);
            fe.setFileCount(fileCount(fe.getFile(), fe.isRecursive()));
        }
        setChanged(true);
        // The list range uses the map size, which can exceed the visible row count because getSize
        // skips missing or filtered-out files.
        fireContentsChanged(this, 0, selectedSet.size());
        fireModelChange();
    }
    
    /** counts the files below the given one, stopping as soon as the count exceeds 500 **/
    private int fileCount(File file, boolean recursive) {
    	int count = 0;
        // Any non-directory, including a path that does not exist, counts as one file.
        if (!file.isDirectory()) {
            return 1;
        } else {
            File[] files = file.listFiles(filter);
            // listFiles returns null for unreadable or vanished directories, which count as zero.
            if (files == null)
                return count;
            for (int i=0; i < files.length; i++) {
            	// Subdirectories are descended only when recursive; e.g. a non-recursive directory
            	// holding three files and two subfolders counts 3.
            	if (!files[i].isDirectory() || recursive) {
            		count += fileCount(files[i], recursive);
	                // Once the sum passes FileEntry.MAX_FILE_COUNT the partial sum is returned, so
	                // any count above that limit is only a lower bound; each nested call applies
	                // the same limit to its own subtotal.
	                if (count > FileEntry.MAX_FILE_COUNT)
	                    return count;
            	}
            }
        }
        return count;
    }
    private void recountSelectedFiles() {
    	// Walks the visible rows only, so entries hidden by the filter or missing on disk keep
    	// their old counts. Each getElementAt call rebuilds the visible list, so this makes one
    	// full pass over the map per row.
    	int size = getSize();
        for (int i=0; i<size; i++) {
			try {
				FileEntry fe = ((FileEntry)selectedSet.get(this.getElementAt(i)));
	            fe.setFileCount(fileCount(fe.getFile(), fe.isRecursive()));
			} catch (ArrayIndexOutOfBoundsException e) {}
        }
    }
    public TreePath getPath(String filename) {
        // Lookup is by exact absolute-path key; paths not in the selection yield null, which the
        // list click handler treats as nothing to show.
        if (selectedSet.containsKey(filename)) {
            FileEntry fe = (FileEntry)selectedSet.get(filename);
            File file = fe.getFile();
            return buildTreePath(file);
        }
        return null;
    }

    // methods from TreeModel { 

    public Object getRoot() {
        // Returning the roots Vector itself lets isLeaf, getChildCount, getChild and
        // getIndexOfChild recognise the root with instanceof Vector.
        return roots;
    }

    public boolean isLeaf(Object node) {
        if (node instanceof Vector) {
            return false;
        } else {
            // File.isFile is false for missing paths, so a vanished file shows as a non-leaf with
            // zero children.
            File file = new File((String)node);
            return file.isFile();
        }
    }

    public int getChildCount(Object parent) {
        if (parent instanceof Vector) {
            return ((Vector)parent).size();
        } else {
            File file = new File((String)parent);
            if (file.isDirectory()) {
                // Uses the same filter as getChild, so child indices stay in range; unreadable
                // directories report no children.
                File[] files = file.listFiles(filter);
                if (files == null) {
                    return 0;
                } else {
                    return files.length;
                }
            } else {
                return 0;
            }
        }
    }

    public Object getChild(Object node, int index) {
        if (node instanceof Vector) {
            return ((Vector)node).get(index);
        } else {
            File directory = new File((String)node);
            File[] files = directory.listFiles(filter);
            if (files == null || index >= files.length) {
                return null;
            } else {
                // The directory is re-listed and re-sorted with FileComparator on every call, and
                // getIndexOfChild sorts the same way, so both agree on index order; a file created
                // or deleted between calls shifts the indices.
                Arrays.sort(files, new FileComparator());
                return files[index].getAbsolutePath();
            }
        }
    }

    public int getIndexOfChild(Object node, Object child) {
        if (node instanceof Vector) {
            return ((Vector)node).indexOf(child);
        } else {
            File directory = new File((String)node);
            File[] files = directory.listFiles(filter);
            if (files == null) {
                return -1;
            } else {
                Arrays.sort(files, new FileComparator());
                for (int i=0; i < files.length; i++) {
                    if (child.equals(files[i].getAbsolutePath())) {
                        return i;
                    }
                }
                return -1;
            }
        }
    }

    /**
     * Tree edits are ignored; node values come only from the file system.
     */
    public void valueForPathChanged(TreePath path, Object newValue) {
    }

    /**
     * Adds a listener for tree model changes.
     *
     * @param l         the TreeModelListener to add
     */
    public void addTreeModelListener(TreeModelListener l) {
        listeners.add(l);
    }

    /**
     * Removes a listener for tree model changes.
     *
     * @param l         the TreeModelListener to remove
     */
    public void removeTreeModelListener(TreeModelListener l) {
        listeners.remove(l);
    }

    // } methods from TreeModel 

    // methods from ListModel { 

    /**
     * Returns the number of selected files that exist and pass the filter.
     *
     * @return  the number of listed files
     */
    public int getSize() {
    	// Counts only entries whose file exists and passes the filter, so the result can be
    	// smaller than selectedSet.size(); getElementAt applies the same test so that indices line
    	// up.
    	int size = 0;
        Iterator i = selectedSet.keySet().iterator();
        while (i.hasNext()) {
            FileEntry fileEntry = (FileEntry)selectedSet.get(i.next());
            if (fileEntry.getFile().exists() && filter.accept(fileEntry.getFile())) {
				size++;
            }
        }
        return size;
    }

    /**
     * Returns the absolute path of the selected file at the specified index,
     * counting only files that exist and pass the filter, as getSize does.
     *
     * @param      index   an index into this list
     * @return     the absolute path at the specified index
     */
    public Object getElementAt(int index) {
        // Builds the full visible list in TreeMap key order on each call and then indexes into it;
        // an index at or beyond getSize() makes Vector.get throw.
        Vector fileStrings = new Vector();
        Iterator files = selectedSet.keySet().iterator();
        while (files.hasNext()) {
        	try {
                FileEntry fe = (FileEntry)selectedSet.get(files.next());
                if (fe.getFile().exists() && filter.accept(fe.getFile()))
                	fileStrings.add(fe.getFile().getAbsolutePath());
        	} catch (ArrayIndexOutOfBoundsException e) {}
        }
        return fileStrings.get(index);
    }

    // } methods from ListModel 

    // methods not inherited { 

    public void debug() {
        Object[] keys = selectedSet.keySet().toArray();
        for (int i=0; i < keys.length; i++) {
            FileEntry fileEntry = (FileEntry)selectedSet.get(keys[i]);
        }
    }

    public String getFilterMask() {
        return filter.getFilterMask();
    }

    public void setFilterMask(String filterMask) {
        filter.setFilterMask(filterMask);
        // The changed flag is raised even while filtering is off, but counts and views are
        // refreshed only while the filter is enabled.
        setChanged(true);
        if (filter.isFilterEnabled()) {
            recountSelectedFiles();
            fireModelChange();
            fireContentsChanged(this, 0, selectedSet.size());
        }
    }

    public void refresh() {
        setChanged(true);
        recountSelectedFiles();
        fireModelChange();
        fireContentsChanged(this, 0, selectedSet.size());
    }

    private void fireModelChange() {

        // Each listener gets a structure change rooted at the roots Vector, so the whole tree is
        // reloaded from the root.
        for (int i=0; i < listeners.size(); i++) {
            TreeModelListener listener = (TreeModelListener)listeners.get(i);
            TreePath path = new TreePath(getRoot());
            listener.treeStructureChanged(new TreeModelEvent(this, path));
        }
    }

    // } methods not inherited 

    public boolean isFilterEnabled() {
        return filter.isFilterEnabled();
    }

    public void setFilterEnabled(boolean isFilterEnabled) {
        filter.setFilterEnabled(isFilterEnabled);
        setChanged(true);
        recountSelectedFiles();
        fireModelChange();
        fireContentsChanged(this, 0, selectedSet.size());
    }

    public FileEntry[] getFileEntries() {
        // Entries come back in sorted path order; a value that is not a FileEntry leaves a null
        // slot, so callers must skip nulls.
        Object[] keys = selectedSet.keySet().toArray();
        FileEntry[] fileEntries = new FileEntry[keys.length];
        for (int i=0; i < keys.length; i++) {
            Object obj = selectedSet.get(keys[i]);
            if (obj instanceof FileEntry) {
                fileEntries[i] = (FileEntry)obj;
            } else {
                fileEntries[i] = null;
            }
        }
        return fileEntries;
    }

    public void setFileEntries(FileEntry[] fileEntries) {
        // Replaces the whole selection. Null entries and entries without a file are skipped,
        // stored file counts are kept as given rather than recounted, and a repeated path keeps
        // its last entry.
        selectedSet.clear();
        for (int i=0; i < fileEntries.length; i++) {
        	if (fileEntries[i] == null) continue;
        	File file = fileEntries[i].getFile();
        	if (file == null) continue;
            selectedSet.put(file.getAbsolutePath(), fileEntries[i]);
        }
        setChanged(true);
        fireModelChange();
        fireContentsChanged(this, 0, selectedSet.size());
    }

    private TreePath buildTreePath(File file) {
                
        // Pushes the file and then each ancestor, then pops them so the path runs from the roots
        // Vector through the top directory down to the file; e.g. /u/a.java gives [roots, "/",
        // "/u", "/u/a.java"].
        TreePath path = new TreePath(getRoot());
        Stack stack = new Stack();
        stack.push(file);
        
        while (file.getParentFile() != null) {        	
            file = file.getParentFile();
            stack.push(file);
        }
        while (!stack.empty()) {
            path = path.pathByAddingChild(((File)stack.pop()).getAbsolutePath());
        }
        return path;
    }

    public TreeMap getSelectedSet() {
        // This is the live map, so changes made through it fire no events and leave the changed
        // flag alone.
        return selectedSet;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        // Notifies each non-null ChangeListener even when the value has not changed, with this
        // model as the event source.
        this.changed = changed;
        for (int i=0; i < changeListeners.size(); i++) {
            ChangeListener changeListener = (ChangeListener)changeListeners.get(i);
            if (changeListener != null) {
                changeListener.stateChanged(new ChangeEvent(this));
            }
        }
    }

    public void addChangeListener(ChangeListener listener) {
        changeListeners.addElement(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        changeListeners.removeElement(listener);
    }
}
