package jindent.imports.settings35;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import jindent.JindentException;
import jindent.settings.VersionInfo;

/**
 * Holds one full set of formatter settings and writes it out as a property file grouped into "###"
 * titled sections. Only writeFile reads the fields here, so the output order follows writeFile and
 * not the order of the declarations.
 */
public class Settings35 implements VersionInfo, Cloneable {


    /**
     * Numeric settings start at -1 and references at null or false until something assigns them.
     * writeFile passes whatever is held at call time straight to the write helpers and never
     * checks for these starting values itself.
     */
    private String version = null;
    private String date = null;
    private String conventionNotePosition = null;
    private String conventionName = null;
    private String conventionNote = null;
    private int blankLinesToSeparateConventionNote = -1;
    private String jindentNotePosition = null;
    private int blankLinesToSeparateJindentNote = -1;
    private int headerSmartMode = -1;
    private String headerIdentifyKey = null;
    private int blankLinesBeforeHeader = -1;
    private String[] header = null;
    private int blankLinesAfterHeader = -1;
    private int footerSmartMode = -1;
    private String footerIdentifyKey = null;
    private int blankLinesBeforeFooter = -1;
    private String[] footer = null;
    private int blankLinesAfterFooter = -1;
    private int tabulatorSize = -1;
    private int indentSize = -1;
    private int firstLevelIndent = -1;
    private int indentCaseFromSwitch = -1;
    private boolean labelNewLine = false;
    private boolean indentLabels = false;
    private int minimumCommentIndent = -1;
    private boolean indentLeadingsByTabs = false;
    private boolean indentCommentsByTabs = false;
    private boolean indentDeclarationsByTabs = false;
    private boolean indentAssignmentsByTabs = false;
    private boolean alignDeclarations = false;
    private boolean alignAssignments = false;
    private boolean alignTernaryConditions = false;
    private boolean alignTernaryExpressions = false;
    private boolean alignComments = false;
    private boolean alignTooLongComments = false;
    private boolean alignTooLongDeclarations = false;
    private boolean alignTooLongAssignments = false;
    /**
     * The four brace styles are created up front, so the getter calls in writeFile need no null
     * check as long as these fields are never reassigned to null.
     */
    private BraceObject generalStyle = new BraceObject();
    private BraceObject classInterfaceStyle = new BraceObject();
    private BraceObject methodStyle = new BraceObject();
    private BraceObject tryCatchStyle = new BraceObject();
    private boolean insertBracesAtIfElse = false;
    private boolean insertBracesAtFor = false;
    private boolean insertBracesAtWhile = false;
    private boolean insertBracesAtDoWhile = false;
    private boolean insertParenthesisAtConditions = false;
    private boolean singleIfStatementInOneLine = false;
    private boolean singleElseStatementInOneLine = false;
    private boolean specialElseIfTreatment = false;
    private boolean deleteJavaDocComments = false;
    private boolean formatJavaDocComments = false;
    private boolean insertMissingJavaDocTags = false;
    private boolean deleteObsoleteJavaDocTags = false;
    private boolean createPrivateClassInterfaceJavaDocs = false;
    private boolean createProtectedClassInterfaceJavaDocs = false;
    private boolean createPublicClassInterfaceJavaDocs = false;
    private boolean createFriendlyClassInterfaceJavaDocs = false;
    private boolean createPrivateMethodJavaDocs = false;
    private boolean createProtectedMethodJavaDocs = false;
    private boolean createPublicMethodJavaDocs = false;
    private boolean createFriendlyMethodJavaDocs = false;
    private boolean createPrivateFieldJavaDocs = false;
    private boolean createProtectedFieldJavaDocs = false;
    private boolean createPublicFieldJavaDocs = false;
    private boolean createFriendlyFieldJavaDocs = false;
    private boolean sortExceptionsInTemplates = false;
    /**
     * Multi-line templates are kept as one String per line and written through
     * writeStringArrayProperty, unlike the single-valued settings above.
     */
    private String[] javaDocMethodTop = null;
    private String[] javaDocMethodParamSeparator = null;
    private String[] javaDocMethodParam = null;
    private String[] javaDocMethodReturn = null;
    private String[] javaDocMethodExceptionSeparator = null;
    private String[] javaDocMethodException = null;
    private String[] javaDocMethodBottom = null;
    private String[] javaDocConstructorTop = null;
    private String[] javaDocConstructorParamSeparator = null;
    private String[] javaDocConstructorParam = null;
    private String[] javaDocConstructorExceptionSeparator = null;
    private String[] javaDocConstructorException = null;
    private String[] javaDocConstructorBottom = null;
    private String[] javaDocClass = null;
    private String[] javaDocInterface = null;
    private String[] javaDocField = null;
    private boolean deleteBlockComments = false;
    private boolean deleteSingleLineComments = false;
    private boolean deleteTrailingComments = false;
    private boolean deleteEndOfLineComments = false;
    private boolean formatBlockComments = false;
    private boolean formatSingleLineComments = false;
    private boolean formatTrailingComments = false;
    private boolean formatEndOfLineComments = false;
    private boolean neverIndentFirstColumnComments = false;
    private boolean neverFormatFirstColumnComments = false;
    private boolean neverFormatHeader = false;
    private boolean neverFormatFooter = false;
    private int keepBlankLines = -1;
    private int minLinesToInsertBlankLineInClasses = -1;
    private int minLinesToInsertBlankLineInMethods = -1;
    private boolean separateChunksByComments = false;
    private boolean separateChunksByTooLongLines = false;
    private boolean allowBreakSeparatedFromCaseBlock = false;
    private int blankLinesBetweenChunks = -1;
    private int blankLinesBetweenCaseBlocks = -1;
    private int comparableImportDepth = -1;
    private int blankLinesToSeparateImports = -1;

