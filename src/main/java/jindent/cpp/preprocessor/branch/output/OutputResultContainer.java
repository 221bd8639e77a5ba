package jindent.cpp.preprocessor.branch.output;

import java.util.ArrayList;
import java.util.List;

import jindent.formatter.Parser;

/**
 * The variants of a source with preprocessor branches (every branch is active in at least one
 * of them), the branch tree needed to merge their formatted texts, and the parser that formats
 * them.
 */
public class OutputResultContainer {

	/**
	 * One "#if"/"#ifdef"/"#ifndef" ... "#endif" group; directives are numbered in source order.
	 */
	public static class Group {
		public List branches = new ArrayList();
		public int endDirective;
	}

	/**
	 * A branch of a group: its opening directive, the directive ending it, the groups inside and
	 * the first variant in which it is active.
	 */
	public static class Branch {
		public int directive;
		public int endDirective;
		public List groups = new ArrayList();
		public int variant = -1;
	}

	private Parser parser;
	private int parserInvocationCounter;
	private List variants = new ArrayList();
	private List visibleDirectives = new ArrayList();
	private List groups;

	public OutputResultContainer(List groups) {
		this.groups = groups;
	}

	public void setParser(Parser parser) {
		this.parser = parser;
	}

	public Parser getParser() {
		return parser;
	}

	public int getParserInvocationCounter() {
		return parserInvocationCounter;
	}

	public void increaseParserInvocationCounter() {
		parserInvocationCounter++;
	}

	/**
	 * Adds the text of a variant with the numbers of the branch directives it shows, in order.
	 */
	public void addVariant(String text, int[] directives) {
		variants.add(text);
		visibleDirectives.add(directives);
	}

	public int getVariantCount() {
		return variants.size();
	}

	public String getVariant(int index) {
		return (String) variants.get(index);
	}

	public int[] getVisibleDirectives(int index) {
		return (int[]) visibleDirectives.get(index);
	}

	/**
	 * Returns the groups at top level.
	 */
	public List getGroups() {
		return groups;
	}
}
