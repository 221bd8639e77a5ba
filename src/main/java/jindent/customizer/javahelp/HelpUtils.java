package jindent.customizer.javahelp;

import java.awt.Component;
import java.awt.Container;
import java.net.URL;

import javax.help.CSH;
import javax.help.DefaultHelpBroker;
import javax.help.HelpSet;
import javax.swing.AbstractButton;

import jindent.customizer.javahelp.invoker.DefaultHelpIdInvoker;
import jindent.customizer.javahelp.invoker.HelpIdInvoker;
import jindent.debugger.DebugUtils;

/**
 * Help for the customizer through JavaHelp: the help set of the settings, context help IDs on
 * components, and the help broker that shows them.
 */
public final class HelpUtils {

    /** The help set, found on the class path. */
    public static final String HELP_SET = "jindent/customizer/javahelp/help/Help.hs";

    /** The help ID of the first page of the help. */
    public static final String TOP_ID = "top";

    public static DefaultHelpBroker mainHB;

    private static HelpIdInvoker invoker = new DefaultHelpIdInvoker();

    static {
        try {
            ClassLoader cl = HelpUtils.class.getClassLoader();
            URL url = HelpSet.findHelpSet(cl, HELP_SET);
            mainHB = (DefaultHelpBroker) new HelpSet(cl, url).createHelpBroker();
        } catch (Exception e) {
            DebugUtils.printStackTrace(e);
        }
    }

    private HelpUtils() {
    }

    /**
     * Sets the help ID of a component; JavaHelp keeps it in the client property "HelpID".
     */
    public static void setHelpIDString(Component comp, String helpID) {
        CSH.setHelpIDString(comp, helpID);
    }

    public static void showHelpID(Container parent, String helpID) {
        invoker.showHelpID(parent, helpID);
    }

    /**
     * The button starts "help on click": the help of the component clicked next is shown.
     */
    public static void addHelpOnClick(AbstractButton button, Component comp) {
        button.addActionListener(new CSH.DisplayHelpAfterTracking(mainHB));
    }

    /**
     * The button shows the first page of the help.
     */
    public static void addHelp(AbstractButton button, Component comp) {
        CSH.setHelpIDString(button, TOP_ID);
        button.addActionListener(new CSH.DisplayHelpFromSource(mainHB));
    }
}
