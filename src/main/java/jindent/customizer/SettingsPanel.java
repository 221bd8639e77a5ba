package jindent.customizer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

import jindent.customizer.gui.GUIObject;
import jindent.customizer.gui.elements.GUITab;
import jindent.customizer.layout.PropertiesLayout;

/**
 * A JPanel that lays out the GUI objects of a GUITab using a PropertiesLayout.
 */
public class SettingsPanel extends JPanel
{
    // --------------------------------------------------------
    // INSTANCE VARIABLES
    // --------------------------------------------------------

    // The CustomizerData holds all the customizer data
    private CustomizerData customizerData;

    // An inner tab if present.
    private CustomizerTabbedPane innerTab;

    // --------------------------------------------------------
    // CONSTRUCTOR
    // --------------------------------------------------------

    public SettingsPanel(CustomizerData customizerData, GUITab guiTab)
    {
        this(customizerData, guiTab, 10, 20, 20, 5, 5);
    }

    public SettingsPanel(CustomizerData customizerData, final GUITab guiTab,
            int topOffs, int leftOffs, int stringBlanc, int numberBlanc,
            int gapBlanc)
    {
        super();
        // Remember
        this.customizerData = customizerData;
        // Setup layout
        setLayout(new PropertiesLayout(topOffs, leftOffs, stringBlanc,
                numberBlanc, gapBlanc));

        // No inner tab yet.
        innerTab = null;

        // Add the GUI objects of the tab
        int count = guiTab.countGUIObjects();
        // Objects are added in tab order, and add() depends on it: consecutive GUITab objects are
        // grouped into one tabbed pane.
        for (int i = 0; i < count; i++)
        {
            add(guiTab.getGUIObject(i));
        }

        // Request the focus when the panel is clicked.
        addMouseListener(new MouseListener() {
            public void mouseClicked(MouseEvent e)
            {
                // A click on empty panel space moves the keyboard focus to the panel.
                requestFocus();
            }

            public void mousePressed(MouseEvent e)
            {
                ;
            }

            public void mouseReleased(MouseEvent e)
            {
                ;
            }

            public void mouseEntered(MouseEvent e)
            {
                ;
            }

            public void mouseExited(MouseEvent e)
            {
                ;
            }
        });
    }

    /** Add a GUI object. */
    private void add(GUIObject guiObject)
    {
        // Result of addToJPanel is not used here.

        String key = guiObject.getName();

        if (guiObject instanceof GUITab)
        { // Tabs may appear nested.

            GUITab guiObj = (GUITab) guiObject;
            // Only the first GUITab of a consecutive run creates the tabbed pane. The following
            // ones become further tabs in that same pane.
            if (innerTab == null)
            { // create a new inner
                guiObj.addToJPanel(this, customizerData, key);
                innerTab = guiObj.getTabbedPane();
            }

            // embedded tab.
            SettingsPanel embedded = new SettingsPanel(this.customizerData,
                    guiObj, 10, 20, 0, 5, 5);
            // Each nested tab gets its own panel, built recursively with 0 for stringBlanc instead
            // of the default 20.
            innerTab.addTab(guiObj.getDesc(), guiObj.getPreview(),
                    guiObj.getPreviewFilterList(), embedded);
        }
        else
        { // all but tabs
            // A non-tab object ends the current run, so a later GUITab starts a new pane. For
            // example, tab, tab, label, tab gives two panes, holding two tabs and one tab.
            innerTab = null;
            guiObject.addToJPanel(this, customizerData, key);
        }
    }

    /**
     * 
     * Return the bounding box of the component, whose HelpID equals <code>what</code>, or <code>null</code> if not found.
     *
     * @param	what	The HelpID to search for.
     * @return	the bounding box, or null  */
    public Rectangle getBoxOf(String what)
    {
        return getBoxOf(this, what);
    }

    /**
     * Return the bounding box of the component, whose HelpID equals <code>what</code>, or <code>null</code> if not found
     */
    private Rectangle getBoxOf(Container container, String what)
    {
        Rectangle result = null;

        if (container instanceof JComponent)
        {
            JComponent jContainer = (JComponent) container;
            String helpID = (String) jContainer.getClientProperty("HelpID");
            // what must not be null, because what.equals would throw.
            if (helpID != null && what.equals(helpID))
            {
                Rectangle rect = new Rectangle(container.getSize());
                if (rect != null)
                {
                    if (result == null)
                        result = rect;
                    else
                        result.add(rect);
                    // A container whose own HelpID matches returns its own area at once, and its
                    // children are not searched. Boxes are in the container's own coordinates.
                    return result;
                }
            }
        }

        // Otherwise every match among the descendants is merged into one union rectangle. A child
        // that matches is seen twice, once through recursion and once by its own check, but adding
        // the same rectangle again leaves the union unchanged.
        Component[] comp = container.getComponents();
        for (int i = 0; i < comp.length; i++)
        {
            if (comp[i] instanceof Container)
            {
                Rectangle rect = getBoxOf((Container) comp[i], what);
                if (rect != null)
                {
                    rect.translate(comp[i].getX(), comp[i].getY());
                    if (result == null)
                        result = rect;
                    else
                        result.add(rect);
                }
            }
            if (comp[i] instanceof JComponent)
            {
                JComponent jComp = (JComponent) comp[i];
                String helpID = (String) jComp.getClientProperty("HelpID");
                if (helpID != null && what.equals(helpID))
                {
                    Rectangle rect = comp[i].getBounds();
                    System.out.println(rect);
                    if (rect != null)
                    {
                        if (result == null)
                            result = rect;
                        else {
                            result.add(rect);
                        }
                    }
                }
           }
        }
        return result;
    }
}
