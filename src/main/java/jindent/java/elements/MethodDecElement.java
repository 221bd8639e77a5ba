/*
 * Describes a method declaration, adding a name and a return type to the shared parameter
 * handling. Its static helpers sort a method name into a group id by prefix: get, set, has, is, or
 * anything else. They are tested in that order, and getMethodGroupId applies them to this method's
 * name.
 */
package jindent.java.elements;

import jindent.formatter.elements.MethodSourceElement;
import jindent.formatter.elements.NamedSourceElement;

public class MethodDecElement extends MethodOrConstructorDecElement implements NamedSourceElement, MethodSourceElement	{

	protected String name;
	protected String returnType;
	
	public MethodDecElement()	{
		super(5);
	}

	public String getName()	{
		return name;
	}
	
	public void setName(String name)	{
		this.name = name;
	}
	
	public int getMethodGroupId()	{
		return getMethodId(name);
	}
	
	public void setReturnType(String returnType)	{
		this.returnType = returnType;
	}
	
	public String getReturnType()	{
		return returnType;
	}
	
	public String toString()	{
		StringBuffer buf = new StringBuffer();
		int i;
		int count = getParameterCount();
		for(i = 0; i < count; i++)	{
			buf.append(getParameterType(i)).
				append(" ").
				append(getParameterName(i));
			if(i < count-1)
				buf.append(", ");
		}
		// Example: method foo with parameters int a and String b, with formatting mode off, gives
		// "method foo(int a, String b) (formattingMode = off)".
		return new StringBuffer().
			append(	"method ").
			append(name).
			append(	"(").
			append(	buf.toString()).
			append(	")").
			append(	isFormattingMode() ? 
					"" : 
					" (formattingMode = off)"
					).toString();

	}
	
	// Group ids: getter, setter, has-getter, is-getter, other method
	public static int getMethodId(String name)	{
		// The first matching test wins. "getName" gives 25, while "isolate" gives 29 because its
		// third character is lowercase. A null name throws a NullPointerException.
		return 	isGetter(name) ?	25	:
				isSetter(name) ?	26	:
				isHasGetter(name) ?	27	:
				isIsGetter(name) ?	28	:
									29	;
	}
	
	public static boolean isGetter(String name)	{
		// The equals check comes first, so charAt(3) is reached only for names longer than three
		// characters; "gettext" fails because 't' is lowercase.
		return 	name.equals("get") ||
				name.startsWith("get") && isUpperCase(name.charAt(3));
	}

	public static boolean isSetter(String name)	{
		return 	name.equals("set") ||
				name.startsWith("set") && isUpperCase(name.charAt(3));
	}

	public static boolean isHasGetter(String name)	{
		return 	name.equals("has") ||
				name.startsWith("has") && isUpperCase(name.charAt(3));
	}

	public static boolean isIsGetter(String name)	{
		return 	name.equals("is") ||
				name.startsWith("is") && isUpperCase(name.charAt(2));
	}

	private static boolean isUpperCase(char c)	{
		return Character.getType(c) == Character.UPPERCASE_LETTER;
	}
		
}
