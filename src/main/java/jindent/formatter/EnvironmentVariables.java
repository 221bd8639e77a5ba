package jindent.formatter;

import java.util.Hashtable;
import java.util.Iterator;

import jindent.settings.UserVariablesSetting;
import jindent.settings.uservariables.UserVariable;

/**
 * Variables of the templates. A template names them as $name$ (replaced as is) or %name% (padded
 * to the width of the placeholder).
 */
public class EnvironmentVariables {

  /** The variables the formatter sets itself during a run. */
  public static final String[] LIST_OF_ENVIRONMENT_VARIABLES = { "fileName", "fullFileName",
      "fileFormat", "textFormat", "tabSize", "date", "conventionName", "declarationName",
      "declarationType", "objectName", "objectType", "paramName", "paramType", "returnType",
      "exceptionName" };

  private Hashtable variables = new Hashtable();

  /** Returns the value, or null for an unknown name. */
  public String getVariable(String name) {
    return (String) variables.get(name);
  }

  public void setVariable(String name, String value) {
    variables.put(name, value);
  }

  public void setVariable(String name, int value) {
    setVariable(name, String.valueOf(value));
  }

  public void removeVariable(String name) {
    variables.remove(name);
  }

  /** Sets all variables of the setting; a name already set gets the new value. */
  public void setVariables(UserVariablesSetting setting) {
    for (Iterator i = setting.variableIterator(); i.hasNext();) {
      UserVariable variable = (UserVariable) i.next();
      setVariable(variable.getName(), variable.getValue());
    }
  }
}
