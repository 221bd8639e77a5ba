package jindent.imports.settings35;

import jindent.JindentException;
import jindent.settings.VersionInfo;

/**
 * Settings object with the structure of Jindent version 3.5 settings; it stores and validates them.
 */

public class Settings35 implements VersionInfo, Cloneable {

    /** platform dependant line separator */
    String lineSeparator = systemProperties.getProperty("line.separator");
    /** The version string of Jindent. */
    private String version = null;
    /** The date when this property set was saved. */
    private String date = null;
    /** position of convention note, top or bottom */
    private String conventionNotePosition = null;
    /** name of convention, defined by settings in property file */
    private String conventionName = null;
    /** convention note */
    private String conventionNote = null;
    /** blank lines to separate the convention note */
    private int blankLinesToSeparateConventionNote = -1;
    /** position of Jindent note, top or bottom */
    private String jindentNotePosition = null;
    /** blank lines to separate the Jindent note */
    private int blankLinesToSeparateJindentNote = -1;
    /** smart mode for the header */
    private int headerSmartMode = -1;
    /**
     * Like the other fields, this starts at its empty value (null for text, -1 for numbers, false
     * for flags). A freshly built object therefore holds the invalid settings that the note added
     * in validate() warns about, until real values are stored.
     */
    private String headerIdentifyKey = null;
    /** blank lines before the header */
    private int blankLinesBeforeHeader = -1;
    /**
     * Header text held as an array of lines rather than one string, so validate() checks it with
     * the array variant. It starts null.
     */
    private String[] header = null;
    /** blank lines after the header */
    private int blankLinesAfterHeader = -1;
    /** smart mode for the footer */
    private int footerSmartMode = -1;
    /**
     * Checked as a single string under the name "footerIdentifyKey", mirroring headerIdentifyKey.
     */
    private String footerIdentifyKey = null;
    /** blank lines before the footer */
    private int blankLinesBeforeFooter = -1;
    /**
     * Footer text as an array of lines, laid out like header and also starting null.
     */
    private String[] footer = null;
    /** blank lines after the footer */
    private int blankLinesAfterFooter = -1;
    /** Indent size of leading tabulators. */
    private int tabulatorSize = -1;
    /** Indent size of one indentation level in spaces. */
    private int indentSize = -1;
    /** Indent value for code at zero level indent (package, import, class declarations). */
    private int firstLevelIndent = -1;
    /** Indent level of case keywords. */
    private int indentCaseFromSwitch = -1;
    /** if true label statements will go into a separate line */
    private boolean labelNewLine = false;
    /** if true labels will be indented */
    private boolean indentLabels = false;
    /** minimum indent of comments */
    private int minimumCommentIndent = -1;
    /** Indent leading spaces by tabs. */
    private boolean indentLeadingsByTabs = false;
    /** Indent comments by tabs. */
    private boolean indentCommentsByTabs = false;
    /** Indent leading spaces of declaration statements by tabs. */
    private boolean indentDeclarationsByTabs = false;
    /** Indent leading spaces of assignment statements by tabs. */
    private boolean indentAssignmentsByTabs = false;
    /** alignments of declaration statements. */
    private boolean alignDeclarations = false;
    /** alignments of assignment statements. */
    private boolean alignAssignments = false;
    /** Align ternary conditional operators. */
    private boolean alignTernaryConditions = false;
    /** Align ternary conditional expressions. */
    private boolean alignTernaryExpressions = false;
    /** alignments of sideways comments. */
    private boolean alignComments = false;
    /** alignment of too long comments. */
    private boolean alignTooLongComments = false;
    /** alignment of too long declaration statements. */
    private boolean alignTooLongDeclarations = false;
    /** alignment of too long assignment statements. */
    private boolean alignTooLongAssignments = false;
    /**
     * One of four separate brace styles, one per kind of block. validate() reads eight values from
     * each, reported under names ending in General, ClassInterface, Method or TryCatch. Each is
     * created together with this object, so validate() can call its getters on a fresh instance.
     */
    private BraceObject generalStyle = new BraceObject();
    /**
     * Brace style checked under names ending in ClassInterface.
     */
    private BraceObject classInterfaceStyle = new BraceObject();
    /**
     * Brace style checked under names ending in Method.
     */
    private BraceObject methodStyle = new BraceObject();
    /**
     * Brace style checked under names ending in TryCatch.
     */
    private BraceObject tryCatchStyle = new BraceObject();
    /** If true, then always insert braces at IF - ELSE statements. */
    private boolean insertBracesAtIfElse = false;
    /** If true, then always insert braces at FOR statements. */
    private boolean insertBracesAtFor = false;
    /** If true, then always insert braces at WHILE statements. */
    private boolean insertBracesAtWhile = false;
    /** If true, then always insert braces at DO - WHILE statements. */
    private boolean insertBracesAtDoWhile = false;
    /** if true, then always insert parentheses around conditional expressions */
    private boolean insertParenthesisAtConditions = false;
    /** if true, then keep single if statements in one line */
    private boolean singleIfStatementInOneLine = false;
    /** if true, then keep single else statements in the same line */
    private boolean singleElseStatementInOneLine = false;
    /** if true, then use special else if treatment */
    private boolean specialElseIfTreatment = false;
    /**
     * JavaDoc handling flags, each checked in validate() as a boolean under its own field name.
     */
    private boolean deleteJavaDocComments = false;
    private boolean formatJavaDocComments = false;
    private boolean insertMissingJavaDocTags = false;
    private boolean deleteObsoleteJavaDocTags = false;
    /**
     * Twelve creation flags forming a grid of four access levels (private, protected, public,
     * friendly) by three kinds (class/interface, method, field). validate() checks them kind by
     * kind in the order public, friendly, private, protected, which differs from the order they
     * are declared in here.
     */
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
    /**
     * Checked on its own in validate(), between the creation flags and the template arrays.
     */
    private boolean sortExceptionsInTemplates = false;
    /** empty template for methods */
    private String[] javaDocMethodTop = null;
    /** empty template for parameter description */
    private String[] javaDocMethodParamSeparator = null;
    /** template for parameter description */
    private String[] javaDocMethodParam = null;
    /** template for return description */
    private String[] javaDocMethodReturn = null;
    /** empty template for exception description */
    private String[] javaDocMethodExceptionSeparator = null;
    /** template for exception description */
    private String[] javaDocMethodException = null;
    /** empty template for the end of methods */
    private String[] javaDocMethodBottom = null;
    /** empty template for constructors */
    private String[] javaDocConstructorTop = null;
    /** empty template for parameter description */
    private String[] javaDocConstructorParamSeparator = null;
    /** template for parameter description */
    private String[] javaDocConstructorParam = null;
    /** empty template for exception description */
    private String[] javaDocConstructorExceptionSeparator = null;
    /** template for exception description */
    private String[] javaDocConstructorException = null;
    /** empty template for the end of constructors */
    private String[] javaDocConstructorBottom = null;
    /** template for all classes */
    private String[] javaDocClass = null;
    /** template for all interfaces */
    private String[] javaDocInterface = null;
    /** template for all fields / attributes */
    private String[] javaDocField = null;
    /** If true, delete block comments */
    private boolean deleteBlockComments = false;
    /** If true, delete single line comments */
    private boolean deleteSingleLineComments = false;
    /** If true, delete trailing comments */
    private boolean deleteTrailingComments = false;
    /** If true, delete end of line comments */
    private boolean deleteEndOfLineComments = false;
    /** If true, format block comments */
    private boolean formatBlockComments = false;
    /** If true, format single line comments */
    private boolean formatSingleLineComments = false;
    /** If true, format trailing comments */
    private boolean formatTrailingComments = false;
    /** If true, format end of line comments */
    private boolean formatEndOfLineComments = false;
    /** If true, comments in the first column are never indented. */
    private boolean neverIndentFirstColumnComments = false;
    /** If true, comments in the first column are never formatted. */
    private boolean neverFormatFirstColumnComments = false;
    /** If true, leave out formating of the header. */
    private boolean neverFormatHeader = false;
    /** If true, leave out formating of the footer. */
    private boolean neverFormatFooter = false;
    /** Number of blank lines which are allowed to keep. */
    private int keepBlankLines = -1;
    /** Number of lines before a blank line is inserted in classes. */
    private int minLinesToInsertBlankLineInClasses = -1;
    /** Number of lines before a blank line is inserted in methods. */
    private int minLinesToInsertBlankLineInMethods = -1;
    /** if true, then chunks are separated by comments */
    private boolean separateChunksByComments = false;
    /** if true, then chunks are separated by too long lines */
    private boolean separateChunksByTooLongLines = false;
    /** If true, then allow a break statement separated from its case block. */
    private boolean allowBreakSeparatedFromCaseBlock = false;
    /** The number of empty lines between two successive chunks of code. */
    private int blankLinesBetweenChunks = -1;
    /** The number of empty lines between two successive case blocks. */
    private int blankLinesBetweenCaseBlocks = -1;
    /** value for separation of import statements */
    private int comparableImportDepth = -1;

