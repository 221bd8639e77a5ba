package jindent.customizer.javahelp.invoker;

import java.awt.Container;
import java.awt.Window;

import jindent.customizer.javahelp.HelpUtils;
import jindent.util.swing.SwingUtils;

/**
 * A Java Help ID invoker that invokes the Java Help browser to show a specific help ID.
 */
public class DefaultHelpIdInvoker implements HelpIdInvoker {

  /**
   * Swaps the context class loader to the one that loaded HelpUtils, so lookups through it during
   * these calls use that loader.
   */
  public void showHelpID(Container parent, String helpId) {
    ClassLoader threadClassLoader = Thread.currentThread().getContextClassLoader();
    try {
      Thread.currentThread().setContextClassLoader(HelpUtils.class.getClassLoader());
      Window window = SwingUtils.findWindow(parent);
      HelpUtils.mainHB.setActivationWindow(window);
      HelpUtils.mainHB.setCurrentID(helpId);
      HelpUtils.mainHB.setDisplayed(true);
    } finally {
      // Runs even when a help call throws, so the caller's thread never keeps the swapped loader.
      Thread.currentThread().setContextClassLoader(threadClassLoader);
    }
  }
}
