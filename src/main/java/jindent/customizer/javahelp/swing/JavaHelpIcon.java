/*
 * Shows a 16x16 help icon as a label that opens help for a given key when clicked. Its icon
 * changes with the mouse: the hover image on entering, the pressed image on pressing, the hover
 * image again on release, and the default image on leaving.
 */
package jindent.customizer.javahelp.swing;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import jindent.customizer.javahelp.HelpUtils;
import jindent.util.swing.SwingUtils;

public class JavaHelpIcon extends JLabel {

    private static final long serialVersionUID = 234306206360718810L;

    /**
     * The three images are static, so they are read once when the class loads and shared by every
     * instance.
     */
    private static final ImageIcon BUTTON_IMAGE_MOUSE_OVER = SwingUtils.readImageIcon("16x16/help.png");

    private static final ImageIcon BUTTON_IMAGE_MOUSE_CLICKED = SwingUtils.readImageIcon("16x16/help_clicked.png");

    private static final ImageIcon BUTTON_IMAGE_DEFAULT = SwingUtils.readImageIcon("16x16/help_disabled.png");

    public JavaHelpIcon(final String helpKey) {

        // A null key is only reported here; the label is still built, and a click passes null on
        // to HelpUtils.
        if (helpKey == null) {
            System.err.println("HelpKey is null!");
        }

        this.setIcon(BUTTON_IMAGE_DEFAULT);

        this.addMouseListener(new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {

                // The label's current parent container is handed to HelpUtils as the help context.
                HelpUtils.showHelpID(getParent(), helpKey);
            }

            @Override
            public void mouseEntered(MouseEvent e) {

                setIcon(BUTTON_IMAGE_MOUSE_OVER);
            }

            @Override
            public void mouseExited(MouseEvent e) {

                setIcon(BUTTON_IMAGE_DEFAULT);
            }

            @Override
            public void mousePressed(MouseEvent e) {

                setIcon(BUTTON_IMAGE_MOUSE_CLICKED);
            }

            @Override
            public void mouseReleased(MouseEvent e) {

                setIcon(BUTTON_IMAGE_MOUSE_OVER);
            }

        });

    }
}
