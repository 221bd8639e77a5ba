package jindent.customizer.javahelp.invoker;

import java.awt.Container;

/**
 * Interface for invoking the Java Help browser.
 */
public interface HelpIdInvoker {
  /**
   * Shows the help entry helpId; parent locates the owning window.
   */
  public void showHelpID(Container parent, String helpId);
}
