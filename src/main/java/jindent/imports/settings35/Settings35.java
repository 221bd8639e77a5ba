package jindent.imports.settings35;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

import jindent.JindentException;
import jindent.settings.VersionInfo;

/**
 * Holds one complete set of formatting settings together with the version string they carry.
 * Copies are built field by field in the protected copy constructor.
 */
public class Settings35 implements VersionInfo, Cloneable
{
    /**
     * Read once per instance, as part of field initialization and before any constructor body
     * runs. lineSeparator and defaultEncoding keep the values seen at creation. getProperty
     * returns null for an absent key.
     */
    Properties systemProperties = System.getProperties();
    String lineSeparator = systemProperties.getProperty("line.separator");
    String defaultEncoding = systemProperties.getProperty("file.encoding");

    // ++++++++++++++++++++++++++++++++++++++
    // ++ METHODS                          ++
    // ++++++++++++++++++++++++++++++++++++++
    public Settings35()
    {
        // set version
        version = jindentVersion;
    }

    public Settings35(String filename, String encoding) throws JindentException, FileNotFoundException, UnsupportedEncodingException
    {
        // Checked before readFile, so readFile is never called with a null name. This constructor
        // does not assign version itself, unlike the no-arg constructor.
        if (filename == null) throw new JindentException("Parameter filename is null !");

        readFile(filename, encoding);
    }

    public Settings35(String filename) throws JindentException, FileNotFoundException
    {
        // Same rule as the two-argument constructor. No encoding is passed, so
        // UnsupportedEncodingException is not declared.
        if (filename == null) throw new JindentException("Parameter filename is null !");

        readFile(filename);
    }

