package jindent;

import jindent.settings.VersionInfo;

/**
 * <p>Thrown when a settings file of an older version is read. It carries the settings object read,
 * so that it can be converted (see jindent.imports.SettingsImportFactory).</p>
 */
public class SettingsVersionException extends Exception {

  private float foundVersion;

  private float expectedVersion;

  private VersionInfo settingsObject;

  /**
   * @param  message          an error message
   * @param  foundVersion     the version of the settings read
   * @param  expectedVersion  the current version
   * @param  settingsObject   the settings read
   */
  public SettingsVersionException(String message, float foundVersion, float expectedVersion,
      VersionInfo settingsObject) {
    super(message);
    this.foundVersion = foundVersion;
    this.expectedVersion = expectedVersion;
    this.settingsObject = settingsObject;
  }

  public float getFoundVersion() {
    return foundVersion;
  }

  public float getExpectedVersion() {
    return expectedVersion;
  }

  public VersionInfo getSettingsObject() {
    return settingsObject;
  }

}
