package jindent.settings;

import jindent.settings.sorter.SorterElement;
import jindent.util.serialization.SerializationUtils;

/**
 * Setting holding a Java source sorter.
 *
 */
public class SorterSetting extends DefaultSetting
{
	private static final long serialVersionUID = 3257001077361816880L;
	/**
	 * Null until setSorterRoot is called, since the constructor creates no root, so getSorterRoot
	 * may return null.
	 */
	private SorterElement sorterRoot;

	/**
	 * Construct a sorter setting.
	 *
	 * @param paramSection The section id
	 */
	public SorterSetting(String paramSection)
	{
		super(paramSection);
	}

	/**
	 * Returns the root node of the Java structure to be used for sorting.
	 *
	 * @return The root node
	 */
	public SorterElement getSorterRoot()
	{
		return sorterRoot;
	}

	/**
	 * Set a new root node for the Java structure to be sorted.
	 *
	 * @param paramElement The node to be set
	 */
	public void setSorterRoot(SorterElement paramElement)
	{
		// Stores the given reference as is, so later changes to that element show through this
		// setting.
		sorterRoot = paramElement;
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
