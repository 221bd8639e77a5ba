package jindent.cpp.elements;

import jindent.formatter.elements.NestedSourceElement;
import jindent.formatter.elements.SourceNode;

/**
 * A member section of a class body: an access specifier ("public:") and the members after it.
 * It is nested when its class is.
 */
public class MemberDecsElement extends SourceNode implements NestedSourceElement	{

	protected boolean nested = false;

	public MemberDecsElement()	{
		super(45);
	}

	public boolean isNested()	{
		return nested;
	}

	public void setNested(boolean nested)	{
		this.nested = nested;
	}

	public String toString()	{
		return "member declarations";
	}

}
