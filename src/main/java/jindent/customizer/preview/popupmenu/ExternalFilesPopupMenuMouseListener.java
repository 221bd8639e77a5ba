package jindent.customizer.preview.popupmenu;

import java.awt.Event;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

import jindent.customizer.preview.SourcePreviewPane;

/**
 * Manages events on the source preview pane. Shows the "ExternalFiles PopupMenu"
 * on right-clicks.
 */
public class ExternalFilesPopupMenuMouseListener extends MouseInputAdapter
{
	/**
	 * The source preview pane that we manage.
	 */
	private SourcePreviewPane pane;
	
	
	/**
	 * Constructor.
	 */
	public ExternalFilesPopupMenuMouseListener(SourcePreviewPane pane)
	{
		this.pane = pane;
	}
	
	
	/**
	 * @see MouseListener.mouseReleased
	 */
	public void mouseReleased(MouseEvent event)
	{
		// The right button reports META_MASK; requiring exact equality means an extra modifier
		// such as Shift shows no menu.
		if (event.getModifiers() == Event.META_MASK && pane.isEnabled()) {
			ExternalFilesPopupMenu menu = new ExternalFilesPopupMenu(pane);
			menu.show(event.getComponent(), event.getX(), event.getY());
		}
	}
}