	/**
	 * Writes every setting to filename in the given encoding. FileOutputStream creates the file or
	 * truncates an existing one, so the old contents are gone as soon as the stream opens, before
	 * any property is written. title must not be null: it is dereferenced after the file is
	 * already open, so a null title leaves a truncated file and throws NullPointerException.
	 */
	public void writeFile(String filename, String title, String encoding) throws JindentException,
			UnsupportedEncodingException
	{
		PrintWriter pw;
		OutputStreamWriter osw;
		// UnsupportedEncodingException is a subclass of IOException, so an unknown encoding name
		// is caught here too. It reaches the caller as the JindentException below, not as the
		// declared UnsupportedEncodingException.
		try
		{
			osw = new OutputStreamWriter(new FileOutputStream(filename), encoding);
			pw = new PrintWriter(osw);
		}
		catch (IOException ioExc)
		{
			throw new JindentException("Was not able to write property file \"" + filename + "\".");
		}

		// An empty title skips the banner and its four blank lines, and the file then starts
		// directly with the fixed "###" block.
		if (!title.equals(""))
		{
			writeLine("###", pw);
			writeLine("### " + title, pw);
			writeLine("###", pw);
			writeBlankLine(4, pw);
		}

		// Lines starting with '#' are comments in the Java property format. The banners and
		// section titles therefore carry no settings, and a reader ignores them.
		writeLine("###", pw);
		writeLine("### Jindent 3.51 property file -- http://www.codeformat.example", pw);
		writeLine("###", pw);
		// Blank-line counts follow a fixed pattern. Three come before a new top-level group, such
		// as General, Header/Footer or Indentation. Two come between subsections of one group, as
		// with "Indentation -- Misc" then "Indentation -- Alignment". One separates related keys
		// inside a subsection.
		writeBlankLine(3, pw);

		writeLine("### Jindent property format", pw);
		writeBlankLine(1, pw);
		// The quoted key, not the Java field name, is what lands in the file. Renaming a field
		// changes nothing on disk, but renaming a key string breaks any file that has to be read
		// back by key.
		writeStringProperty("version", version, pw);
		writeBlankLine(3, pw);

		writeLine("### General -- Convention", pw);
		writeBlankLine(1, pw);
		writeStringProperty("date", date, pw);
		writeStringProperty("conventionName", conventionName, pw);
		writeStringProperty("conventionNote", conventionNote, pw);
		writeStringProperty("conventionNotePosition", conventionNotePosition, pw);
		writeNumberProperty("blankLinesToSeparateConventionNote", blankLinesToSeparateConventionNote, pw);
		writeBlankLine(2, pw);

		writeLine("### General -- Jindent Note", pw);
		writeBlankLine(1, pw);
		writeStringProperty("jindentNotePosition", jindentNotePosition, pw);
		writeNumberProperty("blankLinesToSeparateJindentNote", blankLinesToSeparateJindentNote, pw);
		writeBlankLine(3, pw);

		writeLine("### Header/Footer -- Header Template", pw);
		writeBlankLine(1, pw);
		// The header and footer blocks use the same five keys in the same order, differing only in
		// the "header"/"footer" part of the name. A change to one block usually belongs in the
		// other as well.
		writeNumberProperty("headerSmartMode", headerSmartMode, pw);
		writeBlankLine(1, pw);
		writeStringProperty("headerIdentifyKey", headerIdentifyKey, pw);
		writeBlankLine(1, pw);
		writeNumberProperty("blankLinesBeforeHeader", blankLinesBeforeHeader, pw);
		writeStringArrayProperty("header", header, pw);
		writeNumberProperty("blankLinesAfterHeader", blankLinesAfterHeader, pw);
		writeBlankLine(2, pw);

		writeLine("### Header/Footer -- Footer Template", pw);
		writeBlankLine(1, pw);
		writeNumberProperty("footerSmartMode", footerSmartMode, pw);
		writeBlankLine(1, pw);
		writeStringProperty("footerIdentifyKey", footerIdentifyKey, pw);
		writeBlankLine(1, pw);
		writeNumberProperty("blankLinesBeforeFooter", blankLinesBeforeFooter, pw);
		writeStringArrayProperty("footer", footer, pw);
		writeNumberProperty("blankLinesAfterFooter", blankLinesAfterFooter, pw);
		writeBlankLine(3, pw);

		writeLine("### Indentation -- Misc", pw);
		writeBlankLine(1, pw);
		writeNumberProperty("tabulatorSize", tabulatorSize, pw);
		writeNumberProperty("indentSize", indentSize, pw);
		writeNumberProperty("firstLevelIndent", firstLevelIndent, pw);
		writeNumberProperty("indentCaseFromSwitch", indentCaseFromSwitch, pw);
		writeBooleanProperty("labelNewLine", labelNewLine, pw);
		writeBooleanProperty("indentLabels", indentLabels, pw);
		writeBlankLine(1, pw);
		writeNumberProperty("minimumCommentIndent", minimumCommentIndent, pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("indentLeadingsByTabs", indentLeadingsByTabs, pw);
		writeBooleanProperty("indentCommentsByTabs", indentCommentsByTabs, pw);
		writeBooleanProperty("indentDeclarationsByTabs", indentDeclarationsByTabs, pw);
		writeBooleanProperty("indentAssignmentsByTabs", indentAssignmentsByTabs, pw);
		writeBlankLine(2, pw);

		writeLine("### Indentation -- Alignment", pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("alignComments", alignComments, pw);
		writeBooleanProperty("alignDeclarations", alignDeclarations, pw);
		writeBooleanProperty("alignAssignments", alignAssignments, pw);
		writeBooleanProperty("alignTernaryConditions", alignTernaryConditions, pw);
		writeBooleanProperty("alignTernaryExpressions", alignTernaryExpressions, pw);
		writeBooleanProperty("alignTooLongComments", alignTooLongComments, pw);
		writeBooleanProperty("alignTooLongDeclarations", alignTooLongDeclarations, pw);
		writeBooleanProperty("alignTooLongAssignments", alignTooLongAssignments, pw);
		writeBlankLine(3, pw);

		// Each of the four BraceObject styles writes the same eight values under one key stem plus
		// a suffix: General, ClassInterface, Method or TryCatch. Adding a brace setting means
		// adding it to all four blocks, with the getter taken from the matching object.
		writeLine("### Braces -- Style", pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("leftBraceNewLineGeneral", generalStyle.getLeftBraceNewLine(), pw);
		writeBooleanProperty("rightBraceNewLineGeneral", generalStyle.getRightBraceNewLine(), pw);
		writeNumberProperty("indentLeftBraceGeneral", generalStyle.getIndentLeftBrace(), pw);
		writeNumberProperty("indentRightBraceGeneral", generalStyle.getIndentRightBrace(), pw);
		writeNumberProperty("indentAfterRightBraceGeneral", generalStyle.getIndentAfterRightBrace(), pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("cuddleEmptyBracesGeneral", generalStyle.getCuddleEmptyBraces(), pw);
		writeNumberProperty("indentCuddledBracesGeneral", generalStyle.getIndentCuddledBraces(), pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("noBlankLinesAfterLeftBraceGeneral", generalStyle.getNoBlankLinesAfterLeftBrace(), pw);
		writeBlankLine(2, pw);
		writeBooleanProperty("leftBraceNewLineClassInterface", classInterfaceStyle.getLeftBraceNewLine(), pw);
		writeBooleanProperty("rightBraceNewLineClassInterface", classInterfaceStyle.getRightBraceNewLine(), pw);
		writeNumberProperty("indentLeftBraceClassInterface", classInterfaceStyle.getIndentLeftBrace(), pw);
		writeNumberProperty("indentRightBraceClassInterface", classInterfaceStyle.getIndentRightBrace(), pw);
		writeNumberProperty("indentAfterRightBraceClassInterface", classInterfaceStyle.getIndentAfterRightBrace(), pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("cuddleEmptyBracesClassInterface", classInterfaceStyle.getCuddleEmptyBraces(), pw);
		writeNumberProperty("indentCuddledBracesClassInterface", classInterfaceStyle.getIndentCuddledBraces(), pw);
		writeBlankLine(1, pw);
		// This line is wrapped only for length; it writes classInterfaceStyle's value like the
		// neighbouring lines do.
		writeBooleanProperty("noBlankLinesAfterLeftBraceClassInterface", classInterfaceStyle
				.getNoBlankLinesAfterLeftBrace(), pw);
		writeBlankLine(2, pw);
		writeBooleanProperty("leftBraceNewLineMethod", methodStyle.getLeftBraceNewLine(), pw);
		writeBooleanProperty("rightBraceNewLineMethod", methodStyle.getRightBraceNewLine(), pw);
		writeNumberProperty("indentLeftBraceMethod", methodStyle.getIndentLeftBrace(), pw);
		writeNumberProperty("indentRightBraceMethod", methodStyle.getIndentRightBrace(), pw);
		writeNumberProperty("indentAfterRightBraceMethod", methodStyle.getIndentAfterRightBrace(), pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("cuddleEmptyBracesMethod", methodStyle.getCuddleEmptyBraces(), pw);
		writeNumberProperty("indentCuddledBracesMethod", methodStyle.getIndentCuddledBraces(), pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("noBlankLinesAfterLeftBraceMethod", methodStyle.getNoBlankLinesAfterLeftBrace(), pw);
		writeBlankLine(2, pw);
		writeBooleanProperty("leftBraceNewLineTryCatch", tryCatchStyle.getLeftBraceNewLine(), pw);
		writeBooleanProperty("rightBraceNewLineTryCatch", tryCatchStyle.getRightBraceNewLine(), pw);
		writeNumberProperty("indentLeftBraceTryCatch", tryCatchStyle.getIndentLeftBrace(), pw);
		writeNumberProperty("indentRightBraceTryCatch", tryCatchStyle.getIndentRightBrace(), pw);
		writeNumberProperty("indentAfterRightBraceTryCatch", tryCatchStyle.getIndentAfterRightBrace(), pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("cuddleEmptyBracesTryCatch", tryCatchStyle.getCuddleEmptyBraces(), pw);
		writeNumberProperty("indentCuddledBracesTryCatch", tryCatchStyle.getIndentCuddledBraces(), pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("noBlankLinesAfterLeftBraceTryCatch", tryCatchStyle.getNoBlankLinesAfterLeftBrace(), pw);
		writeBlankLine(2, pw);

		writeLine("### Braces -- Insert At", pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("insertBracesAtIfElse", insertBracesAtIfElse, pw);
		writeBooleanProperty("insertBracesAtFor", insertBracesAtFor, pw);
		writeBooleanProperty("insertBracesAtWhile", insertBracesAtWhile, pw);
		writeBooleanProperty("insertBracesAtDoWhile", insertBracesAtDoWhile, pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("insertParenthesisAtConditions", insertParenthesisAtConditions, pw);
		writeBlankLine(2, pw);

		writeLine("### Braces -- If-Else", pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("singleIfStatementInOneLine", singleIfStatementInOneLine, pw);
		writeBooleanProperty("singleElseStatementInOneLine", singleElseStatementInOneLine, pw);
		writeBooleanProperty("specialElseIfTreatment", specialElseIfTreatment, pw);
		writeBlankLine(3, pw);

		writeLine("### JavaDoc -- Misc", pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("deleteJavaDocComments", deleteJavaDocComments, pw);
		writeBooleanProperty("formatJavaDocComments", formatJavaDocComments, pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("insertMissingJavaDocTags", insertMissingJavaDocTags, pw);
		writeBooleanProperty("deleteObsoleteJavaDocTags", deleteObsoleteJavaDocTags, pw);
		writeBlankLine(1, pw);
		// Visibility keys are written public, friendly, private, protected. That order is set here
		// and does not follow the field declarations, which list private first.
		writeBooleanProperty("createPublicClassInterfaceJavaDocs", createPublicClassInterfaceJavaDocs, pw);
		writeBooleanProperty("createFriendlyClassInterfaceJavaDocs", createFriendlyClassInterfaceJavaDocs, pw);
		writeBooleanProperty("createPrivateClassInterfaceJavaDocs", createPrivateClassInterfaceJavaDocs, pw);
		writeBooleanProperty("createProtectedClassInterfaceJavaDocs", createProtectedClassInterfaceJavaDocs, pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("createPublicMethodJavaDocs", createPublicMethodJavaDocs, pw);
		writeBooleanProperty("createFriendlyMethodJavaDocs", createFriendlyMethodJavaDocs, pw);
		writeBooleanProperty("createPrivateMethodJavaDocs", createPrivateMethodJavaDocs, pw);
		writeBooleanProperty("createProtectedMethodJavaDocs", createProtectedMethodJavaDocs, pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("createPublicFieldJavaDocs", createPublicFieldJavaDocs, pw);
		writeBooleanProperty("createFriendlyFieldJavaDocs", createFriendlyFieldJavaDocs, pw);
		writeBooleanProperty("createPrivateFieldJavaDocs", createPrivateFieldJavaDocs, pw);
		writeBooleanProperty("createProtectedFieldJavaDocs", createProtectedFieldJavaDocs, pw);
		writeBlankLine(2, pw);

		writeLine("### JavaDoc -- Templates", pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("sortExceptionsInTemplates", sortExceptionsInTemplates, pw);
		writeBlankLine(1, pw);
		// Method and constructor templates share the
		// Top/ParamSeparator/Param/ExceptionSeparator/Exception/Bottom sequence. Only methods have
		// a Return part, so the two lists are not symmetric.
		writeStringArrayProperty("javaDocMethodTop", javaDocMethodTop, pw);
		writeStringArrayProperty("javaDocMethodParamSeparator", javaDocMethodParamSeparator, pw);
		writeStringArrayProperty("javaDocMethodParam", javaDocMethodParam, pw);
		writeStringArrayProperty("javaDocMethodReturn", javaDocMethodReturn, pw);
		writeStringArrayProperty("javaDocMethodExceptionSeparator", javaDocMethodExceptionSeparator, pw);
		writeStringArrayProperty("javaDocMethodException", javaDocMethodException, pw);
		writeStringArrayProperty("javaDocMethodBottom", javaDocMethodBottom, pw);
		writeBlankLine(1, pw);
		writeStringArrayProperty("javaDocConstructorTop", javaDocConstructorTop, pw);
		writeStringArrayProperty("javaDocConstructorParamSeparator", javaDocConstructorParamSeparator, pw);
		writeStringArrayProperty("javaDocConstructorParam", javaDocConstructorParam, pw);
		writeStringArrayProperty("javaDocConstructorExceptionSeparator", javaDocConstructorExceptionSeparator, pw);
		writeStringArrayProperty("javaDocConstructorException", javaDocConstructorException, pw);
		writeStringArrayProperty("javaDocConstructorBottom", javaDocConstructorBottom, pw);
		writeBlankLine(1, pw);
		writeStringArrayProperty("javaDocClass", javaDocClass, pw);
		writeBlankLine(1, pw);
		writeStringArrayProperty("javaDocInterface", javaDocInterface, pw);
		writeBlankLine(1, pw);
		writeStringArrayProperty("javaDocField", javaDocField, pw);
		writeBlankLine(3, pw);

		writeLine("### Comments -- Format/Delete", pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("deleteBlockComments", deleteBlockComments, pw);
		writeBooleanProperty("deleteSingleLineComments", deleteSingleLineComments, pw);
		writeBooleanProperty("deleteTrailingComments", deleteTrailingComments, pw);
		writeBooleanProperty("deleteEndOfLineComments", deleteEndOfLineComments, pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("formatBlockComments", formatBlockComments, pw);
		writeBooleanProperty("formatSingleLineComments", formatSingleLineComments, pw);
		writeBooleanProperty("formatTrailingComments", formatTrailingComments, pw);
		writeBooleanProperty("formatEndOfLineComments", formatEndOfLineComments, pw);
		writeBlankLine(2, pw);

		writeLine("### Comments -- Exceptions", pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("neverIndentFirstColumnComments", neverIndentFirstColumnComments, pw);
		writeBooleanProperty("neverFormatFirstColumnComments", neverFormatFirstColumnComments, pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("neverFormatHeader", neverFormatHeader, pw);
		writeBooleanProperty("neverFormatFooter", neverFormatFooter, pw);
		writeBlankLine(3, pw);

		writeLine("### Separation -- Misc", pw);
		writeBlankLine(1, pw);
		writeNumberProperty("keepBlankLines", keepBlankLines, pw);
		writeBlankLine(1, pw);
		writeNumberProperty("minLinesToInsertBlankLineInClasses", minLinesToInsertBlankLineInClasses, pw);
		writeNumberProperty("minLinesToInsertBlankLineInMethods", minLinesToInsertBlankLineInMethods, pw);
		writeBlankLine(2, pw);

		writeLine("### Separation -- Separate", pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("separateChunksByComments", separateChunksByComments, pw);
		writeBooleanProperty("separateChunksByTooLongLines", separateChunksByTooLongLines, pw);
		writeBooleanProperty("allowBreakSeparatedFromCaseBlock", allowBreakSeparatedFromCaseBlock, pw);
		writeNumberProperty("blankLinesBetweenCaseBlocks", blankLinesBetweenCaseBlocks, pw);
		writeNumberProperty("blankLinesBetweenChunks", blankLinesBetweenChunks, pw);
		writeBlankLine(1, pw);
		writeNumberProperty("comparableImportDepth", comparableImportDepth, pw);
		writeNumberProperty("blankLinesToSeparateImports", blankLinesToSeparateImports, pw);
		writeBlankLine(1, pw);
		// From here on, the written settings are fields of this class declared outside the block
		// above. They follow the same write-helper pattern.
		writeNumberProperty("blankLinesBetweenClassInterface", blankLinesBetweenClassInterface, pw);
		writeBlankLine(2, pw);

		writeLine("### Separation -- Insert Blank Lines", pw);
		writeBlankLine(1, pw);
		writeNumberProperty("blankLinesAfterDeclarations", blankLinesAfterDeclarations, pw);
		writeNumberProperty("blankLinesAfterMethods", blankLinesAfterMethods, pw);
		writeNumberProperty("blankLinesAfterClasses", blankLinesAfterClasses, pw);
		writeNumberProperty("blankLinesAfterInterfaces", blankLinesAfterInterfaces, pw);
		writeBlankLine(1, pw);
		writeNumberProperty("blankLinesBeforeJavaDocComments", blankLinesBeforeJavaDocComments, pw);
		writeNumberProperty("blankLinesAfterJavaDocComments", blankLinesAfterJavaDocComments, pw);
		writeBlankLine(1, pw);
		writeNumberProperty("blankLinesBeforeBlockComments", blankLinesBeforeBlockComments, pw);
		writeNumberProperty("blankLinesAfterBlockComments", blankLinesAfterBlockComments, pw);
		writeBlankLine(1, pw);
		writeNumberProperty("blankLinesBeforeSingleLineComments", blankLinesBeforeSingleLineComments, pw);
		writeNumberProperty("blankLinesAfterSingleLineComments", blankLinesAfterSingleLineComments, pw);
		writeBlankLine(1, pw);
		writeNumberProperty("blankLinesBeforeEndOfLineComments", blankLinesBeforeEndOfLineComments, pw);
		writeNumberProperty("blankLinesAfterEndOfLineComments", blankLinesAfterEndOfLineComments, pw);
		writeBlankLine(1, pw);
		// Switch, package and last-import spacing share one subsection and get only one blank line
		// before the filtered-code pair.
		writeNumberProperty("blankLinesAfterSwitch", blankLinesAfterSwitch, pw);
		writeNumberProperty("blankLinesAfterPackage", blankLinesAfterPackage, pw);
		writeNumberProperty("blankLinesAfterLastImport", blankLinesAfterLastImport, pw);
		writeBlankLine(1, pw);
		writeNumberProperty("blankLinesBeforeFilteredCode", blankLinesBeforeFilteredCode, pw);
		writeNumberProperty("blankLinesAfterFilteredCode", blankLinesAfterFilteredCode, pw);
		writeBlankLine(3, pw);

		writeLine("### Whitespaces -- Padding", pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("separateAssignmentOperators", separateAssignmentOperators, pw);
		writeBooleanProperty("separateConditionalOperators", separateConditionalOperators, pw);
		writeBooleanProperty("separateComparisonOperators", separateComparisonOperators, pw);
		writeBooleanProperty("separateNumericalOperators", separateNumericalOperators, pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("paddingCastParenthesis", paddingCastParenthesis, pw);
		writeBooleanProperty("paddingStatementParenthesis", paddingStatementParenthesis, pw);
		writeBooleanProperty("paddingMethodDeclarationParenthesis", paddingMethodDeclarationParenthesis, pw);
		writeBooleanProperty("paddingMethodCallParenthesis", paddingMethodCallParenthesis, pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("paddingBrackets", paddingBrackets, pw);
		writeBooleanProperty("paddingBraces", paddingBraces, pw);
		writeBlankLine(2, pw);

		writeLine("### Whitespaces -- Space Before", pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("spaceBeforeMethodDeclarationParenthesis", spaceBeforeMethodDeclarationParenthesis, pw);
		writeBooleanProperty("spaceBeforeMethodCallParenthesis", spaceBeforeMethodCallParenthesis, pw);
		writeBooleanProperty("spaceBeforeBrackets", spaceBeforeBrackets, pw);
		writeBooleanProperty("spaceBeforeBracketsInTypes", spaceBeforeBracketsInTypes, pw);
		writeBooleanProperty("spaceBeforeStatementParenthesis", spaceBeforeStatementParenthesis, pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("spaceBeforeBang", spaceBeforeBang, pw);
		writeBooleanProperty("spaceAfterBang", spaceAfterBang, pw);
		writeBooleanProperty("spaceBeforeBangAfterAndOr", spaceBeforeBangAfterAndOr, pw);
		writeBooleanProperty("spaceAfterBangAfterAndOr", spaceAfterBangAfterAndOr, pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("spaceBeforeTilde", spaceBeforeTilde, pw);
		writeBooleanProperty("spaceAfterTilde", spaceAfterTilde, pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("spaceBeforeCaseColon", spaceBeforeCaseColon, pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("spaceBeforeAssertColon", spaceBeforeAssertColon, pw);
		writeBooleanProperty("spaceAfterAssertColon", spaceAfterAssertColon, pw);
		writeBlankLine(2, pw);

		writeLine("### Whitespaces -- Space After", pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("spaceAfterComma", spaceAfterComma, pw);
		writeBooleanProperty("spaceAfterSemicolon", spaceAfterSemicolon, pw);
		writeBooleanProperty("spaceAfterCasting", spaceAfterCasting, pw);
		writeBlankLine(2, pw);

		writeLine("### Whitespaces -- No Spaces", pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("noSpacesInEmptyForExpressions", noSpacesInEmptyForExpressions, pw);
		writeBlankLine(3, pw);

		writeLine("### Line Wrapping -- Misc", pw);
		writeBlankLine(1, pw);
		// In the line-wrapping group, the numeric limits and indents sit between boolean switches.
		// Each call's helper must match the field's type, so a number is never sent through
		// writeBooleanProperty.
		writeNumberProperty("maxFieldElementsPerLine", maxFieldElementsPerLine, pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("wrapLines", wrapLines, pw);
		writeBooleanProperty("wrapBecauseOfComments", wrapBecauseOfComments, pw);
		writeBooleanProperty("wrapLongMethodNames", wrapLongMethodNames, pw);
		writeNumberProperty("maxLineLength", maxLineLength, pw);
		writeNumberProperty("deepIndent", deepIndent, pw);
		writeNumberProperty("forceIndent", forceIndent, pw);
		writeNumberProperty("forceIndentTolerance", forceIndentTolerance, pw);
		writeBlankLine(1, pw);
		writeNumberProperty("deepIndentForMultipleDeclarations", deepIndentForMultipleDeclarations, pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("allowWrappingAfterAssignments", allowWrappingAfterAssignments, pw);
		writeBooleanProperty("wrapDeclarationAssignmentsToRightSide", wrapDeclarationAssignmentsToRightSide, pw);
		writeBooleanProperty("allowWrappingAfterParenthesis", allowWrappingAfterParenthesis, pw);
		writeBooleanProperty("preferWrappingAfterThrows", preferWrappingAfterThrows, pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("wrapAfterConditionalOperators", wrapAfterConditionalOperators, pw);
		writeBooleanProperty("wrapAfterComparisonOperators", wrapAfterComparisonOperators, pw);
		writeBooleanProperty("wrapAfterNumericalOperators", wrapAfterNumericalOperators, pw);
		// Two consecutive single blank lines give a two-line gap before the alwaysWrap group.
		writeBlankLine(1, pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("alwaysWrapThrows", alwaysWrapThrows, pw);
		writeBooleanProperty("alwaysWrapExtends", alwaysWrapExtends, pw);
		writeBooleanProperty("alwaysWrapImplements", alwaysWrapImplements, pw);
		writeBlankLine(1, pw);
		// The last property gets no trailing blank lines, so the file ends right after
		// indentWrappedImplements.
		writeNumberProperty("indentWrappedThrows", indentWrappedThrows, pw);
		writeNumberProperty("indentWrappedExtends", indentWrappedExtends, pw);
		writeNumberProperty("indentWrappedImplements", indentWrappedImplements, pw);

		// PrintWriter does not throw on write errors; it only sets an internal flag, which nothing
		// here checks. A failure while writing the properties therefore passes silently, and only
		// a failure here while closing becomes a JindentException.
		try
		{
			// Closing osw first flushes the encoder's pending bytes to the file. pw.close() then
			// closes a writer that is already closed, which has no effect under the Closeable
			// contract.
			osw.close();
			pw.close();
		}
		catch (IOException e)
		{
			throw new JindentException("Was not able to close written property file \"" + filename + "\".");
		}
	}
}
