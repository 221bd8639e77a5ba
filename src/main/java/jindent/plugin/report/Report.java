package jindent.plugin.report;

import jindent.MessageList;
import jindent.message.ErrorMessage;
import jindent.message.Message;
import jindent.message.WarningMessage;
import jindent.plugin.file.PluginDestinationFile;
import jindent.plugin.file.PluginSourceFile;
import jindent.util.MyStringBuffer;

/**
 * The messages of one handled file. The history data (null for a file that was only copied) is
 * not kept: nothing reads it.
 */
public class Report {
    private PluginSourceFile sourceFile;
    private PluginDestinationFile destinationFile;
    private MessageList messageList = new MessageList();

    public Report(PluginSourceFile sourceFile, PluginDestinationFile destinationFile, HistoryData historyData) {
        this.sourceFile = sourceFile;
        this.destinationFile = destinationFile;
    }

    /**
     * Keeps copies of the messages, so that no token of the formatted file is held.
     */
    public void addMessageList(MessageList list) {
        for (int i = 0; i < list.countMessages(); i++) {
            messageList.addMessage(list.getMessage(i).copyWithoutReferences());
        }
    }

    public PluginSourceFile getSourceFile() {
        return sourceFile;
    }

    public PluginDestinationFile getDestinationFile() {
        return destinationFile;
    }

    public MessageList getMessageList() {
        return messageList;
    }

    /**
     * The file name (and the destination's when it differs), then one line per message, e.g.
     * "  Error in line 3, column 5: ...".
     */
    public String toString() {
        MyStringBuffer text = new MyStringBuffer(sourceFile.getFullFilename());
        if (!sourceFile.getFullFilename().equals(destinationFile.getFullFilename())) {
            text.append(" -> ").append(destinationFile.getFullFilename());
        }
        for (int i = 0; i < messageList.countMessages(); i++) {
            Message message = messageList.getMessage(i);
            text.append("\n  ").append(message instanceof ErrorMessage ? "Error" : message instanceof WarningMessage ? "Warning" : "Message");
            if (message.getLine() >= 0) {
                text.append(" in line ").append(message.getLine() + message.getLineOffset());
                if (message.getColumn() >= 0) {
                    text.append(", column ").append(message.getColumn());
                }
            }
            text.append(": ").append(message.getMessage());
        }
        return text.toString();
    }
}
