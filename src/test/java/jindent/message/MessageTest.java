/*
 * Checks that copyWithoutReferences gives a message of the same subclass with the same severity
 * and position. For a message built from a Token, the line and column come from the token's
 * beginLine and beginColumn.
 */
package jindent.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jindent.formatter.Token;

class MessageTest {

  @Test
  void copiesKeepSeverityAndPositionOfTheToken() {
    Token token = new Token();
    token.beginLine = 8;
    token.beginColumn = 5;
    Message copy = new WarningMessage("Java", "Missing @param x tag", 4, token).copyWithoutReferences();
    assertTrue(copy instanceof WarningMessage);
    assertEquals(4, copy.getSeverity());
    assertEquals(8, copy.getLine());
    assertEquals(5, copy.getColumn());

    // The ErrorMessage gets its line, 20, and line offset, 1, as numbers; copying it twice must
    // keep both values.
    copy = new ErrorMessage("C++", "error", 3, 20, 1).copyWithoutReferences().copyWithoutReferences();
    assertEquals(20, copy.getLine());
    assertEquals(1, copy.getLineOffset());
  }
}
