/*
 * Draws each tree node as a new opaque JLabel showing the node's name, using the colors inherited
 * from DefaultTreeCellRenderer. The selection colors apply only when the node is selected and the
 * tree is enabled.
 */
package jindent.customizer.tree;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import jindent.customizer.CustomizerTreeNode;

/**
 * Cell renderer for the SelectionTree.
 */
public class SelectionTreeRenderer extends DefaultTreeCellRenderer 
{
	private final static Color backgroundColor = new Color(255, 255, 200);

    /**
     * @see TreeCellRenderer.getTreeCellRendererComponent
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus)
    {    	
        // The value must be a CustomizerTreeNode, or this cast throws ClassCastException.
        CustomizerTreeNode entry = (CustomizerTreeNode) value;
        boolean enabled = tree.isEnabled();
        // A new label is built on every call, so the renderer's own text and icon never reach the
        // tree.
        JLabel label = new JLabel(entry.getName());
        
        Color backgroundNonSelectionColor = getBackgroundNonSelectionColor();
        Color backgroundSelectionColor = getBackgroundSelectionColor();
        Color textNonSelectionColor = getTextNonSelectionColor();
        Color textSelectionColor = getTextSelectionColor();
    
        label.setEnabled(enabled);
    
        // JLabel is transparent by default, so without this the background color would not be
        // painted.
        label.setOpaque(true);
    
        // In a disabled tree, a selected node is drawn with the non-selection colors.
        if (selected && enabled) {
            label.setForeground(textSelectionColor);
            label.setBackground(backgroundSelectionColor);
        } 
        else {
            label.setForeground(textNonSelectionColor);
            label.setBackground(backgroundNonSelectionColor);
        }

        return label;
    }

    
    /**
     * Calculates the preffered size.
     * 
     * @see See java.awt.Component.getPreferredSize()
     */
    public Dimension getPreferredSize()
    {
		// Size is the text width by the ascent plus descent, with no room for an icon or insets.
		FontMetrics metrics = getFontMetrics(getFont());

		return new Dimension(
			metrics.stringWidth(getText()),
			metrics.getAscent() + metrics.getDescent());
    }

}
