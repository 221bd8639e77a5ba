/*
 * Source element that owns an ordered list of child elements and, on demand, divides its own token
 * span into a top part before the first child and a bottom part after the last child. splitTokens
 * must run after the last addSourceElement call and before any of the four top and bottom getters,
 * which throw otherwise. Adding a child clears the split again.
 */
package jindent.formatter.elements;

import jindent.formatter.Token;

public class SourceNode extends SourceElement {
	
	protected SourceElementList sourceElementList=new SourceElementList(); 	
	
	protected Token topStartToken=null;
	protected Token topEndToken=null;
	protected Token bottomStartToken=null;
	protected Token bottomEndToken=null;
	
	protected boolean tokensSplitted=false;
	
	
	public SourceNode(int id){
	    super(id); 
	}
	
	private void setTopStartToken(Token t){ topStartToken=t; }
	
	public Token getTopStartToken(){ 
	    if(!tokensSplitted) throw new RuntimeException("Call SourceNode.splitTokens() before calling getTopStartToken() method");
	    return topStartToken; 
	}
	
	private void setTopEndToken(Token t){ topEndToken=t; }
	
	public Token getTopEndToken(){ 
        if(!tokensSplitted) throw new RuntimeException("Call SourceNode.splitTokens() before calling getTopEndToken() method");
        return topEndToken; 
	}

	private void setBottomStartToken(Token t){ bottomStartToken=t; }

	public Token getBottomStartToken(){ 
        if(!tokensSplitted) throw new RuntimeException("Call SourceNode.splitTokens() before calling getBottomStartToken() method");
        return bottomStartToken; 
	}

	private void setBottomEndToken(Token t){ bottomEndToken=t; }

	public Token getBottomEndToken(){ 
        if(!tokensSplitted) throw new RuntimeException("Call SourceNode.splitTokens() before calling getBottomEndToken() method");
        return bottomEndToken; 
	}
	
	
	public void splitTokens(){
	    int size=sourceElementList.size();
        // With no children the whole span counts as top, and both bottom tokens are null.
        if(size==0) {
        	setTopStartToken(getStartToken());
        	setTopEndToken(getEndToken());
        	setBottomStartToken(null);
        	setBottomEndToken(null);
        }else{
        	setTopStartToken(getStartToken());
        	SourceElement firstElement=sourceElementList.getElement(0);
        	Token firstChild=firstElement.getStartToken();
        	Token tmpToken=getStartToken();
        	if(tmpToken==firstChild){
        		// No token comes before the first child, so the top part is empty.
        		setTopStartToken(null);
        		// The top end is nulled too, so both top tokens are null in this case.
        		tmpToken=null;
        	}else while(tmpToken.next != firstChild) tmpToken=tmpToken.next;
        	setTopEndToken(tmpToken);
        	SourceElement lastElement=sourceElementList.getElement(size-1);
        	// Example: for node tokens '{' a ; '}' with one child spanning "a ;", the top is '{'
        	// to '{' and the bottom is '}' to '}'.
        	setBottomStartToken(lastElement.getEndToken().next);
        	setBottomEndToken(getEndToken());
        }
	    tokensSplitted=true;
	}
	
	public void addSourceElement(SourceElement elem){
	    if(elem==null) throw new RuntimeException("SourceElement elem == null in SourceNode.addSourceElement()");
		sourceElementList.addElement(elem);
		// A new child changes which child is last, so the earlier split is invalid until
		// splitTokens runs again.
		tokensSplitted=false;
	}
	
	public SourceElementList getSourceElementList(){ return sourceElementList; }
	
	public boolean hasSourceElements(){ return (sourceElementList.size()>0); }
	
}
