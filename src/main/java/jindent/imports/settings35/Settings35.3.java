package jindent.imports.settings35;

import jindent.settings.VersionInfo;

/**
 * Holds one set of formatting options as plain fields, each with its own accessors. Nothing here
 * validates, converts or links one option to another. Every setter stores its argument as given
 * and every getter returns the field unchanged. A value read back is the last one set, or the
 * field's initial value if no setter ran.
 */
public class Settings35 implements VersionInfo, Cloneable {

	// options
	private int blankLinesBeforeFilteredCode         = -1;
	private int blankLinesAfterFilteredCode          = -1;
	private int blankLinesBeforeJavaDocComments      = -1;
	private int blankLinesAfterJavaDocComments       = -1;
	private int blankLinesBeforeBlockComments        = -1;
	private int blankLinesAfterBlockComments         = -1;
	private int blankLinesBeforeSingleLineComments   = -1;
	private int blankLinesAfterSingleLineComments    = -1;
	private int blankLinesBeforeEndOfLineComments    = -1;
	private int blankLinesAfterEndOfLineComments     = -1;

	/**
	 * Delete and format flags for JavaDoc comments are stored separately. Both can be true at
	 * once, and this class does not decide which one wins.
	 */
	private boolean deleteJavaDocComments            = false;
	private boolean formatJavaDocComments            = false;
	private boolean insertMissingJavaDocTags         = false;
	private boolean deleteObsoleteJavaDocTags        = false;
	private boolean createProtectedFieldJavaDocs     = false;
	private boolean createPublicFieldJavaDocs        = false;
	private boolean createFriendlyFieldJavaDocs      = false;
	private boolean sortExceptionsInTemplates        = false;

	/**
	 * Template arrays start as null, not as empty arrays. A getter called before its setter
	 * returns null, so callers must check for that before reading lines from a template.
	 */
	private String[] javaDocMethodTop               = null;
	private String[] javaDocMethodParamSeparator    = null;
	private String[] javaDocMethodParam             = null;
	private String[] javaDocMethodReturn            = null;
	private String[] javaDocMethodExceptionSeparator= null;
	private String[] javaDocMethodException         = null;
	private String[] javaDocMethodBottom            = null;

	/**
	 * Constructor templates follow the method templates part for part but have no return entry.
	 */
	private String[] javaDocConstructorTop          = null;
	private String[] javaDocConstructorParamSeparator= null;
	private String[] javaDocConstructorParam        = null;
	private String[] javaDocConstructorExceptionSeparator= null;
	private String[] javaDocConstructorException    = null;
	private String[] javaDocConstructorBottom       = null;

	/**
	 * Class, interface and field templates are single arrays with no separator or per-item parts.
	 */
	private String[] javaDocClass                   = null;
	private String[] javaDocInterface               = null;
	private String[] javaDocField                   = null;

	/**
	 * The same holds for block, single-line, trailing and end-of-line comments. Each delete flag
	 * and its matching format flag are independent booleans, and setting one never clears the
	 * other.
	 */
	private boolean deleteBlockComments              = false;
	private boolean deleteSingleLineComments         = false;
	private boolean deleteTrailingComments           = false;
	private boolean deleteEndOfLineComments          = false;
	private boolean formatBlockComments              = false;
	private boolean formatSingleLineComments         = false;
	private boolean formatTrailingComments           = false;
	private boolean formatEndOfLineComments          = false;

	/**
	 * These flags sit alongside the format flags above without overriding them in this class. A
	 * true here leaves the matching format flag as it was, so any precedence between them is
	 * decided by the code that reads both.
	 */
	private boolean neverIndentFirstColumnComments   = false;
	private boolean neverFormatFirstColumnComments   = false;
	private boolean neverFormatHeader                = false;
	private boolean neverFormatFooter                = false;

	/**
	 * These three values also start at -1 and take any int, including zero and negatives.
	 */
	private int keepBlankLines                       = -1;
	private int minLinesToInsertBlankLineInClasses   = -1;
	private int minLinesToInsertBlankLineInMethods   = -1;
	private boolean separateChunksByComments         = false;
	private boolean separateChunksByTooLongLines     = false;
	private boolean allowBreakSeparatedFromCaseBlock = false;