    /**
     * Copies every setting field from s. jindentProperties ends up as the same Properties object
     * as in s. systemProperties, lineSeparator and defaultEncoding are not copied; this instance
     * reads them afresh. A field added to the class must also be added here, or copies keep its
     * initial value.
     */
    protected Settings35 (Settings35 s)
    {
        // Field initializers have already run at this point. A null s therefore yields fresh
        // BraceObjects, an empty Properties, -1 ints and null references, including a null
        // version, unlike the no-arg constructor.
        if (s == null) return;
        // copy versioning
        version = s.version;
        date = s.date;

        //convention note
        conventionNotePosition = s.conventionNotePosition;
        conventionName = s.conventionName;
        conventionNote = s.conventionNote;
        blankLinesToSeparateConventionNote = s.blankLinesToSeparateConventionNote;

        //jindent note
        jindentNotePosition = s.jindentNotePosition;
        blankLinesToSeparateJindentNote = s.blankLinesToSeparateJindentNote;

        // copy header and footer
        headerSmartMode = s.headerSmartMode;
        headerIdentifyKey = s.headerIdentifyKey;
        blankLinesBeforeHeader = s.blankLinesBeforeHeader;
        // header, footer and every javaDoc template array are assigned by reference. Both objects
        // therefore see a change to any element, and only replacing a whole array separates them.
        header = s.header;
        blankLinesAfterHeader = s.blankLinesAfterHeader;
        footerSmartMode = s.footerSmartMode;
        footerIdentifyKey = s.footerIdentifyKey;
        blankLinesBeforeFooter = s.blankLinesBeforeFooter;
        footer = s.footer;
        blankLinesAfterFooter = s.blankLinesAfterFooter;

        // copy tabulator and indent settings
        tabulatorSize = s.tabulatorSize;
        indentSize = s.indentSize;
        firstLevelIndent = s.firstLevelIndent;
        indentCaseFromSwitch = s.indentCaseFromSwitch;
        labelNewLine = s.labelNewLine;
        indentLabels = s.indentLabels;
        minimumCommentIndent = s.minimumCommentIndent;
        indentLeadingsByTabs = s.indentLeadingsByTabs;
        indentCommentsByTabs = s.indentCommentsByTabs;
        indentDeclarationsByTabs = s.indentDeclarationsByTabs;
        indentAssignmentsByTabs = s.indentAssignmentsByTabs;

        // copy alignment settings
        alignDeclarations = s.alignDeclarations;
        alignAssignments = s.alignAssignments;
        alignTernaryConditions = s.alignTernaryConditions;
        alignTernaryExpressions = s.alignTernaryExpressions;
        alignComments = s.alignComments;
        alignTooLongComments = s.alignTooLongComments;
        alignTooLongDeclarations = s.alignTooLongDeclarations;
        alignTooLongAssignments = s.alignTooLongAssignments;

        // copy brace settings
        generalStyle = new BraceObject(s.generalStyle);
        // BraceObjects are rebuilt through their copy constructor, so changing a brace style on
        // the copy leaves the source untouched. This differs from the String arrays and
        // jindentProperties, which are shared with the source.
        classInterfaceStyle = new BraceObject(s.classInterfaceStyle);
        methodStyle = new BraceObject(s.methodStyle);
        tryCatchStyle = new BraceObject(s.tryCatchStyle);
        insertBracesAtIfElse = s.insertBracesAtIfElse;
        insertBracesAtFor = s.insertBracesAtFor;
        insertBracesAtWhile = s.insertBracesAtWhile;
        insertBracesAtDoWhile = s.insertBracesAtDoWhile;
        insertParenthesisAtConditions = s.insertParenthesisAtConditions;
        singleIfStatementInOneLine = s.singleIfStatementInOneLine;
        singleElseStatementInOneLine = s.singleElseStatementInOneLine;
        specialElseIfTreatment = s.specialElseIfTreatment;

        // copy javadoc settings
        deleteJavaDocComments = s.deleteJavaDocComments;
        formatJavaDocComments = s.formatJavaDocComments;
        insertMissingJavaDocTags = s.insertMissingJavaDocTags;
        deleteObsoleteJavaDocTags = s.deleteObsoleteJavaDocTags;
        createPrivateClassInterfaceJavaDocs = s.createPrivateClassInterfaceJavaDocs;
        createProtectedClassInterfaceJavaDocs = s.createProtectedClassInterfaceJavaDocs;
        createPublicClassInterfaceJavaDocs = s.createPublicClassInterfaceJavaDocs;
        createFriendlyClassInterfaceJavaDocs = s.createFriendlyClassInterfaceJavaDocs;
        createPrivateMethodJavaDocs = s.createPrivateMethodJavaDocs;
        createProtectedMethodJavaDocs = s.createProtectedMethodJavaDocs;
        createPublicMethodJavaDocs = s.createPublicMethodJavaDocs;
        createFriendlyMethodJavaDocs = s.createFriendlyMethodJavaDocs;
        createPrivateFieldJavaDocs = s.createPrivateFieldJavaDocs;
        createProtectedFieldJavaDocs = s.createProtectedFieldJavaDocs;
        createPublicFieldJavaDocs = s.createPublicFieldJavaDocs;
        createFriendlyFieldJavaDocs = s.createFriendlyFieldJavaDocs;
        sortExceptionsInTemplates = s.sortExceptionsInTemplates;
        // These template arrays are shared with the source in the same way as header and footer.
        javaDocMethodTop = s.javaDocMethodTop;
        javaDocMethodParamSeparator = s.javaDocMethodParamSeparator;
        javaDocMethodParam = s.javaDocMethodParam;
        javaDocMethodReturn = s.javaDocMethodReturn;
        javaDocMethodExceptionSeparator = s.javaDocMethodExceptionSeparator;
        javaDocMethodException = s.javaDocMethodException;
        javaDocMethodBottom = s.javaDocMethodBottom;
        javaDocConstructorTop = s.javaDocConstructorTop;
        javaDocConstructorParamSeparator = s.javaDocConstructorParamSeparator;
        javaDocConstructorParam = s.javaDocConstructorParam;
        javaDocConstructorExceptionSeparator = s.javaDocConstructorExceptionSeparator;
        javaDocConstructorException = s.javaDocConstructorException;
        javaDocConstructorBottom = s.javaDocConstructorBottom;
        javaDocClass = s.javaDocClass;
        javaDocInterface = s.javaDocInterface;
        javaDocField = s.javaDocField;

        // copy comment settings
        deleteBlockComments = s.deleteBlockComments;
        deleteSingleLineComments = s.deleteSingleLineComments;
        deleteTrailingComments = s.deleteTrailingComments;
        deleteEndOfLineComments = s.deleteEndOfLineComments;
        formatBlockComments = s.formatBlockComments;
        formatSingleLineComments = s.formatSingleLineComments;
        formatTrailingComments = s.formatTrailingComments;
        formatEndOfLineComments = s.formatEndOfLineComments;
        neverIndentFirstColumnComments = s.neverIndentFirstColumnComments;
        neverFormatFirstColumnComments = s.neverFormatFirstColumnComments;

        // copy header, footer format settings
        neverFormatHeader = s.neverFormatHeader;
        neverFormatFooter = s.neverFormatFooter;

        // copy blank line settings
        keepBlankLines = s.keepBlankLines;
        minLinesToInsertBlankLineInClasses = s.minLinesToInsertBlankLineInClasses;
        minLinesToInsertBlankLineInMethods = s.minLinesToInsertBlankLineInMethods;
        separateChunksByComments = s.separateChunksByComments;
        separateChunksByTooLongLines = s.separateChunksByTooLongLines;
        allowBreakSeparatedFromCaseBlock = s.allowBreakSeparatedFromCaseBlock;
        blankLinesBetweenChunks = s.blankLinesBetweenChunks;
        blankLinesBetweenCaseBlocks = s.blankLinesBetweenCaseBlocks;
        // comparableImportDepth sits among the blank line settings and is copied with them.
        comparableImportDepth = s.comparableImportDepth;
        blankLinesToSeparateImports = s.blankLinesToSeparateImports;
        blankLinesBetweenClassInterface = s.blankLinesBetweenClassInterface;
        blankLinesAfterDeclarations = s.blankLinesAfterDeclarations;
        blankLinesAfterMethods = s.blankLinesAfterMethods;
        blankLinesAfterClasses = s.blankLinesAfterClasses;
        blankLinesAfterInterfaces = s.blankLinesAfterInterfaces;
        blankLinesBeforeFilteredCode = s.blankLinesBeforeFilteredCode;
        blankLinesAfterFilteredCode = s.blankLinesAfterFilteredCode;
        blankLinesBeforeJavaDocComments = s.blankLinesBeforeJavaDocComments;
        blankLinesAfterJavaDocComments = s.blankLinesAfterJavaDocComments;
        blankLinesBeforeBlockComments = s.blankLinesBeforeBlockComments;
        blankLinesAfterBlockComments = s.blankLinesAfterBlockComments;
        blankLinesBeforeSingleLineComments = s.blankLinesBeforeSingleLineComments;
        blankLinesAfterSingleLineComments = s.blankLinesAfterSingleLineComments;
        blankLinesBeforeEndOfLineComments = s.blankLinesBeforeEndOfLineComments;
        blankLinesAfterEndOfLineComments = s.blankLinesAfterEndOfLineComments;
        blankLinesAfterSwitch = s.blankLinesAfterSwitch;
        blankLinesAfterPackage = s.blankLinesAfterPackage;
        blankLinesAfterLastImport = s.blankLinesAfterLastImport;

        // copy padding and space insertation settings
        separateAssignmentOperators = s.separateAssignmentOperators;
        separateConditionalOperators = s.separateConditionalOperators;
        separateComparisonOperators = s.separateComparisonOperators;
        separateNumericalOperators = s.separateNumericalOperators;
        paddingCastParenthesis = s.paddingCastParenthesis;
        paddingStatementParenthesis = s.paddingStatementParenthesis;
        paddingMethodDeclarationParenthesis = s.paddingMethodDeclarationParenthesis;
        paddingMethodCallParenthesis = s.paddingMethodCallParenthesis;
        paddingBrackets = s.paddingBrackets;
        paddingBraces = s.paddingBraces;
        spaceBeforeMethodDeclarationParenthesis = s.spaceBeforeMethodDeclarationParenthesis;
        spaceBeforeMethodCallParenthesis = s.spaceBeforeMethodCallParenthesis;
        spaceBeforeBrackets = s.spaceBeforeBrackets;
        spaceBeforeBracketsInTypes = s.spaceBeforeBracketsInTypes;
        spaceBeforeStatementParenthesis = s.spaceBeforeStatementParenthesis;
        spaceBeforeBangAfterAndOr = s.spaceBeforeBangAfterAndOr;
        spaceAfterBangAfterAndOr = s.spaceAfterBangAfterAndOr;
        spaceBeforeBang = s.spaceBeforeBang;
        spaceAfterBang = s.spaceAfterBang;
        spaceBeforeTilde = s.spaceBeforeTilde;
        spaceAfterTilde = s.spaceAfterTilde;
        spaceBeforeCaseColon = s.spaceBeforeCaseColon;
        spaceBeforeAssertColon = s.spaceBeforeAssertColon;
        spaceAfterAssertColon = s.spaceAfterAssertColon;
        spaceAfterComma = s.spaceAfterComma;
        spaceAfterSemicolon = s.spaceAfterSemicolon;
        spaceAfterCasting = s.spaceAfterCasting;
        noSpacesInEmptyForExpressions = s.noSpacesInEmptyForExpressions;
        maxFieldElementsPerLine = s.maxFieldElementsPerLine;

        // copy line wrapping settings
        wrapLines = s.wrapLines;
        maxLineLength = s.maxLineLength;
        wrapBecauseOfComments = s.wrapBecauseOfComments;
        wrapLongMethodNames = s.wrapLongMethodNames;
        deepIndent = s.deepIndent;
        forceIndent = s.forceIndent;
        forceIndentTolerance = s.forceIndentTolerance;
        allowWrappingAfterAssignments = s.allowWrappingAfterAssignments;
        wrapDeclarationAssignmentsToRightSide = s.wrapDeclarationAssignmentsToRightSide;
        allowWrappingAfterParenthesis = s.allowWrappingAfterParenthesis;
        preferWrappingAfterThrows = s.preferWrappingAfterThrows;
        wrapAfterConditionalOperators = s.wrapAfterConditionalOperators;
        wrapAfterComparisonOperators = s.wrapAfterComparisonOperators;
        wrapAfterNumericalOperators = s.wrapAfterNumericalOperators;
        deepIndentForMultipleDeclarations = s.deepIndentForMultipleDeclarations;
        alwaysWrapThrows = s.alwaysWrapThrows;
        alwaysWrapExtends = s.alwaysWrapExtends;
        alwaysWrapImplements = s.alwaysWrapImplements;
        indentWrappedThrows = s.indentWrappedThrows;
        indentWrappedExtends = s.indentWrappedExtends;
        indentWrappedImplements = s.indentWrappedImplements;

        // copy properties
        jindentProperties = s.jindentProperties;
    }

