package jindent.customizer.javahelp.popupmenu;

import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jindent.customizer.javahelp.HelpUtils;
import jindent.util.swing.SwingUtils;

/**
 * The help popup menu. From here you select the "Help on Click..." function.
 */

public class HelpPopupMenu extends JPopupMenu {

  /**
   * Create the help popup menu.
   *
   * @param comp the component where the help popup will be registered.
   */
  public HelpPopupMenu(Component comp) {
    // A fresh menu and item are built on every opening.
    JMenuItem item = new JMenuItem("Help On Click...", SwingUtils.readImageIcon("16x16/help.png"));
    // Wires the item to help-on-click for comp, the component the menu was opened on.
    HelpUtils.addHelpOnClick(item, comp);
    add(item);
  }
}