	private int blankLinesBetweenChunks            = -1;
	private int blankLinesBetweenCaseBlocks        = -1;

	/**
	 * Starts at -1 like the counts. No bound is enforced when it is set, so any depth limit has to
	 * be applied where it is read.
	 */
	private int comparableImportDepth              = -1;
	private int blankLinesToSeparateImports        = -1;
	private int blankLinesBetweenClassInterface    = -1;

	private int blankLinesAfterDeclarations        = -1;
	private int blankLinesAfterMethods             = -1;
	private int blankLinesAfterClasses             = -1;
	private int blankLinesAfterInterfaces          = -1;
	private int blankLinesAfterSwitch              = -1;
	private int blankLinesAfterPackage             = -1;
	private int blankLinesAfterLastImport          = -1;
	private int blankLinesToSeparateJindentNote    = -1;
	private int blankLinesToSeparateConventionNote = -1;

	/**
	 * Operator and spacing flags start false, so an option never set reads back as off.
	 */
	private boolean separateAssignmentOperators      = false;
	private boolean separateConditionalOperators     = false;
	private boolean separateComparisonOperators      = false;
	private boolean separateNumericalOperators       = false;
	private boolean spaceAfterComma                  = false;
	private boolean spaceAfterSemicolon              = false;
	private boolean spaceAfterCasting                = false;

	public boolean getCreateProtectedFieldJavaDocs() {
		return this.createProtectedFieldJavaDocs;
	}

	public void setCreatePublicFieldJavaDocs(boolean inFlag) {
		this.createPublicFieldJavaDocs = inFlag;
	}

	public boolean getCreatePublicFieldJavaDocs() {
		return this.createPublicFieldJavaDocs;
	}

	public void setCreateFriendlyFieldJavaDocs(boolean inFlag) {
		this.createFriendlyFieldJavaDocs = inFlag;
	}

	public boolean getCreateFriendlyFieldJavaDocs() {
		return this.createFriendlyFieldJavaDocs;
	}

	/**
	 * The array is kept by reference, not copied. A caller that later changes an element also
	 * changes this template. The getter hands back that same array, so any holder of it can alter
	 * it.
	 */
	public void setJavaDocMethodTop(String[] inDocTop) {
		this.javaDocMethodTop = inDocTop;
	}

	/**
	 * Returns the stored array itself, which may still be null.
	 */
	public String[] getJavaDocMethodTop() {
		return this.javaDocMethodTop;
	}

	public void setJavaDocMethodParamSeparator(String[] inParamSep) {
		this.javaDocMethodParamSeparator = inParamSep;
	}

	public String[] getJavaDocMethodParamSeparator() {
		return this.javaDocMethodParamSeparator;
	}

	public void setJavaDocMethodParam(String[] inParam) {
		this.javaDocMethodParam = inParam;
	}

	public String[] getJavaDocMethodParam() {
		return this.javaDocMethodParam;
	}

	public void setJavaDocMethodReturn(String[] inType) {
		this.javaDocMethodReturn = inType;
	}

	public String[] getJavaDocMethodReturn() {
		return this.javaDocMethodReturn;
	}

	public void setJavaDocMethodExceptionSeparator(String[] inExceptionHeader) {
		this.javaDocMethodExceptionSeparator = inExceptionHeader;
	}

	public String[] getJavaDocMethodExceptionSeparator() {
		return this.javaDocMethodExceptionSeparator;
	}

	public void setJavaDocMethodException(String[] inExceptionEntry) {
		this.javaDocMethodException = inExceptionEntry;
	}

	public String[] getJavaDocMethodException() {
		return this.javaDocMethodException;
	}

	public void setJavaDocMethodBottom(String[] inDocBottom) {
		this.javaDocMethodBottom = inDocBottom;
	}

