package jindent.settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jindent.util.serialization.SerializationUtils;

/**
 * Setting holding a list of packages given by regular expressions.
 *
 */
public class PackageListOfRegExSetting extends DefaultSetting
{
	private static final long serialVersionUID = 3833184616727211570L;

	/**
	 * The RegExPackage objects.
	 */
	private List packages = new ArrayList();

	/**
	 * Create an empty package list
	 *
	 * @param paramSection The section id
	 */
	public PackageListOfRegExSetting(String paramSection)
	{
		super(paramSection);
	}

	/**
	 * Returns an iterator over the packages.
	 *
	 * @return Iterator of RegExPackage
	 */
	public Iterator packageIterator()
	{
		return packages.iterator();
	}

	public void addPackage(RegExPackage paramPackage)
	{
		packages.add(paramPackage);
	}

	public void removePackage(RegExPackage paramPackage)
	{
		packages.remove(paramPackage);
	}

	public List getPackages()
	{
		return packages;
	}

	public void setPackages(List paramPackages)
	{
		packages = paramPackages;
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
