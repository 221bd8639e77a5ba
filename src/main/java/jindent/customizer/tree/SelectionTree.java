package jindent.customizer.tree;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.Position;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import jindent.customizer.CustomizerData;
import jindent.customizer.CustomizerTreeNode;
import jindent.customizer.event.CustomizerEvent;

/**
 * This class is just a regular tree that has  a tree model and a tree selection listener to react
 * to Jindent style category selection.
 * <p>
 * This class also exists to prevent autoscrolling by the tree: typing characters normally makes
 * the tree search for a matching node, select it and scroll to it. The override of getNextMatch
 * keeps the current selection instead.
 */
public class SelectionTree extends JTree
{
    /**
     * Constructor.
     */
    public SelectionTree(final CustomizerData customizerData, TreeModel model)
    {
        super(model);

        // some initializing for the root
        setRootVisible(false);
        setCellRenderer(new SelectionTreeRenderer());
        // With single selection the last selected component is the only selected node.
        getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        // add the listener which will provide feedback to this tree
        addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent event)
            {
        	// With nothing selected the node is null, getKey throws and the exception is dropped,
        	// so no event is fired; a non-CustomizerTreeNode is dropped the same way.
        	try{
                    CustomizerTreeNode node = (CustomizerTreeNode) getLastSelectedPathComponent();
    	            customizerData.getEventHandler().fireEvent(new CustomizerEvent(event.getSource(), CustomizerEvent.PAGE_SELECTED, node.getKey()));
                }
                catch(Exception exc){};
            }
        });
    }


    /**
     * Override to prevent the ui to autoscroll when typing.
     */
    public TreePath getNextMatch(String prefix, int startingRow, Position.Bias bias)
    {
        // Returning the current selection makes typed prefix searches land on the node already
        // selected, so the view never jumps. With no selection row 0 is used, which is null on an
        // empty tree.
        TreePath path = getSelectionPath();        
        if( path == null ){
            path = getPathForRow(0);
        }
        return path;
    }
}
