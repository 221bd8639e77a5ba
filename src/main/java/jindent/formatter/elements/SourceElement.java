/*
 * Base element of the formatter's source tree, spanning a run of tokens from a start token to an
 * end token, each set together with its own formatting-mode flag. It also carries an id used as
 * its sort id, a sorted mark, and flags telling whether the element begins or ends with a comment.
 * SourceLeaf and SourceNode build on it.
 */
package jindent.formatter.elements;

import jindent.formatter.Token;
import jindent.formatter.TokenUtils;

public class SourceElement {

    protected Token startToken=null;
    
    protected boolean formattingModeStart=true;

    protected Token endToken=null;
    
    protected boolean formattingModeEnd=true;
    
    protected boolean startsWithComment=false;
    
    protected boolean endsWithComment=false;    
    
    protected boolean sorted=false;
    
    protected int id;
    
    /**
     * The constructor id is the same value getSortId returns, and setSortId overwrites it.
     */
    public SourceElement(int id){ this.id=id; }
    
    public int getSortId() { return id; }
    
    public void setSortId(int id) { this.id=id; }
    
    /**
     * Returns true for every plain SourceElement.
     */
    public boolean isSortable(){ return true; }

    
    public boolean isSorted(){ return sorted; }
    
    public void setSorted(boolean s) { sorted=s; }
    
    /**
     * @return true, if the parsed tokens at the start and at the end of the element
     * both have formatting mode set.
     */
    public boolean isFormattingMode(){
        // Reads the token fields directly, so setStartToken and setEndToken should both have run
        // first; the stored formattingModeStart and formattingModeEnd flags are not consulted
        // here.
        Token parsedStart=TokenUtils.findParsedToken(startToken);
        Token parsedEnd=TokenUtils.findParsedToken(endToken);
        return (parsedStart.formattingMode && parsedEnd.formattingMode);
    }

    
    public void setStartToken(Token token, boolean formattingMode) { 
        // Rejecting null keeps startToken non-null once set, which SourceNode.splitTokens walks
        // from.
        if(token==null) throw new RuntimeException("SourceElement.startToken == null");
        this.startToken=token; 
        this.formattingModeStart=formattingMode;
    }

    public Token getStartToken() { return startToken;}
    
    public void setEndToken(Token token, boolean formattingMode) {
        if(token==null) throw new RuntimeException("SourceElement.endToken == null");
        this.endToken=token;
        this.formattingModeEnd=formattingMode;
    }
    
    public Token getEndToken() { return endToken;}
    
    
    
    public boolean endsWithComment()
    {
        return endsWithComment;
    }
    
    public void setEndsWithComment(boolean ew)
    {
        this.endsWithComment=ew;
    }
    
    public boolean startsWithComment()
    {
        return startsWithComment;
    }
    
    public void setStartsWithComment(boolean sw)
    {
        this.startsWithComment=sw;
    }
}
