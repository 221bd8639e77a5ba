package jindent.customizer.preview.popupmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jindent.customizer.preview.SourcePreviewPane;
import jindent.util.swing.SwingUtils;

/**
 * This class shows a popup-menu displaying all the external files that can be
 * used for preview. Also shows an option for making Jindent use its own examples.
 */
public class ExternalFilesPopupMenu extends JPopupMenu
{	
	/**
	 * Constructor.
	 */
	public ExternalFilesPopupMenu(final SourcePreviewPane pane)
	{
		JMenuItem addFile = new JMenuItem("Add New File To Preview List...");
		addFile.setIcon(SwingUtils.readImageIcon("16x16/document_add.png"));
		addFile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				pane.addExternPreviewFile();
			}
		});
		add(addFile);
		this.addSeparator();
		
		// add PopupMenuItems for all selected external-files
		boolean showSeparator = false;
		// The menu is rebuilt from the pane's current file list on every right-click, so its check
		// marks show the state at opening.
		for (Iterator i = pane.getExternalPreviewFiles(); i.hasNext(); ) {
			String filename = (String) i.next();
			JCheckBoxMenuItem item = new JCheckBoxMenuItem(filename);
			// preview mode 2: external file preview
			if (pane.getPreviewMode() == SourcePreviewPane.EXTERNAL_PREVIEW) {
				if (filename.equals(pane.getCurrentExternalFilenamePreview())) {
					item.setSelected(true);
				}
			}
			item.setIcon(SwingUtils.readImageIcon("16x16/document.png"));
			item.addActionListener(new ExternalFileActionListener(filename, pane));
			this.add(item);
			
			showSeparator = true;
		}
		
		// show separator + option for using Jindent Example
		if (showSeparator) {
			this.addSeparator();
			JCheckBoxMenuItem item = new JCheckBoxMenuItem("Use Jindent's Preview Files");
			item.setIcon(SwingUtils.readImageIcon("16x16/documents.png"));
			// preview mode 1: pre-defined file preview
			if (pane.getPreviewMode() == SourcePreviewPane.RESOURCE_PREVIEW) {
				item.setSelected(true);
			}
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					pane.updateResourcePreview();
				}
			});
			this.add(item);
		}
	}
}
