package jindent.settings;

/**
 * Implemented by every settings object that carries a version, so that older settings can be
 * recognized and converted.
 *
 */
public interface VersionInfo
{
	/**
	 * Returns the version of the settings, e.g. 3.51f.
	 *
	 * @return The version
	 */
	public float getVersion();
}