    /**
     * Runs every check in turn. Any check that throws ends the method, so one call reports at most
     * one bad property, and the order of the calls decides which one is named when several are
     * invalid. The zero test for tabulatorSize runs only after all other checks have passed. The
     * string given to each check is the name shown in the error, so it must be kept in step with
     * the field when a field is renamed.
     */
    public void validate() throws JindentException {
        try {
            validateStringProperty("version", version);
            // The date goes through the time-pattern check, not the plain string check used for
            // version and the other text settings, so a value that is only some text may not pass.
            validateTimePatternProperty("date", date);
            validateStringProperty("conventionName", conventionName);
            validateStringProperty("conventionNote", conventionNote);
            validateStringProperty("conventionNotePosition", conventionNotePosition);
            validateNumberProperty("blankLinesToSeparateConventionNote", blankLinesToSeparateConventionNote);
            validateStringProperty("jindentNotePosition", jindentNotePosition);
            validateNumberProperty("blankLinesToSeparateJindentNote", blankLinesToSeparateJindentNote);
            validateNumberProperty("headerSmartMode", headerSmartMode);
            validateStringProperty("headerIdentifyKey", headerIdentifyKey);
            validateNumberProperty("blankLinesBeforeHeader", blankLinesBeforeHeader);
            // Uses the array check, unlike headerIdentifyKey just above, because the header is
            // stored line by line.
            validateStringArrayProperty("header", header);
            validateNumberProperty("blankLinesAfterHeader", blankLinesAfterHeader);
            validateNumberProperty("footerSmartMode", footerSmartMode);
            validateStringProperty("footerIdentifyKey", footerIdentifyKey);
            validateNumberProperty("blankLinesBeforeFooter", blankLinesBeforeFooter);
            validateStringArrayProperty("footer", footer);
            validateNumberProperty("blankLinesAfterFooter", blankLinesAfterFooter);

            validateNumberProperty("tabulatorSize", tabulatorSize);
            validateNumberProperty("indentSize", indentSize);
            validateNumberProperty("firstLevelIndent", firstLevelIndent);
            validateNumberProperty("indentCaseFromSwitch", indentCaseFromSwitch);
            validateBooleanProperty("labelNewLine", labelNewLine);
            validateBooleanProperty("indentLabels", indentLabels);
            validateNumberProperty("minimumCommentIndent", minimumCommentIndent);
            validateBooleanProperty("indentLeadingsByTabs", indentLeadingsByTabs);
            validateBooleanProperty("indentCommentsByTabs", indentCommentsByTabs);
            validateBooleanProperty("indentDeclarationsByTabs", indentDeclarationsByTabs);
            validateBooleanProperty("indentAssignmentsByTabs", indentAssignmentsByTabs);
            validateBooleanProperty("alignComments", alignComments);
            validateBooleanProperty("alignDeclarations", alignDeclarations);
            validateBooleanProperty("alignAssignments", alignAssignments);
            validateBooleanProperty("alignTernaryConditions", alignTernaryConditions);
            validateBooleanProperty("alignTernaryExpressions", alignTernaryExpressions);
            validateBooleanProperty("alignTooLongComments", alignTooLongComments);
            validateBooleanProperty("alignTooLongDeclarations", alignTooLongDeclarations);
            validateBooleanProperty("alignTooLongAssignments", alignTooLongAssignments);

            // All four brace styles are checked with the same eight getters in the same order. The
            // reported name is the getter's property plus the style suffix. For example,
            // getIndentLeftBrace() on methodStyle is reported as "indentLeftBraceMethod". A new
            // value in the brace style needs one line in each of the four blocks.
            validateBooleanProperty("leftBraceNewLineGeneral", generalStyle.getLeftBraceNewLine());
            validateBooleanProperty("rightBraceNewLineGeneral", generalStyle.getRightBraceNewLine());
            validateNumberProperty("indentLeftBraceGeneral", generalStyle.getIndentLeftBrace());
            validateNumberProperty("indentRightBraceGeneral", generalStyle.getIndentRightBrace());
            validateNumberProperty("indentAfterRightBraceGeneral", generalStyle.getIndentAfterRightBrace());
            validateBooleanProperty("cuddleEmptyBracesGeneral", generalStyle.getCuddleEmptyBraces());
            validateNumberProperty("indentCuddledBracesGeneral", generalStyle.getIndentCuddledBraces());
            validateBooleanProperty("noBlankLinesAfterLeftBraceGeneral", generalStyle.getNoBlankLinesAfterLeftBrace());
            validateBooleanProperty("leftBraceNewLineClassInterface", classInterfaceStyle.getLeftBraceNewLine());
            validateBooleanProperty("rightBraceNewLineClassInterface", classInterfaceStyle.getRightBraceNewLine());
            validateNumberProperty("indentLeftBraceClassInterface", classInterfaceStyle.getIndentLeftBrace());
            validateNumberProperty("indentRightBraceClassInterface", classInterfaceStyle.getIndentRightBrace());
            validateNumberProperty("indentAfterRightBraceClassInterface", classInterfaceStyle.getIndentAfterRightBrace());
            validateBooleanProperty("cuddleEmptyBracesClassInterface", classInterfaceStyle.getCuddleEmptyBraces());
            validateNumberProperty("indentCuddledBracesClassInterface", classInterfaceStyle.getIndentCuddledBraces());
            validateBooleanProperty("noBlankLinesAfterLeftBraceClassInterface", classInterfaceStyle.getNoBlankLinesAfterLeftBrace());
            validateBooleanProperty("leftBraceNewLineMethod", methodStyle.getLeftBraceNewLine());
            validateBooleanProperty("rightBraceNewLineMethod", methodStyle.getRightBraceNewLine());
            validateNumberProperty("indentLeftBraceMethod", methodStyle.getIndentLeftBrace());
            validateNumberProperty("indentRightBraceMethod", methodStyle.getIndentRightBrace());
            validateNumberProperty("indentAfterRightBraceMethod", methodStyle.getIndentAfterRightBrace());
            validateBooleanProperty("cuddleEmptyBracesMethod", methodStyle.getCuddleEmptyBraces());
            validateNumberProperty("indentCuddledBracesMethod", methodStyle.getIndentCuddledBraces());
            validateBooleanProperty("noBlankLinesAfterLeftBraceMethod", methodStyle.getNoBlankLinesAfterLeftBrace());
            validateBooleanProperty("leftBraceNewLineTryCatch", tryCatchStyle.getLeftBraceNewLine());
            validateBooleanProperty("rightBraceNewLineTryCatch", tryCatchStyle.getRightBraceNewLine());
            validateNumberProperty("indentLeftBraceTryCatch", tryCatchStyle.getIndentLeftBrace());
            validateNumberProperty("indentRightBraceTryCatch", tryCatchStyle.getIndentRightBrace());
            validateNumberProperty("indentAfterRightBraceTryCatch", tryCatchStyle.getIndentAfterRightBrace());
            validateBooleanProperty("cuddleEmptyBracesTryCatch", tryCatchStyle.getCuddleEmptyBraces());
            validateNumberProperty("indentCuddledBracesTryCatch", tryCatchStyle.getIndentCuddledBraces());
            validateBooleanProperty("noBlankLinesAfterLeftBraceTryCatch", tryCatchStyle.getNoBlankLinesAfterLeftBrace());

            validateBooleanProperty("insertBracesAtIfElse", insertBracesAtIfElse);
            validateBooleanProperty("insertBracesAtFor", insertBracesAtFor);
            validateBooleanProperty("insertBracesAtWhile", insertBracesAtWhile);
            validateBooleanProperty("insertBracesAtDoWhile", insertBracesAtDoWhile);
            validateBooleanProperty("insertParenthesisAtConditions", insertParenthesisAtConditions);
            validateBooleanProperty("singleIfStatementInOneLine", singleIfStatementInOneLine);
            validateBooleanProperty("singleElseStatementInOneLine", singleElseStatementInOneLine);
            validateBooleanProperty("specialElseIfTreatment", specialElseIfTreatment);

            validateBooleanProperty("deleteJavaDocComments", deleteJavaDocComments);
            validateBooleanProperty("formatJavaDocComments", formatJavaDocComments);
            validateBooleanProperty("insertMissingJavaDocTags", insertMissingJavaDocTags);
            validateBooleanProperty("deleteObsoleteJavaDocTags", deleteObsoleteJavaDocTags);

            // The creation flags are checked kind by kind: class/interface, then method, then
            // field. Within each kind the order is public, friendly, private, protected.
            validateBooleanProperty("createPublicClassInterfaceJavaDocs", createPublicClassInterfaceJavaDocs);
            validateBooleanProperty("createFriendlyClassInterfaceJavaDocs", createFriendlyClassInterfaceJavaDocs);
            validateBooleanProperty("createPrivateClassInterfaceJavaDocs", createPrivateClassInterfaceJavaDocs);
            validateBooleanProperty("createProtectedClassInterfaceJavaDocs", createProtectedClassInterfaceJavaDocs);
            validateBooleanProperty("createPublicMethodJavaDocs", createPublicMethodJavaDocs);
            validateBooleanProperty("createFriendlyMethodJavaDocs", createFriendlyMethodJavaDocs);
            validateBooleanProperty("createPrivateMethodJavaDocs", createPrivateMethodJavaDocs);
            validateBooleanProperty("createProtectedMethodJavaDocs", createProtectedMethodJavaDocs);
            validateBooleanProperty("createPublicFieldJavaDocs", createPublicFieldJavaDocs);
            validateBooleanProperty("createFriendlyFieldJavaDocs", createFriendlyFieldJavaDocs);
            validateBooleanProperty("createPrivateFieldJavaDocs", createPrivateFieldJavaDocs);
            validateBooleanProperty("createProtectedFieldJavaDocs", createProtectedFieldJavaDocs);

            validateBooleanProperty("sortExceptionsInTemplates", sortExceptionsInTemplates);

            // The template arrays are checked in declaration order: method templates first, then
            // constructor templates, then the class, interface and field templates.
            validateStringArrayProperty("javaDocMethodTop", javaDocMethodTop);
            validateStringArrayProperty("javaDocMethodParamSeparator", javaDocMethodParamSeparator);
            validateStringArrayProperty("javaDocMethodParam", javaDocMethodParam);
            validateStringArrayProperty("javaDocMethodReturn", javaDocMethodReturn);
            validateStringArrayProperty("javaDocMethodExceptionSeparator", javaDocMethodExceptionSeparator);
            validateStringArrayProperty("javaDocMethodException", javaDocMethodException);
            validateStringArrayProperty("javaDocMethodBottom", javaDocMethodBottom);
            validateStringArrayProperty("javaDocConstructorTop", javaDocConstructorTop);
            validateStringArrayProperty("javaDocConstructorParamSeparator", javaDocConstructorParamSeparator);
            validateStringArrayProperty("javaDocConstructorParam", javaDocConstructorParam);
            validateStringArrayProperty("javaDocConstructorExceptionSeparator", javaDocConstructorExceptionSeparator);
            validateStringArrayProperty("javaDocConstructorException", javaDocConstructorException);
            validateStringArrayProperty("javaDocConstructorBottom", javaDocConstructorBottom);
            validateStringArrayProperty("javaDocClass", javaDocClass);
            validateStringArrayProperty("javaDocInterface", javaDocInterface);
            validateStringArrayProperty("javaDocField", javaDocField);
            validateBooleanProperty("deleteBlockComments", deleteBlockComments);
            validateBooleanProperty("deleteSingleLineComments", deleteSingleLineComments);
            validateBooleanProperty("deleteTrailingComments", deleteTrailingComments);
            validateBooleanProperty("deleteEndOfLineComments", deleteEndOfLineComments);
            validateBooleanProperty("formatBlockComments", formatBlockComments);
            validateBooleanProperty("formatSingleLineComments", formatSingleLineComments);
            validateBooleanProperty("formatTrailingComments", formatTrailingComments);
            validateBooleanProperty("formatEndOfLineComments", formatEndOfLineComments);
            validateBooleanProperty("neverIndentFirstColumnComments", neverIndentFirstColumnComments);
            validateBooleanProperty("neverFormatFirstColumnComments", neverFormatFirstColumnComments);
            validateBooleanProperty("neverFormatHeader", neverFormatHeader);
            validateBooleanProperty("neverFormatFooter", neverFormatFooter);

            validateNumberProperty("keepBlankLines", keepBlankLines);
            validateNumberProperty("minLinesToInsertBlankLineInClasses", minLinesToInsertBlankLineInClasses);
            validateNumberProperty("minLinesToInsertBlankLineInMethods", minLinesToInsertBlankLineInMethods);
            validateBooleanProperty("separateChunksByComments", separateChunksByComments);
            validateBooleanProperty("separateChunksByTooLongLines", separateChunksByTooLongLines);
            validateBooleanProperty("allowBreakSeparatedFromCaseBlock", allowBreakSeparatedFromCaseBlock);
            validateNumberProperty("blankLinesBetweenCaseBlocks", blankLinesBetweenCaseBlocks);
            validateNumberProperty("blankLinesBetweenChunks", blankLinesBetweenChunks);

            // From here on, most checks are for numbers of blank lines and for spacing and
            // wrapping settings. Their names are passed the same way as above.
            validateNumberProperty("comparableImportDepth", comparableImportDepth);
            validateNumberProperty("blankLinesToSeparateImports", blankLinesToSeparateImports);
            validateNumberProperty("blankLinesBetweenClassInterface", blankLinesBetweenClassInterface);
            validateNumberProperty("blankLinesAfterDeclarations", blankLinesAfterDeclarations);
            validateNumberProperty("blankLinesAfterMethods", blankLinesAfterMethods);
            validateNumberProperty("blankLinesAfterClasses", blankLinesAfterClasses);
            validateNumberProperty("blankLinesAfterInterfaces", blankLinesAfterInterfaces);
            validateNumberProperty("blankLinesBeforeFilteredCode", blankLinesBeforeFilteredCode);
            validateNumberProperty("blankLinesAfterFilteredCode", blankLinesAfterFilteredCode);
            validateNumberProperty("blankLinesBeforeJavaDocComments", blankLinesBeforeJavaDocComments);
            validateNumberProperty("blankLinesAfterJavaDocComments", blankLinesAfterJavaDocComments);
            validateNumberProperty("blankLinesBeforeBlockComments", blankLinesBeforeBlockComments);
            validateNumberProperty("blankLinesAfterBlockComments", blankLinesAfterBlockComments);
            validateNumberProperty("blankLinesBeforeSingleLineComments", blankLinesBeforeSingleLineComments);
            validateNumberProperty("blankLinesAfterSingleLineComments", blankLinesAfterSingleLineComments);
            validateNumberProperty("blankLinesBeforeEndOfLineComments", blankLinesBeforeEndOfLineComments);
            validateNumberProperty("blankLinesAfterEndOfLineComments", blankLinesAfterEndOfLineComments);

            validateNumberProperty("blankLinesAfterSwitch", blankLinesAfterSwitch);
            validateNumberProperty("blankLinesAfterPackage", blankLinesAfterPackage);
            validateNumberProperty("blankLinesAfterLastImport", blankLinesAfterLastImport);

            validateBooleanProperty("separateAssignmentOperators", separateAssignmentOperators);
            validateBooleanProperty("separateConditionalOperators", separateConditionalOperators);
            validateBooleanProperty("separateComparisonOperators", separateComparisonOperators);
            validateBooleanProperty("separateNumericalOperators", separateNumericalOperators);
            validateBooleanProperty("paddingCastParenthesis", paddingCastParenthesis);
            validateBooleanProperty("paddingStatementParenthesis", paddingStatementParenthesis);
            validateBooleanProperty("paddingMethodDeclarationParenthesis", paddingMethodDeclarationParenthesis);
            validateBooleanProperty("paddingMethodCallParenthesis", paddingMethodCallParenthesis);
            validateBooleanProperty("paddingBrackets", paddingBrackets);
            validateBooleanProperty("paddingBraces", paddingBraces);
            validateBooleanProperty("spaceBeforeMethodDeclarationParenthesis", spaceBeforeMethodDeclarationParenthesis);
            validateBooleanProperty("spaceBeforeMethodCallParenthesis", spaceBeforeMethodCallParenthesis);
            validateBooleanProperty("spaceBeforeBrackets", spaceBeforeBrackets);
            validateBooleanProperty("spaceBeforeBracketsInTypes", spaceBeforeBracketsInTypes);
            validateBooleanProperty("spaceBeforeStatementParenthesis", spaceBeforeStatementParenthesis);
            validateBooleanProperty("spaceBeforeBang", spaceBeforeBang);
            validateBooleanProperty("spaceAfterBang", spaceAfterBang);
            validateBooleanProperty("spaceBeforeBangAfterAndOr", spaceBeforeBangAfterAndOr);
            validateBooleanProperty("spaceAfterBangAfterAndOr", spaceAfterBangAfterAndOr);
            validateBooleanProperty("spaceBeforeTilde", spaceBeforeTilde);
            validateBooleanProperty("spaceAfterTilde", spaceAfterTilde);
            validateBooleanProperty("spaceBeforeCaseColon", spaceBeforeCaseColon);
            validateBooleanProperty("spaceBeforeAssertColon", spaceBeforeAssertColon);
            validateBooleanProperty("spaceAfterAssertColon", spaceAfterAssertColon);
            validateBooleanProperty("spaceAfterComma", spaceAfterComma);
            validateBooleanProperty("spaceAfterSemicolon", spaceAfterSemicolon);
            validateBooleanProperty("spaceAfterCasting", spaceAfterCasting);
            validateBooleanProperty("noSpacesInEmptyForExpressions", noSpacesInEmptyForExpressions);
            validateNumberProperty("maxFieldElementsPerLine", maxFieldElementsPerLine);

            validateBooleanProperty("wrapLines", wrapLines);
            validateBooleanProperty("wrapBecauseOfComments", wrapBecauseOfComments);
            validateBooleanProperty("wrapLongMethodNames", wrapLongMethodNames);
            // maxLineLength goes through the general number check like the other numeric settings.
            // Only tabulatorSize gets the extra zero test below.
            validateNumberProperty("maxLineLength", maxLineLength);
            validateNumberProperty("deepIndent", deepIndent);
            validateNumberProperty("deepIndentForMultipleDeclarations", deepIndentForMultipleDeclarations);
            validateNumberProperty("forceIndent", forceIndent);
            validateNumberProperty("forceIndentTolerance", forceIndentTolerance);

            validateBooleanProperty("allowWrappingAfterAssignments", allowWrappingAfterAssignments);
            validateBooleanProperty("wrapDeclarationAssignmentsToRightSide", wrapDeclarationAssignmentsToRightSide);
            validateBooleanProperty("allowWrappingAfterParenthesis", allowWrappingAfterParenthesis);
            validateBooleanProperty("preferWrappingAfterThrows", preferWrappingAfterThrows);
            validateBooleanProperty("wrapAfterConditionalOperators", wrapAfterConditionalOperators);
            validateBooleanProperty("wrapAfterComparisonOperators", wrapAfterComparisonOperators);
            validateBooleanProperty("wrapAfterNumericalOperators", wrapAfterNumericalOperators);
            validateBooleanProperty("alwaysWrapThrows", alwaysWrapThrows);
            validateBooleanProperty("alwaysWrapExtends", alwaysWrapExtends);
            validateBooleanProperty("alwaysWrapImplements", alwaysWrapImplements);

            validateNumberProperty("indentWrappedThrows", indentWrappedThrows);
            validateNumberProperty("indentWrappedExtends", indentWrappedExtends);
            validateNumberProperty("indentWrappedImplements", indentWrappedImplements);

            // tabulatorSize must not be zero
            if (tabulatorSize == 0)
                throw new JindentException("Setting of property \"tabulatorSize\" may not be zero.");
        } catch (JindentException e) {
            // Every JindentException from the try block lands here, including the zero
            // tabulatorSize one, and is rethrown with a note appended. Only the message text is
            // passed on. A message "M" becomes "M", a line separator, the remark about the empty
            // constructor, another separator and the hint to use DefaultJindentProperties(). Each
            // separator is the platform one held in lineSeparator.
            throw new JindentException(e.getMessage() + lineSeparator +
                    "Please note: Since Jindent version 3.5 the JindentProperties() constructor creates an "+
                    "empty property object with invalid setting." + lineSeparator +
                    "To create a default JindentProperties object please use constructor DefaultJindentProperties().");
        }
    }
}