	public String[] getJavaDocMethodBottom() {
		return this.javaDocMethodBottom;
	}

	/**
	 * Stored by reference like the method templates. Changes a caller makes to the array
	 * afterwards show up here.
	 */
	public void setJavaDocConstructorTop(String[] inDocTop) {
		this.javaDocConstructorTop = inDocTop;
	}

	public String[] getJavaDocConstructorTop() {
		return this.javaDocConstructorTop;
	}

	public void setJavaDocConstructorParamSeparator(String[] inParamSep) {
		this.javaDocConstructorParamSeparator = inParamSep;
	}

	public String[] getJavaDocConstructorParamSeparator() {
		return this.javaDocConstructorParamSeparator;
	}

	public void setJavaDocConstructorParam(String[] inParam) {
		this.javaDocConstructorParam = inParam;
	}

	public String[] getJavaDocConstructorParam() {
		return this.javaDocConstructorParam;
	}

	public void setJavaDocConstructorExceptionSeparator(String[] inExceptionHeader) {
		this.javaDocConstructorExceptionSeparator = inExceptionHeader;
	}

	public String[] getJavaDocConstructorExceptionSeparator() {
		return this.javaDocConstructorExceptionSeparator;
	}

	public void setJavaDocConstructorException(String[] inExceptionEntry) {
		this.javaDocConstructorException = inExceptionEntry;
	}

	public String[] getJavaDocConstructorException() {
		return this.javaDocConstructorException;
	}

	public void setJavaDocConstructorBottom(String[] inDocBottom) {
		this.javaDocConstructorBottom = inDocBottom;
	}

	public String[] getJavaDocConstructorBottom() {
		return this.javaDocConstructorBottom;
	}

	/**
	 * Same reference rule as the other templates. Passing null puts the field back to its initial
	 * state.
	 */
	public void setJavaDocClass(String[] inDocClass) {
		this.javaDocClass = inDocClass;
	}

	public String[] getJavaDocClass() {
		return this.javaDocClass;
	}

	public void setJavaDocInterface(String[] inDocInterface) {
		this.javaDocInterface = inDocInterface;
	}

	public String[] getJavaDocInterface() {
		return this.javaDocInterface;
	}

	public void setJavaDocField(String[] inDocField) {
		this.javaDocField = inDocField;
	}

	public String[] getJavaDocField() {
		return this.javaDocField;
	}

	public void setFormatBlockComments(boolean inFormatFlag) {
		this.formatBlockComments = inFormatFlag;
	}

	public boolean getFormatBlockComments() {
		return this.formatBlockComments;
	}

	public void setSortExceptionsInTemplates(boolean inFlag) {
		this.sortExceptionsInTemplates = inFlag;
	}

	public boolean getSortExceptionsInTemplates() {
		return this.sortExceptionsInTemplates;
	}

	public void setInsertMissingJavaDocTags(boolean inFlag) {
		this.insertMissingJavaDocTags = inFlag;
	}

	public boolean getInsertMissingJavaDocTags() {
		return this.insertMissingJavaDocTags;
	}

	public void setDeleteObsoleteJavaDocTags(boolean inFlag) {
		this.deleteObsoleteJavaDocTags = inFlag;
	}

	public boolean getDeleteObsoleteJavaDocTags() {
		return this.deleteObsoleteJavaDocTags;
	}

	public void setFormatSingleLineComments(boolean inFormatFlag) {
		this.formatSingleLineComments = inFormatFlag;
	}

	public boolean getFormatSingleLineComments() {
		return this.formatSingleLineComments;
	}

	public void setFormatTrailingComments(boolean inFormatFlag) {
		this.formatTrailingComments = inFormatFlag;
	}

	public boolean getFormatTrailingComments() {
		return this.formatTrailingComments;
	}

	public void setFormatEndOfLineComments(boolean inFormatFlag) {
		this.formatEndOfLineComments = inFormatFlag;
	}

	public boolean getFormatEndOfLineComments() {
		return this.formatEndOfLineComments;
	}

