package jindent.customizer;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.util.Enumeration;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jindent.customizer.event.CustomizerEvent;
import jindent.customizer.event.CustomizerEventListener;
import jindent.customizer.javahelp.popupmenu.HelpPopupMenuMouseListener;
import jindent.customizer.tree.SelectionTreePanel;

/**
 * The customizer: the tree of pages on the left, the tabs of the selected page on the right.
 */
public class CustomizerPanel extends JPanel implements CustomizerEventListener
{
    private CardLayout cardLayout = new CardLayout();
    private JPanel cardPanel = new JPanel(cardLayout);

    public CustomizerPanel(CustomizerData customizerData)
    {
        super(new BorderLayout());
        // All pages are built first: the constraints link only actors and objects built.
        boolean blocked = customizerData.getEventHandler().isBlockEvents();
        customizerData.getEventHandler().setBlockEvents(true);
        Enumeration nodes = customizerData.getRoot().preorderEnumeration();
        while (nodes.hasMoreElements())
        {
            CustomizerTreeNode node = (CustomizerTreeNode) nodes.nextElement();
            CustomizerTabbedPane tabbedPane = new CustomizerTabbedPane();
            for (int i = 0; i < node.countTabs(); i++)
            {
                SettingsPanel settingsPanel = new SettingsPanel(customizerData, node.getTab(i));
                settingsPanel.addMouseListener(new HelpPopupMenuMouseListener(settingsPanel));
                tabbedPane.addTab(node.getTab(i).getDesc(), node.getTab(i).getPreview(),
                        node.getTab(i).getPreviewFilterList(), settingsPanel);
            }
            cardPanel.add(tabbedPane, node.getKey());
        }
        customizerData.getEventHandler().setBlockEvents(blocked);
        customizerData.getConstraintsHandler().setEnabled(true);
        customizerData.updateGUI();

        // Registered before the tree is built, because the tree selects its first page at once.
        customizerData.getEventHandler().addEventListener(this);
        add(new JScrollPane(new SelectionTreePanel(customizerData)), BorderLayout.WEST);
        add(cardPanel, BorderLayout.CENTER);
    }

    /**
     * Shows the page selected in the tree.
     */
    public void eventOccurred(CustomizerEvent event)
    {
        if (event.getID() == CustomizerEvent.PAGE_SELECTED)
            cardLayout.show(cardPanel, (String) event.getData());
    }
}
