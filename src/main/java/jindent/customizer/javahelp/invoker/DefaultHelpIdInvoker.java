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
      Thread.currentThread().setContextClassLoader(getHelpUtilsClass().getClassLoader());
      Window window = SwingUtils.findWindow(parent);
      HelpUtils.mainHB.setActivationWindow(window);
      HelpUtils.mainHB.setCurrentID(helpId);
      HelpUtils.mainHB.setDisplayed(true);
    } finally {
      // Runs even when a help call throws, so the caller's thread never keeps the swapped loader.
      Thread.currentThread().setContextClassLoader(threadClassLoader);
    }
  }

  private static Class helpUtilsClass;

  /**
   * Lazy and unsynchronized; racing threads may both look up, getting the same Class.
   */
  static Class getHelpUtilsClass() {
    if (helpUtilsClass == null) {
      helpUtilsClass = classForName("jindent.customizer.javahelp.HelpUtils");
    }
    return helpUtilsClass;
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Turns the checked exception into an Error, keeping it as the cause.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}
