package jindent.formatter.comments;

/**
 * Parameter of a method or constructor, with its type for the $paramType$ template variable.
 */
public class MethodJavaDocParam implements JavaDocParam {
	private String name = null;
	private String type = null;

	public MethodJavaDocParam(String name, String type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

}
