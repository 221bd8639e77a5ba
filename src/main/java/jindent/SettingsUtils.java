package jindent;

import java.beans.DefaultPersistenceDelegate;
import java.beans.Encoder;
import java.beans.Expression;
import java.beans.PersistenceDelegate;
import java.beans.Statement;
import java.beans.XMLEncoder;
import java.io.File;
import java.util.Iterator;

import jindent.settings.AbsoluteRelativeINumberSetting;
import jindent.settings.BAWrappingSetting;
import jindent.settings.BooleanSetting;
import jindent.settings.BracesSetting;
import jindent.settings.DateFormatSetting;
import jindent.settings.DefaultSelectionSetting;
import jindent.settings.DefaultSetting;
import jindent.settings.DocTypeSetting;
import jindent.settings.EncodingSetting;
import jindent.settings.EndOfLineFormatSetting;
import jindent.settings.ExtensionManagerSetting;
import jindent.settings.FooterSetting;
import jindent.settings.HeaderSetting;
import jindent.settings.INumberSetting;
import jindent.settings.LineWrappingPolicySetting;
import jindent.settings.LogFileSetting;
import jindent.settings.NZNumberSetting;
import jindent.settings.NumberSetting;
import jindent.settings.PackageListOfRegExSetting;
import jindent.settings.PositionSetting;
import jindent.settings.PreProcessorIndentationSetting;
import jindent.settings.SorterSetting;
import jindent.settings.StringArraySetting;
import jindent.settings.StringSetting;
import jindent.settings.SystemVariablesSetting;
import jindent.settings.TextSetting;
import jindent.settings.UserVariablesSetting;
import jindent.settings.WrappingSetting;
import jindent.settings.sorter.OptionalSorterElement;
import jindent.settings.sorter.SorterElement;

/**
 * <p>Helpers for setting keys, settings files and file names.</p>
 */
public class SettingsUtils {

  /**
   * Settings created with their section id as only constructor argument.
   */
  private static final Class[] SECTION_SETTINGS = { AbsoluteRelativeINumberSetting.class,
      BAWrappingSetting.class, BooleanSetting.class, DateFormatSetting.class,
      DefaultSelectionSetting.class, DefaultSetting.class, DocTypeSetting.class,
      EncodingSetting.class, EndOfLineFormatSetting.class, ExtensionManagerSetting.class,
      FooterSetting.class, HeaderSetting.class, INumberSetting.class,
      LineWrappingPolicySetting.class, LogFileSetting.class, NZNumberSetting.class,
      NumberSetting.class, PackageListOfRegExSetting.class, PositionSetting.class,
      PreProcessorIndentationSetting.class, SorterSetting.class, StringArraySetting.class,
      StringSetting.class, SystemVariablesSetting.class, TextSetting.class,
      UserVariablesSetting.class, WrappingSetting.class };

  /**
   * Writes a JindentSettings or BracesSetting with its properties and a putSetting statement per
   * setting a new one does not hold.
   */
  private static class SettingsPersistenceDelegate extends DefaultPersistenceDelegate {

    SettingsPersistenceDelegate(String[] constructorPropertyNames) {
      super(constructorPropertyNames);
    }

    /**
     * A new object is changed to the old one by statements, although equals tells them apart.
     */
    protected boolean mutatesTo(Object oldInstance, Object newInstance) {
      return newInstance != null && oldInstance.getClass() == newInstance.getClass();
    }

    protected void initialize(Class type, Object oldInstance, Object newInstance, Encoder out) {
      super.initialize(type, oldInstance, newInstance, out);
      Settings settings = (Settings) oldInstance;
      for (Iterator i = settings.keyIterator(); i.hasNext();) {
        String key = (String) i.next();
        if (!settings.getSetting(key).equals(((Settings) newInstance).getSetting(key))) {
          out.writeStatement(new Statement(oldInstance, "putSetting",
              new Object[] { key, settings.getSetting(key) }));
        }
      }
    }
  }

  /**
   * Writes a sorter element with its constructor arguments, its sort id and its children.
   */
  private static class SorterElementPersistenceDelegate extends PersistenceDelegate {

    protected Expression instantiate(Object oldInstance, Encoder out) {
      SorterElement element = (SorterElement) oldInstance;
      Object[] arguments = { element.getDescription(), new Integer(element.getElementLevel()) };
      if (element instanceof OptionalSorterElement) {
        arguments = new Object[] { arguments[0], arguments[1],
            Boolean.valueOf(((OptionalSorterElement) element).isSort()) };
      }
      return new Expression(oldInstance, oldInstance.getClass(), "new", arguments);
    }

    protected void initialize(Class type, Object oldInstance, Object newInstance, Encoder out) {
      SorterElement element = (SorterElement) oldInstance;
      out.writeStatement(new Statement(oldInstance, "setSortId",
          new Object[] { new Integer(element.getSortId()) }));
      for (int i = 0; i < element.getChildCount(); i++) {
        out.writeStatement(new Statement(oldInstance, "add", new Object[] { element.getChildAt(i) }));
      }
    }
  }

  /**
   * @param   name  a setting name
   * @return  the key of the setting in section <code>environment</code>
   */
  public static String createEnvironmentKey(String name) {
    return createSettingKey("environment", name);
  }

  /**
   * @param   prefix  a section, e.g. <code>java</code>
   * @param   name    a setting name, e.g. <code>indentSize</code>
   * @return  the key <code>prefix.name</code>
   */
  public static String createSettingKey(String prefix, String name) {
    return prefix + "." + name;
  }

  /**
   * @return  the convention name of the settings as settings file name
   */
  public static String createFilenameFromSettings(JindentSettings settings) {
    return settings.getString(createEnvironmentKey("conventionName")) + ".xjs";
  }

  /**
   * Teaches an encoder to write settings, so that XMLDecoder reads them back.
   */
  public static void initXMLEncoder(XMLEncoder encoder) {
    PersistenceDelegate sectionDelegate = new DefaultPersistenceDelegate(new String[] { "section" });
    for (int i = 0; i < SECTION_SETTINGS.length; i++) {
      encoder.setPersistenceDelegate(SECTION_SETTINGS[i], sectionDelegate);
    }
    encoder.setPersistenceDelegate(BracesSetting.class,
        new SettingsPersistenceDelegate(new String[] { "section" }));
    encoder.setPersistenceDelegate(JindentSettings.class,
        new SettingsPersistenceDelegate(new String[0]));
    encoder.setPersistenceDelegate(SorterElement.class, new SorterElementPersistenceDelegate());
    encoder.setPersistenceDelegate(OptionalSorterElement.class,
        new SorterElementPersistenceDelegate());
  }

  /**
   * @return  the extension in lower case without dot, e.g. <code>java</code> for
   *          <code>Foo.Java</code>; "" if the name has none
   */
  public static String extractExtensionFromFilename(String filename) {
    String name = extractFilename(filename);
    int dot = name.lastIndexOf('.');
    return (dot < 0) ? "" : name.substring(dot + 1).toLowerCase();
  }

  /**
   * @return  the name of a file without its directory
   */
  public static String extractFilename(String path) {
    return new File(path).getName();
  }

}
