package jindent;

import java.io.File;
import java.util.Vector;

import jindent.settings.ExtensionManagerSetting;

/**
 * <p>Services of the program: the about information of its parts, the default settings, the
 * default extension manager and the directory of the user's settings.</p>
 */
public class JindentSystem {

  /**
   * Key of the extension manager in the settings.
   */
  private static final String EXTENSION_MANAGER_KEY = "general.extensionManager";

  private static Vector aboutInfos = new Vector();

  /**
   * Read once, handed out as copies.
   */
  private static JindentSettings defaultJindentSettings;

  private static ExtensionManagerSetting defaultExtensionManager;

  /**
   * Registers the about information of a part of the program.
   */
  public static void registerAboutInfo(AboutInfo aboutInfo) {
    aboutInfos.add(aboutInfo);
  }

  /**
   * @return  the about information registered
   */
  public static AboutInfo[] getAboutInfos() {
    return (AboutInfo[]) aboutInfos.toArray(new AboutInfo[aboutInfos.size()]);
  }

  /**
   * @return  a new copy of the default settings
   */
  public static synchronized JindentSettings getDefaultJindentSettings() {
    if (defaultJindentSettings == null) {
      defaultJindentSettings = JindentSettings.createDefaultSettings();
    }
    return (JindentSettings) defaultJindentSettings.clone();
  }

  /**
   * @return  the extension manager of the default settings
   */
  public static synchronized ExtensionManagerSetting getDefaultExtensionManager() {
    if (defaultExtensionManager == null) {
      defaultExtensionManager =
          (ExtensionManagerSetting) getDefaultJindentSettings().getSetting(EXTENSION_MANAGER_KEY);
    }
    return defaultExtensionManager;
  }

  /**
   * @return  the directory of the user's settings and log file
   */
  public static String getJindentSettingsHome() {
    return System.getProperty("user.home") + File.separator + ".jindent";
  }

}