	public void setFormatJavaDocComments(boolean inFormatFlag) {
		this.formatJavaDocComments = inFormatFlag;
	}

	public boolean getFormatJavaDocComments() {
		return this.formatJavaDocComments;
	}

	public void setNeverIndentFirstColumnComments(boolean inFlag) {
		this.neverIndentFirstColumnComments = inFlag;
	}

	public boolean getNeverIndentFirstColumnComments() {
		return this.neverIndentFirstColumnComments;
	}

	public void setNeverFormatFirstColumnComments(boolean inFlag) {
		this.neverFormatFirstColumnComments = inFlag;
	}

	public boolean getNeverFormatFirstColumnComments() {
		return this.neverFormatFirstColumnComments;
	}

	public void setNeverFormatHeader(boolean inFlag) {
		this.neverFormatHeader = inFlag;
	}

	public boolean getNeverFormatHeader() {
		return this.neverFormatHeader;
	}

	public void setNeverFormatFooter(boolean inFlag) {
		this.neverFormatFooter = inFlag;
	}

	public boolean getNeverFormatFooter() {
		return this.neverFormatFooter;
	}


	public void setDeleteBlockComments(boolean inDeleteFlag) {
		this.deleteBlockComments = inDeleteFlag;
	}

	public boolean getDeleteBlockComments() {
		return this.deleteBlockComments;
	}

	public void setDeleteSingleLineComments(boolean inDeleteFlag) {
		this.deleteSingleLineComments = inDeleteFlag;
	}

	public boolean getDeleteSingleLineComments() {
		return this.deleteSingleLineComments;
	}

	public void setDeleteTrailingComments(boolean inDeleteFlag) {
		this.deleteTrailingComments = inDeleteFlag;
	}

	public boolean getDeleteTrailingComments() {
		return this.deleteTrailingComments;
	}

	public void setDeleteEndOfLineComments(boolean inDeleteFlag) {
		this.deleteEndOfLineComments = inDeleteFlag;
	}

	public boolean getDeleteEndOfLineComments() {
		return this.deleteEndOfLineComments;
	}

	public void setDeleteJavaDocComments(boolean inDeleteFlag) {
		this.deleteJavaDocComments = inDeleteFlag;
	}

	public boolean getDeleteJavaDocComments() {
		return this.deleteJavaDocComments;
	}

	public void setSeparateChunksByComments(boolean inFlag) {
		this.separateChunksByComments = inFlag;
	}

	public boolean getSeparateChunksByComments() {
		return this.separateChunksByComments;
	}

	public void setSeparateChunksByTooLongLines(boolean inFlag) {
		this.separateChunksByTooLongLines = inFlag;
	}

	public boolean getSeparateChunksByTooLongLines() {
		return this.separateChunksByTooLongLines;
	}

	public void setAllowBreakSeparatedFromCaseBlock(boolean inFlag) {
		this.allowBreakSeparatedFromCaseBlock = inFlag;
	}

	public boolean getAllowBreakSeparatedFromCaseBlock() {
		return this.allowBreakSeparatedFromCaseBlock;
	}

	/**
	 * No range check is made. Zero, -1 and other negatives are all stored as given, and a caller
	 * passing -1 makes the value look unset again.
	 */
	public void setBlankLinesAfterDeclarations(int inMinLines) {
		this.blankLinesAfterDeclarations = inMinLines;
	}

	public int getBlankLinesAfterDeclarations() {
		return this.blankLinesAfterDeclarations;
	}

	public void setBlankLinesAfterMethods(int inMinLines) {
		this.blankLinesAfterMethods = inMinLines;
	}

	public int getBlankLinesAfterMethods() {
		return this.blankLinesAfterMethods;
	}

	public void setBlankLinesAfterClasses(int inMinLines) {
		this.blankLinesAfterClasses = inMinLines;
	}

	public int getBlankLinesAfterClasses() {
		return this.blankLinesAfterClasses;
	}

	public void setBlankLinesAfterInterfaces(int inMinLines) {
		this.blankLinesAfterInterfaces = inMinLines;
	}

