package jindent.util.info;

import java.awt.Component;

import javax.swing.JOptionPane;

import jindent.util.swt.shell.SWTInfoShell;

import org.eclipse.swt.widgets.Shell;

/**
 * Shows information to the user: as a dialog over the activation window when it is a Swing/AWT
 * window or an SWT shell (a plug-in in an SWT host), otherwise as a printed message.
 */
public class InfoFactory {

  private InfoFactory() {
  }

  public static void showWindow(Object activationWindow, InfoObject info) {
    if (activationWindow instanceof Shell) {
      SWTInfoShell.invoke((Shell) activationWindow, info.getTitle(), "16x16/jindent.gif", "Information",
          info.getTitle(), info.getText());
    } else if (activationWindow instanceof Component) {
      JOptionPane.showMessageDialog((Component) activationWindow, info.getText(),
          info.getTitle(), JOptionPane.INFORMATION_MESSAGE);
    } else {
      System.out.println(info.getTitle() + ": " + info.getText());
    }
  }
}
