package jindent.settings.sorter;

import jindent.util.serialization.SerializationUtils;

/**
 * A sorter element whose sorting can be switched on or off.
 *
 */
public class OptionalSorterElement extends SorterElement implements Cloneable
{
	private static final long serialVersionUID = 3256718498527982391L;
	/**
	 * When false, sorting of this element is switched off; it can be changed after construction
	 * through setSort.
	 */
	private boolean sort;

	/**
	 * Create a new optional element
	 *
	 * @param paramDescription The element's description
	 * @param paramLevel The element's level
	 * @param paramSort indicates whether the element is sorted
	 */
	public OptionalSorterElement(String paramDescription, int paramLevel, boolean paramSort)
	{
		super(paramDescription, paramLevel);
		sort = paramSort;
	}

	public boolean isSort()
	{
		return sort;
	}

	/**
	 * Same result as isSort, offered for callers expecting a get-style accessor.
	 */
	public boolean getSort()
	{
		return isSort();
	}

	public void setSort(boolean paramSort)
	{
		sort = paramSort;
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
