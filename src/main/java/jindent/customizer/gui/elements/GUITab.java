package jindent.customizer.gui.elements;

import java.util.Vector;

import javax.swing.JPanel;

import jindent.customizer.CustomizerData;
import jindent.customizer.CustomizerTabbedPane;
import jindent.customizer.gui.GUIObject;
import jindent.customizer.preview.PreviewFilterList;

/**
 * A tab of a customizer page: its GUI objects in order, the preview resource shown with it and
 * the preview filters. A GUITab inside a tab is shown as an inner tab.
 */
public class GUITab extends GUIObject {

    private Vector guiObjects = new Vector();
    private String preview;
    private PreviewFilterList previewFilterList = new PreviewFilterList();
    private CustomizerTabbedPane tabbedPane;

    public GUITab(String name, String desc, String preview) {
        super(name, desc);
        this.preview = preview;
    }

    public void addGUIObject(GUIObject guiObject) {
        guiObjects.add(guiObject);
    }

    public int countGUIObjects() {
        return guiObjects.size();
    }

    public GUIObject getGUIObject(int i) {
        return (GUIObject) guiObjects.elementAt(i);
    }

    public String getPreview() {
        return preview;
    }

    public PreviewFilterList getPreviewFilterList() {
        return previewFilterList;
    }

    public CustomizerTabbedPane getTabbedPane() {
        return tabbedPane;
    }

    /**
     * Adds a new tabbed pane to the panel; the SettingsPanel adds this tab and the following ones
     * to it.
     */
    public void addToJPanel(JPanel panel, CustomizerData customizerData, String helpKey) {
        tabbedPane = new CustomizerTabbedPane();
        panel.add(tabbedPane, "FLOW_AND_NEW_ROW");
        setAddedToJPanel(true);
    }
}
