package jindent.customizer.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Lays components out in rows, each at its preferred size. The constraint of a component is one
 * of:
 * <ul>
 * <li><code>"COLUMN_ALIGNED"</code>: starts a new row; the next component of the row starts at a
 * column shared by all rows, right of the widest column aligned component;</li>
 * <li><code>"FLOW"</code>: is appended to the current row;</li>
 * <li><code>"FLOW_AND_NEW_ROW"</code>: is appended to the current row, which then ends.</li>
 * </ul>
 */
public class PropertiesLayout implements LayoutManager2 {

    public static final String COLUMN_ALIGNED = "COLUMN_ALIGNED";
    public static final String FLOW = "FLOW";
    public static final String FLOW_AND_NEW_ROW = "FLOW_AND_NEW_ROW";

    private int topOffs, leftOffs, stringBlanc, numberBlanc, gapBlanc;
    private Hashtable constraints = new Hashtable();

    /**
     * @param topOffs Space above the first row.
     * @param leftOffs Space left of each row.
     * @param stringBlanc Space between the column aligned components and the shared column.
     * @param numberBlanc Space between two components of a row.
     * @param gapBlanc Space between two rows.
     */
    public PropertiesLayout(int topOffs, int leftOffs, int stringBlanc, int numberBlanc, int gapBlanc) {
        this.topOffs = topOffs;
        this.leftOffs = leftOffs;
        this.stringBlanc = stringBlanc;
        this.numberBlanc = numberBlanc;
        this.gapBlanc = gapBlanc;
    }

    public void addLayoutComponent(Component comp, Object constraint) {
        constraints.put(comp, constraint == null ? FLOW : constraint);
    }

    public void addLayoutComponent(String name, Component comp) {
        addLayoutComponent(comp, name);
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    public Dimension preferredLayoutSize(Container parent) {
        return layout(parent, false);
    }

    public Dimension minimumLayoutSize(Container parent) {
        return layout(parent, false);
    }

    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public void layoutContainer(Container parent) {
        layout(parent, true);
    }

    public float getLayoutAlignmentX(Container target) {
        return 0f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0f;
    }

    public void invalidateLayout(Container target) {
    }

    /**
     * Places the components if <code>place</code> is set, and returns the size they need.
     */
    private Dimension layout(Container parent, boolean place) {
        Insets insets = parent.getInsets();
        int n = parent.getComponentCount();
        int column = 0;
        for (int i = 0; i < n; i++) {
            Component c = parent.getComponent(i);
            if (COLUMN_ALIGNED.equals(constraints.get(c)))
                column = Math.max(column, c.getPreferredSize().width);
        }
        column += leftOffs + stringBlanc;

        int x = leftOffs, y = topOffs, width = 0, rowHeight = 0;
        boolean aligned = false;
        Vector row = new Vector();
        for (int i = 0; i < n; i++) {
            Component c = parent.getComponent(i);
            Object constraint = constraints.get(c);
            Dimension d = c.getPreferredSize();
            if (COLUMN_ALIGNED.equals(constraint) && !row.isEmpty()) {
                y += placeRow(row, rowHeight, insets, y, place) + gapBlanc;
                x = leftOffs;
                rowHeight = 0;
                aligned = false;
            }
            if (aligned)
                x = Math.max(x, column);
            else if (!row.isEmpty())
                x += numberBlanc;
            aligned = COLUMN_ALIGNED.equals(constraint);
            row.add(c);
            row.add(new Integer(x));
            x += d.width;
            width = Math.max(width, x);
            rowHeight = Math.max(rowHeight, d.height);
            if (FLOW_AND_NEW_ROW.equals(constraint)) {
                y += placeRow(row, rowHeight, insets, y, place) + gapBlanc;
                x = leftOffs;
                rowHeight = 0;
                aligned = false;
            }
        }
        if (!row.isEmpty())
            y += placeRow(row, rowHeight, insets, y, place) + gapBlanc;
        return new Dimension(insets.left + width + leftOffs + insets.right, insets.top + y + topOffs + insets.bottom);
    }

    /**
     * Places the components of a row, vertically centered, empties the row and returns its height.
     */
    private int placeRow(Vector row, int rowHeight, Insets insets, int y, boolean place) {
        if (place) {
            for (int i = 0; i < row.size(); i += 2) {
                Component c = (Component) row.elementAt(i);
                Dimension d = c.getPreferredSize();
                int x = ((Integer) row.elementAt(i + 1)).intValue();
                c.setBounds(insets.left + x, insets.top + y + (rowHeight - d.height) / 2, d.width, d.height);
            }
        }
        row.clear();
        return rowHeight;
    }
}
