package jindent.customizer.javahelp.popupmenu;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

/**
 * The help popup menu mouse listener. When you release the right mouse button, you will get a
 * context menu.
 */

public class HelpPopupMenuMouseListener extends MouseInputAdapter {

  private Component comp;

  public HelpPopupMenuMouseListener(Component comp) {
    this.comp = comp;
  }

  public void mouseReleased(MouseEvent e) {
    // Exact equality, so holding Shift, Ctrl or another modifier suppresses the menu.
    if (e.getModifiers() == MouseEvent.BUTTON3_MASK) {
      // Built anew per release, so no menu state carries over.
      HelpPopupMenu popupMenu = new HelpPopupMenu(comp);
      popupMenu.show(comp, e.getX(), e.getY());
    }
  }
}
