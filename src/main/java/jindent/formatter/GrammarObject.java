package jindent.formatter;

/**
 * Grammar structure opened by a _SET_GRAMMAR_TYPE marker. The type is one of the _ID_* values of
 * TokenConstants.
 */
public class GrammarObject {

  private int type;

  /** True for statements that own a block, e.g. if or while with braces. */
  private boolean containsBlock = false;

  public GrammarObject(int type) {
    this.type = type;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public boolean containsBlock() {
    return containsBlock;
  }

  public void setContainsBlock(boolean containsBlock) {
    this.containsBlock = containsBlock;
  }
}
