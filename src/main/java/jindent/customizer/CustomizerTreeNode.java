/*
 * A Swing tree node holding a name, a key and an ordered list of GUITab objects that are appended
 * and read back by index; findChildByName searches only direct children.
 */
package jindent.customizer;

import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

import jindent.customizer.gui.elements.GUITab;

public class CustomizerTreeNode extends DefaultMutableTreeNode
{
    private String name, key;
    private Vector<GUITab> tabs;

    public CustomizerTreeNode(String name, String key)
    {
	super();
	this.name = name;
	this.key = key;
	tabs = new Vector<GUITab>();
    }

    public void addTab(GUITab tab)
    {
	tabs.add(tab);
    }

    public GUITab getTab(int i)
    {
	return tabs.elementAt(i);
    }

    public int countTabs()
    {
	return tabs.size();
    }

    public GUITab getLastTab()
    {
	// Returns null when no tab has been added yet.
	if (countTabs() > 0)
	    return tabs.elementAt(countTabs() - 1);
	else
	    return null;
    }

    public String getName()
    {
	return name;
    }

    public String getKey()
    {
	return key;
    }

    public CustomizerTreeNode findChildByName(String name)
    {
	int count = getChildCount();
	for (int i = 0; i < count; i++)
	{
	    // The cast assumes every child is a CustomizerTreeNode; the first child whose name matches
	    // wins.
	    CustomizerTreeNode custNode = (CustomizerTreeNode) getChildAt(i);
	    if (custNode.getName().equals(name))
		return custNode;
	}
	return null;
    }
}
