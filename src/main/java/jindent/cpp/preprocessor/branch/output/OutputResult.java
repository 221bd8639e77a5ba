package jindent.cpp.preprocessor.branch.output;

import jindent.MessageList;

/**
 * The formatted text of a source with branches and the messages of its formatter runs.
 */
public class OutputResult {

	private String output;
	private MessageList messageList;

	public OutputResult(String output, MessageList messageList) {
		this.output = output;
		this.messageList = messageList;
	}

	public String getOutput() {
		return output;
	}

	public MessageList getMessageList() {
		return messageList;
	}
}