    /**
     * Turns version into a float. For example, "3.51" gives 3.51f and "3.51 b2" also gives 3.51f.
     * Text that is not a float after the suffix is stripped yields -1.0f.
     */
    public float getVersion()
    {
        float result;
        String resultString = version;
        // The last "b" anywhere in the string counts, not only one in a suffix. version must be
        // non-null here, or lastIndexOf throws NullPointerException. The copy constructor given
        // null leaves it null.
        int lastIndexOfB = resultString.lastIndexOf("b");

        // strip the beta suffix before parsing
        if (lastIndexOfB != -1)
        {
            // The cut ends one character before the last "b", so the suffix must follow exactly
            // one separator character. For "3.51 b2" the "b" is at index 5, and substring(0, 4)
            // leaves "3.51". A "b" at index 0 gives an end index of -1. The resulting
            // StringIndexOutOfBoundsException is thrown outside the try below.
            resultString = resultString.substring(0, lastIndexOfB - 1);
        }
        try
        {
            result = Float.parseFloat(resultString);
        }
        catch (NumberFormatException nfe)
        {
            // -1.0f stands for an unparseable version such as "3.5x", so callers get a value to
            // test instead of an exception.
            result = -1.0f;
        }
        return result;
    }

    // ++++++++++++++++++++++++++++++++++++
    // ++ VERSIONING AND COMMONS          ++
    // ++++++++++++++++++++++++++++++++++++
    // accessors
    public void setHeaderIdentifyKey(String key)
    {
        // There is no null check. A null key is stored, and the copy constructor carries it over
        // unchanged.
        headerIdentifyKey = key;
    }

