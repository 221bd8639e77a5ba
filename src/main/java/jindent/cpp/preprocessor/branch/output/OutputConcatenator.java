package jindent.cpp.preprocessor.branch.output;

import java.util.ArrayList;
import java.util.List;

import jindent.JindentException;
import jindent.MessageList;
import jindent.cpp.preprocessor.branch.DirectiveUtils;
import jindent.cpp.preprocessor.branch.output.OutputResultContainer.Branch;
import jindent.cpp.preprocessor.branch.output.OutputResultContainer.Group;
import jindent.formatter.CaretHistoryMapper;
import jindent.message.Message;
import jindent.util.MyStringBuffer;

/**
 * Formats every variant of a container and puts one text together: the lines outside the
 * branches come from the first variant, the lines of each branch from a variant in which it is
 * active.
 */
public class OutputConcatenator {

	private OutputResultContainer container;
	/** Lines of each formatted variant, with their line terminators. */
	private List[] outputs;
	/** Per variant: first and end line of each branch directive shown, by directive number. */
	private int[][][] positions;
	/** Caret history of each variant, and of the text put together with the lines copied so far. */
	private CaretHistoryMapper[] carets;
	private CaretHistoryMapper joinedCarets;
	private int copiedLines;

	public OutputConcatenator(OutputResultContainer container) {
		this.container = container;
	}

	public OutputResult parse() throws JindentException, PreProcessorException {
		int count = container.getVariantCount();
		MessageList messages = new MessageList();
		String[] texts = new String[count];
		carets = new CaretHistoryMapper[count];
		for (int v = 0; v < count; v++) {
			// The parser reports into the list of its context, which the caller replaces
			// afterwards: the messages of this run are taken over now.
			MessageList runMessages = container.getParser().getContext().getMessageList();
			int first = runMessages.countMessages();
			texts[v] = container.getParser().beautify(container.getVariant(v));
			container.increaseParserInvocationCounter();
			carets[v] = container.getParser().getContext().caretHistoryMapper;
			// a message an earlier run gave already is not repeated
			int known = messages.countMessages();
			for (int i = first; i < runMessages.countMessages(); i++) {
				addMessage(messages, known, runMessages.getMessage(i));
			}
		}
		if (count == 1) {
			return new OutputResult(texts[0], messages);
		}
		outputs = new List[count];
		positions = new int[count][][];
		for (int v = 0; v < count; v++) {
			outputs[v] = splitLines(texts[v]);
			positions[v] = findDirectives(outputs[v], container.getVisibleDirectives(v));
		}
		MyStringBuffer result = new MyStringBuffer();
		joinedCarets = (carets[0] != null) ? new CaretHistoryMapper() : null;
		copy(0, 0, outputs[0].size(), container.getGroups(), result);
		// the caret maps into the joined text, not into the last variant formatted
		container.getParser().getContext().caretHistoryMapper = joinedCarets;
		return new OutputResult(result.toString(), messages);
	}

	private static void addMessage(MessageList messages, int known, Message message) {
		for (int i = 0; i < known; i++) {
			if (String.valueOf(messages.getMessage(i).getMessage()).equals(message.getMessage())) {
				return;
			}
		}
		messages.addMessage(message);
	}

	/**
	 * Splits the text into its lines, each with its line terminator (CR LF counts as one).
	 */
	public static List splitLines(String text) {
		List lines = new ArrayList();
		int start = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
				i++;
			}
			if (c == '\r' || c == '\n') {
				lines.add(text.substring(start, i + 1));
				start = i + 1;
			}
		}
		if (start < text.length()) {
			lines.add(text.substring(start));
		}
		return lines;
	}

	/**
	 * Finds the lines of the branch directives a variant shows, in their order.
	 */
	private static int[][] findDirectives(List lines, int[] directives) throws PreProcessorException {
		int max = -1;
		for (int i = 0; i < directives.length; i++) {
			max = Math.max(max, directives[i]);
		}
		int[][] result = new int[max + 1][];
		int next = 0;
		for (int i = 0; i < lines.size(); i++) {
			String line = ((String) lines.get(i)).trim();
			if (!DirectiveUtils.isBranchDirective(line)) {
				continue;
			}
			if (next == directives.length) {
				throw new PreProcessorException("Formatted code holds more branch directives than expected.");
			}
			int start = i;
			// continued lines belong to the directive
			while (line.endsWith("\\") && i + 1 < lines.size()) {
				line = ((String) lines.get(++i)).trim();
			}
			result[directives[next++]] = new int[] { start, i + 1 };
		}
		if (next != directives.length) {
			throw new PreProcessorException("Formatted code lost branch directives.");
		}
		return result;
	}

	/**
	 * Copies the lines from..to of variant v; the groups among them are put together branch by
	 * branch.
	 */
	private void copy(int v, int from, int to, List groups, MyStringBuffer result) {
		int line = from;
		for (int g = 0; g < groups.size(); g++) {
			Group group = (Group) groups.get(g);
			for (int b = 0; b < group.branches.size(); b++) {
				Branch branch = (Branch) group.branches.get(b);
				int[] directive = positions[v][branch.directive];
				copyLines(v, line, directive[1], result);
				int branchVariant = branch.variant;
				copy(branchVariant, positions[branchVariant][branch.directive][1], positions[branchVariant][branch.endDirective][0],
						branch.groups, result);
				line = positions[v][branch.endDirective][0];
			}
			line = positions[v][group.endDirective][1];
			copyLines(v, positions[v][group.endDirective][0], line, result);
		}
		copyLines(v, line, to, result);
	}

	private void copyLines(int v, int from, int to, MyStringBuffer result) {
		if (joinedCarets != null) {
			joinedCarets.addLines(carets[v], from + 1, to, copiedLines - from);
		}
		copiedLines += to - from;
		for (int i = from; i < to; i++) {
			result.append((String) outputs[v].get(i));
		}
	}
}
