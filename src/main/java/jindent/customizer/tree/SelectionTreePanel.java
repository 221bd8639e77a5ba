package jindent.customizer.tree;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import jindent.customizer.CustomizerData;

/**
 * This is a wrapper panel for the SelectionTree-component.
 */
public class SelectionTreePanel extends JPanel
{
    /**
     * The JTree instance.
     */
    private SelectionTree jTree;
    
        
    /**
     * Tree-Model. We keep track of this in order to be able to reset the JTree.
     */
    private DefaultTreeModel treeModel;
    
    
    /**
     * The root-node.
     */
    private DefaultMutableTreeNode root;
    
    
    /**
     * Constructor.
     */
    public SelectionTreePanel(CustomizerData customizerData)
    {
        // The panel shows the same root node object held by customizerData.
        root = customizerData.getRoot();
        
        setLayout(new BorderLayout());
        setBackground(Color.white);

        // jtree
        treeModel = new DefaultTreeModel(root);
        // The tree hides its root, so row 0, selected below, is the root's first child.
        jTree = new SelectionTree(customizerData, treeModel);
        jTree.setShowsRootHandles(true);
        // In the West slot the tree keeps its preferred width and takes the full height.
        this.add("West", jTree);
        
        // select the first row by default
        jTree.setSelectionRow(0);
    }
    

    /**
     * Resets the JTree by pushing a new root into the TreeModel.
     *
     * @param root  The new root.
     */
    public void update(DefaultMutableTreeNode root)
    {
        // Only the model's root changes; the model and tree instances stay, so references from
        // getTree remain valid.
        treeModel.setRoot(root);
    }
    
    
    /**
     * Gets the tree-component of this panel.
     */
    public SelectionTree getTree()
    {
        return jTree;
    }
}
