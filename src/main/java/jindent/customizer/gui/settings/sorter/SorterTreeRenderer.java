package jindent.customizer.gui.settings.sorter;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import jindent.settings.sorter.OptionalSorterElement;
import jindent.settings.sorter.SorterElement;

/**
 * Renders a sorter element by its description; an optional element also tells whether its
 * elements are sorted by name.
 */
public class SorterTreeRenderer extends DefaultTreeCellRenderer {

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
            boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // A new tree shows the sample nodes of JTree until the sorter is set.
        if (value instanceof SorterElement) {
            String text = ((SorterElement) value).getDescription();
            if (value instanceof OptionalSorterElement) {
                text += ((OptionalSorterElement) value).isSort() ? " (sorted by name)" : " (not sorted)";
            }
            value = text;
        }
        return super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
    }
}
