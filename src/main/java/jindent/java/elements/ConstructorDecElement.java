/*
 * A constructor declaration with fixed id 6 that reuses its parent's parameter lists and adds only
 * a text form.
 */
package jindent.java.elements;

public class ConstructorDecElement extends MethodOrConstructorDecElement	{

	public ConstructorDecElement()	{
		super(6);	
	}
	
	public String toString()	{
		StringBuffer sb = new StringBuffer();
		int count = getParameterCount();
		for(int i = 0; i < count; i++)	{
			sb.append(getParameterType(i));
			sb.append(" ");
			sb.append(getParameterName(i));
			// The separator goes only between entries, so two parameters give "constructor (int a,
			// String b)" and none give "constructor ()".
			if(i < count-1)
				sb.append(", ");
		}
		return new StringBuffer().
			append("constructor (").
			append(sb.toString()).
			append(")").toString();
	}
	
}
