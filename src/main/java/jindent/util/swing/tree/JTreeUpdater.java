package jindent.util.swing.tree;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Shows the changes made to the nodes of a tree, which fire no events, and keeps the expanded and
 * selected nodes.
 */
public class JTreeUpdater {

	private JTree tree;

	public JTreeUpdater(JTree tree) {
		this.tree = tree;
	}

	public void update() {
		DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
		if (model.getRoot() == null)
			return;
		Vector expanded = new Vector();
		Enumeration e = tree.getExpandedDescendants(new TreePath(model.getRoot()));
		while (e != null && e.hasMoreElements())
			expanded.add(e.nextElement());
		TreePath[] selection = tree.getSelectionPaths();
		model.reload();
		for (int i = 0; i < expanded.size(); i++)
			tree.expandPath((TreePath) expanded.elementAt(i));
		tree.setSelectionPaths(selection);
	}
}
