/*
 * Declares a single integer accessor, getMethodGroupId, for implementing elements.
 */
package jindent.formatter.elements;

public interface MethodSourceElement {
	
    int getMethodGroupId();
}
