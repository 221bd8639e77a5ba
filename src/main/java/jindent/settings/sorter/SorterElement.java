package jindent.settings.sorter;

import java.io.Serializable;

import javax.swing.tree.DefaultMutableTreeNode;

import jindent.formatter.Modifier;
import jindent.formatter.elements.MembershipSourceElement;
import jindent.formatter.elements.ModifiedSourceElement;
import jindent.formatter.elements.NamedSourceElement;
import jindent.formatter.elements.SourceElement;
import jindent.util.serialization.SerializationUtils;

/**
 * A node of a sorter tree. The children of a node give the order of the source elements they
 * match: an element matching an earlier child is sorted before one matching a later child.
 * Elements matching the same child are ordered by that child's children, and at last by name if
 * the child is an OptionalSorterElement whose sorting is on.
 *
 */
public class SorterElement extends DefaultMutableTreeNode implements Serializable, Cloneable
{
	private static final long serialVersionUID = 3258416144514660409L;

	/** Sort ids below this one are source element ids (SourceElement.getSortId()). */
	public static final int FIRST_GROUP_ID = 100;
	/** Matches elements declared public. */
	public static final int PUBLIC_ID      = 101;
	/** Matches elements declared protected. */
	public static final int PROTECTED_ID   = 102;
	/** Matches elements declared neither public, protected nor private. */
	public static final int FRIENDLY_ID    = 103;
	/** Matches elements declared private. */
	public static final int PRIVATE_ID     = 104;
	/** Matches elements declared static. */
	public static final int STATIC_ID      = 105;
	/** Matches elements not declared static. */
	public static final int NON_STATIC_ID  = 106;
	/** Matches imports of JDK packages. */
	public static final int JDK_ID         = 107;
	/** Matches imports of other packages. */
	public static final int NON_JDK_ID     = 108;

	private int elementLevel;

	/**
	 * What this node matches: a source element id or one of the ids above; -1 matches nothing.
	 */
	private int sortId = -1;

	/**
	 * Create a new element
	 *
	 * @param paramDescription The element's description
	 * @param paramLevel The element's level
	 */
	public SorterElement(String paramDescription, int paramLevel)
	{
		super(paramDescription);
		elementLevel = paramLevel;
	}

	public String getDescription()
	{
		return (String) getUserObject();
	}

	public int getElementLevel()
	{
		return elementLevel;
	}

	public int getSortId()
	{
		return sortId;
	}

	public void setSortId(int paramSortId)
	{
		sortId = paramSortId;
	}

	/**
	 * Compares two source elements by the order a sorter tree gives.
	 *
	 * @param paramSorter The root of the sorter tree
	 * @param paramElementA The first element
	 * @param paramElementB The second element
	 * @param paramCaseSensitive Whether names are compared case sensitive
	 * @return -1 if A is sorted before B, 1 if after, 0 if the tree gives no order
	 */
	public static int compareElements(SorterElement paramSorter, SourceElement paramElementA,
			SourceElement paramElementB, boolean paramCaseSensitive)
	{
		SorterElement childA = paramSorter.findChild(paramElementA);
		SorterElement childB = paramSorter.findChild(paramElementB);
		if (childA != null && childB != null)
		{
			if (childA != childB)
			{
				return (paramSorter.getIndex(childA) < paramSorter.getIndex(childB)) ? -1 : 1;
			}
			int result = compareElements(childA, paramElementA, paramElementB, paramCaseSensitive);
			if (result != 0)
			{
				return result;
			}
		}
		if (paramSorter instanceof OptionalSorterElement && ((OptionalSorterElement) paramSorter).isSort()
				&& paramElementA instanceof NamedSourceElement && paramElementB instanceof NamedSourceElement)
		{
			String nameA = ((NamedSourceElement) paramElementA).getName();
			String nameB = ((NamedSourceElement) paramElementB).getName();
			int result = paramCaseSensitive ? nameA.compareTo(nameB) : nameA.compareToIgnoreCase(nameB);
			return (result < 0) ? -1 : ((result > 0) ? 1 : 0);
		}
		return 0;
	}

	/**
	 * Returns the first child matching an element, or null.
	 */
	private SorterElement findChild(SourceElement paramElement)
	{
		for (int i = 0; i < getChildCount(); i++)
		{
			SorterElement child = (SorterElement) getChildAt(i);
			if (child.matches(paramElement))
			{
				return child;
			}
		}
		return null;
	}

	private boolean matches(SourceElement paramElement)
	{
		if (sortId < FIRST_GROUP_ID)
		{
			return sortId == paramElement.getSortId();
		}
		if (sortId == JDK_ID || sortId == NON_JDK_ID)
		{
			return paramElement instanceof MembershipSourceElement
					&& ((MembershipSourceElement) paramElement).hasMembership() == (sortId == JDK_ID);
		}
		if (!(paramElement instanceof ModifiedSourceElement))
		{
			return false;
		}
		Modifier modifier = ((ModifiedSourceElement) paramElement).getModifier();
		if (modifier == null)
		{
			// declared without modifiers
			modifier = new Modifier();
		}
		switch (sortId)
		{
			case PUBLIC_ID:
				return modifier.isPublic();
			case PROTECTED_ID:
				return modifier.isProtected();
			case PRIVATE_ID:
				return modifier.isPrivate();
			case FRIENDLY_ID:
				return !modifier.isPublic() && !modifier.isProtected() && !modifier.isPrivate();
			case STATIC_ID:
				return modifier.isStatic();
			case NON_STATIC_ID:
				return !modifier.isStatic();
			default:
				return false;
		}
	}

	public Object clone()
	{
		return SerializationUtils.clone(this);
	}
}