	public int getBlankLinesAfterInterfaces() {
		return this.blankLinesAfterInterfaces;
	}

	public void setBlankLinesBetweenClassInterface(int inMinLines) {
		this.blankLinesBetweenClassInterface = inMinLines;
	}

	public int getBlankLinesBetweenClassInterface() {
		return this.blankLinesBetweenClassInterface;
	}

	/**
	 * Stored unchecked. It starts at -1 until set, like every other count in this class.
	 */
	public void setBlankLinesBetweenChunks(int inMinLines) {
		this.blankLinesBetweenChunks = inMinLines;
	}

	public int getBlankLinesBetweenChunks() {
		return this.blankLinesBetweenChunks;
	}

	public void setBlankLinesBeforeFilteredCode(int inMinLines) {
		this.blankLinesBeforeFilteredCode = inMinLines;
	}

	public int getBlankLinesBeforeFilteredCode() {
		return this.blankLinesBeforeFilteredCode;
	}

	public void setBlankLinesAfterFilteredCode(int inMinLines) {
		this.blankLinesAfterFilteredCode = inMinLines;
	}

	public int getBlankLinesAfterFilteredCode() {
		return this.blankLinesAfterFilteredCode;
	}

	public void setBlankLinesBeforeJavaDocComments(int inMinLines) {
		this.blankLinesBeforeJavaDocComments = inMinLines;
	}

	public int getBlankLinesBeforeJavaDocComments() {
		return this.blankLinesBeforeJavaDocComments;
	}

	public void setBlankLinesAfterJavaDocComments(int inMinLines) {
		this.blankLinesAfterJavaDocComments = inMinLines;
	}

	public int getBlankLinesAfterJavaDocComments() {
		return this.blankLinesAfterJavaDocComments;
	}

	public void setBlankLinesBeforeBlockComments(int inMinLines) {
		this.blankLinesBeforeBlockComments = inMinLines;
	}

	public int getBlankLinesBeforeBlockComments() {
		return this.blankLinesBeforeBlockComments;
	}

	public void setBlankLinesAfterBlockComments(int inMinLines) {
		this.blankLinesAfterBlockComments = inMinLines;
	}

	public int getBlankLinesAfterBlockComments() {
		return this.blankLinesAfterBlockComments;
	}

	public void setBlankLinesBeforeSingleLineComments(int inMinLines) {
		this.blankLinesBeforeSingleLineComments = inMinLines;
	}

	public int getBlankLinesBeforeSingleLineComments() {
		return this.blankLinesBeforeSingleLineComments;
	}

	public void setBlankLinesAfterSingleLineComments(int inMinLines) {
		this.blankLinesAfterSingleLineComments = inMinLines;
	}

	public int getBlankLinesAfterSingleLineComments() {
		return this.blankLinesAfterSingleLineComments;
	}

	public void setBlankLinesBeforeEndOfLineComments(int inMinLines) {
		this.blankLinesBeforeEndOfLineComments = inMinLines;
	}

	public int getBlankLinesBeforeEndOfLineComments() {
		return this.blankLinesBeforeEndOfLineComments;
	}

	public void setBlankLinesAfterEndOfLineComments(int inMinLines) {
		this.blankLinesAfterEndOfLineComments = inMinLines;
	}

	public int getBlankLinesAfterEndOfLineComments() {
		return this.blankLinesAfterEndOfLineComments;
	}

	public void setBlankLinesAfterSwitch(int inMinLines) {
		this.blankLinesAfterSwitch = inMinLines;
	}

	public int getBlankLinesAfterSwitch() {
		return this.blankLinesAfterSwitch;
	}

	/**
	 * Stored unchecked. This value is independent of the setting that allows a break to stand
	 * apart from its case block.
	 */
	public void setBlankLinesBetweenCaseBlocks(int inMinLines) {
		this.blankLinesBetweenCaseBlocks = inMinLines;
	}

	public int getBlankLinesBetweenCaseBlocks() {
		return this.blankLinesBetweenCaseBlocks;
	}

