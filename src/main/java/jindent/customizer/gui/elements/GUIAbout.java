/*
 * Shows the about infos from JindentSystem as a three-column table inside a scroll pane; it
 * connects no setting and registers no constraint object, so later GUI updates leave it as built.
 */
package jindent.customizer.gui.elements;

import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import jindent.JindentSystem;
import jindent.customizer.CustomizerData;
import jindent.customizer.gui.GUIObject;
import jindent.customizer.gui.elements.about.AboutTableModel;
import jindent.customizer.gui.elements.about.AboutTableRenderer;

/**
 * A table of the registered about infos: product, version and release date.
 */
public class GUIAbout extends GUIObject {

    public GUIAbout(String name, String desc) {
        super(name, desc);
    }

    public void addToJPanel(JPanel panel, CustomizerData customizerData, String helpKey) {
        JTable table = new JTable(new AboutTableModel(new String[] { "Product", "Version", "Release Date" },
                JindentSystem.getAboutInfos()));
        // Every column the model reports as Object is drawn by AboutTableRenderer.
        table.setDefaultRenderer(Object.class, new AboutTableRenderer());
        JScrollPane scrollPane = new JScrollPane(table);
        // The scroll pane asks for 400 by 150 pixels, and rows beyond that scroll.
        scrollPane.setPreferredSize(new Dimension(400, 150));
        panel.add(scrollPane, "FLOW_AND_NEW_ROW");
        setAddedToJPanel(true);
    }
}
