package jindent.settings;

import java.util.Iterator;
import java.util.Properties;

import jindent.util.serialization.SerializationUtils;

/**
 * Variables setting that contains system properties.
 *
 */
public class SystemVariablesSetting extends UserVariablesSetting
{
	private static final long serialVersionUID = 3257291322627864368L;

	/**
	 * Create setting from system properties
	 *
	 * @param paramSection The section id
	 */
	public SystemVariablesSetting(String paramSection)
	{
		super(paramSection);
		// Drops any variables set up by the superclass constructor, so only system properties
		// remain.
		removeAllVariables();
		Properties sysProps = System.getProperties();
		for(Iterator sysPropsEnum = sysProps.keySet().iterator(); sysPropsEnum.hasNext();)
		{
			String propertyName = (String)sysPropsEnum.next();
			// Copied once at construction; later changes to system properties are not seen here.
			setVariable(propertyName, (String)sysProps.get(propertyName));
		}
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
