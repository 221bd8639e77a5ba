package jindent.formatter.elements;

/**
 * This interface is used for all source elements that 
 * have a type.
 */
public interface TypedSourceElement {

    /**
     * The type is kept as a plain string.
     */
    public void setType(String type);
    public String getType();
    
}
