package jindent.imports.settings35;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

import jindent.JindentException;
import jindent.settings.VersionInfo;

/**
 * Holds one complete set of formatting settings, filled from a properties stream by
 * readProperties. Each field has a matching property key with the same name, apart from the brace
 * styles, whose keys add a style suffix.
 */
public class Settings35 implements VersionInfo, Cloneable {
    /**
     * Until readProperties runs, strings and arrays stay null, counts stay -1 and flags stay
     * false. Code that reads a field before loading gets these initial values and no setting at
     * all.
     */
    private String version = null;
    private String date = null;

    private String conventionNotePosition = null;
    private String conventionName = null;
    private String conventionNote = null;
    /**
     * Counts of blank lines and indent sizes start at -1. That value only means no property has
     * been read yet.
     */
    private int blankLinesToSeparateConventionNote = -1;
    
    private String jindentNotePosition = null;
    private int blankLinesToSeparateJindentNote = -1;
    
    private int headerSmartMode = -1;
    private String headerIdentifyKey = null;
    private int blankLinesBeforeHeader = -1;
    /**
     * The header and footer come in as string arrays and stay null until read.
     */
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
     * The four brace styles are created along with the object and are never reassigned in this
     * class. That lets readProperties call their setters directly, with no null check.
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
    
    /**
     * The JavaDoc creation flags form a grid of four visibilities (Private, Protected, Public,
     * Friendly) by three kinds (ClassInterface, Method, Field). Each cell has its own key, and
     * readProperties reads all twelve.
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
    private boolean sortExceptionsInTemplates = false;
    
    /**
     * Method JavaDoc templates are stored as separate line arrays: top, parameter separator,
     * parameter, return, exception separator, exception and bottom. Each piece is read under its
     * own key.
     */
    private String[] javaDocMethodTop = null;
    private String[] javaDocMethodParamSeparator = null;
    private String[] javaDocMethodParam = null;
    private String[] javaDocMethodReturn = null;
    private String[] javaDocMethodExceptionSeparator = null;
    private String[] javaDocMethodException = null;
    private String[] javaDocMethodBottom = null;
    
    /**
     * Constructor templates have the same pieces as method templates except for the return part.
     */
    private String[] javaDocConstructorTop = null;
    private String[] javaDocConstructorParamSeparator = null;
    private String[] javaDocConstructorParam = null;
    private String[] javaDocConstructorExceptionSeparator = null;
    private String[] javaDocConstructorException = null;
    private String[] javaDocConstructorBottom = null;

