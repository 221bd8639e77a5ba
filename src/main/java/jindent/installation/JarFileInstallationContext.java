/*
 * Finds the directory holding the JAR a given class was loaded from. getClassURL builds the
 * class's resource URL, and a "jar" protocol counts as installed. A JarURLConnection then yields
 * the JAR file URL, which is cut at its last slash. Any exception, or any other protocol, gives
 * null.
 */
package jindent.installation;

import java.net.JarURLConnection;
import java.net.URL;

/**
 * An installation context for jindent, if deployed as a JAR.
 */
public class JarFileInstallationContext implements InstallationContext {

  private boolean isInstalled (Class mainClass) {

    try {

      // A null resource URL throws here and is caught, so it counts as not installed.
      return ("jar".equals (getClassURL (mainClass).getProtocol ()));

    } catch (Exception e) {

      return (false);
    }
  }

  public URL getInstallDirectory (Class mainClass) {

    if (isInstalled (mainClass)) {

      try {

        JarURLConnection connection =
            (JarURLConnection) getClassURL (mainClass).openConnection ();
        URL jarFileURL = connection.getJarFileURL ();
        jarFileURL.openConnection ();
        // Open the JAR file for reading.

        String externalForm = jarFileURL.toExternalForm ();
        // Example: "file:/x/lib/tool.jar" keeps the text before the last slash, giving
        // "file:/x/lib".
        int lastIndexOf = externalForm.lastIndexOf ("/");
        String installationDirString;
        if (lastIndexOf == -1) {

          installationDirString = externalForm;
        } else {

          installationDirString = externalForm.substring (0, lastIndexOf);
        }

        return new URL (installationDirString);
      } catch (Exception e) { // Error while dealing with jar-files

        return (null);
      }
    }

    return (null);
  }

  private URL getClassURL (Class mainClass) {

    // Dots become slashes to form a resource path; the leading slash makes getResource resolve it
    // from the root instead of relative to the class's package.
    String cls = "/" + mainClass.getName ().replace ('.', '/') + ".class";
    // cls is now "/com/acme/Foo.class"
    URL resource = mainClass.getResource (cls);
    // resource contains "jar:http://host/jarfile-name.jar!/com/acme/Foo.class"

    return (resource);
  }

}