    public String getHeaderIdentifyKey()
    {
        return headerIdentifyKey;
    }

    public void setFooterIdentifyKey(String key)
    {
        // Same rule as the header key: null is accepted and copied as is.
        footerIdentifyKey = key;
    }

    public String getFooterIdentifyKey()
    {
        return footerIdentifyKey;
    }

    // ++++++++++++++++++++++++++++++++++++
    // ++ VARIABLES                       ++
    // ++++++++++++++++++++++++++++++++++++
    // setup properties
    private Properties jindentProperties = new Properties();

    // versioning and commons
    private String version = null;
    /**
     * The no-arg constructor sets only version, so date and every field below keep their initial
     * values until something assigns them: -1 for ints, null for Strings and arrays, false for
     * booleans.
     */
    private String date = null;

    private String conventionNotePosition = null;
    private String conventionName = null;
    private String conventionNote = null;
    /**
     * -1 is the starting value of every int setting. It is also what a copy made from a null
     * source keeps.
     */
    private int blankLinesToSeparateConventionNote = -1;

    private String jindentNotePosition = null;
    private int blankLinesToSeparateJindentNote = -1;

    private int headerSmartMode = -1;
    private String headerIdentifyKey = null;
    private int blankLinesBeforeHeader = -1;
    /**
     * header and footer are arrays of lines. Because the copy constructor shares them by
     * reference, an element changed through one object shows up in every copy.
     */
    private String[] header = null;
    private int blankLinesAfterHeader = -1;
    private int footerSmartMode = -1;
    private String footerIdentifyKey = null;
    private int blankLinesBeforeFooter = -1;
    private String[] footer = null;
    private int blankLinesAfterFooter = -1;

