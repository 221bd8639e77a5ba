/*
 * Checks that MessageList decides warnings and errors by the class of each message: a plain
 * Message built with the number 4 counts as neither, a WarningMessage added through addMessageList
 * counts as a warning only, and an ErrorMessage counts as an error. countMessages then gives 3, so
 * merging the other list adds its message to this list.
 */
package jindent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jindent.message.ErrorMessage;
import jindent.message.Message;
import jindent.message.WarningMessage;

class MessageListTest {

  @Test
  void exitCodeKindsFollowTheMessageClassNotTheSeverity() {
    MessageList list = new MessageList();
    list.addMessage(new Message("Java", "Inserted missing @return tag", 4));
    assertFalse(list.containsWarningMessage());
    assertFalse(list.containsErrorMessage());

    MessageList other = new MessageList();
    other.addMessage(new WarningMessage("Java", "Cannot resolve environment variable 'x'", 3));
    list.addMessageList(other);
    assertTrue(list.containsWarningMessage());
    assertFalse(list.containsErrorMessage());

    list.addMessage(new ErrorMessage("Java", "Parsing terminated."));
    assertTrue(list.containsErrorMessage());
    assertEquals(3, list.countMessages());
  }
}
