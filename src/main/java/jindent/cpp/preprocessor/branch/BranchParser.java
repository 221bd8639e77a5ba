package jindent.cpp.preprocessor.branch;

import java.util.ArrayList;
import java.util.List;

import jindent.cpp.preprocessor.branch.output.BranchMarker;
import jindent.cpp.preprocessor.branch.output.OutputConcatenator;
import jindent.cpp.preprocessor.branch.output.OutputResultContainer;
import jindent.cpp.preprocessor.branch.output.OutputResultContainer.Branch;
import jindent.cpp.preprocessor.branch.output.OutputResultContainer.Group;
import jindent.cpp.preprocessor.branch.output.PreProcessorException;
import jindent.cpp.preprocessor.tokenizer.DefineStringTokenizer;
import jindent.cpp.preprocessor.tokenizer.Token;
import jindent.util.MyStringBuffer;

/**
 * Splits a source on its "#if"/"#else"/"#elif"/"#endif" branches into variants that can be
 * formatted one by one. In a variant the lines of the branches that are not active are hidden as
 * branch code comments; every branch is active in at least one variant.
 */
public class BranchParser {

	/** Original text of each logical line. */
	private List lines = new ArrayList();
	/** Line index of each branch directive. */
	private List directiveLines = new ArrayList();
	/** Numbers of the branch directives shown in the variant being written. */
	private List visibleDirectives;
	/** Number of the variant being written. */
	private int variant;

	public OutputResultContainer createOutputResultContainer(String source) throws PreProcessorException {
		DefineStringTokenizer tokenizer = new DefineStringTokenizer(source);
		List top = new ArrayList();
		// stack of open groups and the list new groups are added to
		List groupStack = new ArrayList();
		List lineStack = new ArrayList();
		List current = top;
		while (tokenizer.hasNext()) {
			Token line = tokenizer.nextLine();
			String parsed = line.getParsedImage();
			int lineNumber = line.getBeginLine() + 1;
			int index = lines.size();
			lines.add(line.getOriginalImage());
			if (!DirectiveUtils.isBranchDirective(parsed)) {
				continue;
			}
			boolean isIf = DirectiveUtils.isIfDirective(parsed);
			boolean isElse = DirectiveUtils.isElseDirective(parsed);
			int directive = directiveLines.size();
			directiveLines.add(new Integer(index));
			if (isIf) {
				Group group = new Group();
				current.add(group);
				groupStack.add(group);
				lineStack.add(new Integer(lineNumber));
				current = openBranch(group, directive);
				continue;
			}
			if (groupStack.isEmpty()) {
				throw new PreProcessorException("Found '" + parsed.trim() + "' without a preceding '#if'.", lineNumber);
			}
			Group group = (Group) groupStack.get(groupStack.size() - 1);
			((Branch) group.branches.get(group.branches.size() - 1)).endDirective = directive;
			if (isElse) {
				current = openBranch(group, directive);
			} else {
				group.endDirective = directive;
				groupStack.remove(groupStack.size() - 1);
				lineStack.remove(lineStack.size() - 1);
				current = groupStack.isEmpty() ? top : openBranchGroups((Group) groupStack.get(groupStack.size() - 1));
			}
		}
		if (!groupStack.isEmpty()) {
			throw new PreProcessorException("Missing '#endif' for the '#if' in line " + lineStack.get(lineStack.size() - 1) + ".",
					((Integer) lineStack.get(lineStack.size() - 1)).intValue());
		}

		OutputResultContainer container = new OutputResultContainer(top);
		int count = need(top);
		for (int v = 0; v < count; v++) {
			MyStringBuffer text = new MyStringBuffer();
			visibleDirectives = new ArrayList();
			variant = v;
			emit(0, lines.size(), top, v, true, text);
			int[] directives = new int[visibleDirectives.size()];
			for (int i = 0; i < directives.length; i++) {
				directives[i] = ((Integer) visibleDirectives.get(i)).intValue();
			}
			container.addVariant(text.toString(), directives);
		}
		return container;
	}

	private static List openBranch(Group group, int directive) {
		Branch branch = new Branch();
		branch.directive = directive;
		group.branches.add(branch);
		return branch.groups;
	}

	private static List openBranchGroups(Group group) {
		return ((Branch) group.branches.get(group.branches.size() - 1)).groups;
	}

	/** Number of variants the groups need so that every branch is active once. */
	private static int need(List groups) {
		int result = 1;
		for (int i = 0; i < groups.size(); i++) {
			result = Math.max(result, need((Group) groups.get(i)));
		}
		return result;
	}

	private static int need(Group group) {
		int result = 0;
		for (int i = 0; i < group.branches.size(); i++) {
			result += need(((Branch) group.branches.get(i)).groups);
		}
		return result;
	}

	private int lineOf(int directive) {
		return ((Integer) directiveLines.get(directive)).intValue();
	}

	/**
	 * Writes the lines from..to of variant v; groups holds the groups among them.
	 */
	private void emit(int from, int to, List groups, int v, boolean active, MyStringBuffer text) {
		int line = from;
		for (int g = 0; g < groups.size(); g++) {
			Group group = (Group) groups.get(g);
			Branch first = (Branch) group.branches.get(0);
			emitLines(line, lineOf(first.directive), active, text);
			// the active branch: variant v counts through the variants the branches need
			int rest = Math.min(v, need(group) - 1);
			for (int b = 0; b < group.branches.size(); b++) {
				Branch branch = (Branch) group.branches.get(b);
				int branchNeed = need(branch.groups);
				boolean branchActive = active && rest >= 0 && rest < branchNeed;
				emitDirective(branch.directive, active, text);
				if (branchActive && branch.variant == -1) {
					branch.variant = variant;
				}
				emit(lineOf(branch.directive) + 1, lineOf(branch.endDirective), branch.groups, branchActive ? rest : 0,
						branchActive, text);
				rest -= branchNeed;
			}
			emitDirective(group.endDirective, active, text);
			line = lineOf(group.endDirective) + 1;
		}
		emitLines(line, to, active, text);
	}

	private void emitDirective(int directive, boolean active, MyStringBuffer text) {
		if (active) {
			visibleDirectives.add(new Integer(directive));
		}
		emitLines(lineOf(directive), lineOf(directive) + 1, active, text);
	}

	/**
	 * Writes the lines as they are, or hidden line by line behind the branch code prefix.
	 */
	private void emitLines(int from, int to, boolean active, MyStringBuffer text) {
		for (int i = from; i < to; i++) {
			String line = (String) lines.get(i);
			if (active) {
				text.append(line);
				continue;
			}
			List parts = OutputConcatenator.splitLines(line);
			for (int j = 0; j < parts.size(); j++) {
				text.append(BranchMarker.BRANCH_CODE_COMMENT_PREFIX);
				text.append((String) parts.get(j));
			}
		}
	}
}
