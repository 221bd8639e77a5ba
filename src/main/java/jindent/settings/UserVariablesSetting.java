package jindent.settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jindent.settings.uservariables.UserVariable;
import jindent.util.serialization.SerializationUtils;

/**
 * Setting holding user variables: names with their values, in the order they were set.
 *
 */
public class UserVariablesSetting extends DefaultSetting
{
	private static final long serialVersionUID = 3257848766484869432L;

	/**
	 * The UserVariable objects.
	 */
	private List variables = new ArrayList();

	/**
	 * Create a setting without variables
	 *
	 * @param paramSection The section id
	 */
	public UserVariablesSetting(String paramSection)
	{
		super(paramSection);
	}

	/**
	 * Sets the value of a variable; a variable not yet known is added.
	 *
	 * @param paramName The name
	 * @param paramValue The value
	 */
	public void setVariable(String paramName, String paramValue)
	{
		UserVariable variable = findVariable(paramName);
		if (variable == null)
		{
			variables.add(new UserVariable(paramName, paramValue));
		}
		else
		{
			variable.setValue(paramValue);
		}
	}

	/**
	 * Removes a variable.
	 *
	 * @param paramName The name
	 */
	public void removeVariable(String paramName)
	{
		variables.remove(findVariable(paramName));
	}

	public void removeAllVariables()
	{
		variables.clear();
	}

	/**
	 * Returns an iterator over the variable names.
	 *
	 * @return Iterator of String
	 */
	public Iterator keyIterator()
	{
		List names = new ArrayList();
		for (Iterator i = variables.iterator(); i.hasNext();)
		{
			names.add(((UserVariable) i.next()).getName());
		}
		return names.iterator();
	}

	/**
	 * Returns an iterator over the variables.
	 *
	 * @return Iterator of UserVariable
	 */
	public Iterator variableIterator()
	{
		return variables.iterator();
	}

	public List getVariables()
	{
		return variables;
	}

	public void setVariables(List paramVariables)
	{
		variables = paramVariables;
	}

	private UserVariable findVariable(String paramName)
	{
		for (Iterator i = variables.iterator(); i.hasNext();)
		{
			UserVariable variable = (UserVariable) i.next();
			if (variable.getName().equals(paramName))
			{
				return variable;
			}
		}
		return null;
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
