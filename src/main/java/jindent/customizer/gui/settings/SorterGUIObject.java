/*
 * Shows a sorter setting as a tree, with Up, Down and sort-toggle buttons below it. addToJPanel
 * builds the tree with an empty model, and then updateJPanel puts the setting's root into that
 * model, so updateJPanel has to run after the tree exists. Each button works on the node selected
 * in the tree and fires SETTING_CHANGED with the button as the source and the tree as the data, so
 * listeners are told of every press.
 */
package jindent.customizer.gui.settings;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import jindent.customizer.CustomizerData;
import jindent.customizer.constraint.ConstraintObject;
import jindent.customizer.event.CustomizerEvent;
import jindent.customizer.gui.settings.sorter.SorterTree;
import jindent.customizer.javahelp.HelpUtils;
import jindent.customizer.javahelp.swing.JavaHelpIcon;
import jindent.settings.SorterSetting;
import jindent.settings.sorter.OptionalSorterElement;
import jindent.util.swing.MultiLineLabel;

/**
 * GUI object showing the tree of a sorter setting. The selected element moves up and down among
 * its siblings; sorting by name is switched on and off for optional elements.
 */
public class SorterGUIObject extends SettingGUIObject {

    /**
     * Created by addToJPanel. If a setting is set, updateJPanel dereferences it, so calling
     * updateJPanel before addToJPanel throws a NullPointerException.
     */
    private SorterTree tree;

    public SorterGUIObject(final String name, final String desc) {
        super(name, desc);
    }

    /**
     * The tree shows the setting's own elements, so moves change the setting.
     */
    public void updateJPanel() {
        if (containsSetting()) {
            DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
            // The identity test means setRoot, which fires a structure change that resets the
            // tree's view, runs only when the setting holds a different root object, for example
            // after setSetting with another setting.
            if (model.getRoot() != ((SorterSetting) getSetting()).getSorterRoot())
                model.setRoot(((SorterSetting) getSetting()).getSorterRoot());
        }
    }

    public void addToJPanel(JPanel panel, final CustomizerData data, String helpKey) {
        MultiLineLabel label = new MultiLineLabel(getDesc(), SwingConstants.LEFT);
        tree = new SorterTree();
        // Replaces the default model, so the tree stays empty until updateJPanel sets the
        // setting's root.
        tree.setModel(new DefaultTreeModel(null));
        tree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent e) {
                // the root has no siblings to move among
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
                // Passing null for the root means the sort button's instanceof test fails, so it
                // does nothing; the tree's own selection highlight stays.
                tree.setSelectedNode(node != null && node.isRoot() ? null : node);
            }
        });
        JScrollPane scrollPane = new JScrollPane(tree);
        // A fixed preferred size, so the scroll pane does not grow or shrink with the tree's
        // contents.
        scrollPane.setPreferredSize(new Dimension(400, 250));
        JButton up = new JButton("Up");
        JButton down = new JButton("Down");
        JButton sort = new JButton("Sort by name on/off");
        up.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                tree.moveSelectionUp();
                // Fires whether or not moveSelectionUp moved anything, so listeners such as the
                // preview format again either way.
                data.getEventHandler().fireEvent(new CustomizerEvent(e.getSource(), CustomizerEvent.SETTING_CHANGED, tree));
            }
        });
        down.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                tree.moveSelectionDown();
                data.getEventHandler().fireEvent(new CustomizerEvent(e.getSource(), CustomizerEvent.SETTING_CHANGED, tree));
            }
        });
        sort.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Only optional elements can be toggled. For any other node, or with no selection,
                // nothing changes and no event fires.
                if (tree.getSelectedNode() instanceof OptionalSorterElement) {
                    OptionalSorterElement element = (OptionalSorterElement) tree.getSelectedNode();
                    // Flips the flag, then nodeChanged makes the tree repaint the node, so the
                    // renderer's suffix follows, for example " (not sorted)" becoming " (sorted by
                    // name)".
                    element.setSort(!element.isSort());
                    ((DefaultTreeModel) tree.getModel()).nodeChanged(element);
                    data.getEventHandler().fireEvent(new CustomizerEvent(e.getSource(), CustomizerEvent.SETTING_CHANGED, tree));
                }
            }
        });

        // The label and help icon share one row, the scroll pane takes the next row, and the three
        // buttons share a final row.
        panel.add(label, "FLOW");
        panel.add(new JavaHelpIcon(helpKey), "FLOW_AND_NEW_ROW");
        panel.add(scrollPane, "FLOW_AND_NEW_ROW");
        panel.add(up, "FLOW");
        panel.add(down, "FLOW");
        panel.add(sort, "FLOW_AND_NEW_ROW");
        HelpUtils.setHelpIDString(label, helpKey);
        HelpUtils.setHelpIDString(tree, helpKey);
        // Registers the label, tree and all three buttons together under the setting's name with
        // the constraints handler.
        data.getConstraintsHandler().addObject(
                new ConstraintObject(getName(), new Component[] { label, tree, up, down, sort }));
        // Must come after the tree is created above; it fills the tree from the setting if one is
        // set.
        updateJPanel();
        setAddedToJPanel(true);
    }
}