	public void setBlankLinesAfterPackage(int inMinLines) {
		this.blankLinesAfterPackage = inMinLines;
	}

	public int getBlankLinesAfterPackage() {
		return this.blankLinesAfterPackage;
	}

	public void setBlankLinesAfterLastImport(int inMinLines) {
		this.blankLinesAfterLastImport = inMinLines;
	}

	public int getBlankLinesAfterLastImport() {
		return this.blankLinesAfterLastImport;
	}

	public void setBlankLinesToSeparateJindentNote(int inMinLines) {
		this.blankLinesToSeparateJindentNote = inMinLines;
	}

	public int getBlankLinesToSeparateJindentNote() {
		return this.blankLinesToSeparateJindentNote;
	}

	public void setBlankLinesToSeparateConventionNote(int inMinLines) {
		this.blankLinesToSeparateConventionNote = inMinLines;
	}

	public int getBlankLinesToSeparateConventionNote() {
		return this.blankLinesToSeparateConventionNote;
	}

	/**
	 * The threshold is stored as given. A zero or negative value is not rejected here.
	 */
	public void setMinLinesToInsertBlankLineInClasses(int inLines) {
		this.minLinesToInsertBlankLineInClasses = inLines;
	}

	public int getMinLinesToInsertBlankLineInClasses() {
		return this.minLinesToInsertBlankLineInClasses;
	}

	public void setMinLinesToInsertBlankLineInMethods(int inLines) {
		this.minLinesToInsertBlankLineInMethods = inLines;
	}

	public int getMinLinesToInsertBlankLineInMethods() {
		return this.minLinesToInsertBlankLineInMethods;
	}

	/**
	 * Any int is accepted, including zero and negatives, so checks on the depth belong to the code
	 * that reads it.
	 */
	public void setComparableImportDepth(int inDepth) {
		this.comparableImportDepth = inDepth;
	}

	public int getComparableImportDepth() {
		return this.comparableImportDepth;
	}

	/**
	 * Stored without a check, the same as the other blank-line setters.
	 */
	public void setBlankLinesToSeparateImports(int inPackageElements) {
		this.blankLinesToSeparateImports = inPackageElements;
	}

	public int getBlankLinesToSeparateImports() {
		return this.blankLinesToSeparateImports;
	}

	/**
	 * Any int is accepted. Setting -1 makes this option read back exactly as if it had never been
	 * set.
	 */
	public void setKeepBlankLines(int inLines) {
		this.keepBlankLines = inLines;
	}

	public int getKeepBlankLines() {
		return this.keepBlankLines;
	}

	public void setSeparateAssignmentOperators(boolean inFlag) {
		this.separateAssignmentOperators = inFlag;
	}

	public boolean getSeparateAssignmentOperators() {
		return this.separateAssignmentOperators;
	}

	public void setSeparateConditionalOperators(boolean inFlag) {
		this.separateConditionalOperators = inFlag;
	}

	public boolean getSeparateConditionalOperators() {
		return this.separateConditionalOperators;
	}

	public void setSeparateComparisonOperators(boolean inFlag) {
		this.separateComparisonOperators = inFlag;
	}

	public boolean getSeparateComparisonOperators() {
		return this.separateComparisonOperators;
	}

	public void setSeparateNumericalOperators(boolean inFlag) {
		this.separateNumericalOperators = inFlag;
	}

	public boolean getSeparateNumericalOperators() {
		return this.separateNumericalOperators;
	}

	public void setSpaceAfterComma(boolean inFlag) {
		this.spaceAfterComma = inFlag;
	}

	public boolean getSpaceAfterComma() {
		return this.spaceAfterComma;
	}

	public void setSpaceAfterSemicolon(boolean inFlag) {
		this.spaceAfterSemicolon = inFlag;
	}

	public boolean getSpaceAfterSemicolon() {
		return this.spaceAfterSemicolon;
	}

	public void setSpaceAfterCasting(boolean inFlag) {
		this.spaceAfterCasting = inFlag;
	}
}
