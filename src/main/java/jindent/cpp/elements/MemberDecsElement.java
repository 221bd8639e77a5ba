package jindent.cpp.elements;

import jindent.formatter.elements.SourceNode;

/**
 * A member section of a class body: an access specifier ("public:") and the members after it.
 */
public class MemberDecsElement extends SourceNode	{

	public MemberDecsElement()	{
		super(45);
	}

	public String toString()	{
		return "member declarations";
	}

}
