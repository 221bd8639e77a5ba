package jindent.installation;

import java.net.URL;

/**
 * A context that provides information about the installation directory Jindent is installed in order
 * to find the origin of work-files like settings.
 */
public interface InstallationContext {

  /**
   * Returns the directory in which work-files (like settings) are located or NULL if not able to
   * detect a location.
   * 
   * @param mainClass Class, which provides the policy to lookup the directory. Mainly the class
   *          where jindent starts.
   * @return The directory requested, or <code>NULL</code> if not able to detect a location.
   */
  public URL getInstallDirectory (Class mainClass);

}