    /**
     * Class, interface and field JavaDoc templates are each read from one array key.
     */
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
     * Fills every setting from one properties stream. Reading happens in two stages: the whole
     * stream is loaded first, then each setting is looked up by key and stored in its field. Any
     * read failure is reported as a JindentException.
     */
    void readProperties(BufferedInputStream is, String propertiesId) throws UnsupportedEncodingException, JindentException {
        try {
            // A fresh Properties object is built on every call, so lookups below only see keys
            // from this stream and never from an earlier load.
            jindentProperties = new Properties();
            // Properties.load reads the stream as ISO 8859-1 with backslash escapes and takes in
            // every key before any field is set. The order of lines in the file does not matter,
            // and when a key appears twice the later value overwrites the earlier one. The stream
            // is not closed here, so the caller still owns it.
            jindentProperties.load(is);
        } catch (IOException fne) {
            // Only this fixed message is passed on. The IOException's own message and cause are
            // not kept in the new exception.
            throw new JindentException("Was not able to read from property file.");
        }
        // Settings are assigned one at a time in the order below. If a getter throws partway
        // through, the fields already read keep their new values and every later field keeps what
        // it held before the call. A failed read can leave the object half updated, and validate
        // is not reached.
        try {
            this.version = this.getStringProperty("version");
            // The date is the only string read through getTimePatternStringProperty. Every other
            // string setting uses getStringProperty.
            this.date = this.getTimePatternStringProperty("date");

            this.conventionName = this.getStringProperty("conventionName");
            this.conventionNote = this.getStringProperty("conventionNote");
            this.conventionNotePosition = this.getStringProperty("conventionNotePosition");
            this.blankLinesToSeparateConventionNote = this.getNumberProperty("blankLinesToSeparateConventionNote");
            
            this.jindentNotePosition = this.getStringProperty("jindentNotePosition");
            this.blankLinesToSeparateJindentNote = this.getNumberProperty("blankLinesToSeparateJindentNote");
            
    		// Header and footer share one pattern: a smart mode number, an identify key, blank
    		// lines before, the line array and blank lines after. Each is read under its own key.
    		this.headerSmartMode = this.getNumberProperty("headerSmartMode");
    		this.headerIdentifyKey = this.getStringProperty("headerIdentifyKey");
            this.blankLinesBeforeHeader = this.getNumberProperty("blankLinesBeforeHeader");
            this.header = this.getStringArrayProperty("header");
            this.blankLinesAfterHeader = this.getNumberProperty("blankLinesAfterHeader");
            
    		this.footerSmartMode = this.getNumberProperty("footerSmartMode");
    		this.footerIdentifyKey = this.getStringProperty("footerIdentifyKey");
            this.blankLinesBeforeFooter = this.getNumberProperty("blankLinesBeforeFooter");
            this.footer = this.getStringArrayProperty("footer");
            this.blankLinesAfterFooter = this.getNumberProperty("blankLinesAfterFooter");
            
            this.tabulatorSize = this.getNumberProperty("tabulatorSize");
            this.indentSize = this.getNumberProperty("indentSize");
            this.firstLevelIndent = this.getNumberProperty("firstLevelIndent");
            this.indentCaseFromSwitch = this.getNumberProperty("indentCaseFromSwitch");
            this.labelNewLine = this.getBooleanProperty("labelNewLine");
            this.indentLabels = this.getBooleanProperty("indentLabels");
            this.minimumCommentIndent = this.getNumberProperty("minimumCommentIndent");
            
            this.indentLeadingsByTabs = this.getBooleanProperty("indentLeadingsByTabs");
            this.indentCommentsByTabs = this.getBooleanProperty("indentCommentsByTabs");
            this.indentDeclarationsByTabs = this.getBooleanProperty("indentDeclarationsByTabs");
            this.indentAssignmentsByTabs = this.getBooleanProperty("indentAssignmentsByTabs");
            
            this.alignComments = this.getBooleanProperty("alignComments");
            this.alignDeclarations = this.getBooleanProperty("alignDeclarations");
            this.alignAssignments = this.getBooleanProperty("alignAssignments");
            this.alignTernaryConditions = this.getBooleanProperty("alignTernaryConditions");
            this.alignTernaryExpressions = this.getBooleanProperty("alignTernaryExpressions");
            this.alignTooLongComments = this.getBooleanProperty("alignTooLongComments");
            this.alignTooLongDeclarations = this.getBooleanProperty("alignTooLongDeclarations");
            this.alignTooLongAssignments = this.getBooleanProperty("alignTooLongAssignments");
            
            // Each brace style reads the same eight settings, and its key is the setting name plus
            // a style suffix. For example, "indentLeftBrace" with the suffix "Method" gives the
            // key "indentLeftBraceMethod". The four suffixes are General, ClassInterface, Method
            // and TryCatch. A new style needs all eight keys in its properties file.
            this.generalStyle.setLeftBraceNewLine(this.getBooleanProperty("leftBraceNewLineGeneral"));
            this.generalStyle.setRightBraceNewLine(this.getBooleanProperty("rightBraceNewLineGeneral"));
            this.generalStyle.setCuddleEmptyBraces(this.getBooleanProperty("cuddleEmptyBracesGeneral"));
            this.generalStyle.setIndentLeftBrace(this.getNumberProperty("indentLeftBraceGeneral"));
            this.generalStyle.setIndentRightBrace(this.getNumberProperty("indentRightBraceGeneral"));
            this.generalStyle.setIndentAfterRightBrace(this.getNumberProperty("indentAfterRightBraceGeneral"));
            this.generalStyle.setIndentCuddledBraces(this.getNumberProperty("indentCuddledBracesGeneral"));
            this.generalStyle.setNoBlankLinesAfterLeftBrace(this.getBooleanProperty("noBlankLinesAfterLeftBraceGeneral"));
            
            // Same eight settings as the general style, with the ClassInterface suffix.
            this.classInterfaceStyle.setLeftBraceNewLine(this.getBooleanProperty("leftBraceNewLineClassInterface"));
            this.classInterfaceStyle.setRightBraceNewLine(this.getBooleanProperty("rightBraceNewLineClassInterface"));
            this.classInterfaceStyle.setCuddleEmptyBraces(this.getBooleanProperty("cuddleEmptyBracesClassInterface"));
            this.classInterfaceStyle.setIndentLeftBrace(this.getNumberProperty("indentLeftBraceClassInterface"));
            this.classInterfaceStyle.setIndentRightBrace(this.getNumberProperty("indentRightBraceClassInterface"));
            this.classInterfaceStyle.setIndentAfterRightBrace(this.getNumberProperty("indentAfterRightBraceClassInterface"));
            this.classInterfaceStyle.setIndentCuddledBraces(this.getNumberProperty("indentCuddledBracesClassInterface"));
            this.classInterfaceStyle.setNoBlankLinesAfterLeftBrace(this.getBooleanProperty("noBlankLinesAfterLeftBraceClassInterface"));
            
            // Same eight settings as the general style, with the Method suffix.
            this.methodStyle.setLeftBraceNewLine(this.getBooleanProperty("leftBraceNewLineMethod"));
            this.methodStyle.setRightBraceNewLine(this.getBooleanProperty("rightBraceNewLineMethod"));
            this.methodStyle.setCuddleEmptyBraces(this.getBooleanProperty("cuddleEmptyBracesMethod"));
            this.methodStyle.setIndentLeftBrace(this.getNumberProperty("indentLeftBraceMethod"));
            this.methodStyle.setIndentRightBrace(this.getNumberProperty("indentRightBraceMethod"));
            this.methodStyle.setIndentAfterRightBrace(this.getNumberProperty("indentAfterRightBraceMethod"));
            this.methodStyle.setIndentCuddledBraces(this.getNumberProperty("indentCuddledBracesMethod"));
            this.methodStyle.setNoBlankLinesAfterLeftBrace(this.getBooleanProperty("noBlankLinesAfterLeftBraceMethod"));
            
            // Same eight settings as the general style, with the TryCatch suffix.
            this.tryCatchStyle.setLeftBraceNewLine(this.getBooleanProperty("leftBraceNewLineTryCatch"));
            this.tryCatchStyle.setRightBraceNewLine(this.getBooleanProperty("rightBraceNewLineTryCatch"));
            this.tryCatchStyle.setCuddleEmptyBraces(this.getBooleanProperty("cuddleEmptyBracesTryCatch"));
            this.tryCatchStyle.setIndentLeftBrace(this.getNumberProperty("indentLeftBraceTryCatch"));
            this.tryCatchStyle.setIndentRightBrace(this.getNumberProperty("indentRightBraceTryCatch"));
            this.tryCatchStyle.setIndentAfterRightBrace(this.getNumberProperty("indentAfterRightBraceTryCatch"));
            this.tryCatchStyle.setIndentCuddledBraces(this.getNumberProperty("indentCuddledBracesTryCatch"));
            this.tryCatchStyle.setNoBlankLinesAfterLeftBrace(this.getBooleanProperty("noBlankLinesAfterLeftBraceTryCatch"));
            
            this.insertBracesAtIfElse = this.getBooleanProperty("insertBracesAtIfElse");
            this.insertBracesAtFor = this.getBooleanProperty("insertBracesAtFor");
            this.insertBracesAtWhile = this.getBooleanProperty("insertBracesAtWhile");
            this.insertBracesAtDoWhile = this.getBooleanProperty("insertBracesAtDoWhile");
            this.insertParenthesisAtConditions = this.getBooleanProperty("insertParenthesisAtConditions");
            this.singleIfStatementInOneLine = this.getBooleanProperty("singleIfStatementInOneLine");
            this.singleElseStatementInOneLine = this.getBooleanProperty("singleElseStatementInOneLine");
            this.specialElseIfTreatment = this.getBooleanProperty("specialElseIfTreatment");

            this.deleteJavaDocComments = this.getBooleanProperty("deleteJavaDocComments");
            this.formatJavaDocComments = this.getBooleanProperty("formatJavaDocComments");
            this.insertMissingJavaDocTags = this.getBooleanProperty("insertMissingJavaDocTags");
            this.deleteObsoleteJavaDocTags = this.getBooleanProperty("deleteObsoleteJavaDocTags");
            
            this.createPublicClassInterfaceJavaDocs = this.getBooleanProperty("createPublicClassInterfaceJavaDocs");
            this.createFriendlyClassInterfaceJavaDocs = this.getBooleanProperty("createFriendlyClassInterfaceJavaDocs");
            this.createProtectedClassInterfaceJavaDocs = this.getBooleanProperty("createProtectedClassInterfaceJavaDocs");
            this.createPrivateClassInterfaceJavaDocs = this.getBooleanProperty("createPrivateClassInterfaceJavaDocs");
            
            this.createPublicMethodJavaDocs = this.getBooleanProperty("createPublicMethodJavaDocs");
            this.createFriendlyMethodJavaDocs = this.getBooleanProperty("createFriendlyMethodJavaDocs");
            this.createProtectedMethodJavaDocs = this.getBooleanProperty("createProtectedMethodJavaDocs");
            this.createPrivateMethodJavaDocs = this.getBooleanProperty("createPrivateMethodJavaDocs");
            
            this.createPublicFieldJavaDocs = this.getBooleanProperty("createPublicFieldJavaDocs");
            this.createFriendlyFieldJavaDocs = this.getBooleanProperty("createFriendlyFieldJavaDocs");
            this.createProtectedFieldJavaDocs = this.getBooleanProperty("createProtectedFieldJavaDocs");
            this.createPrivateFieldJavaDocs = this.getBooleanProperty("createPrivateFieldJavaDocs");
            
            this.sortExceptionsInTemplates = this.getBooleanProperty("sortExceptionsInTemplates");

            // Template arrays are read in a different order from the field declarations. Each key
            // is looked up independently, so the order of these lines does not change the result.
            this.javaDocMethodTop = this.getStringArrayProperty("javaDocMethodTop");
            this.javaDocMethodParam = this.getStringArrayProperty("javaDocMethodParam");
            this.javaDocMethodParamSeparator = this.getStringArrayProperty("javaDocMethodParamSeparator");
            this.javaDocMethodException = this.getStringArrayProperty("javaDocMethodException");
            this.javaDocMethodExceptionSeparator = this.getStringArrayProperty("javaDocMethodExceptionSeparator");
            this.javaDocMethodReturn = this.getStringArrayProperty("javaDocMethodReturn");
            this.javaDocMethodBottom = this.getStringArrayProperty("javaDocMethodBottom");
            
            this.javaDocConstructorTop = this.getStringArrayProperty("javaDocConstructorTop");
            this.javaDocConstructorParam = this.getStringArrayProperty("javaDocConstructorParam");
            this.javaDocConstructorParamSeparator = this.getStringArrayProperty("javaDocConstructorParamSeparator");
            this.javaDocConstructorException = this.getStringArrayProperty("javaDocConstructorException");
            this.javaDocConstructorExceptionSeparator = this.getStringArrayProperty("javaDocConstructorExceptionSeparator");
            this.javaDocConstructorBottom = this.getStringArrayProperty("javaDocConstructorBottom");
            
            this.javaDocClass = this.getStringArrayProperty("javaDocClass");
            this.javaDocInterface = this.getStringArrayProperty("javaDocInterface");
            this.javaDocField = this.getStringArrayProperty("javaDocField");

            this.deleteBlockComments = this.getBooleanProperty("deleteBlockComments");
            this.deleteSingleLineComments = this.getBooleanProperty("deleteSingleLineComments");
            this.deleteTrailingComments = this.getBooleanProperty("deleteTrailingComments");
            this.deleteEndOfLineComments = this.getBooleanProperty("deleteEndOfLineComments");
            
            this.formatBlockComments = this.getBooleanProperty("formatBlockComments");
            this.formatSingleLineComments = this.getBooleanProperty("formatSingleLineComments");
            this.formatTrailingComments = this.getBooleanProperty("formatTrailingComments");
            this.formatEndOfLineComments = this.getBooleanProperty("formatEndOfLineComments");
            
            this.neverIndentFirstColumnComments = this.getBooleanProperty("neverIndentFirstColumnComments");
            this.neverFormatFirstColumnComments = this.getBooleanProperty("neverFormatFirstColumnComments");
            this.neverFormatHeader = this.getBooleanProperty("neverFormatHeader");
            this.neverFormatFooter = this.getBooleanProperty("neverFormatFooter");

            this.keepBlankLines = this.getNumberProperty("keepBlankLines");
            this.minLinesToInsertBlankLineInClasses = this.getNumberProperty("minLinesToInsertBlankLineInClasses");
            this.minLinesToInsertBlankLineInMethods = this.getNumberProperty("minLinesToInsertBlankLineInMethods");
            this.separateChunksByComments = this.getBooleanProperty("separateChunksByComments");
            this.separateChunksByTooLongLines = this.getBooleanProperty("separateChunksByTooLongLines");
            this.allowBreakSeparatedFromCaseBlock = this.getBooleanProperty("allowBreakSeparatedFromCaseBlock");
            this.blankLinesBetweenChunks = this.getNumberProperty("blankLinesBetweenChunks");
            this.blankLinesBetweenCaseBlocks = this.getNumberProperty("blankLinesBetweenCaseBlocks");
            
            this.comparableImportDepth = this.getNumberProperty("comparableImportDepth");
            this.blankLinesToSeparateImports = this.getNumberProperty("blankLinesToSeparateImports");
            // These blank-line counts are read as numbers, the same way as the other counts above.
            this.blankLinesBetweenClassInterface = this.getNumberProperty("blankLinesBetweenClassInterface");
            this.blankLinesAfterLastImport = this.getNumberProperty("blankLinesAfterLastImport");
            this.blankLinesAfterDeclarations = this.getNumberProperty("blankLinesAfterDeclarations");
            this.blankLinesAfterMethods = this.getNumberProperty("blankLinesAfterMethods");
            this.blankLinesAfterClasses = this.getNumberProperty("blankLinesAfterClasses");
            this.blankLinesAfterInterfaces = this.getNumberProperty("blankLinesAfterInterfaces");
            
            this.blankLinesBeforeFilteredCode = this.getNumberProperty("blankLinesBeforeFilteredCode");
            this.blankLinesAfterFilteredCode = this.getNumberProperty("blankLinesAfterFilteredCode");
            this.blankLinesBeforeJavaDocComments = this.getNumberProperty("blankLinesBeforeJavaDocComments");
            this.blankLinesAfterJavaDocComments = this.getNumberProperty("blankLinesAfterJavaDocComments");
            this.blankLinesBeforeBlockComments = this.getNumberProperty("blankLinesBeforeBlockComments");
            this.blankLinesAfterBlockComments = this.getNumberProperty("blankLinesAfterBlockComments");
            this.blankLinesBeforeSingleLineComments = this.getNumberProperty("blankLinesBeforeSingleLineComments");
            this.blankLinesAfterSingleLineComments = this.getNumberProperty("blankLinesAfterSingleLineComments");
            this.blankLinesBeforeEndOfLineComments = this.getNumberProperty("blankLinesBeforeEndOfLineComments");
            this.blankLinesAfterEndOfLineComments = this.getNumberProperty("blankLinesAfterEndOfLineComments");
            
            this.blankLinesAfterSwitch = this.getNumberProperty("blankLinesAfterSwitch");
            this.blankLinesAfterPackage = this.getNumberProperty("blankLinesAfterPackage");

            // Operator separation, padding and spacing options are all read as booleans.
            this.separateAssignmentOperators = this.getBooleanProperty("separateAssignmentOperators");
            this.separateConditionalOperators = this.getBooleanProperty("separateConditionalOperators");
            this.separateComparisonOperators = this.getBooleanProperty("separateComparisonOperators");
            this.separateNumericalOperators = this.getBooleanProperty("separateNumericalOperators");
            
            this.paddingCastParenthesis = this.getBooleanProperty("paddingCastParenthesis");
            this.paddingStatementParenthesis = this.getBooleanProperty("paddingStatementParenthesis");
            this.paddingMethodDeclarationParenthesis = this.getBooleanProperty("paddingMethodDeclarationParenthesis");
            this.paddingMethodCallParenthesis = this.getBooleanProperty("paddingMethodCallParenthesis");
            this.paddingBrackets = this.getBooleanProperty("paddingBrackets");
            this.paddingBraces = this.getBooleanProperty("paddingBraces");
            
            this.spaceBeforeMethodDeclarationParenthesis = this.getBooleanProperty("spaceBeforeMethodDeclarationParenthesis");
            this.spaceBeforeMethodCallParenthesis = this.getBooleanProperty("spaceBeforeMethodCallParenthesis");
            this.spaceBeforeBrackets = this.getBooleanProperty("spaceBeforeBrackets");
            this.spaceBeforeBracketsInTypes = this.getBooleanProperty("spaceBeforeBracketsInTypes");
            this.spaceBeforeStatementParenthesis = this.getBooleanProperty("spaceBeforeStatementParenthesis");
            
            this.spaceBeforeBangAfterAndOr = this.getBooleanProperty("spaceBeforeBangAfterAndOr");
            this.spaceAfterBangAfterAndOr = this.getBooleanProperty("spaceAfterBangAfterAndOr");
            this.spaceBeforeBang = this.getBooleanProperty("spaceBeforeBang");
            this.spaceAfterBang = this.getBooleanProperty("spaceAfterBang");
            this.spaceBeforeTilde = this.getBooleanProperty("spaceBeforeTilde");
            this.spaceAfterTilde = this.getBooleanProperty("spaceAfterTilde");
            this.spaceBeforeCaseColon = this.getBooleanProperty("spaceBeforeCaseColon");
            this.spaceBeforeAssertColon = this.getBooleanProperty("spaceBeforeAssertColon");
            this.spaceAfterAssertColon = this.getBooleanProperty("spaceAfterAssertColon");
            this.spaceAfterComma = this.getBooleanProperty("spaceAfterComma");
            this.spaceAfterSemicolon = this.getBooleanProperty("spaceAfterSemicolon");
            this.spaceAfterCasting = this.getBooleanProperty("spaceAfterCasting");
            this.noSpacesInEmptyForExpressions = this.getBooleanProperty("noSpacesInEmptyForExpressions");
            
            // maxFieldElementsPerLine is a number, read with the same getter as the other counts.
            this.maxFieldElementsPerLine = this.getNumberProperty("maxFieldElementsPerLine");
            
            this.wrapLines = this.getBooleanProperty("wrapLines");
            this.wrapBecauseOfComments = this.getBooleanProperty("wrapBecauseOfComments");
            this.wrapLongMethodNames = this.getBooleanProperty("wrapLongMethodNames");
            // The line-wrapping limits below (maxLineLength, deepIndent, the force indent and its
            // tolerance) are numbers, while the wrap switches around them are booleans.
            this.maxLineLength = this.getNumberProperty("maxLineLength");
            this.deepIndent = this.getNumberProperty("deepIndent");
            this.deepIndentForMultipleDeclarations = this.getNumberProperty("deepIndentForMultipleDeclarations");
            this.forceIndent = this.getNumberProperty("forceIndent");
            this.forceIndentTolerance = this.getNumberProperty("forceIndentTolerance");
            this.allowWrappingAfterAssignments = this.getBooleanProperty("allowWrappingAfterAssignments");
            this.wrapDeclarationAssignmentsToRightSide = this.getBooleanProperty("wrapDeclarationAssignmentsToRightSide");
            this.allowWrappingAfterParenthesis = this.getBooleanProperty("allowWrappingAfterParenthesis");
            this.preferWrappingAfterThrows = this.getBooleanProperty("preferWrappingAfterThrows");
            this.wrapAfterConditionalOperators = this.getBooleanProperty("wrapAfterConditionalOperators");
            this.wrapAfterComparisonOperators = this.getBooleanProperty("wrapAfterComparisonOperators");
            this.wrapAfterNumericalOperators = this.getBooleanProperty("wrapAfterNumericalOperators");
                        
            this.alwaysWrapThrows = this.getBooleanProperty("alwaysWrapThrows");
            this.alwaysWrapExtends = this.getBooleanProperty("alwaysWrapExtends");
            this.alwaysWrapImplements = this.getBooleanProperty("alwaysWrapImplements");
            // Each wrapped throws, extends and implements clause has a number for its indent and a
            // boolean that forces the wrap.
            this.indentWrappedThrows = this.getNumberProperty("indentWrappedThrows");
            this.indentWrappedExtends = this.getNumberProperty("indentWrappedExtends");
            this.indentWrappedImplements = this.getNumberProperty("indentWrappedImplements");

            // Runs only once every key has been read, so validate sees the complete set of new
            // values rather than a mix of old and new ones.
            this.validate();
        } catch (JindentException je) {
            throw je;
        }
    }

}
