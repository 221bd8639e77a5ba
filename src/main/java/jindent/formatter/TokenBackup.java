package jindent.formatter;

/**
 *  This class is used to save a referenz to the reference token and
 *  its data.
 */
class TokenBackup {


  /**
   * Stores a reference token.
   */
  Token reference;


  /**
   * Stores the data of the reference token.
   */
  Token data;


  /**
   * Creates a tokenBackup, saving the data object and a reference to the actual token.
   */
  public void backup(Token reference) {
    this.reference = reference;
    this.data      = (Token)reference.clone();
  }


  /**
   * Copies the old token data to the reference token.
   */
  public void restore() {
    reference.copy(data);
  }

}
