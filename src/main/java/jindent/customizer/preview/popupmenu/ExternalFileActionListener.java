package jindent.customizer.preview.popupmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jindent.customizer.preview.SourcePreviewPane;

/**
 * Switches the preview pane to the external file of its menu item.
 */
class ExternalFileActionListener implements ActionListener
{
	/**
	 * The filename represented by the JCheckBoxMenuItem that has this listener.
	 */
	private String filename;
	
	/**
	 * The source preview pane.
	 */
	private SourcePreviewPane pane;
	
	
	/**
	 * Constructor.
	 */
	public ExternalFileActionListener(String filename, SourcePreviewPane pane)
	{
		this.filename = filename;
		this.pane = pane;
	}
	
	
	/**
	 * @see ActionListener.actionPerformed
	 */
	public void actionPerformed(ActionEvent event)
	{
		// The filename is fixed per menu item, so clicking switches to that file whatever the
		// item's check state.
		pane.updateExternalPreview(this.filename);
	}
}
