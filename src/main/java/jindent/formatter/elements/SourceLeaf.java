/*
 * Childless source element that adds nothing beyond SourceElement, unlike SourceNode.
 */
package jindent.formatter.elements;

public class SourceLeaf extends SourceElement {
    
    public SourceLeaf(int id){
        super(id); 
    }
}
