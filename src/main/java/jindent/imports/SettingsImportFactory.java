/*
 * Upgrades a settings object that was rejected for its version into the current JindentSettings.
 * importFrom keeps calling convert until the version reaches the one the exception expected, then
 * returns the result. Each step turns settings in the 3.5 range into 4.0 and then current
 * settings, or converts 4.0 and later straight to current; anything older throws.
 */
package jindent.imports;

import jindent.JindentException;
import jindent.JindentSettings;
import jindent.SettingsVersionException;
import jindent.imports.settings35.Settings35;
import jindent.settings.VersionInfo;

/**
 * Takes an old settings-version and returns an instance of {@link JindentSettings}.
 *
 * The current implementation supports upgrading version 3.5 to the most recent version.
 */
public class SettingsImportFactory {


  public static JindentSettings importFrom (SettingsVersionException ex) throws JindentException {

    float maxVersionFromOldVersionToUpdate = ex.getExpectedVersion ();
    VersionInfo versionInfo = ex.getSettingsObject ();
    
    // Ends only once convert returns an object whose version is no lower than the expected one.
    while (versionInfo.getVersion () < maxVersionFromOldVersionToUpdate) {
      versionInfo = convert (versionInfo);
    }
    
        
    return ((JindentSettings) versionInfo);
  }

  private static VersionInfo convert (VersionInfo settingsObject) throws JindentException {

    float oldVersion = settingsObject.getVersion ();
    
    
    // Example: version 3.5 takes the two-step path, 4.2 the direct one, and 3.0 reaches the throw.
    if (3.5f <= oldVersion && oldVersion < 4.0f) {
      return (((Settings35) settingsObject).convertToSettings40 ().convertToCurrentSettings ());
    } else if (4.0f <= oldVersion){
      return (((JindentSettings) settingsObject).convertToCurrentSettings ());
    } else { 
      throw new JindentException ("Cannot import Jindent settings from version " + oldVersion
          + "!");
    }
    
  }
}
