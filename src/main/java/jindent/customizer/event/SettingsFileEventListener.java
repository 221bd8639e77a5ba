/*
 * Callback for reading or writing a settings file at a path.
 */
package jindent.customizer.event;

public interface SettingsFileEventListener {
    public void readSettingsFile(String path);
    public void writeSettingsFile(String path);
}
