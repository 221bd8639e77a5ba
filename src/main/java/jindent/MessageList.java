package jindent;

import jindent.message.ErrorMessage;
import jindent.message.Message;
import jindent.message.WarningMessage;
import jindent.util.MyVector;

/**
 * <p>Messages collected while formatting one file.</p>
 */
public class MessageList {

  private MyVector messages = new MyVector();

  public void addMessage(Message message) {
    messages.addElement(message);
  }

  /**
   * <p>Adds all messages of another list.</p>
   *
   * @param  list  a message list
   */
  public void addMessageList(MessageList list) {
    for (int i = 0, size = list.countMessages(); i < size; i++)
      addMessage(list.getMessage(i));
  }

  /**
   * <p>Same as addMessageList.</p>
   *
   * @param  list  a message list
   */
  public void addMessages(MessageList list) {
    addMessageList(list);
  }

  public void clear() {
    messages.clear();
  }

  public int countMessages() {
    return messages.size();
  }

  public Message getMessage(int index) {
    return (Message) messages.elementAt(index);
  }

  /**
   * @return true if the list holds a WarningMessage
   */
  public boolean containsWarningMessage() {
    for (int i = 0, size = countMessages(); i < size; i++)
      if (getMessage(i) instanceof WarningMessage)
        return true;
    return false;
  }

  /**
   * @return true if the list holds an ErrorMessage
   */
  public boolean containsErrorMessage() {
    for (int i = 0, size = countMessages(); i < size; i++)
      if (getMessage(i) instanceof ErrorMessage)
        return true;
    return false;
  }

}
