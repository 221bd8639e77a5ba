package jindent.util.info;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Shows information to the user: as a dialog over the activation window when it is a window,
 * otherwise as a printed message.
 */
public class InfoFactory {

  private InfoFactory() {
  }

  public static void showWindow(Object activationWindow, InfoObject info) {
    if (activationWindow instanceof Component) {
      JOptionPane.showMessageDialog((Component) activationWindow, info.getText(),
          info.getTitle(), JOptionPane.INFORMATION_MESSAGE);
    } else {
      System.out.println(info.getTitle() + ": " + info.getText());
    }
  }
}
