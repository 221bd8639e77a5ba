/*
 * Shows a fixed-size About window. A splash image is painted behind three transparent panels
 * stacked top to bottom: the text label, a spacer and an Ok button. The constructor builds the
 * whole UI through jbInit, and pressing Ok disposes the frame. main packs and shows the window on
 * its own, and getDisposeButton hands the button to other code.
 */
package jindent.commander;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import jindent.util.swing.SwingUtils;

public class AboutDialog extends JFrame {

   private static final String ABOUT_BACKGROUND = "JindentSplash.png";
   /**
    * Loaded once when the class initializes and shared by every instance; each dialog only draws
    * it.
    */
   private static final Image ABOUT_BACKGROUND_IMAGE =
         SwingUtils.readImageIcon(ABOUT_BACKGROUND).getImage();

   private JPanel aboutPanel;
   private JLabel infoTextLabel = new JLabel();
   private JButton disposeButton = new JButton();
   private GridBagLayout gridBagLayout2 = new GridBagLayout();
   private JLabel newformsLogo = new JLabel();

  public AboutDialog() {
    // Any exception from jbInit is printed and swallowed, so the constructor never throws; a
    // failure leaves the frame only partly built.
    try  {
      jbInit();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
  void jbInit() throws Exception {

    infoTextLabel.setOpaque(false);
    infoTextLabel.setHorizontalAlignment(SwingConstants.CENTER);
    infoTextLabel.setText("<html></html>");
    infoTextLabel.setVerticalAlignment(SwingConstants.TOP);
    disposeButton.setText("Ok");
    disposeButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        disposeButton_actionPerformed(e);
      }
    });
    // The image is drawn at the panel origin before the super call. Because the panel is set
    // non-opaque, super.paintComponent does not fill the background over it, so the image stays
    // visible behind the child panels.
    aboutPanel = new JPanel() {
      public void paintComponent( Graphics g) {
        g.drawImage(ABOUT_BACKGROUND_IMAGE, 0, 0, null);
        super.paintComponent(g);
      }
    };
    // Every panel in this stack is non-opaque, so none of them hides the background image.
    aboutPanel.setOpaque(false);
    // Resizing is disabled below, so this 420x224 size is what pack gives the window.
    aboutPanel.setPreferredSize(new Dimension(420,224));
    aboutPanel.setLayout(new BoxLayout(aboutPanel, BoxLayout.Y_AXIS));
    aboutPanel.setBorder(BorderFactory.createEmptyBorder(3,0,0,0));

    JPanel spacerPanel = new JPanel();
    spacerPanel.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
    spacerPanel.setOpaque(false);
    // In the vertical BoxLayout this spacer separates the text above from the button below,
    // keeping the button near the bottom of the image.
    spacerPanel.setPreferredSize(new Dimension(420,210));

    JPanel infoPanel = new JPanel();
    infoPanel.setLayout(new BoxLayout(infoPanel, BoxLayout.X_AXIS));
    infoPanel.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
    infoPanel.setOpaque(false);
    infoPanel.add(infoTextLabel);

    JPanel buttonPanel = new JPanel(new FlowLayout());
    buttonPanel.setBorder(BorderFactory.createEmptyBorder(10,0,28,0));
    buttonPanel.setOpaque(false);
    buttonPanel.add(disposeButton);

    aboutPanel.add(infoPanel);
    aboutPanel.add(spacerPanel);
    aboutPanel.add(buttonPanel);

    this.setTitle("About");
    this.setIconImage(SwingUtils.readImageIcon("16x16/about.png").getImage());
    this.setResizable(false);
    getContentPane().setLayout(new BorderLayout());
    this.setDefaultLookAndFeelDecorated(false);

    getContentPane().add(aboutPanel, BorderLayout.CENTER);
  }

  public static void main(String args[]) {
      AboutDialog ad = new AboutDialog();
      ad.pack();
      ad.show();
  }

  /**
   * Runs from the Ok button's listener and releases the frame's native resources.
   */
  void disposeButton_actionPerformed(ActionEvent e) {
    this.dispose();
  }

   public JButton getDisposeButton() {
      return disposeButton;
   }
}
