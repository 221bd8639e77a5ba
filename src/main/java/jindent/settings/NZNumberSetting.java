package jindent.settings;

import jindent.util.serialization.SerializationUtils;

/**
 * Number setting, non-zero
 *
 */
public class NZNumberSetting extends NumberSetting
{
    private static final long serialVersionUID = 3257002151103378743L;

	/**
     * Create a number setting defaulting to 1
     *
     * @param paramSection The section id
     */
    public NZNumberSetting(String paramSection)
    {
        super(paramSection);
        // Starts at 1 so a freshly created setting already holds a non-zero value.
        value = 1;
    }

    public Object clone()
    {
        return SerializationUtils.clone(this);
    }
}
