/*
 * Holds a fixed name given at construction and returns it as a JavaDocParam.
 */
package jindent.formatter.comments;

public class GenericJavaDocParam implements JavaDocParam {
	private String name = null;
	
	public GenericJavaDocParam(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
}
