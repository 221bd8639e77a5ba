package jindent.cpp.elements;

/**
 * A destructor definition or prototype; blank lines follow it like a constructor.
 */
public class DestructorDecElement extends ConstructorDecElement	{

	public String toString()	{
		return "destructor " + name;
	}

}
