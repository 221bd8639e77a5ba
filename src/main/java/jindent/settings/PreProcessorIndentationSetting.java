package jindent.settings;

import jindent.util.serialization.SerializationUtils;

/**
 * Pre-processor indentation setting
 *
 */
public class PreProcessorIndentationSetting extends DefaultSelectionSetting
{
	private static final long serialVersionUID = 3258135756064437815L;

	/** Align pre-processor commands to the first column. */
	public static final int ALIGN_TO_FIRST_COLUMN   = 0;
	/** Align pre-processor commands in line with source code. */
	public static final int INDENT_AS_SOURCE_CODE   = 1;

	/**
	 * Create a pre-processor indentation setting
	 *
	 * @param paramSection the section id
	 */
	public PreProcessorIndentationSetting(String paramSection)
	{
		// Only the section id is passed on; ALIGN_TO_FIRST_COLUMN (0) and INDENT_AS_SOURCE_CODE
		// (1) are the two values this setting selects between.
		super(paramSection);
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
