package jindent.imports.settings35;

/**
 * Saves all necessary data for a type of a group of brace-places.
 */
public class BraceObject implements Cloneable {
  
  private boolean leftBraceNewLine;
  private boolean rightBraceNewLine;
  /**
   * The setters store any int unchecked, negatives included; -1 is the constructor default for all
   * four indent fields.
   */
  private int indentLeftBrace;
  private int indentRightBrace;
  private int indentAfterRightBrace;
  private boolean cuddleEmptyBraces;
  private int indentCuddledBraces;
  private boolean noBlankLinesAfterLeftBrace;
  
  /**
   * Initializes class.
   */
  public BraceObject() {
    
    // Booleans start false and indents at -1; the copy constructor must list these same fields.
    this.leftBraceNewLine		= false;
    this.rightBraceNewLine		= false;
    this.indentLeftBrace		= -1;
    this.indentRightBrace		= -1;
    this.indentAfterRightBrace	= -1;
    this.cuddleEmptyBraces		= false;
    this.indentCuddledBraces	= -1;
    
    this.noBlankLinesAfterLeftBrace	= false;
  }
  
  /**
   * Initializes class with copy.
   * @param obj	Copy.
   */
  public BraceObject(BraceObject obj) {
    
    // Copies field by field; all fields are primitives, so the copy shares no state with obj. A
    // new field has to be added here too, or clone drops it.
    this.leftBraceNewLine		= obj.leftBraceNewLine;
    this.rightBraceNewLine		= obj.rightBraceNewLine;
    this.indentLeftBrace		= obj.indentLeftBrace;
    this.indentRightBrace		= obj.indentRightBrace;
    this.indentAfterRightBrace	= obj.indentAfterRightBrace;
    this.cuddleEmptyBraces		= obj.cuddleEmptyBraces;
    this.indentCuddledBraces	= obj.indentCuddledBraces;
    
    this.noBlankLinesAfterLeftBrace	= obj.noBlankLinesAfterLeftBrace;
  }
  
  /**
   * Sets a newline before the left brace, or not.
   * @param leftBraceNewLine	If <code>true</code> the newline will be set before left brace.
   */
  public void setLeftBraceNewLine(boolean leftBraceNewLine) {
    
    this.leftBraceNewLine = leftBraceNewLine;
  }
  
  /**
   * Returns if a newline before left brace is set, or not.
   * @return	<code>true</code> if a newline is set, otherwise <code>false</code>
   */
  public boolean getLeftBraceNewLine() {
    
    return this.leftBraceNewLine;
  }
  
  /**
   * Sets a newline before right brace, or not.
   * @param rightBraceNewLine	If <code>true</code> the newline will be set before right brace.
   */
  public void setRightBraceNewLine(boolean rightBraceNewLine) {
    
    this.rightBraceNewLine = rightBraceNewLine;
  }
  
  /**
   * Returns if newline before right brace is set, or not.
   * @return	<code>true</code> if a newline is set, otherwise <code>false</code>
   */
  public boolean getRightBraceNewLine() {
    
    return this.rightBraceNewLine;
  }
  
  /**
   * Sets the indentation for left brace.
   * @param indentLeftBrace	Indentation of left brace.
   */
  public void setIndentLeftBrace(int indentLeftBrace) {
    
    // Stored as given; there is no range check here or in the other indent setters.
    this.indentLeftBrace = indentLeftBrace;
  }
  
  /**
   * Gets the indentation for left brace.
   * @return	Indentation which is set for left brace.
   */
  public int getIndentLeftBrace() {
    
    return this.indentLeftBrace;
  }
  
  /**
   * Sets the indentation for right brace.
   * @param indentRightBrace	Indentation which will be set for right brace.
   */
  public void setIndentRightBrace(int indentRightBrace) {
    
    this.indentRightBrace = indentRightBrace;
  }
  
  /**
   * Gets the indentation for right brace.
   * @return	Indentation which is set for right brace.
   */
  public int getIndentRightBrace() {
    
    return this.indentRightBrace;
  }
  
  /**
   * Sets the indentation which appears after a right brace.
   * @param indentAfterRightBrace	The indentation after a right brace.
   */
  public void setIndentAfterRightBrace(int indentAfterRightBrace) {
    
    this.indentAfterRightBrace = indentAfterRightBrace;
  }
  
  /**
   * Gets the indentation which comes after a right brace.
   * @return	The indentation after a right brace.
   */
  public int getIndentAfterRightBrace() {
    
    return this.indentAfterRightBrace;
  }
  
  /**
   * Sets if empty braces shall cuddled.
   * @param cuddleEmptyBraces	If <code>true</code> braces will be cuddled.
   */
  public void setCuddleEmptyBraces(boolean cuddleEmptyBraces) {
    
    this.cuddleEmptyBraces = cuddleEmptyBraces;
  }
  
  /**
   * Returns if empty braces will be cuddled.
   * @return	<code>true</code> if empty braces will be cuddled, otherwise <code>false</code>.
   */
  public boolean getCuddleEmptyBraces() {
    
    return this.cuddleEmptyBraces;
  }
  
  /**
   * Sets the indentation for braces, if they will be cuddled.
   * @param indentCuddledBraces	Indentation level.
   */
  public void setIndentCuddledBraces(int indentCuddledBraces) {
    
    this.indentCuddledBraces = indentCuddledBraces;
  }
  
  /**
   * Gets the indentation for braces, if they will be cuddled.
   * @return	Indentation level.
   */
  public int getIndentCuddledBraces() {
    
    return this.indentCuddledBraces;
  }
  
  /**
   * Sets if no blank lines after the left-brace shall be produced.
   * @param noBlankLinesAfterLeftBrace	If <code>true</code> no blank lines will be produced.
   */
  public void setNoBlankLinesAfterLeftBrace(boolean noBlankLinesAfterLeftBrace) {
    
    this.noBlankLinesAfterLeftBrace = noBlankLinesAfterLeftBrace;
  }
  
  /**
   * Returns if no blank lines will be shown after a left-brace.
   * @return	<code>true</code> if no blank lines will be shown after a 
   * 			left-brace, else <code>false</code>
   */
  public boolean getNoBlankLinesAfterLeftBrace() {
    
    return this.noBlankLinesAfterLeftBrace;
  }
  
  /**
   * Returns a clone of this object.
   */
  public Object clone() {
    
    // Builds through the copy constructor instead of super.clone, so it never throws
    // CloneNotSupportedException; its correctness depends on the copy constructor covering every
    // field.
    return new BraceObject(this);
  }
}