    // indent and align settings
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

    // brace settings
    private BraceObject generalStyle = new BraceObject();
    /**
     * Each instance creates its own four BraceObjects, so two default-constructed objects never
     * share one. The copy constructor replaces them with copies of the source's.
     */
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

    // javadoc settings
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

    // comment settings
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

    // format header and footer
    private boolean neverFormatHeader = false;
    private boolean neverFormatFooter = false;

    //blank line settings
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
    private int blankLinesBetweenClassInterface = -1;
    private int blankLinesAfterDeclarations = -1;
    private int blankLinesAfterMethods = -1;
    private int blankLinesAfterClasses = -1;
    private int blankLinesAfterInterfaces = -1;
    private int blankLinesBeforeFilteredCode = -1;
    private int blankLinesAfterFilteredCode = -1;
    private int blankLinesBeforeJavaDocComments = -1;
    private int blankLinesAfterJavaDocComments = -1;
    private int blankLinesBeforeBlockComments = -1;
    private int blankLinesAfterBlockComments = -1;
    private int blankLinesBeforeSingleLineComments = -1;
    private int blankLinesAfterSingleLineComments = -1;
    private int blankLinesBeforeEndOfLineComments = -1;
    private int blankLinesAfterEndOfLineComments = -1;
    private int blankLinesAfterSwitch = -1;
    private int blankLinesAfterPackage = -1;
    private int blankLinesAfterLastImport = -1;

    // padding and space insertation settings
    private boolean separateAssignmentOperators = false;
    private boolean separateConditionalOperators = false;
    private boolean separateComparisonOperators = false;
    private boolean separateNumericalOperators = false;
    private boolean paddingCastParenthesis = false;
    private boolean paddingStatementParenthesis = false;
    private boolean paddingMethodDeclarationParenthesis = false;
    private boolean paddingMethodCallParenthesis = false;
    private boolean paddingBrackets = false;
    private boolean paddingBraces = false;
    private boolean spaceBeforeMethodDeclarationParenthesis = false;
    private boolean spaceBeforeMethodCallParenthesis = false;
    private boolean spaceBeforeBrackets = false;
    private boolean spaceBeforeBracketsInTypes = false;
    private boolean spaceBeforeStatementParenthesis = false;
    private boolean spaceBeforeBang = false;
    private boolean spaceAfterBang = false;
    private boolean spaceBeforeBangAfterAndOr = false;
    private boolean spaceAfterBangAfterAndOr = false;
    private boolean spaceBeforeTilde = false;
    private boolean spaceAfterTilde = false;
    private boolean spaceBeforeCaseColon = false;
    private boolean spaceBeforeAssertColon = false;
    private boolean spaceAfterAssertColon = false;
    private boolean spaceAfterComma = false;
    private boolean spaceAfterSemicolon = false;
    private boolean spaceAfterCasting = false;
    private boolean noSpacesInEmptyForExpressions = false;
    private int maxFieldElementsPerLine = -1;

    // wrapping settings
    private boolean wrapLines = false;
    private int maxLineLength = -1;
    private boolean wrapBecauseOfComments = false;
    private boolean wrapLongMethodNames = false;
    private int deepIndent = -1;
    private int forceIndent = -1;
    private int forceIndentTolerance = -1;
    private int deepIndentForMultipleDeclarations = -1;
    private boolean allowWrappingAfterAssignments = false;
    private boolean wrapDeclarationAssignmentsToRightSide = false;
    private boolean allowWrappingAfterParenthesis = false;
    private boolean preferWrappingAfterThrows = false;
    private boolean wrapAfterConditionalOperators = false;
    private boolean wrapAfterComparisonOperators = false;
    private boolean wrapAfterNumericalOperators = false;
    private boolean alwaysWrapThrows = false;
    private boolean alwaysWrapExtends = false;
    private boolean alwaysWrapImplements = false;
    private int indentWrappedThrows = -1;
    private int indentWrappedExtends = -1;
    private int indentWrappedImplements = -1;

    // constants
    public static final int INFINITE = (1<<31)-1;
    /**
     * The no-arg constructor stamps this as version, and getVersion reads it back as 3.51f. A beta
     * suffix added here must be separated from the number by exactly one character, as in "3.51
     * b2".
     */
    static final String jindentVersion = "3.51";
    static final String homepage = "http://www.formatter.example";
}
