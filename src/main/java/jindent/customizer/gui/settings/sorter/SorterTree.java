package jindent.customizer.gui.settings.sorter;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

import jindent.util.swing.tree.JTreeUpdater;

/**
 * The tree for the sorter settings part
 */
public class SorterTree extends JTree {


	/**
	 * Holds the selected DefaultMutableTreeNode in the JTree.
	 */
	private DefaultMutableTreeNode selectedNode;
	private JTreeUpdater treeUpdater;

	/**
	 * Initializes the tree.
	 */
	public SorterTree() {
		setCellRenderer(new SorterTreeRenderer());
		// Only one node can be selected, which matches the single selectedNode that the move
		// methods act on.
		getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		setBorder(BorderFactory.createLineBorder(Color.gray));
		treeUpdater = new JTreeUpdater(this);
		selectedNode = null;
	}

	//getter / setter

	public DefaultMutableTreeNode getSelectedNode() {
		return selectedNode;
	}

	public void setSelectedNode(DefaultMutableTreeNode selectedNode) {
		this.selectedNode = selectedNode;
	}

	/**
	 * Moves the selected node up in the tree.
	 */
	public void moveSelectionUp() {
		moveSelection(-1);
	}

	/**
	 * Moves the selected node down in the tree.
	 */
	public void moveSelectionDown() {
		moveSelection(1);
	}

	/**
	 * Moves the selected node to a new position in the tree.
	 */
	private void moveSelection(int offset) {
		//nothing selected
		if (selectedNode == null) {
			return;
		}
		// Moves stay among the selected node's siblings and never cross to another parent.
		DefaultMutableTreeNode parent = (DefaultMutableTreeNode) selectedNode.getParent();
		int index = parent.getIndex(selectedNode);
		int newIndex = index + offset;
		//keep the new position within the parent's children
		if (newIndex < 0) {
			return;
		}
		if (newIndex >= parent.getChildCount()) {
			return;
		}
		// This is the selected node itself. Removing it first shifts later siblings down by one.
		// With A,B,C,D and B selected, moving down gives A,C,D and then A,C,B,D.
		DefaultMutableTreeNode childAt = (DefaultMutableTreeNode) parent.getChildAt(index);
		parent.remove(index);
		parent.insert(childAt, newIndex);
		// DefaultMutableTreeNode remove and insert fire no model events, so the tree is refreshed
		// here.
		getUpdater().update();

	}

	public JTreeUpdater getUpdater() {
		return treeUpdater;
	}
}
