package jindent.cpp.elements;

/**
 * A function declaration without a body, e.g. a prototype or a pure virtual function.
 */
public class EmptyFunctionDecElement extends FunctionDecElement	{

	public String toString()	{
		return "function prototype " + name;
	}

}
