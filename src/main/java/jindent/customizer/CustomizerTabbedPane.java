package jindent.customizer;

import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import jindent.customizer.preview.PreviewFilterList;

/**
 * The tabs of a customizer page. Each tab keeps the preview resource and the preview filters of
 * its GUITab, for the preview of the selected tab.
 */
public class CustomizerTabbedPane extends JTabbedPane
{
    private Vector previews = new Vector();
    private Vector previewFilterLists = new Vector();

    public void addTab(String title, String preview, PreviewFilterList previewFilterList,
            SettingsPanel settingsPanel)
    {
        previews.add(preview);
        previewFilterLists.add(previewFilterList);
        addTab(title, new JScrollPane(settingsPanel));
    }

    /** The preview resource of the selected tab, or null. */
    public String getSelectedPreview()
    {
        return getSelectedIndex() < 0 ? null : (String) previews.elementAt(getSelectedIndex());
    }

    /** The preview filters of the selected tab, or null. */
    public PreviewFilterList getSelectedPreviewFilterList()
    {
        return getSelectedIndex() < 0 ? null
                : (PreviewFilterList) previewFilterLists.elementAt(getSelectedIndex());
    }
}
