/*
 * Holds one complete set of formatter options as plain fields and moves them between three forms:
 * a key=value property file, this object and a JindentSettings. readFile and readFileFromResource
 * open a stream and hand it to readProperties, which loads the whole table into jindentProperties,
 * fills every field through typed readers that reject a missing or malformed key with a
 * JindentException, and then calls validate. writeFile writes the same keys back in titled
 * sections, using the inverse encodings such as quoted strings, indexed array keys and the word
 * infinite. convertToSettings40 starts from the default JindentSettings and maps each field onto
 * one or more target names. A field still at -1, null or false counts as not given, which isEmpty
 * tests.
 */
package jindent.imports.settings35;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import jindent.JindentException;
import jindent.JindentSettings;
import jindent.JindentSystem;
import jindent.Settings;
import jindent.settings.AbsoluteRelativeINumberSetting;
import jindent.settings.BAWrappingSetting;
import jindent.settings.BracesSetting;
import jindent.settings.FooterSetting;
import jindent.settings.HeaderSetting;
import jindent.settings.NZNumberSetting;
import jindent.settings.PositionSetting;
import jindent.settings.VersionInfo;
import jindent.settings.WrappingSetting;

/**
 * Holds one complete set of formatting settings together with the version string they carry.
 * Copies are built field by field in the protected copy constructor.
 *
 * Holder of imported formatting settings. Setters store values as given, with no range or null
 * check, and getters return them unchanged. Brace settings are split into four groups (general,
 * class/interface, method, try/catch), each forwarding to its own BraceObject.
 *
 * Holds one set of formatting options as plain fields, each with its own accessors. Nothing here
 * validates, converts or links one option to another. Every setter stores its argument as given
 * and every getter returns the field unchanged. A value read back is the last one set, or the
 * field's initial value if no setter ran.
 *
 * Holds formatter settings as plain fields with get and set pairs, together with the raw
 * properties they are read from. The property getters check and convert entries from that table
 * and throw JindentException, with the property name, on a missing or malformed entry.
 *
 * Holds one complete set of formatting settings, filled from a properties stream by
 * readProperties. Each field has a matching property key with the same name, apart from the brace
 * styles, whose keys add a style suffix.
 *
 * Settings object with the structure of Jindent version 3.5 settings; it stores and validates them.
 *
 * Holds one full set of formatter settings and writes it out as a property file grouped into "###"
 * titled sections. Only writeFile reads the fields here, so the output order follows writeFile and
 * not the order of the declarations.
 *
 * Settings in the 3.5 format. A value of -1, null or false marks a setting
 * that has not been given.
 *
 * Holds the settings of a 3.5 configuration and turns them into a 4.0 JindentSettings through
 * convertToSettings40. This class only reads the fields, and the conversion does not change them.
 *
 * Load the settings in JIndent 3.5
 * 
 */
public class Settings35 implements VersionInfo, Cloneable
{
    /**
     * The system properties are read once per instance, when the field initialisers run.
     * lineSeparator and defaultEncoding below take their values from this table, so writeLine ends
     * lines with the platform separator, and the one-argument readFile, readFileFromResource and
     * writeFile use the platform's file.encoding.
     */
    Properties systemProperties = System.getProperties();
    /** platform dependant line separator */
    /**
     * determines the line separator of the system
     */
    String lineSeparator = systemProperties.getProperty("line.separator");
    /**
     * determines the default encoding of the system
     */
    // encoding for the settings file
    String defaultEncoding = systemProperties.getProperty("file.encoding");

    // ++++++++++++++++++++++++++++++++++++++
    // ++ METHODS                          ++
    // ++++++++++++++++++++++++++++++++++++++
    public Settings35()
    {
        // set version
        version = jindentVersion;
    }

    /**
     * Fills every field from the named file in the given encoding through readFile, so each key
     * must be present and valid or a JindentException names the first bad one. Unlike the
     * no-argument constructor, version is not preset here; it comes from the file's version key.
     * An encoding the platform does not know reaches the caller as UnsupportedEncodingException,
     * and a missing file as FileNotFoundException whose message names the path.
     */
    public Settings35(String filename, String encoding) throws JindentException, FileNotFoundException, UnsupportedEncodingException
    {
        // The null test comes before any file access, so a missing name is reported as a
        // JindentException with this fixed text rather than as an error from the stream classes.
        if (filename == null) throw new JindentException("Parameter filename is null !");

        readFile(filename, encoding);
    }

    /**
     * Same as the two-argument constructor but reads with defaultEncoding. readFile(String)
     * catches UnsupportedEncodingException itself, so only FileNotFoundException and
     * JindentException can leave this constructor.
     */
    public Settings35(String filename) throws JindentException, FileNotFoundException
    {
        if (filename == null) throw new JindentException("Parameter filename is null !");

        readFile(filename);
    }

    /**
     * Builds a copy field by field, and clone relies on it. Scalar fields are copied by value, but
     * the String[] fields such as header, footer and the javaDoc templates, and the
     * jindentProperties table, are assigned by reference, so the copy and the source share them
     * and a change to an element through one shows through the other. Each brace group is a new
     * BraceObject made from the source's group. A null source leaves every field at its declared
     * initial value and, unlike the no-argument constructor, leaves version null.
     */
    protected Settings35 (Settings35 s)
    {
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
     * Turns the version string into a float. A b marks a suffix: everything from the character
     * just before the last b onward is dropped, so "3.60 b2", with its space at index 4 and its b
     * at index 5, is cut to "3.60" and gives 3.6f. Text that is still not a number after the cut,
     * such as "x.y", gives -1.0f instead of an exception. The string read is the version field,
     * which readProperties takes from the file and the no-argument constructor takes from
     * jindentVersion.
     */
    public float getVersion()
    {
        float result;
        String resultString = version;
        int lastIndexOfB = resultString.lastIndexOf("b");

        // strip the beta suffix before parsing
        if (lastIndexOfB != -1)
        {
            resultString = resultString.substring(0, lastIndexOfB - 1);
        }
        try
        {
            // Float.parseFloat ignores whitespace at both ends, so a value such as "3.60  b2",
            // which keeps one trailing space after the cut, still parses as 3.6f.
            result = Float.parseFloat(resultString);
        }
        catch (NumberFormatException nfe)
        {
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
        // readProperties fills this from the quoted key headerIdentifyKey and writeFile writes it
        // back quoted. convertToSettings40 passes it to java.headerDetectionIncludeKeys, while the
        // matching exclude keys are always set to an empty string there.
        headerIdentifyKey = key;
    }

    public String getHeaderIdentifyKey()
    {
        return headerIdentifyKey;
    }

    public void setFooterIdentifyKey(String key)
    {
        // Read and written as the quoted key footerIdentifyKey; conversion passes it to
        // java.footerDetectionIncludeKeys and sets java.footerDetectionExcludeKeys to an empty
        // string.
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
    private Properties jindentProperties = new Properties(); // saves loaded properties

    // versioning and commons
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
    private String headerIdentifyKey = null;
    /** blank lines before the header */
    private int blankLinesBeforeHeader = -1;
    /**
     * Lines of the header template, one element per indexed key header[00], header[01] and so on,
     * as read by getStringArrayProperty and written by writeStringArrayProperty. A file whose
     * header[00] is empty and has no header[01] gives a zero-length array here, not null.
     */
    private String[] header = null;
    /** blank lines after the header */
    private int blankLinesAfterHeader = -1;
    /** smart mode for the footer */
    private int footerSmartMode = -1;
    private String footerIdentifyKey = null;
    /** blank lines before the footer */
    private int blankLinesBeforeFooter = -1;
    /**
     * Kept and exchanged the same way as header, under footer[00] onward, and handed unchanged to
     * java.footerTemplate during conversion.
     */
    private String[] footer = null;
    /** blank lines after the footer */
    private int blankLinesAfterFooter = -1;

    // indent and align settings
    /** Indent size of leading tabulators. */
    private int tabulatorSize = -1;
    /** Indent size of one indentation level in spaces. */
    private int indentSize = -1;
    /** Indent value for code at zero level indent (package, import, class declarations). */
    private int firstLevelIndent = -1;
    /** Indent level of case keywords. */
    private int indentCaseFromSwitch = -1;
    /** if true label statements will go into a separate line */
    // Setting variables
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

    // brace settings
    /** for braces setting */
    private BraceObject generalStyle = new BraceObject();
    /**
     * Supplies the brace values of two targets in convertToSettings40,
     * java.classInterfaceBraceStyle and java.enumBraceStyle. Only the first also takes
     * minLinesToInsertBlankLineInClasses, because convBracesSetting chooses the min-lines branch
     * by target name and the enum name matches no special branch.
     */
    private BraceObject classInterfaceStyle = new BraceObject();
    /**
     * Converted to java.methodConstructorBraceStyle, whose two min-lines entries come from
     * minLinesToInsertBlankLineInMethods, not from this object.
     */
    private BraceObject methodStyle = new BraceObject();
    /**
     * Converted to java.tryCatchBraceStyle, which, like the general and enum styles, receives the
     * constant min-lines values of the final branch in convBracesSetting.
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

    // javadoc settings
    private boolean deleteJavaDocComments = false;
    private boolean formatJavaDocComments = false;
    private boolean insertMissingJavaDocTags = false;
    private boolean deleteObsoleteJavaDocTags = false;
    /**
     * Each of the four class-interface flags feeds two targets in conversion, one named for
     * interfaces and one for classes, so classes and interfaces of one visibility always convert
     * to the same value.
     */
    private boolean createPrivateClassInterfaceJavaDocs = false;
    private boolean createProtectedClassInterfaceJavaDocs = false;
    private boolean createPublicClassInterfaceJavaDocs = false;
    private boolean createFriendlyClassInterfaceJavaDocs = false;
    /**
     * Each method flag also supplies the constructor target of the same visibility;
     * createPublicMethodJavaDocs, for example, sets both java.createPublicMethodJavaDocs and
     * java.createPublicConstructorJavaDocs.
     */
    private boolean createPrivateMethodJavaDocs = false;
    private boolean createProtectedMethodJavaDocs = false;
    private boolean createPublicMethodJavaDocs = false;
    private boolean createFriendlyMethodJavaDocs = false;
    /**
     * The field flags map one to one onto targets of the same names under the java prefix.
     */
    private boolean createPrivateFieldJavaDocs = false;
    private boolean createProtectedFieldJavaDocs = false;
    private boolean createPublicFieldJavaDocs = false;
    private boolean createFriendlyFieldJavaDocs = false;
    /**
     * Read from the key sortExceptionsInTemplates, written in the templates section just before
     * the javaDoc arrays, and passed to java.sortExceptionsInTemplates.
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

    // comment settings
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

    // format header and footer
    /** If true, leave out formating of the header. */
    private boolean neverFormatHeader = false;
    /** If true, leave out formating of the footer. */
    private boolean neverFormatFooter = false;

    //blank line settings
    /** Number of blank lines which are allowed to keep. */
    private int keepBlankLines = -1;
    /** Number of lines before a blank line is inserted in classes. */
    /**
     * number of lines in a class or interface before we put an empty line
     * after its left brace and before its right brace
     */
    private int minLinesToInsertBlankLineInClasses = -1;
    /** Number of lines before a blank line is inserted in methods. */
    /**
     * number of lines in a method or constructor before we put an empty line
     * after its left brace and before its right brace
     */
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
     * Converted to java.blankLinesToSeparateImportGroups, while comparableImportDepth above
     * becomes java.importGroupingDepth.
     */
    private int blankLinesToSeparateImports = -1;
    private int blankLinesBetweenClassInterface = -1;
    /**
     * One count feeds two conversion targets, java.blankLinesAfterFields and
     * java.blankLinesAfterLocalVariables.
     */
    private int blankLinesAfterDeclarations = -1;
    /**
     * Also feeds two targets, java.blankLinesAfterMethods and java.blankLinesAfterConstructors.
     */
    private int blankLinesAfterMethods = -1;
    private int blankLinesAfterClasses = -1;
    private int blankLinesAfterInterfaces = -1;
    // options
    private int blankLinesBeforeFilteredCode = -1;
    /**
     * The filtered-code and comment counts below convert one to one onto targets of the same names
     * under the java prefix.
     */
    private int blankLinesAfterFilteredCode = -1;
    private int blankLinesBeforeJavaDocComments = -1;
    private int blankLinesAfterJavaDocComments = -1;
    private int blankLinesBeforeBlockComments = -1;
    private int blankLinesAfterBlockComments = -1;
    private int blankLinesBeforeSingleLineComments = -1;
    private int blankLinesAfterSingleLineComments = -1;
    private int blankLinesBeforeEndOfLineComments = -1;
    private int blankLinesAfterEndOfLineComments = -1;
    /**
     * Becomes java.blankLinesBeforeFirstCaseBlock in conversion, a target with a different name.
     */
    private int blankLinesAfterSwitch = -1;
    private int blankLinesAfterPackage = -1;
    private int blankLinesAfterLastImport = -1;

    // padding and space insertation settings
    private boolean separateAssignmentOperators = false;
    private boolean separateConditionalOperators = false;
    private boolean separateComparisonOperators = false;
    private boolean separateNumericalOperators = false;
    private boolean paddingCastParenthesis = false;
    /**
     * This single flag covers nine conversion targets, from the two annotation forms through for,
     * if, while, catch, switch, synchronized and plain expression parentheses.
     */
    private boolean paddingStatementParenthesis = false;
    private boolean paddingMethodDeclarationParenthesis = false;
    private boolean paddingMethodCallParenthesis = false;
    private boolean paddingBrackets = false;
    private boolean paddingBraces = false;
    private boolean spaceBeforeMethodDeclarationParenthesis = false;
    private boolean spaceBeforeMethodCallParenthesis = false;
    private boolean spaceBeforeBrackets = false;
    private boolean spaceBeforeBracketsInTypes = false;
    /**
     * Likewise spread over nine conversion targets: for, if, while, catch, switch, synchronized,
     * throw, return and assert parentheses.
     */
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
    /**
     * Read with getNumberProperty, so the text infinite stores Integer.MAX_VALUE here; conversion
     * to java.maxArrayElementsInOneLine goes through convNumberSetting, which treats that value as
     * an infinite flag.
     */
    private int maxFieldElementsPerLine = -1;

    // wrapping settings
    private boolean wrapLines = false;
    /**
     * Read with getNumberProperty as a non-negative int or infinite, written back by
     * writeNumberProperty the same way, and passed to java.maxLineLength.
     */
    private int maxLineLength = -1;
    private boolean wrapBecauseOfComments = false;
    private boolean wrapLongMethodNames = false;
    /**
     * Converted by convAbsoluteRelativeINumberSetting, which also sets the target's
     * absolute-relative index to ABSOLUTE; deepIndentForMultipleDeclarations goes the same way.
     */
    private int deepIndent = -1;
    /**
     * Becomes java.alternativeIndent in conversion.
     */
    private int forceIndent = -1;
    /**
     * Only its zero test survives conversion: java.avoidConfusingIndentations becomes true for any
     * value other than 0, including the unset -1 and Integer.MAX_VALUE.
     */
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
    /**
     * The three indentWrapped counts convert one to one through convNumberSetting, while the
     * alwaysWrap flags above become ALWAYS or NEVER choices.
     */
    private int indentWrappedThrows = -1;
    private int indentWrappedExtends = -1;
    private int indentWrappedImplements = -1;

    // constants
    public static final int INFINITE = Integer.MAX_VALUE;
    /**
     * Copied into version by the no-argument constructor. writeFile writes the version field, not
     * this constant, so a file that was read and then written keeps its own version string.
     */
    static final String jindentVersion = "3.51";
    static final String homepage = "http://www.formatter.example";

    /**
     * Stored as given. readProperties reads it from headerSmartMode with getNumberProperty, so the
     * file value must be a non-negative int or infinite, and conversion passes it through
     * convNumberSetting to java.headerDetectionSmartMode.
     */
    public void setHeaderSmartMode(int headerSmartMode) {
        this.headerSmartMode = headerSmartMode;
    }

    public int getHeaderSmartMode() {
        return headerSmartMode;
    }

    /**
     * Converted to java.blankLinesBeforeHeader. validate rejects a negative value, so the unset -1
     * fails validation when this object is validated.
     */
    public void setBlankLinesBeforeHeader(int blankLinesBeforeHeader) {
        this.blankLinesBeforeHeader = blankLinesBeforeHeader;
    }

    public int getBlankLinesBeforeHeader() {
        return blankLinesBeforeHeader;
    }

    /**
     * Keeps the caller's array itself, so later changes to its elements show up here and in any
     * copy made by the copy constructor. writeFile reads the length of this array, so it must be
     * non-null before a file is written.
     */
    public void setHeader(String[] header) {
        this.header = header;
    }

    public String[] getHeader() {
        return header;
    }

    /**
     * Converted to java.blankLinesAfterHeader; Integer.MAX_VALUE, which a file's infinite
     * produces, is handed over as an infinite flag when the target accepts one.
     */
    public void setBlankLinesAfterHeader(int blankLinesAfterHeader) {
        this.blankLinesAfterHeader = blankLinesAfterHeader;
    }

    public int getBlankLinesAfterHeader() {
        return blankLinesAfterHeader;
    }

    /**
     * Read from footerSmartMode and converted to java.footerDetectionSmartMode, in the same way as
     * the header mode.
     */
    public void setFooterSmartMode(int footerSmartMode) {
        this.footerSmartMode = footerSmartMode;
    }

    public int getFooterSmartMode() {
        return footerSmartMode;
    }

    /**
     * Converted to java.blankLinesBeforeFooter; validate requires 0 or more.
     */
    public void setBlankLinesBeforeFooter(int blankLinesBeforeFooter) {
        this.blankLinesBeforeFooter = blankLinesBeforeFooter;
    }

    public int getBlankLinesBeforeFooter() {
        return blankLinesBeforeFooter;
    }

    /**
     * Shares the caller's array, as setHeader does; it is written as footer[00] onward and
     * converted to java.footerTemplate.
     */
    public void setFooter(String[] footer) {
        this.footer = footer;
    }

    public String[] getFooter() {
        return footer;
    }

    /**
     * Converted to java.blankLinesAfterFooter.
     */
    public void setBlankLinesAfterFooter(int blankLinesAfterFooter) {
        this.blankLinesAfterFooter = blankLinesAfterFooter;
    }

    public int getBlankLinesAfterFooter() {
        return blankLinesAfterFooter;
    }

    /**
     * The date field holds a SimpleDateFormat pattern, not a date: getTimePatternStringProperty
     * and validateTimePatternProperty test it by formatting the current time, and conversion
     * passes it to environment.dateFormat.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    /**
     * Only the exact lower-case texts top and bottom mean something to convPositionSetting; any
     * other text, such as Top, converts to PositionSetting.NONE.
     */
    public void setConventionNotePosition(String conventionNotePosition) {
        this.conventionNotePosition = conventionNotePosition;
    }

    public String getConventionNotePosition() {
        return conventionNotePosition;
    }

    /**
     * Converted to environment.conventionName, which sits under the environment prefix rather than
     * java.
     */
    public void setConventionName(String conventionName) {
        this.conventionName = conventionName;
    }

    public String getConventionName() {
        return conventionName;
    }

    /**
     * Converted to java.conventionNote; the property file stores it as a quoted string under
     * conventionNote.
     */
    public void setConventionNote(String conventionNote) {
        this.conventionNote = conventionNote;
    }

    public String getConventionNote() {
        return conventionNote;
    }

    /**
     * Alias of setConventionNote: both write conventionNote, so the later of two calls wins, and
     * getConventionNote and getConventionString return the same value.
     */
    public void setConventionString(String conventionNote) {
        this.conventionNote = conventionNote;
    }

    public String getConventionString() {
        return conventionNote;
    }

    /**
     * Converted like the convention note position: top and bottom map to their PositionSetting
     * constants, and anything else to NONE.
     */
    public void setJindentNotePosition(String jindentNotePosition) {
        this.jindentNotePosition = jindentNotePosition;
    }

    public String getJindentNotePosition() {
        return jindentNotePosition;
    }

    /**
     * validate accepts any non-negative value except 0, the one field with a rule beyond the sign
     * check; tabulatorSize 0 raises a JindentException.
     */
    public void setTabulatorSize(int tabulatorSize) {
        this.tabulatorSize = tabulatorSize;
    }

    public int getTabulatorSize() {
        return tabulatorSize;
    }

    /**
     * Read and written under indentLeadingsByTabs and converted to the same name under the java
     * prefix, as are the three tab flags that follow.
     */
    public void setIndentLeadingsByTabs(boolean indentLeadingsByTabs) {
        this.indentLeadingsByTabs = indentLeadingsByTabs;
    }

    public boolean getIndentLeadingsByTabs() {
        return indentLeadingsByTabs;
    }

    public void setIndentCommentsByTabs(boolean indentCommentsByTabs) {
        this.indentCommentsByTabs = indentCommentsByTabs;
    }

    public boolean getIndentCommentsByTabs() {
        return indentCommentsByTabs;
    }

    public void setIndentDeclarationsByTabs(boolean indentDeclarationsByTabs) {
        this.indentDeclarationsByTabs = indentDeclarationsByTabs;
    }

    public boolean getIndentDeclarationsByTabs() {
        return indentDeclarationsByTabs;
    }

    public void setIndentAssignmentsByTabs(boolean indentAssignmentsByTabs) {
        this.indentAssignmentsByTabs = indentAssignmentsByTabs;
    }

    public boolean getIndentAssignmentsByTabs() {
        return indentAssignmentsByTabs;
    }

    /**
     * Converted to java.indentSize through convNumberSetting; validate requires 0 or more.
     */
    public void setIndentSize(int indentSize) {
        this.indentSize = indentSize;
    }

    public int getIndentSize() {
        return indentSize;
    }

    /**
     * Converted to java.firstLevelIndent; readProperties reads it with getNumberProperty.
     */
    public void setFirstLevelIndent(int firstLevelIndent) {
        this.firstLevelIndent = firstLevelIndent;
    }

    public int getFirstLevelIndent() {
        return firstLevelIndent;
    }

    /**
     * The boolean form is ignored; only the int form stores a value.
     */
    public void setIndentCaseFromSwitch(boolean indentCaseFromSwitch) {
    }

    /**
     * Read with getNumberProperty from indentCaseFromSwitch, written back the same way and
     * converted to java.indentCaseFromSwitch.
     */
    public void setIndentCaseFromSwitch(int indentCaseFromSwitch) {
        this.indentCaseFromSwitch = indentCaseFromSwitch;
    }

    public int getIndentCaseFromSwitch() {
        return indentCaseFromSwitch;
    }

    /**
     * The alignment flags convert one to one, except the ternary-condition and too-long flags,
     * which take new target names.
     */
    public void setAlignDeclarations(boolean alignDeclarations) {
        this.alignDeclarations = alignDeclarations;
    }

    public boolean getAlignDeclarations() {
        return alignDeclarations;
    }

    public void setAlignAssignments(boolean alignAssignments) {
        this.alignAssignments = alignAssignments;
    }

    public boolean getAlignAssignments() {
        return alignAssignments;
    }

    /**
     * Converted under a different name, java.alignFirstTernaryExpression, while
     * alignTernaryExpressions keeps its own name.
     */
    public void setAlignTernaryConditions(boolean alignTernaryConditions) {
        this.alignTernaryConditions = alignTernaryConditions;
    }

    public boolean getAlignTernaryConditions() {
        return alignTernaryConditions;
    }

    public void setAlignTernaryExpressions(boolean alignTernaryExpressions) {
        this.alignTernaryExpressions = alignTernaryExpressions;
    }

    public boolean getAlignTernaryExpressions() {
        return alignTernaryExpressions;
    }

    public void setAlignComments(boolean alignComments) {
        this.alignComments = alignComments;
    }

    public boolean getAlignComments() {
        return alignComments;
    }

    /**
     * Converted to java.alignExceedingComments; the two other too-long flags likewise become
     * alignExceedingDeclarations and alignExceedingAssignments.
     */
    public void setAlignTooLongComments(boolean alignTooLongComments) {
        this.alignTooLongComments = alignTooLongComments;
    }

    public boolean getAlignTooLongComments() {
        return alignTooLongComments;
    }

    public void setAlignTooLongDeclarations(boolean alignTooLongDeclarations) {
        this.alignTooLongDeclarations = alignTooLongDeclarations;
    }

    public boolean getAlignTooLongDeclarations() {
        return alignTooLongDeclarations;
    }

    public void setAlignTooLongAssignments(boolean alignTooLongAssignments) {
        this.alignTooLongAssignments = alignTooLongAssignments;
    }

    public boolean getAlignTooLongAssignments() {
        return alignTooLongAssignments;
    }

    /**
     * Converted to java.minimumCommentIndent; the file key is minimumCommentIndent, read as a
     * number.
     */
    public void setMinimumCommentIndent(int minimumCommentIndent) {
        this.minimumCommentIndent = minimumCommentIndent;
    }

    public int getMinimumCommentIndent() {
        return minimumCommentIndent;
    }

    /**
     * Returns the live BraceObject, not a copy, so the General setters below and any caller
     * holding this reference change the same object. Package-private access limits this to classes
     * in the same package.
     */
    BraceObject getGeneralBraceObject() {
        return generalStyle;
    }

    /**
     * Each General accessor forwards to generalStyle. The file key is the option name with the
     * suffix General, here leftBraceNewLineGeneral, and the whole group converts as one
     * BracesSetting named java.generalBraceStyle.
     */
    public void setLeftBraceNewLineGeneral(boolean leftBraceNewLine) {
        generalStyle.setLeftBraceNewLine(leftBraceNewLine);
    }

    public boolean getLeftBraceNewLineGeneral() {
        return generalStyle.getLeftBraceNewLine();
    }

    /**
     * File key rightBraceNewLineGeneral; converted into the rightBraceNewLine entry of
     * java.generalBraceStyle.
     */
    public void setRightBraceNewLineGeneral(boolean rightBraceNewLine) {
        generalStyle.setRightBraceNewLine(rightBraceNewLine);
    }

    public boolean getRightBraceNewLineGeneral() {
        return generalStyle.getRightBraceNewLine();
    }

    /**
     * Validated as a number, so a negative value fails validate; convBracesSetting passes it
     * through convNumberSetting into the indentLeftBrace entry of the general style.
     */
    public void setIndentLeftBraceGeneral(int indentLeftBrace) {
        generalStyle.setIndentLeftBrace(indentLeftBrace);
    }

    public int getIndentLeftBraceGeneral() {
        return generalStyle.getIndentLeftBrace();
    }

    /**
     * File key indentRightBraceGeneral; converted into the indentRightBrace entry, with infinite
     * and non-zero handling from convNumberSetting.
     */
    public void setIndentRightBraceGeneral(int indentRightBrace) {
        generalStyle.setIndentRightBrace(indentRightBrace);
    }

    public int getIndentRightBraceGeneral() {
        return generalStyle.getIndentRightBrace();
    }

    /**
     * File key indentAfterRightBraceGeneral, read as a number and converted into the
     * indentAfterRightBrace entry.
     */
    public void setIndentAfterRightBraceGeneral(int indentAfterRightBrace) {
        generalStyle.setIndentAfterRightBrace(indentAfterRightBrace);
    }

    public int getIndentAfterRightBraceGeneral() {
        return generalStyle.getIndentAfterRightBrace();
    }

    /**
     * File key cuddleEmptyBracesGeneral; converted into the cuddleEmptyBraces entry of the general
     * style.
     */
    public void setCuddleEmptyBracesGeneral(boolean cuddleEmptyBraces) {
        generalStyle.setCuddleEmptyBraces(cuddleEmptyBraces);
    }

    public boolean getCuddleEmptyBracesGeneral() {
        return generalStyle.getCuddleEmptyBraces();
    }

    /**
     * File key indentCuddledBracesGeneral; converted into the indentCuddledBraces entry through
     * convNumberSetting.
     */
    public void setIndentCuddledBracesGeneral(int indentCuddledBraces) {
        generalStyle.setIndentCuddledBraces(indentCuddledBraces);
    }

    public int getIndentCuddledBracesGeneral() {
        return generalStyle.getIndentCuddledBraces();
    }

    /**
     * File key noBlankLinesAfterLeftBraceGeneral; converted into the noBlankLinesAfterLeftBrace
     * entry of the general style.
     */
    public void setNoBlankLinesAfterLeftBraceGeneral(boolean noBlankLinesAfterLeftBrace) {
        generalStyle.setNoBlankLinesAfterLeftBrace(noBlankLinesAfterLeftBrace);
    }

    public boolean getNoBlankLinesAfterLeftBraceGeneral() {
        return generalStyle.getNoBlankLinesAfterLeftBrace();
    }

    /**
     * Returns the live class-interface BraceObject; changing it also changes what conversion
     * writes to both the class-interface and the enum brace style.
     */
    BraceObject getClassInterfaceBraceObject() {
        return classInterfaceStyle;
    }

    /**
     * Forwards to classInterfaceStyle, so a change here affects both java.classInterfaceBraceStyle
     * and java.enumBraceStyle after conversion.
     */
    public void setLeftBraceNewLineClassInterface(boolean leftBraceNewLine) {
        classInterfaceStyle.setLeftBraceNewLine(leftBraceNewLine);
    }

    public boolean getLeftBraceNewLineClassInterface() {
        return classInterfaceStyle.getLeftBraceNewLine();
    }

    public void setRightBraceNewLineClassInterface(boolean rightBraceNewLine) {
        classInterfaceStyle.setRightBraceNewLine(rightBraceNewLine);
    }

    public boolean getRightBraceNewLineClassInterface() {
        return classInterfaceStyle.getRightBraceNewLine();
    }

    /**
     * File key indentLeftBraceClassInterface, read as a non-negative number or infinite.
     */
    public void setIndentLeftBraceClassInterface(int indentLeftBrace) {
        classInterfaceStyle.setIndentLeftBrace(indentLeftBrace);
    }

    public int getIndentLeftBraceClassInterface() {
        return classInterfaceStyle.getIndentLeftBrace();
    }

    public void setIndentRightBraceClassInterface(int indentRightBrace) {
        classInterfaceStyle.setIndentRightBrace(indentRightBrace);
    }

    public int getIndentRightBraceClassInterface() {
        return classInterfaceStyle.getIndentRightBrace();
    }

    public void setIndentAfterRightBraceClassInterface(int indentAfterRightBrace) {
        classInterfaceStyle.setIndentAfterRightBrace(indentAfterRightBrace);
    }

    public int getIndentAfterRightBraceClassInterface() {
        return classInterfaceStyle.getIndentAfterRightBrace();
    }

    /**
     * File key cuddleEmptyBracesClassInterface; like the other ClassInterface options it reaches
     * both the class and the enum target.
     */
    public void setCuddleEmptyBracesClassInterface(boolean cuddleEmptyBraces) {
        classInterfaceStyle.setCuddleEmptyBraces(cuddleEmptyBraces);
    }

    public boolean getCuddleEmptyBracesClassInterface() {
        return classInterfaceStyle.getCuddleEmptyBraces();
    }

    public void setIndentCuddledBracesClassInterface(int indentCuddledBraces) {
        classInterfaceStyle.setIndentCuddledBraces(indentCuddledBraces);
    }

    public int getIndentCuddledBracesClassInterface() {
        return classInterfaceStyle.getIndentCuddledBraces();
    }

    /**
     * File key noBlankLinesAfterLeftBraceClassInterface, one of the longest keys;
     * writeFormattedLine still pads it to the equals column.
     */
    public void setNoBlankLinesAfterLeftBraceClassInterface(boolean noBlankLinesAfterLeftBrace) {
        classInterfaceStyle.setNoBlankLinesAfterLeftBrace(noBlankLinesAfterLeftBrace);
    }

    public boolean getNoBlankLinesAfterLeftBraceClassInterface() {
        return classInterfaceStyle.getNoBlankLinesAfterLeftBrace();
    }

    /**
     * Returns the live method BraceObject, converted to java.methodConstructorBraceStyle.
     */
    BraceObject getMethodBraceObject() {
        return methodStyle;
    }

    /**
     * Each Method accessor forwards to methodStyle; file keys carry the suffix Method.
     */
    public void setLeftBraceNewLineMethod(boolean leftBraceNewLine) {
        methodStyle.setLeftBraceNewLine(leftBraceNewLine);
    }

    public boolean getLeftBraceNewLineMethod() {
        return methodStyle.getLeftBraceNewLine();
    }

    public void setRightBraceNewLineMethod(boolean rightBraceNewLine) {
        methodStyle.setRightBraceNewLine(rightBraceNewLine);
    }

    public boolean getRightBraceNewLineMethod() {
        return methodStyle.getRightBraceNewLine();
    }

    /**
     * File key indentLeftBraceMethod; converted into the indentLeftBrace entry of the method and
     * constructor brace style.
     */
    public void setIndentLeftBraceMethod(int indentLeftBrace) {
        methodStyle.setIndentLeftBrace(indentLeftBrace);
    }

    public int getIndentLeftBraceMethod() {
        return methodStyle.getIndentLeftBrace();
    }

    public void setIndentRightBraceMethod(int indentRightBrace) {
        methodStyle.setIndentRightBrace(indentRightBrace);
    }

    public int getIndentRightBraceMethod() {
        return methodStyle.getIndentRightBrace();
    }

    public void setIndentAfterRightBraceMethod(int indentAfterRightBrace) {
        methodStyle.setIndentAfterRightBrace(indentAfterRightBrace);
    }

    public int getIndentAfterRightBraceMethod() {
        return methodStyle.getIndentAfterRightBrace();
    }

    /**
     * File key cuddleEmptyBracesMethod; converted into the cuddleEmptyBraces entry of
     * java.methodConstructorBraceStyle.
     */
    public void setCuddleEmptyBracesMethod(boolean cuddleEmptyBraces) {
        methodStyle.setCuddleEmptyBraces(cuddleEmptyBraces);
    }

    public boolean getCuddleEmptyBracesMethod() {
        return methodStyle.getCuddleEmptyBraces();
    }

    public void setIndentCuddledBracesMethod(int indentCuddledBraces) {
        methodStyle.setIndentCuddledBraces(indentCuddledBraces);
    }

    public int getIndentCuddledBracesMethod() {
        return methodStyle.getIndentCuddledBraces();
    }

    public void setNoBlankLinesAfterLeftBraceMethod(boolean noBlankLinesAfterLeftBrace) {
        methodStyle.setNoBlankLinesAfterLeftBrace(noBlankLinesAfterLeftBrace);
    }

    public boolean getNoBlankLinesAfterLeftBraceMethod() {
        return methodStyle.getNoBlankLinesAfterLeftBrace();
    }

    /**
     * Returns the live try-catch BraceObject, converted to java.tryCatchBraceStyle.
     */
    BraceObject getTryCatchBraceObject() {
        return tryCatchStyle;
    }

    /**
     * Each TryCatch accessor forwards to tryCatchStyle; file keys carry the suffix TryCatch.
     */
    public void setLeftBraceNewLineTryCatch(boolean leftBraceNewLine) {
        tryCatchStyle.setLeftBraceNewLine(leftBraceNewLine);
    }

    public boolean getLeftBraceNewLineTryCatch() {
        return tryCatchStyle.getLeftBraceNewLine();
    }

    public void setRightBraceNewLineTryCatch(boolean rightBraceNewLine) {
        tryCatchStyle.setRightBraceNewLine(rightBraceNewLine);
    }

    public boolean getRightBraceNewLineTryCatch() {
        return tryCatchStyle.getRightBraceNewLine();
    }

    /**
     * File key indentLeftBraceTryCatch; converted into the indentLeftBrace entry of the try-catch
     * style.
     */
    public void setIndentLeftBraceTryCatch(int indentLeftBrace) {
        tryCatchStyle.setIndentLeftBrace(indentLeftBrace);
    }

    public int getIndentLeftBraceTryCatch() {
        return tryCatchStyle.getIndentLeftBrace();
    }

    public void setIndentRightBraceTryCatch(int indentRightBrace) {
        tryCatchStyle.setIndentRightBrace(indentRightBrace);
    }

    public int getIndentRightBraceTryCatch() {
        return tryCatchStyle.getIndentRightBrace();
    }

    public void setIndentAfterRightBraceTryCatch(int indentAfterRightBrace) {
        tryCatchStyle.setIndentAfterRightBrace(indentAfterRightBrace);
    }

    public int getIndentAfterRightBraceTryCatch() {
        return tryCatchStyle.getIndentAfterRightBrace();
    }

    /**
     * File key cuddleEmptyBracesTryCatch; converted into the cuddleEmptyBraces entry of
     * java.tryCatchBraceStyle.
     */
    public void setCuddleEmptyBracesTryCatch(boolean cuddleEmptyBraces) {
        tryCatchStyle.setCuddleEmptyBraces(cuddleEmptyBraces);
    }

    public boolean getCuddleEmptyBracesTryCatch() {
        return tryCatchStyle.getCuddleEmptyBraces();
    }

    public void setIndentCuddledBracesTryCatch(int indentCuddledBraces) {
        tryCatchStyle.setIndentCuddledBraces(indentCuddledBraces);
    }

    public int getIndentCuddledBracesTryCatch() {
        return tryCatchStyle.getIndentCuddledBraces();
    }

    public void setNoBlankLinesAfterLeftBraceTryCatch(boolean noBlankLinesAfterLeftBrace) {
        tryCatchStyle.setNoBlankLinesAfterLeftBrace(noBlankLinesAfterLeftBrace);
    }

    public boolean getNoBlankLinesAfterLeftBraceTryCatch() {
        return tryCatchStyle.getNoBlankLinesAfterLeftBrace();
    }

    /**
     * Converted to java.insertBracesIntoIfElseStatements; the other insertBracesAt flags likewise
     * become insertBracesInto targets.
     */
    public void setInsertBracesAtIfElse(boolean insertBracesAtIfElse) {
        this.insertBracesAtIfElse = insertBracesAtIfElse;
    }

    public boolean getInsertBracesAtIfElse() {
        return insertBracesAtIfElse;
    }

    /**
     * Converted to java.insertBracesIntoForStatements.
     */
    public void setInsertBracesAtFor(boolean insertBracesAtFor) {
        this.insertBracesAtFor = insertBracesAtFor;
    }

    public boolean getInsertBracesAtFor() {
        return insertBracesAtFor;
    }

    /**
     * Converted to java.insertBracesIntoWhileStatements.
     */
    public void setInsertBracesAtWhile(boolean insertBracesAtWhile) {
        this.insertBracesAtWhile = insertBracesAtWhile;
    }

    public boolean getInsertBracesAtWhile() {
        return insertBracesAtWhile;
    }

    /**
     * Converted to java.insertBracesIntoDoWhileStatements.
     */
    public void setInsertBracesAtDoWhile(boolean insertBracesAtDoWhile) {
        this.insertBracesAtDoWhile = insertBracesAtDoWhile;
    }

    public boolean getInsertBracesAtDoWhile() {
        return insertBracesAtDoWhile;
    }

    /**
     * Converted to java.insertParenthesesIntoConditions, with Parenthesis spelled Parentheses in
     * the target name.
     */
    public void setInsertParenthesisAtConditions(boolean insertParenthesisAtConditions) {
        this.insertParenthesisAtConditions = insertParenthesisAtConditions;
    }

    public boolean getInsertParenthesisAtConditions() {
        return insertParenthesisAtConditions;
    }

    /**
     * Converted one to one to java.singleIfStatementInOneLine, as are the else and else-if flags
     * that follow.
     */
    public void setSingleIfStatementInOneLine(boolean singleIfStatementInOneLine) {
        this.singleIfStatementInOneLine = singleIfStatementInOneLine;
    }

    public boolean getSingleIfStatementInOneLine() {
        return singleIfStatementInOneLine;
    }

    public void setSingleElseStatementInOneLine(boolean singleElseStatementInOneLine) {
        this.singleElseStatementInOneLine = singleElseStatementInOneLine;
    }

    public boolean getSingleElseStatementInOneLine() {
        return singleElseStatementInOneLine;
    }

    public void setSpecialElseIfTreatment(boolean specialElseIfTreatment) {
        this.specialElseIfTreatment = specialElseIfTreatment;
    }

    public boolean getSpecialElseIfTreatment() {
        return specialElseIfTreatment;
    }

    /**
     * One of four visibility flags that each set two conversion targets: this one sets
     * java.createPrivateInterfaceJavaDocs and java.createPrivateClassJavaDocs.
     */
    public void setCreatePrivateClassInterfaceJavaDocs(boolean createPrivateClassInterfaceJavaDocs) {
        this.createPrivateClassInterfaceJavaDocs = createPrivateClassInterfaceJavaDocs;
    }

    public boolean getCreatePrivateClassInterfaceJavaDocs() {
        return createPrivateClassInterfaceJavaDocs;
    }

    public void setCreateProtectedClassInterfaceJavaDocs(boolean createProtectedClassInterfaceJavaDocs) {
        this.createProtectedClassInterfaceJavaDocs = createProtectedClassInterfaceJavaDocs;
    }

    public boolean getCreateProtectedClassInterfaceJavaDocs() {
        return createProtectedClassInterfaceJavaDocs;
    }

    /**
     * Sets both java.createPublicInterfaceJavaDocs and java.createPublicClassJavaDocs during
     * conversion.
     */
    public void setCreatePublicClassInterfaceJavaDocs(boolean createPublicClassInterfaceJavaDocs) {
        this.createPublicClassInterfaceJavaDocs = createPublicClassInterfaceJavaDocs;
    }

    public boolean getCreatePublicClassInterfaceJavaDocs() {
        return createPublicClassInterfaceJavaDocs;
    }

    public void setCreateFriendlyClassInterfaceJavaDocs(boolean createFriendlyClassInterfaceJavaDocs) {
        this.createFriendlyClassInterfaceJavaDocs = createFriendlyClassInterfaceJavaDocs;
    }

    public boolean getCreateFriendlyClassInterfaceJavaDocs() {
        return createFriendlyClassInterfaceJavaDocs;
    }

    /**
     * Sets both java.createPrivateMethodJavaDocs and java.createPrivateConstructorJavaDocs during
     * conversion.
     */
    public void setCreatePrivateMethodJavaDocs(boolean createPrivateMethodJavaDocs) {
        this.createPrivateMethodJavaDocs = createPrivateMethodJavaDocs;
    }

    public boolean getCreatePrivateMethodJavaDocs() {
        return createPrivateMethodJavaDocs;
    }

    public void setCreateProtectedMethodJavaDocs(boolean createProtectedMethodJavaDocs) {
        this.createProtectedMethodJavaDocs = createProtectedMethodJavaDocs;
    }

    public boolean getCreateProtectedMethodJavaDocs() {
        return createProtectedMethodJavaDocs;
    }

    /**
     * Sets both java.createPublicMethodJavaDocs and java.createPublicConstructorJavaDocs during
     * conversion.
     */
    public void setCreatePublicMethodJavaDocs(boolean createPublicMethodJavaDocs) {
        this.createPublicMethodJavaDocs = createPublicMethodJavaDocs;
    }

    public boolean getCreatePublicMethodJavaDocs() {
        return createPublicMethodJavaDocs;
    }

    public void setCreateFriendlyMethodJavaDocs(boolean createFriendlyMethodJavaDocs) {
        this.createFriendlyMethodJavaDocs = createFriendlyMethodJavaDocs;
    }

    public boolean getCreateFriendlyMethodJavaDocs() {
        return createFriendlyMethodJavaDocs;
    }

    /**
     * Field flags convert one to one onto targets of the same names.
     */
    public void setCreatePrivateFieldJavaDocs(boolean createPrivateFieldJavaDocs) {
        this.createPrivateFieldJavaDocs = createPrivateFieldJavaDocs;
    }

    public boolean getCreatePrivateFieldJavaDocs() {
        return createPrivateFieldJavaDocs;
    }

    public void setCreateProtectedFieldJavaDocs(boolean createProtectedFieldJavaDocs) {
        this.createProtectedFieldJavaDocs = createProtectedFieldJavaDocs;
    }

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
	 * Like every template setter, keeps the array reference as given. In the file the template is
	 * an indexed list, javaDocMethodTop[00], [01] and so on, read until the first missing index;
	 * conversion passes the array to java.javaDocMethodTop.
	 */
	public void setJavaDocMethodTop(String[] inDocTop) {
		this.javaDocMethodTop = inDocTop;
	}

	public String[] getJavaDocMethodTop() {
		return this.javaDocMethodTop;
	}

	/**
	 * Stored as javaDocMethodParamSeparator[00] onward; readProperties requires at least the [00]
	 * key to exist.
	 */
	public void setJavaDocMethodParamSeparator(String[] inParamSep) {
		this.javaDocMethodParamSeparator = inParamSep;
	}

	public String[] getJavaDocMethodParamSeparator() {
		return this.javaDocMethodParamSeparator;
	}

	/**
	 * Stored as javaDocMethodParam[00] onward and converted to the target of the same name.
	 */
	public void setJavaDocMethodParam(String[] inParam) {
		this.javaDocMethodParam = inParam;
	}

	public String[] getJavaDocMethodParam() {
		return this.javaDocMethodParam;
	}

	/**
	 * Stored as javaDocMethodReturn[00] onward; an empty first entry alone gives a zero-length
	 * array.
	 */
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

	/**
	 * Stored as javaDocMethodException[00] onward and converted unchanged.
	 */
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
	 * The constructor templates mirror the method ones, but there is no constructor return
	 * template.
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
	 * Stored as javaDocClass[00] onward; writeFile writes it in the templates section after the
	 * constructor templates.
	 */
	public void setJavaDocClass(String[] inDocClass) {
		this.javaDocClass = inDocClass;
	}

	public String[] getJavaDocClass() {
		return this.javaDocClass;
	}

	/**
	 * Stored as javaDocInterface[00] onward and converted to java.javaDocInterface.
	 */
	public void setJavaDocInterface(String[] inDocInterface) {
		this.javaDocInterface = inDocInterface;
	}

	public String[] getJavaDocInterface() {
		return this.javaDocInterface;
	}

	/**
	 * Stored as javaDocField[00] onward and converted to java.javaDocField.
	 */
	public void setJavaDocField(String[] inDocField) {
		this.javaDocField = inDocField;
	}

	public String[] getJavaDocField() {
		return this.javaDocField;
	}

	/**
	 * The format and delete comment flags convert one to one onto targets of the same names.
	 */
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

	/**
	 * Converted to java.insertMissingJavaDocTags; readProperties reads it in the JavaDoc misc
	 * group.
	 */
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

	/**
	 * Conversion merges this flag with neverFormatFirstColumnComments by logical or into
	 * java.neverIndentAndFormatFirstColumnComments: false here and true there still gives true.
	 */
	public void setNeverIndentFirstColumnComments(boolean inFlag) {
		this.neverIndentFirstColumnComments = inFlag;
	}

	public boolean getNeverIndentFirstColumnComments() {
		return this.neverIndentFirstColumnComments;
	}

	/**
	 * Only the or of this flag and neverIndentFirstColumnComments reaches the conversion target,
	 * so the two cannot convert to different values.
	 */
	public void setNeverFormatFirstColumnComments(boolean inFlag) {
		this.neverFormatFirstColumnComments = inFlag;
	}

	public boolean getNeverFormatFirstColumnComments() {
		return this.neverFormatFirstColumnComments;
	}

	/**
	 * Conversion inverts it: true here gives java.formatHeader false.
	 */
	public void setNeverFormatHeader(boolean inFlag) {
		this.neverFormatHeader = inFlag;
	}

	public boolean getNeverFormatHeader() {
		return this.neverFormatHeader;
	}

	/**
	 * Conversion inverts it into java.formatFooter, as for the header.
	 */
	public void setNeverFormatFooter(boolean inFlag) {
		this.neverFormatFooter = inFlag;
	}

	public boolean getNeverFormatFooter() {
		return this.neverFormatFooter;
	}


	/**
	 * Read from deleteBlockComments in the comments section and converted one to one.
	 */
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

	/**
	 * Read from deleteJavaDocComments in the JavaDoc misc group and converted one to one.
	 */
	public void setDeleteJavaDocComments(boolean inDeleteFlag) {
		this.deleteJavaDocComments = inDeleteFlag;
	}

	public boolean getDeleteJavaDocComments() {
		return this.deleteJavaDocComments;
	}

	/**
	 * Converted to java.separateChunksByComments.
	 */
	public void setSeparateChunksByComments(boolean inFlag) {
		this.separateChunksByComments = inFlag;
	}

	public boolean getSeparateChunksByComments() {
		return this.separateChunksByComments;
	}

	/**
	 * Converted to java.separateChunksByExceedingLines, a target with a different name.
	 */
	public void setSeparateChunksByTooLongLines(boolean inFlag) {
		this.separateChunksByTooLongLines = inFlag;
	}

	public boolean getSeparateChunksByTooLongLines() {
		return this.separateChunksByTooLongLines;
	}

	/**
	 * Read, validated and written under allowBreakSeparatedFromCaseBlock in the Separation
	 * section.
	 */
	public void setAllowBreakSeparatedFromCaseBlock(boolean inFlag) {
		this.allowBreakSeparatedFromCaseBlock = inFlag;
	}

	public boolean getAllowBreakSeparatedFromCaseBlock() {
		return this.allowBreakSeparatedFromCaseBlock;
	}

	/**
	 * One count feeds two targets in conversion, java.blankLinesAfterFields and
	 * java.blankLinesAfterLocalVariables.
	 */
	public void setBlankLinesAfterDeclarations(int inMinLines) {
		this.blankLinesAfterDeclarations = inMinLines;
	}

	public int getBlankLinesAfterDeclarations() {
		return this.blankLinesAfterDeclarations;
	}

	/**
	 * One count feeds java.blankLinesAfterMethods and java.blankLinesAfterConstructors in
	 * conversion.
	 */
	public void setBlankLinesAfterMethods(int inMinLines) {
		this.blankLinesAfterMethods = inMinLines;
	}

	public int getBlankLinesAfterMethods() {
		return this.blankLinesAfterMethods;
	}

	/**
	 * Converted to java.blankLinesAfterClasses.
	 */
	public void setBlankLinesAfterClasses(int inMinLines) {
		this.blankLinesAfterClasses = inMinLines;
	}

	public int getBlankLinesAfterClasses() {
		return this.blankLinesAfterClasses;
	}

	/**
	 * Converted to java.blankLinesAfterInterfaces.
	 */
	public void setBlankLinesAfterInterfaces(int inMinLines) {
		this.blankLinesAfterInterfaces = inMinLines;
	}

	public int getBlankLinesAfterInterfaces() {
		return this.blankLinesAfterInterfaces;
	}

	/**
	 * Read, validated and written under blankLinesBetweenClassInterface, like the other blank-line
	 * counts.
	 */
	public void setBlankLinesBetweenClassInterface(int inMinLines) {
		this.blankLinesBetweenClassInterface = inMinLines;
	}

	public int getBlankLinesBetweenClassInterface() {
		return this.blankLinesBetweenClassInterface;
	}

	/**
	 * Used twice in conversion, for java.blankLinesBetweenDifferentStatements and for
	 * java.blankLinesBeforeLocalVariables.
	 */
	public void setBlankLinesBetweenChunks(int inMinLines) {
		this.blankLinesBetweenChunks = inMinLines;
	}

	public int getBlankLinesBetweenChunks() {
		return this.blankLinesBetweenChunks;
	}

	/**
	 * Converted to java.blankLinesBeforeFilteredCode; the after count follows the same path.
	 */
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

	/**
	 * The comment spacing counts from here on convert one to one onto targets of the same names.
	 */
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

	/**
	 * Converted to java.blankLinesBeforeFirstCaseBlock.
	 */
	public void setBlankLinesAfterSwitch(int inMinLines) {
		this.blankLinesAfterSwitch = inMinLines;
	}

	public int getBlankLinesAfterSwitch() {
		return this.blankLinesAfterSwitch;
	}

	/**
	 * Converted to java.blankLinesBetweenCaseBlocks.
	 */
	public void setBlankLinesBetweenCaseBlocks(int inMinLines) {
		this.blankLinesBetweenCaseBlocks = inMinLines;
	}

	public int getBlankLinesBetweenCaseBlocks() {
		return this.blankLinesBetweenCaseBlocks;
	}

	/**
	 * Converted to java.blankLinesAfterPackage.
	 */
	public void setBlankLinesAfterPackage(int inMinLines) {
		this.blankLinesAfterPackage = inMinLines;
	}

	public int getBlankLinesAfterPackage() {
		return this.blankLinesAfterPackage;
	}

	/**
	 * Converted to java.blankLinesAfterLastImport; the file writes it in the Insert Blank Lines
	 * section.
	 */
	public void setBlankLinesAfterLastImport(int inMinLines) {
		this.blankLinesAfterLastImport = inMinLines;
	}

	public int getBlankLinesAfterLastImport() {
		return this.blankLinesAfterLastImport;
	}

	/**
	 * Converted to java.blankLinesToSeparateJindentNote.
	 */
	public void setBlankLinesToSeparateJindentNote(int inMinLines) {
		this.blankLinesToSeparateJindentNote = inMinLines;
	}

	public int getBlankLinesToSeparateJindentNote() {
		return this.blankLinesToSeparateJindentNote;
	}

	/**
	 * Converted to java.blankLinesToSeparateConventionNote.
	 */
	public void setBlankLinesToSeparateConventionNote(int inMinLines) {
		this.blankLinesToSeparateConventionNote = inMinLines;
	}

	public int getBlankLinesToSeparateConventionNote() {
		return this.blankLinesToSeparateConventionNote;
	}

	/**
	 * After conversion this is not a target of its own: convBracesSetting copies it into both
	 * min-lines entries of java.classInterfaceBraceStyle, but not into the enum style, which
	 * shares the class brace values and takes the constant branch.
	 */
	public void setMinLinesToInsertBlankLineInClasses(int inLines) {
		this.minLinesToInsertBlankLineInClasses = inLines;
	}

	public int getMinLinesToInsertBlankLineInClasses() {
		return this.minLinesToInsertBlankLineInClasses;
	}

	/**
	 * Copied by convBracesSetting into both min-lines entries of java.methodConstructorBraceStyle.
	 */
	public void setMinLinesToInsertBlankLineInMethods(int inLines) {
		this.minLinesToInsertBlankLineInMethods = inLines;
	}

	public int getMinLinesToInsertBlankLineInMethods() {
		return this.minLinesToInsertBlankLineInMethods;
	}

	/**
	 * Converted to java.importGroupingDepth.
	 */
	public void setComparableImportDepth(int inDepth) {
		this.comparableImportDepth = inDepth;
	}

	public int getComparableImportDepth() {
		return this.comparableImportDepth;
	}

	/**
	 * Converted to java.blankLinesToSeparateImportGroups.
	 */
	public void setBlankLinesToSeparateImports(int inPackageElements) {
		this.blankLinesToSeparateImports = inPackageElements;
	}

	public int getBlankLinesToSeparateImports() {
		return this.blankLinesToSeparateImports;
	}

	/**
	 * Converted to java.keepBlankLines; infinite in the file is stored as Integer.MAX_VALUE.
	 */
	public void setKeepBlankLines(int inLines) {
		this.keepBlankLines = inLines;
	}

	public int getKeepBlankLines() {
		return this.keepBlankLines;
	}

	/**
	 * Converted to java.paddingAssignmentOperators.
	 */
	public void setSeparateAssignmentOperators(boolean inFlag) {
		this.separateAssignmentOperators = inFlag;
	}

	public boolean getSeparateAssignmentOperators() {
		return this.separateAssignmentOperators;
	}

	/**
	 * Converted to java.paddingConditionalOperators.
	 */
	public void setSeparateConditionalOperators(boolean inFlag) {
		this.separateConditionalOperators = inFlag;
	}

	public boolean getSeparateConditionalOperators() {
		return this.separateConditionalOperators;
	}

	/**
	 * Feeds two targets, java.paddingEqualityOperators and java.paddingRelationalOperators.
	 */
	public void setSeparateComparisonOperators(boolean inFlag) {
		this.separateComparisonOperators = inFlag;
	}

	public boolean getSeparateComparisonOperators() {
		return this.separateComparisonOperators;
	}

	/**
	 * Feeds four targets: the additive, multiplicative, bitwise and shift operator padding.
	 */
	public void setSeparateNumericalOperators(boolean inFlag) {
		this.separateNumericalOperators = inFlag;
	}

	public boolean getSeparateNumericalOperators() {
		return this.separateNumericalOperators;
	}

	/**
	 * Converted to java.spaceAfterCommas.
	 */
	public void setSpaceAfterComma(boolean inFlag) {
		this.spaceAfterComma = inFlag;
	}

	public boolean getSpaceAfterComma() {
		return this.spaceAfterComma;
	}

	/**
	 * Converted to java.spaceAfterForSemicolons.
	 */
	public void setSpaceAfterSemicolon(boolean inFlag) {
		this.spaceAfterSemicolon = inFlag;
	}

	public boolean getSpaceAfterSemicolon() {
		return this.spaceAfterSemicolon;
	}

	/**
	 * Converted to java.spaceAfterCastParentheses.
	 */
	public void setSpaceAfterCasting(boolean inFlag) {
		this.spaceAfterCasting = inFlag;
	}

  /**
   * gets: space after casting
   *
   * @return spaceAfterCasting
   */
  public boolean getSpaceAfterCasting() {
    return spaceAfterCasting;
  }

  /**
   * sets: space before method declaration parenthesis
   *
   * @param spaceBeforeMethodDeclarationParenthesis
   */
  public void setSpaceBeforeMethodDeclarationParenthesis(boolean spaceBeforeMethodDeclarationParenthesis) {
    // Converted to java.spaceBeforeMethodConstructorDeclarationParentheses, so the same value
    // covers constructors.
    this.spaceBeforeMethodDeclarationParenthesis = spaceBeforeMethodDeclarationParenthesis;
  }

  /**
   * gets: space before method declaration parenthesis
   *
   * @return spaceBeforeMethodDeclarationParenthesis
   */
  public boolean getSpaceBeforeMethodDeclarationParenthesis() {
    return spaceBeforeMethodDeclarationParenthesis;
  }

  /**
   * sets: space before method call parenthesis
   *
   * @param spaceBeforeMethodCallParenthesis
   */
  public void setSpaceBeforeMethodCallParenthesis(boolean spaceBeforeMethodCallParenthesis) {
    // Converted to java.spaceBeforeMethodConstructorCallParentheses.
    this.spaceBeforeMethodCallParenthesis = spaceBeforeMethodCallParenthesis;
  }

  /**
   * gets: space before method call parenthesis
   *
   * @return spaceBeforeMethodCallParenthesis
   */
  public boolean getSpaceBeforeMethodCallParenthesis() {
    return spaceBeforeMethodCallParenthesis;
  }

  /**
   * sets: space before brackets
   *
   * @param spaceBeforeBrackets
   */
  public void setSpaceBeforeBrackets(boolean spaceBeforeBrackets) {
    // Converted to java.spaceBeforeBrackets.
    this.spaceBeforeBrackets = spaceBeforeBrackets;
  }

  /**
   * gets: space before brackets
   *
   * @return spaceBeforeBrackets
   */
  public boolean getSpaceBeforeBrackets() {
    return spaceBeforeBrackets;
  }

  /**
   * sets: space before brackets in types
   *
   * @param spaceBeforeBracketsInTypes
   */
  public void setSpaceBeforeBracketsInTypes(boolean spaceBeforeBracketsInTypes) {
    // Converted to java.spaceBeforeBracketsInTypes.
    this.spaceBeforeBracketsInTypes = spaceBeforeBracketsInTypes;
  }

  /**
   * gets: space before brackets in types
   *
   * @return spaceBeforeBracketsInTypes
   */
  public boolean getSpaceBeforeBracketsInTypes() {
    return spaceBeforeBracketsInTypes;
  }

  /**
   * sets: space before statement parenthesis
   *
   * @param spaceBeforeStatementParenthesis
   */
  public void setSpaceBeforeStatementParenthesis(boolean spaceBeforeStatementParenthesis) {
    // Feeds nine conversion targets: the for, if, while, catch, switch, synchronized, throw,
    // return and assert parentheses.
    this.spaceBeforeStatementParenthesis = spaceBeforeStatementParenthesis;
  }

  /**
   * gets: space before statement parenthesis
   *
   * @return spaceBeforeStatementParenthesis
   */
  public boolean getSpaceBeforeStatementParenthesis() {
    return spaceBeforeStatementParenthesis;
  }

  /**
   * sets: space before bang after &amp;&amp; and ||
   *
   * @param spaceBeforeConditionBang
   */
  public void setSpaceBeforeConditionBang(boolean spaceBeforeConditionBang) {
    // Goes through setSpaceBeforeBangAfterAndOr, so both names read and write
    // spaceBeforeBangAfterAndOr, and the file key is always spaceBeforeBangAfterAndOr.
    setSpaceBeforeBangAfterAndOr(spaceBeforeConditionBang);
  }

  /**
   * gets: space before condition bang
   *
   * @return spaceBeforeConditionBang
   */
  public boolean getSpaceBeforeConditionBang() {
    return getSpaceBeforeBangAfterAndOr();
  }

  /**
   * sets: space before bang after &amp;&amp; and ||
   *
   * @param spaceBeforeBangAfterAndOr
   */
  public void setSpaceBeforeBangAfterAndOr(boolean spaceBeforeBangAfterAndOr) {
    // Converted to java.spaceBeforeBangsAfterAndOr.
    this.spaceBeforeBangAfterAndOr = spaceBeforeBangAfterAndOr;
  }

  /**
   * gets: space before bang after &amp;&amp; and ||
   *
   * @return spaceBeforeBangAfterAndOr
   */
  public boolean getSpaceBeforeBangAfterAndOr() {
    return spaceBeforeBangAfterAndOr;
  }

  /**
   * sets: space after bang after &amp;&amp; and ||
   *
   * @param spaceAfterBangAfterAndOr
   */
  public void setSpaceAfterBangAfterAndOr(boolean spaceAfterBangAfterAndOr) {
    // Converted to java.spaceAfterBangsAfterAndOr.
    this.spaceAfterBangAfterAndOr = spaceAfterBangAfterAndOr;
  }

  /**
   * gets: space after bang after &amp;&amp; and ||
   *
   * @return spaceAfterBangAfterAndOr
   */
  public boolean getSpaceAfterBangAfterAndOr() {
    return spaceAfterBangAfterAndOr;
  }

  /**
   * sets: space before bang
   *
   * @param spaceBeforeBang
   */
  public void setSpaceBeforeBang(boolean spaceBeforeBang) {
    // Converted to java.spaceBeforeBangs.
    this.spaceBeforeBang = spaceBeforeBang;
  }

  /**
   * gets: space before bang
   *
   * @return spaceBeforeBang
   */
  public boolean getSpaceBeforeBang() {
    return spaceBeforeBang;
  }

  /**
   * sets: space after bang
   *
   * @param spaceAfterBang
   */
  public void setSpaceAfterBang(boolean spaceAfterBang) {
    // Converted to java.spaceAfterBangs.
    this.spaceAfterBang = spaceAfterBang;
  }

  /**
   * gets: space after bang
   *
   * @return spaceAfterBang
   */
  public boolean getSpaceAfterBang() {
    return spaceAfterBang;
  }

  /**
   * sets: space before tilde
   *
   * @param spaceBeforeTilde
   */
  public void setSpaceBeforeTilde(boolean spaceBeforeTilde) {
    // Converted to java.spaceBeforeTildes.
    this.spaceBeforeTilde = spaceBeforeTilde;
  }

  /**
   * gets: space before tilde
   *
   * @return spaceBeforeTilde
   */
  public boolean getSpaceBeforeTilde() {
    return spaceBeforeTilde;
  }

  /**
   * sets: space after tilde
   *
   * @param spaceAfterTilde
   */
  public void setSpaceAfterTilde(boolean spaceAfterTilde) {
    // Converted to java.spaceAfterTildes.
    this.spaceAfterTilde = spaceAfterTilde;
  }

  /**
   * gets: space after tilde
   *
   * @return spaceAfterTilde
   */
  public boolean getSpaceAfterTilde() {
    return spaceAfterTilde;
  }

  /**
   * sets: space before case colon
   *
   * @param spaceBeforeCaseColon
   */
  public void setSpaceBeforeCaseColon(boolean spaceBeforeCaseColon) {
    // Converted to java.spaceBeforeCaseColons.
    this.spaceBeforeCaseColon = spaceBeforeCaseColon;
  }

  /**
   * gets: space before case colon
   *
   * @return spaceBeforeCaseColon
   */
  public boolean getSpaceBeforeCaseColon() {
    return spaceBeforeCaseColon;
  }
  
  /**
   * Converted to java.spaceBeforeAssertColons.
   */
  public void setSpaceBeforeAssertColon(boolean spaceBeforeAssertColon) {
    this.spaceBeforeAssertColon = spaceBeforeAssertColon;
  }

  public boolean getSpaceBeforeAssertColon() {
    return spaceBeforeAssertColon;
  }
  
  /**
   * sets: space after assert colon
   *
   * @param spaceAfterAssertColon
   */
  public void setSpaceAfterAssertColon(boolean spaceAfterAssertColon) {
    // Converted to java.spaceAfterAssertColons.
    this.spaceAfterAssertColon = spaceAfterAssertColon;
  }

  /**
   * gets: space after assert colon
   *
   * @return spaceAfterAssertColon
   */
  public boolean getSpaceAfterAssertColon() {
    return spaceAfterAssertColon;
  }  

  /**
   * sets: no spaces in empty for expressions
   *
   * @param noSpacesInEmptyForExpressions
   */
  public void setNoSpacesInEmptyForExpressions(boolean noSpacesInEmptyForExpressions) {
    // Converted to java.noSpacesBetweenEmptyForSemicolons.
    this.noSpacesInEmptyForExpressions = noSpacesInEmptyForExpressions;
  }

  /**
   * gets: no spaces in empty for expressions
   *
   * @return noSpacesInEmptyForExpressions
   */
  public boolean getNoSpacesInEmptyForExpressions() {
    return noSpacesInEmptyForExpressions;
  }

  /**
   * sets: padding in casting parenthesis
   *
   * @param paddingCastParenthesis
   */
  public void setPaddingCastParenthesis(boolean paddingCastParenthesis) {
    // Converted to java.paddingCastParentheses; setPaddingParenthesis does not touch it.
    this.paddingCastParenthesis = paddingCastParenthesis;
  }

  /**
   * gets: padding in casting parenthesis
   *
   * @return paddingCastParenthesis
   */
  public boolean getPaddingCastParenthesis() {
    return paddingCastParenthesis;
  }

  /**
   * sets: padding in statement parenthesis
   *
   * @param paddingStatementParenthesis
   */
  public void setPaddingStatementParenthesis(boolean paddingStatementParenthesis) {
    // Feeds nine conversion targets, including both annotation forms and plain expression
    // parentheses.
    this.paddingStatementParenthesis = paddingStatementParenthesis;
  }

  /**
   * gets: padding in statement parenthesis
   *
   * @return paddingStatementParenthesis
   */
  public boolean getPaddingStatementParenthesis() {
    return paddingStatementParenthesis;
  }

  /**
   * sets: padding in method declaration parenthesis
   *
   * @param paddingMethodDeclarationParenthesis
   */
  public void setPaddingMethodDeclarationParenthesis(boolean paddingMethodDeclarationParenthesis) {
    // Converted to java.paddingMethodConstructorDeclarationParentheses.
    this.paddingMethodDeclarationParenthesis = paddingMethodDeclarationParenthesis;
  }

  /**
   * gets: padding in method declaration parenthesis
   *
   * @return paddingMethodDeclarationParenthesis
   */
  public boolean getPaddingMethodDeclarationParenthesis() {
    return paddingMethodDeclarationParenthesis;
  }

  /**
   * sets: padding in method call parenthesis
   *
   * @param paddingMethodCallParenthesis
   */
  public void setPaddingMethodCallParenthesis(boolean paddingMethodCallParenthesis) {
    // Converted to java.paddingMethodConstructorCallParentheses.
    this.paddingMethodCallParenthesis = paddingMethodCallParenthesis;
  }

  /**
   * gets: padding in method call parenthesis
   *
   * @return paddingMethodCallParenthesis
   */
  public boolean getPaddingMethodCallParenthesis() {
    return paddingMethodCallParenthesis;
  }

  /**
   * sets: padding in all kinds of parenthesis
   * <li> setting also affects method call parenthesis setting
   * <li> setting also affects statement parenthesis setting
   *
   * @param paddingParenthesis
   */
  public void setPaddingParenthesis(boolean paddingParenthesis) {
    // Writes three fields at once and leaves paddingCastParenthesis alone. Since
    // getPaddingParenthesis reads only paddingStatementParenthesis, calling
    // setPaddingParenthesis(true) and then setPaddingStatementParenthesis(false) makes
    // getPaddingParenthesis return false while the method declaration and call flags stay true.
    paddingMethodDeclarationParenthesis = paddingParenthesis;
    paddingMethodCallParenthesis = paddingParenthesis;
    paddingStatementParenthesis = paddingParenthesis;
  }

  /**
   * gets: padding in all kinds of parenthesis
   *
   * @return paddingStatementParenthesis
   */
  public boolean getPaddingParenthesis() {
    return paddingStatementParenthesis;
  }

  /**
   * sets: padding in brackets
   *
   * @param paddingBrackets
   */
  public void setPaddingBrackets(boolean paddingBrackets) {
    // Converted to java.paddingBrackets; java.noPaddingOfEmptyBrackets is always set to true.
    this.paddingBrackets = paddingBrackets;
  }

  /**
   * gets: padding in brackets
   *
   * @return paddingBrackets
   */
  public boolean getPaddingBrackets() {
    return paddingBrackets;
  }

  /**
   * sets: padding in braces
   *
   * @param paddingBraces
   */
  public void setPaddingBraces(boolean paddingBraces) {
    // Converted to java.paddingBracesOfInitializers; java.noPaddingOfEmptyBracesInInitializers is
    // always set to true.
    this.paddingBraces = paddingBraces;
  }

  /**
   * gets: padding in braces
   *
   * @return paddingBraces
   */
  public boolean getPaddingBraces() {
    return paddingBraces;
  }

  /**
   * sets: allow wrapping after assignments
   *
   * @param allowWrappingAfterAssignments
   */
  public void setAllowWrappingAfterAssignments(boolean allowWrappingAfterAssignments) {
    // Converted to java.allowWrappingAfterAssignments.
    this.allowWrappingAfterAssignments = allowWrappingAfterAssignments;
  }

  /**
   * gets: allow wrapping after assignments
   *
   * @return allowWrappingAfterAssignments
   */
  public boolean getAllowWrappingAfterAssignments() {
    return allowWrappingAfterAssignments;
  }

  /**
   * sets: wrap assignments to right side
   *
   * @param wrapDeclarationAssignmentsToRightSide
   */
  public void setWrapDeclarationAssignmentsToRightSide(boolean wrapDeclarationAssignmentsToRightSide) {
    // Converted to java.wrapDeclarationInitializersToRightSide.
    this.wrapDeclarationAssignmentsToRightSide = wrapDeclarationAssignmentsToRightSide;
  }

  /**
   * gets: wrap assignments to right side
   *
   * @return wrapDeclarationAssignmentsToRightSide
   */
  public boolean getWrapDeclarationAssignmentsToRightSide() {
    return wrapDeclarationAssignmentsToRightSide;
  }

  /**
   * sets: allow wrapping inside parenthesis
   *
   * @param allowWrappingAfterParenthesis
   */
  public void setAllowWrappingAfterParenthesis(boolean allowWrappingAfterParenthesis) {
    // Converted to java.allowWrappingAfterLeftParentheses.
    this.allowWrappingAfterParenthesis = allowWrappingAfterParenthesis;
  }

  /**
   * gets: allow wrapping inside parenthesis
   *
   * @return allowWrappingAfterParenthesis
   */
  public boolean getAllowWrappingAfterParenthesis() {
    return allowWrappingAfterParenthesis;
  }

  /**
   * sets: prefer wrapping after throws
   *
   * @param preferWrappingAfterThrows
   */
  public void setPreferWrappingAfterThrows(boolean preferWrappingAfterThrows) {
    // Read, validated and written under preferWrappingAfterThrows in the Line Wrapping section.
    this.preferWrappingAfterThrows = preferWrappingAfterThrows;
  }

  /**
   * gets: prefer wrapping after throws
   *
   * @return preferWrappingAfterThrows
   */
  public boolean getPreferWrappingAfterThrows() {
    return preferWrappingAfterThrows;
  }

  /**
   * sets: wrap after conditional operators
   *
   * @param wrapAfterConditionalOperators
   */
  public void setWrapAfterConditionalOperators(boolean wrapAfterConditionalOperators) {
    // Converted to a before-or-after choice: true gives BAWrappingSetting.AFTER for
    // java.wrapConditionalOperators, false gives BEFORE.
    this.wrapAfterConditionalOperators = wrapAfterConditionalOperators;
  }

  /**
   * gets: wrap after conditional operators
   *
   * @return wrapAfterConditionalOperators
   */
  public boolean getWrapAfterConditionalOperators() {
    return wrapAfterConditionalOperators;
  }

  /**
   * sets: wrap after comparison operators
   *
   * @param wrapAfterComparisonOperators
   */
  public void setWrapAfterComparisonOperators(boolean wrapAfterComparisonOperators) {
    // true gives AFTER and false gives BEFORE for java.wrapComparisonOperators.
    this.wrapAfterComparisonOperators = wrapAfterComparisonOperators;
  }

  /**
   * gets: wrap after comparison operators
   *
   * @return wrapAfterComparisonOperators
   */
  public boolean getWrapAfterComparisonOperators() {
    return wrapAfterComparisonOperators;
  }

  /**
   * sets: wrap after numerical operators
   *
   * @param wrapAfterNumericalOperators
   */
  public void setWrapAfterNumericalOperators(boolean wrapAfterNumericalOperators) {
    // true gives AFTER and false gives BEFORE for java.wrapNumericalOperators.
    this.wrapAfterNumericalOperators = wrapAfterNumericalOperators;
  }

  /**
   * gets: wrap after numerical operators
   *
   * @return wrapAfterNumericalOperators
   */
  public boolean getWrapAfterNumericalOperators() {
    return wrapAfterNumericalOperators;
  }

  /**
   * sets: always wrap throws
   *
   * @param alwaysWrapThrows
   */
  public void setAlwaysWrapThrows(boolean alwaysWrapThrows) {
    // Converted to a wrapping mode: true gives WrappingSetting.ALWAYS for java.wrapThrows, false
    // gives NEVER.
    this.alwaysWrapThrows = alwaysWrapThrows;
  }

  /**
   * gets: always wrap throws
   *
   * @return alwaysWrapThrows
   */
  public boolean getAlwaysWrapThrows() {
    return alwaysWrapThrows;
  }

  /**
   * sets: always wrap extend
   *
   * @param alwaysWrapExtends
   */
  public void setAlwaysWrapExtends(boolean alwaysWrapExtends) {
    // true gives ALWAYS and false gives NEVER for java.wrapExtends.
    this.alwaysWrapExtends = alwaysWrapExtends;
  }

  /**
   * gets: always wrap extends
   *
   * @return alwaysWrapExtends
   */
  public boolean getAlwaysWrapExtends() {
    return alwaysWrapExtends;
  }

  /**
   * sets: always wrap implements
   *
   * @param alwaysWrapImplements
   */
  public void setAlwaysWrapImplements(boolean alwaysWrapImplements) {
    // true gives ALWAYS and false gives NEVER for java.wrapImplements.
    this.alwaysWrapImplements = alwaysWrapImplements;
  }

  /**
   * gets: always wrap implements
   *
   * @return alwaysWrapImplements
   */
  public boolean getAlwaysWrapImplements() {
    return alwaysWrapImplements;
  }

  /**
   * sets: indent wrapped trows
   *
   * @param indentWrappedThrows
   */
  public void setIndentWrappedThrows(int indentWrappedThrows) {
    // Converted to java.indentWrappedThrows through convNumberSetting.
    this.indentWrappedThrows = indentWrappedThrows;
  }

  /**
   * gets: indent wrapped trows
   *
   * @return indentWrappedThrows
   */
  public int getIndentWrappedThrows() {
    return indentWrappedThrows;
  }

  /**
   * sets: indent wrapped implements
   *
   * @param indentWrappedImplements
   */
  public void setIndentWrappedImplements(int indentWrappedImplements) {
    // Converted to java.indentWrappedImplements.
    this.indentWrappedImplements = indentWrappedImplements;
  }

  /**
   * gets: indent wrapped implements
   *
   * @return indentWrappedImplements
   */
  public int getIndentWrappedImplements() {
    return indentWrappedImplements;
  }

  /**
   * sets: indent wrapped extends
   *
   * @param indentWrappedExtends
   */
  public void setIndentWrappedExtends(int indentWrappedExtends) {
    // Converted to java.indentWrappedExtends.
    this.indentWrappedExtends = indentWrappedExtends;
  }

  /**
   * gets: indent wrapped extends
   *
   * @return indentWrappedExtends
   */
  public int getIndentWrappedExtends() {
    return indentWrappedExtends;
  }

  /**
   * sets: wrap after max elements
   *
   * @param maxFieldElementsPerLine
   */
  public void setMaxFieldElementsPerLine(int maxFieldElementsPerLine) {
    this.maxFieldElementsPerLine = maxFieldElementsPerLine;
  }

  /**
   * gets: wrap after max elements
   *
   * @return maxFieldElementsPerLine
   */
  public int getMaxFieldElementsPerLine() {
    return maxFieldElementsPerLine;
  }

  /**
   * sets: wrap lines
   *
   * @param wrapLines
   */
  public void setWrapLines(boolean wrapLines) {
    // Converted to java.wrapLines.
    this.wrapLines = wrapLines;
  }

  /**
   * gets: wrap lines
   *
   * @return wrapLines
   */
  public boolean getWrapLines() {
    return wrapLines;
  }

  /**
   * sets: max line length
   *
   * @param maxLineLength
   */
  public void setMaxLineLength(int maxLineLength) {
    // Read with getNumberProperty, so infinite gives Integer.MAX_VALUE, which writeNumberProperty
    // writes back as infinite.
    this.maxLineLength = maxLineLength;
  }

  /**
   * gets: max line length
   *
   * @return maxLineLength
   */
  public int getMaxLineLength() {
    return maxLineLength;
  }

  /**
   * sets: wrap because of comments
   *
   * @param wrapBecauseOfComments
   */
  public void setWrapBecauseOfComments(boolean wrapBecauseOfComments) {
    // Converted to java.wrapBecauseOfComments.
    this.wrapBecauseOfComments = wrapBecauseOfComments;
  }

  /**
   * gets: wrap because of comments
   *
   * @return wrapBecauseOfComments
   */
  public boolean getWrapBecauseOfComments() {
    return wrapBecauseOfComments;
  }

  /**
   * sets: wrap long method names
   *
   * @param wrapLongMethodNames
   */
  public void setWrapLongMethodNames(boolean wrapLongMethodNames) {
    // Converted to java.wrapChainedMethodConstructorCalls, a target with a different name.
    this.wrapLongMethodNames = wrapLongMethodNames;
  }

  /**
   * gets: wrap long method names
   *
   * @return wrapLongMethodNames
   */
  public boolean getWrapLongMethodNames() {
    return wrapLongMethodNames;
  }

  /**
   * sets: deep indent
   *
   * @param deepIndent
   */
  public void setDeepIndent(int deepIndent) {
    // Converted with convAbsoluteRelativeINumberSetting, which also marks the target ABSOLUTE.
    this.deepIndent = deepIndent;
  }

  /**
   * gets: deep indent
   *
   * @return deepIndent
   */
  public int getDeepIndent() {
    return deepIndent;
  }

  /**
   * sets: deep indent for multiple declarations
   *
   * @param deepIndentForMultipleDeclarations
   */
  public void setDeepIndentForMultipleDeclarations(int deepIndentForMultipleDeclarations) {
    // Converted like deepIndent, with the target marked ABSOLUTE.
    this.deepIndentForMultipleDeclarations = deepIndentForMultipleDeclarations;
  }

  /**
   * gets: deep indent for multiple declarations
   *
   * @return deepIndentForMultipleDeclarations
   */
  public int getDeepIndentForMultipleDeclarations() {
    return deepIndentForMultipleDeclarations;
  }

  /**
   * sets: force indent
   *
   * @param forceIndent
   */
  public void setForceIndent(int forceIndent) {
    // Converted to java.alternativeIndent.
    this.forceIndent = forceIndent;
  }

  /**
   * gets: force indent
   *
   * @return forceIndent
   */
  public int getForceIndent() {
    return forceIndent;
  }

  /**
   * sets: force indent tolerance
   *
   * @param forceIndentTolerance
   */
  public void setForceIndentTolerance(int forceIndentTolerance) {
    // Only whether this is nonzero reaches conversion, as java.avoidConfusingIndentations.
    this.forceIndentTolerance = forceIndentTolerance;
  }

  /**
   * gets: force indent tolerance
   *
   * @return forceIndentTolerance
   */
  public int getForceIndentTolerance() {
    return forceIndentTolerance;
  }

  /**
   * sets: label with new line
   *
   * @param labelNewLine
   */
  public void setLabelNewLine(boolean labelNewLine) {
    // Converted to java.labelNewLine.
    this.labelNewLine = labelNewLine;
  }

  /**
   * gets: label with new line
   *
   * @return labelNewLine
   */
  public boolean getLabelNewLine() {
    return labelNewLine;
  }

  /**
   * sets: indent labels
   *
   * @param indentLabels
   */
  public void setIndentLabels(boolean indentLabels) {
    // Converted to java.indentLabels.
    this.indentLabels = indentLabels;
  }

  /**
   * gets: indent labels
   *
   * @return indentLabels
   */
  public boolean getIndentLabels() {
    return indentLabels;
  }

  /**
   * gets: trimmed string with leading and trailing quote removed
   */
  String trimString(String s) {
    // Trims whitespace first, then removes at most one double quote from each end, each only if
    // present. A quoted abc gives abc, a lone quote gives an empty string, and unquoted abc comes
    // back only trimmed; quotes inside the text stay. getStringArrayProperty calls this without
    // requiring quotes, while getStringProperty checks for them first.
    String workString = s.trim();
    if (workString.startsWith("\"")) {
      workString = workString.substring(1, workString.length());
    }
    if (workString.endsWith("\"")) {
      workString = workString.substring(0, workString.length() - 1);
    }
    return workString;
  }

  /**
   * gets: reads string property that represents a time pattern
   *
   * @param propertyName
   * @return String
   * @throws JindentException
   */
  String getTimePatternStringProperty(String propertyName) throws JindentException {
    // Applies the same quote rule as getStringProperty and also checks that the text is a usable
    // SimpleDateFormat pattern. The start test uses the raw value and the end test the trimmed
    // one; Properties.load already drops whitespace before a value but keeps it after, so a
    // trailing space does not fail the test.
    String exceptionText;
    String valueString = jindentProperties.getProperty(propertyName);
    if (valueString == null) {
      exceptionText = "Cannot find property \"" + propertyName + "\".";
      throw new JindentException(exceptionText);
    } else if (valueString.startsWith("\"") && valueString.trim().endsWith("\"")) {
      try {
        // The pattern tested still has its double quotes. SimpleDateFormat treats characters other
        // than ASCII letters and the single quote as literal text, so the quotes pass harmlessly,
        // while an unknown pattern letter makes it throw IllegalArgumentException.
        SimpleDateFormat testDateFormat = new SimpleDateFormat(valueString);
        testDateFormat.format(new Date());
      } catch (IllegalArgumentException illegExc) {
        exceptionText = "Setting of property \"" + propertyName + "\"" + " is not a time pattern string value.";
        throw new JindentException(exceptionText);
      }
      // Only the returned value is stripped of its quotes; the test above ran on the raw text.
      return trimString(valueString);
    } else {
      exceptionText = "Setting of property \"" + propertyName + "\"" + " is not a time pattern string value.";
      throw new JindentException(exceptionText);
    }

  }

  /**
   * gets: reads string property, removes quotes
   *
   * @param propertyName
   * @return String
   * @throws JindentException
   */
  String getStringProperty(String propertyName) throws JindentException {
    String exceptionText;
    // jindentProperties holds the table from the latest readProperties call. A key absent from it
    // leads to the not-found message, which readFile then prefixes with the file name.
    String valueString = jindentProperties.getProperty(propertyName);
    if (valueString == null) { // property doesn't exist
      exceptionText = "Cannot find property \"" + propertyName + "\".";
      throw new JindentException(exceptionText);
    } else {
      // A string setting must begin and end with a double quote, else it is rejected as not
      // a string. The returned value has its outer whitespace and one quote at each end removed.
      if (valueString.startsWith("\"") && valueString.trim().endsWith("\"")) {
        return trimString(valueString);
      } else {
        exceptionText = "Setting of property \"" + propertyName + "\"" + " is not a string value.";
        throw new JindentException(exceptionText);
      }
    }
  }

  /**
   * reads property array of trimmed strings, removes quotes
   *
   * @param propertyName
   * @return String[]
   * @throws JindentException
   */
  String[] getStringArrayProperty(String propertyName) throws JindentException {
    // Reads the keys name[00], name[01] and so on, stopping at the first missing index or after
    // index 99. Example with header[00] empty, header[01] set to a quoted a and no header[02]:
    // [00] is found but empty and skipped, [01] gives a, [02] is missing, so the loop ends with
    // actualEntry 2 and the result has one element. Entries after a gap are never read.
    boolean readProperties;
    int actualEntry = -1;
    String actualPropertyName, valueString;
    Vector helpVector = new Vector(128);
    do {
      // read all property elements until property is not found
      if (++actualEntry < 10) {
        // The pre-increment moves actualEntry from -1 to 0 on the first pass. Below 10 a leading
        // zero is added to match writeStringArrayProperty, as in header[07], while header[12] has
        // none.
        actualPropertyName = propertyName + "[0" + actualEntry + "]";
      } else {
        actualPropertyName = propertyName + "[" + actualEntry + "]";
      }
      valueString = jindentProperties.getProperty(actualPropertyName);
      // The assignment inside the test records whether this index exists, and the do-while stops
      // on the first miss. A miss leaves actualEntry at the missing index, so actualEntry 0
      // afterwards means even [00] was absent.
      if (readProperties = valueString != null) {
        valueString = trimString(valueString);
        // An empty first element is dropped, so a list written from an empty array, which
        // writeStringArrayProperty stores as one empty [00] entry, reads back as a zero-length
        // array; empty elements at later indices are kept.
        if (!valueString.equals("") || actualEntry != 0)
          helpVector.addElement(valueString);
      }
    } while (actualEntry < 99 && readProperties);

    // Only a missing [00] is an error; a first entry that is present but empty gives an empty
    // array, not an exception.
    if (actualEntry == 0) {
      throw new JindentException("Cannot find property \"" + propertyName + "[00]\".");
    } else {
      // The Vector holds only the kept values, so its size, not actualEntry, sets the array
      // length.
      int propertyNumber = helpVector.size();
      String[] returnStringArray = new String[propertyNumber];
      for (int i = 0; i < propertyNumber; i++) {
        returnStringArray[i] = (String) helpVector.elementAt(i);
      }
      return returnStringArray;
    }
  }

  /**
   * reads boolean property
   *
   * @param propertyName
   * @return boolean
   * @throws JindentException
   */
  boolean getBooleanProperty(String propertyName) throws JindentException {
    String exceptionText, valueString;
    valueString = jindentProperties.getProperty(propertyName);
    if (valueString == null) { // property doesn't exist
      exceptionText = "Cannot find property \"" + propertyName + "\".";
      throw new JindentException(exceptionText);
    } else {
      try {
        // The trimmed value must equal "true" or "false" ignoring case. Any other text, such as
        // "yes" or "1", is reported as not a boolean value.
        if (!valueString.trim().equalsIgnoreCase("true") && !valueString.trim().equalsIgnoreCase("false"))
          throw new NumberFormatException(valueString);
        // The test above already refused anything but true or false in any letter case, and new
        // Boolean also ignores case, so TRUE, True and true all give true.
        return new Boolean(valueString.trim()).booleanValue();
      } catch (NumberFormatException numExc) {
        exceptionText = "Setting of property \"" + propertyName + "\"" + " is not a boolean value.";
        throw new JindentException(exceptionText);
      }
    }
  }

  /**
   * reads number property
   *
   * @param propertyName
   * @return int
   * @throws JindentException
   */
  int getNumberProperty(String propertyName) throws JindentException {
    String exceptionText, valueString;
    // The value "infinite" in any letter case maps to Integer.MAX_VALUE.
    valueString = jindentProperties.getProperty(propertyName);
    if (valueString == null) { // property doesn't exist
      exceptionText = "Cannot find property \"" + propertyName + "\".";
      throw new JindentException(exceptionText);
    } else if (valueString.trim().toLowerCase().equals("infinite")) {
      // infinite as Property value
      return Integer.MAX_VALUE;
    } else {
      try {
        // The trimmed text must be a plain decimal int: 12 with spaces around it gives 12, while
        // 1.5 or a number beyond the int range throws NumberFormatException and is reported as not
        // an integer value.
        int return_int = Integer.parseInt(valueString.trim());
        // A negative number is refused here rather than in the catch; JindentException is not a
        // NumberFormatException, so it passes the catch unchanged. -3 gives the positive-integer
        // message, while 0 is accepted.
        if (return_int < 0) {
          exceptionText = "Setting of property \"" + propertyName + "\"" + " is not a positive integer.";
          throw new JindentException(exceptionText);
        } else {
          return return_int;
        }
      } catch (NumberFormatException numExc) {
        exceptionText = "Setting of property \"" + propertyName + "\"" + " is not an integer value.";
        throw new JindentException(exceptionText);
      }
    }
  }

  /**
   * reads property file using the default encoding
   *
   * @param propFileName
   * @throws FileNotFoundException when property file is not existing
   * @throws JindentException when wrong value is read
   */
  public void readFile(String propFileName) throws FileNotFoundException, JindentException {
    // Delegates with defaultEncoding, the platform's file.encoding, read when this instance was
    // built.
    try {
      readFile(propFileName, defaultEncoding);
    } catch (UnsupportedEncodingException use) {
      // ignored
    }
  }

  /**
   * reads property file using encoding
   *
   * @param propFileName
   * @param encoding
   * @throws UnsupportedEncodingException when encoding can not be set in system
   * @throws FileNotFoundException when property file is not existing
   * @throws JindentException when wrong value is read
   */
  public void readFile(String propFileName, String encoding) throws UnsupportedEncodingException,
                                                                    FileNotFoundException,
                                                                    JindentException {
    // Text for Exception
    String exceptionText;
    // read properties file
    BufferedInputStream bufIS = null;
    // The file is opened and buffered inside the try so that FileNotFoundException can be rethrown
    // with a message naming the path; bufIS stays null if opening fails, which the finally block
    // checks before closing.
    try {
      FileInputStream fis = new FileInputStream(propFileName);
      bufIS = new BufferedInputStream(fis);
      // readProperties decodes with the given encoding. An unknown encoding raises
      // UnsupportedEncodingException from the InputStreamReader; no catch here handles it, so it
      // reaches the caller after the finally block has closed the stream.
      readProperties(bufIS, encoding);
    } catch (FileNotFoundException fnex) {
      // Wrong path of property file
      exceptionText = "Cannot find property file \"" + propFileName + "\" (read from path).";
      throw new FileNotFoundException(exceptionText);
    } catch (JindentException jindex) {
      // Wrong setting in property file
      exceptionText = "Wrong setting in property file \"" + propFileName + "\" (read from path):"
                      + lineSeparator + jindex.getMessage();
      // Every setting error from readProperties or validate is rethrown with the file name first
      // and the reader's message on the next line, separated by lineSeparator.
      throw new JindentException(exceptionText);
    } finally {
      try {
        // The stream is closed on every way out once it was opened. A failure while closing is
        // reported as a JindentException rather than an IOException.
        if (bufIS != null) bufIS.close();
      } catch (IOException ioex) {
        exceptionText = "Was not able to close property file \"" + propFileName + "\" (read from path).";
        // Thrown from within finally, this replaces any exception already leaving the try block.
        throw new JindentException(exceptionText);
      }
    }
  }

  /**
   * reads property file from resource using the default encoding
   *
   * @param propFileName
   * @throws FileNotFoundException when property file is not existing
   * @throws JindentException when wrong value is read
   */
  public void readFileFromResource(String propFileName) throws FileNotFoundException, JindentException {
    // Delegates with defaultEncoding, as readFile(String) does.
    try {
      readFileFromResource(propFileName, defaultEncoding);
    } catch (UnsupportedEncodingException use) {
      // ignored
    }
  }

  /**
   * reads property file from resource using encoding
   *
   * @param propFileName
   * @param encoding
   * @throws UnsupportedEncodingException when encoding can not be set in system
   * @throws FileNotFoundException when property file is not existing
   * @throws JindentException when wrong value is read
   */
  public void readFileFromResource(String propFileName, String encoding) throws UnsupportedEncodingException,
                                                                                FileNotFoundException,
                                                                                JindentException {
    // The resource is resolved through Class.getResourceAsStream. A name without a leading slash
    // is looked up relative to this class's package, and a name with one from the classpath root.
    InputStream is = Settings35.class.getResourceAsStream(propFileName);
    // Text for Exception
    String exceptionText;
    // The buffered wrapper is made before the null test, but it is only read or closed when
    // getResourceAsStream found the resource.
    BufferedInputStream bufIS = new BufferedInputStream(is);
    if (is != null) {
      try {
        // Same read path as readFile; setting errors are reworded to say the file was read from a
        // resource.
        readProperties(bufIS, encoding);
      } catch (JindentException jindex) {
        // wrong value in property file
        exceptionText = "Wrong setting in property file \"" + propFileName + "\" (read from resource):"
                        + lineSeparator + jindex.getMessage();
        throw new JindentException(exceptionText);
      } finally {
        try {
          // Closing the BufferedInputStream also closes the resource stream beneath it.
          bufIS.close();
        } catch (IOException ioex) {
          exceptionText = "Was not able to close property file \"" + propFileName + "\" (read from resource).";
          throw new JindentException(exceptionText);
        }
      }
    } else { // open of resource input stream was not successfull
      // getResourceAsStream reports a missing resource by returning null, not by throwing, so the
      // not-found case is detected by this branch.
      exceptionText = "Cannot find property file \"" + propFileName + "\" (read from resource).";
      throw new FileNotFoundException(exceptionText);
    }
  }

  /**
   * reads property file from resource using encoding
   * the only difference to readFileFromResource(propFileName, encoding)
   * is that the exception messages name the given source instead of "resource"
   *
   * @param propFileName
   * @param sourceName
   * @param encoding
   * @throws UnsupportedEncodingException when encoding can not be set in system
   * @throws FileNotFoundException when property file is not existing
   * @throws JindentException when wrong value is read
   */
  void readFileFromResource(String propFileName, String sourceName,
                            String encoding) throws UnsupportedEncodingException,
                                                    FileNotFoundException,
                                                    JindentException {
    // The lookup still goes through Settings35.class, so propFileName is resolved the same way
    // whatever sourceName says.
    InputStream is = Settings35.class.getResourceAsStream(propFileName);
    // Text for Exception
    String exceptionText;
    BufferedInputStream bufIS = new BufferedInputStream(is);
    if (is != null) {
      try {
        readProperties(bufIS, encoding);
      } catch (JindentException jindex) {
        // wrong value in property file
        exceptionText = "Wrong setting in property file \"" + propFileName + "\" (read from " +
                        sourceName + "):" + lineSeparator + jindex.getMessage();
        throw new JindentException(exceptionText);
      } finally {
        try {
          bufIS.close();
        } catch (IOException ioex) {
          exceptionText = "Was not able to close property file \"" + propFileName + "\" (read from "
                          + sourceName + ").";
          throw new JindentException(exceptionText);
        }
      }
    } else { // open of resource input stream was not successfull
      exceptionText = "Cannot find property file \"" + propFileName + "\" (read from " +
                      sourceName + ").";
      throw new FileNotFoundException(exceptionText);
    }
  }

    /**
     * Replaces the property table, then reads each setting key in a set order and finally calls
     * validate. Each reader throws on the first missing or malformed key, so a failure partway
     * leaves the fields read so far overwritten and the rest unchanged, and the object then mixes
     * new and earlier values. Brace options go into the existing BraceObjects rather than new
     * ones.
     */
    void readProperties(BufferedInputStream is, String encoding) throws UnsupportedEncodingException, JindentException {
        // Creating the reader first means an unknown encoding throws UnsupportedEncodingException
        // before the earlier property table is replaced.
        InputStreamReader reader = new InputStreamReader(is, encoding);
        try {
            // A new table on each call keeps keys from an earlier load from answering lookups for
            // this one.
            jindentProperties = new Properties();
            // Properties.load reads the stream in the given encoding with backslash escapes and takes in
            // every key before any field is set. The order of lines in the file does not matter,
            // and when a key appears twice the later value overwrites the earlier one. The stream
            // is not closed here, so the caller still owns it.
            jindentProperties.load(reader);
        } catch (IOException fne) {
            // Any read error from the stream gets this constant message; readFile and
            // readFileFromResource add the file name.
            throw new JindentException("Was not able to read from property file.");
        }
        try {
            // version is read as a quoted string with no further check, while date must be a
            // quoted SimpleDateFormat pattern.
            this.version = this.getStringProperty("version");
            this.date = this.getTimePatternStringProperty("date");

            this.conventionName = this.getStringProperty("conventionName");
            this.conventionNote = this.getStringProperty("conventionNote");
            this.conventionNotePosition = this.getStringProperty("conventionNotePosition");
            this.blankLinesToSeparateConventionNote = this.getNumberProperty("blankLinesToSeparateConventionNote");
            
            this.jindentNotePosition = this.getStringProperty("jindentNotePosition");
            this.blankLinesToSeparateJindentNote = this.getNumberProperty("blankLinesToSeparateJindentNote");
            
    		// headerSmartMode must be a non-negative int or infinite, and header is an indexed
    		// list that must at least have header[00].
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
            
            // Brace keys carry a group suffix, General, ClassInterface, Method or TryCatch, and
            // are written straight into the four BraceObject fields through their setters.
            this.generalStyle.setLeftBraceNewLine(this.getBooleanProperty("leftBraceNewLineGeneral"));
            this.generalStyle.setRightBraceNewLine(this.getBooleanProperty("rightBraceNewLineGeneral"));
            this.generalStyle.setCuddleEmptyBraces(this.getBooleanProperty("cuddleEmptyBracesGeneral"));
            this.generalStyle.setIndentLeftBrace(this.getNumberProperty("indentLeftBraceGeneral"));
            this.generalStyle.setIndentRightBrace(this.getNumberProperty("indentRightBraceGeneral"));
            this.generalStyle.setIndentAfterRightBrace(this.getNumberProperty("indentAfterRightBraceGeneral"));
            this.generalStyle.setIndentCuddledBraces(this.getNumberProperty("indentCuddledBracesGeneral"));
            this.generalStyle.setNoBlankLinesAfterLeftBrace(this.getBooleanProperty("noBlankLinesAfterLeftBraceGeneral"));
            
            this.classInterfaceStyle.setLeftBraceNewLine(this.getBooleanProperty("leftBraceNewLineClassInterface"));
            this.classInterfaceStyle.setRightBraceNewLine(this.getBooleanProperty("rightBraceNewLineClassInterface"));
            this.classInterfaceStyle.setCuddleEmptyBraces(this.getBooleanProperty("cuddleEmptyBracesClassInterface"));
            this.classInterfaceStyle.setIndentLeftBrace(this.getNumberProperty("indentLeftBraceClassInterface"));
            this.classInterfaceStyle.setIndentRightBrace(this.getNumberProperty("indentRightBraceClassInterface"));
            this.classInterfaceStyle.setIndentAfterRightBrace(this.getNumberProperty("indentAfterRightBraceClassInterface"));
            this.classInterfaceStyle.setIndentCuddledBraces(this.getNumberProperty("indentCuddledBracesClassInterface"));
            this.classInterfaceStyle.setNoBlankLinesAfterLeftBrace(this.getBooleanProperty("noBlankLinesAfterLeftBraceClassInterface"));
            
            this.methodStyle.setLeftBraceNewLine(this.getBooleanProperty("leftBraceNewLineMethod"));
            this.methodStyle.setRightBraceNewLine(this.getBooleanProperty("rightBraceNewLineMethod"));
            this.methodStyle.setCuddleEmptyBraces(this.getBooleanProperty("cuddleEmptyBracesMethod"));
            this.methodStyle.setIndentLeftBrace(this.getNumberProperty("indentLeftBraceMethod"));
            this.methodStyle.setIndentRightBrace(this.getNumberProperty("indentRightBraceMethod"));
            this.methodStyle.setIndentAfterRightBrace(this.getNumberProperty("indentAfterRightBraceMethod"));
            this.methodStyle.setIndentCuddledBraces(this.getNumberProperty("indentCuddledBracesMethod"));
            this.methodStyle.setNoBlankLinesAfterLeftBrace(this.getBooleanProperty("noBlankLinesAfterLeftBraceMethod"));
            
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

            // The template arrays come from indexed keys such as javaDocMethodTop[00]; each must
            // have at least its [00] key.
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
            
            this.maxFieldElementsPerLine = this.getNumberProperty("maxFieldElementsPerLine");
            
            this.wrapLines = this.getBooleanProperty("wrapLines");
            this.wrapBecauseOfComments = this.getBooleanProperty("wrapBecauseOfComments");
            this.wrapLongMethodNames = this.getBooleanProperty("wrapLongMethodNames");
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
            this.indentWrappedThrows = this.getNumberProperty("indentWrappedThrows");
            this.indentWrappedExtends = this.getNumberProperty("indentWrappedExtends");
            this.indentWrappedImplements = this.getNumberProperty("indentWrappedImplements");

            // validate runs over the fields just read. Since the readers already refuse negative
            // numbers, it mainly adds the tabulatorSize-not-zero rule and the date pattern test
            // here, and any JindentException it throws carries the note validate appends.
            this.validate();
        } catch (JindentException je) {
            // Rethrows the same exception unchanged, so callers see the message built by the
            // failing reader or by validate.
            throw je;
        }
    }

    /**
     * Checks the fields as they stand, so it also works on settings built through setters. Numbers
     * must be 0 or more, with Integer.MAX_VALUE allowed; tabulatorSize must not be 0; date must be
     * a usable SimpleDateFormat pattern. The string, string-array and boolean checks accept every
     * value. The first failure stops the run.
     */
    public void validate() throws JindentException {
        try {
            validateStringProperty("version", version);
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
            // Wrapping happens only here, so a failure raised inside validate carries this note,
            // while one thrown earlier by a reader method in readProperties does not.
            throw new JindentException(e.getMessage() + lineSeparator +
                    "Please note: Since Jindent version 3.5 the JindentProperties() constructor creates an "+
                    "empty property object with invalid setting." + lineSeparator +
                    "To create a default JindentProperties object please use constructor DefaultJindentProperties().");
        }
    }

  // validation methods

  void validateTimePatternProperty(String propertyName, String propertyValue)
  throws JindentException {
    // Builds the pattern and formats the current time once. IllegalArgumentException, from an
    // unknown pattern letter or an unclosed single quote, becomes JindentException. The value here
    // has no surrounding double quotes, unlike the text tested in getTimePatternStringProperty.
    try {
      final SimpleDateFormat tmp = new SimpleDateFormat(propertyValue);
      tmp.format(new Date());
    } catch (IllegalArgumentException e) {
      throw new JindentException(
                                 "Setting of property \"" + propertyName
                                 + "\" is not a time pattern string value.");
    }
  }

  void validateBooleanProperty(String propertyName, boolean propertyValue)
  throws JindentException {}

  /**
   * Only negatives fail; 0 passes, and so does Integer.MAX_VALUE, the stored form of infinite.
   */
  void validateNumberProperty(String propertyName, int propertyValue)
  throws JindentException {
    if (propertyValue < 0) {
      throw new JindentException("Setting of property \"" + propertyName
                                 + "\" is not a positive integer.");
    }
  }

  void validateStringProperty(String propertyName, String propertyValue) {
  // is arbitrary
  }

  void validateStringArrayProperty(String propertyName, String[] propertyValue) {
  // is arbitrary
  }

  // general write methods

  void writeFormattedLine(String name, String value,
                           PrintWriter propertyWriter) {
    // write the property
    writeString(name, propertyWriter);

    // pad the name up to column 42
    final int length = name.length();
    // For example, indentSize has 10 characters, so 32 spaces follow and the equals sign sits at
    // index 42 of the line; names of 42 characters or more get no padding at all.
    for (int i = length; i < 42; i++) {
      writeString(" ", propertyWriter);
    }
    // The value is written as given, so callers add quotes themselves, as writeStringProperty
    // does.
    writeLine("= " + value, propertyWriter);
  }

  // writing method calls write(String)
  void writeString(String line, PrintWriter propertyWriter) {
    // Every output of this class passes through here, and so through the one PrintWriter whose
    // error flag writeFile checks at the end.
    propertyWriter.write(line);
  }

  /**
   * Each line ends with lineSeparator, the platform separator, not a constant newline;
   * Properties.load accepts any of the usual line ends.
   */
  void writeLine(String line, PrintWriter propertyWriter) {
    // write the line
    writeString(line, propertyWriter);
    writeString(lineSeparator, propertyWriter);
  }

  // write n blank line
  void writeBlankLine(int n, PrintWriter propertyWriter) {
    // Writes n empty lines; an n of 0 or less writes nothing.
    for (int i = 1; i <= n; i++) {
      writeLine("", propertyWriter);
    }
  }

  // write a string type property line
  void writeStringProperty(String name, String value,
                            PrintWriter propertyWriter) {
    // format the value
    value = "\"" + value + "\"";
    // write the line
    writeFormattedLine(name, value, propertyWriter);
  }

  // write a string array type property line
  void writeStringArrayProperty(String name, String[] array,
                                 PrintWriter propertyWriter) {
    // Uses the key shape that getStringArrayProperty reads: name[00] to name[09], then name[10]
    // upward. An empty array is written as one empty name[00] entry so the key exists; reading
    // that back gives an empty array again, because an empty first element is dropped.
    int length = array.length;
    // if the array is empty nevertheless write one element
    if (length == 0) {
      String newName = name + "[00]";
      writeStringProperty(newName, "", propertyWriter);
    }
    for (int i = 0; i < length; i++) {
      // find the right name
      String newName = null;
      if (i < 10) {
        newName = name + "[0" + i + "]";
      } else {
        newName = name + "[" + i + "]";
      }
      writeStringProperty(newName, array[i], propertyWriter);
    }
  }

  // write a boolean type property line
  void writeBooleanProperty(String name, boolean value,
                             PrintWriter propertyWriter) {
    // format the value
    if (value) {
      writeFormattedLine(name, "true", propertyWriter);
    } else {
      writeFormattedLine(name, "false", propertyWriter);
    }
  }

  // write a number type property line
  void writeNumberProperty(String name, int value, PrintWriter propertyWriter) {
    // format the value
    if (value == Integer.MAX_VALUE) {
      // Integer.MAX_VALUE is written as infinite, the word getNumberProperty turns back into that
      // value; any other int is written in decimal.
      writeFormattedLine(name, "infinite", propertyWriter);
    } else {
      // write the line
      writeFormattedLine(name, value + "", propertyWriter);
    }
  }

  // the different write methods

  public void writeFile(String fileName) throws JindentException {
    // Writes to fileName with no base directory, no title and defaultEncoding.
    writeFile(fileName, "");
  }

  public void writeFile(String fileName, String currentWorkingDir)
  throws JindentException {
    try {
      // a relative file name is taken relative to the working directory
      File file = new File(fileName);
      // A relative name is joined to currentWorkingDir only when that directory is given, so
      // data/a.prop with base dir becomes dir/data/a.prop; an empty currentWorkingDir leaves the
      // name relative to the process's working directory, and an absolute name is never changed.
      if (!file.isAbsolute() && !currentWorkingDir.equals("")) file = new File(currentWorkingDir, fileName);
      // Passes an empty title, so the written file has no title block.
      writeFile(file.getPath(), "", defaultEncoding);
    } catch (UnsupportedEncodingException e) {
    // should really not happen since the encoding comes from the default
      // encoding
    }
  }

	/**
	 * Writes every field in titled sections using the key names and value forms the readers
	 * expect. The fields are written as they stand; validate is not called first. Lines starting
	 * with # are comments to Properties.load, so section headings never become keys.
	 */
	public void writeFile(String filename, String title, String encoding) throws JindentException,
			UnsupportedEncodingException
	{
		PrintWriter pw;
		OutputStreamWriter osw;
		try
		{
			// The file is created or truncated when this stream opens, before the encoding is
			// known to work; on an unknown encoding the stream is closed and the exception
			// rethrown.
			FileOutputStream fos = new FileOutputStream(filename);
			try
			{
				osw = new OutputStreamWriter(fos, encoding);
			}
			catch (UnsupportedEncodingException ueExc)
			{
				fos.close();
				throw ueExc;
			}
			pw = new PrintWriter(osw);
		}
		catch (IOException ioExc)
		{
			// UnsupportedEncodingException is a subclass of IOException, so the one rethrown above
			// is caught here as well and reaches the caller as this JindentException, together
			// with any failure to create the file or to close it.
			throw new JindentException("Was not able to write property file \"" + filename + "\".");
		}

		// A non-empty title adds a three-line ### block and four blank lines above the constant
		// file banner.
		if (!title.equals(""))
		{
			writeLine("###", pw);
			writeLine("### " + title, pw);
			writeLine("###", pw);
			writeBlankLine(4, pw);
		}

		writeLine("###", pw);
		writeLine("### Jindent 3.51 property file -- http://www.codeformat.example", pw);
		writeLine("###", pw);
		writeBlankLine(3, pw);

		writeLine("### Jindent property format", pw);
		writeBlankLine(1, pw);
		// version is written from the field, which readProperties fills from the file or the
		// no-argument constructor sets from jindentVersion.
		writeStringProperty("version", version, pw);
		writeBlankLine(3, pw);

		writeLine("### General -- Convention", pw);
		writeBlankLine(1, pw);
		// Strings are wrapped in double quotes by writeStringProperty; a null field becomes the
		// text null inside quotes through string concatenation.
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
		writeNumberProperty("headerSmartMode", headerSmartMode, pw);
		writeBlankLine(1, pw);
		writeStringProperty("headerIdentifyKey", headerIdentifyKey, pw);
		writeBlankLine(1, pw);
		writeNumberProperty("blankLinesBeforeHeader", blankLinesBeforeHeader, pw);
		// header must be non-null here; its elements become header[00], header[01] and so on.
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

		writeLine("### Braces -- Style", pw);
		writeBlankLine(1, pw);
		// Brace options are fetched through the BraceObject getters and written under keys with
		// the group suffix that readProperties expects.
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
		// Each template array becomes its own run of indexed keys, so every one must be non-null
		// when writing.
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
		writeBlankLine(1, pw);
		writeBlankLine(1, pw);
		writeBooleanProperty("alwaysWrapThrows", alwaysWrapThrows, pw);
		writeBooleanProperty("alwaysWrapExtends", alwaysWrapExtends, pw);
		writeBooleanProperty("alwaysWrapImplements", alwaysWrapImplements, pw);
		writeBlankLine(1, pw);
		writeNumberProperty("indentWrappedThrows", indentWrappedThrows, pw);
		writeNumberProperty("indentWrappedExtends", indentWrappedExtends, pw);
		writeNumberProperty("indentWrappedImplements", indentWrappedImplements, pw);

		// PrintWriter does not throw on write errors; it only sets an internal flag, which is
		// checked after closing. A failure while writing or closing becomes a JindentException.
		try
		{
			osw.close();
			pw.close();
		}
		catch (IOException e)
		{
			throw new JindentException("Was not able to close written property file \"" + filename + "\".");
		}
		if (pw.checkError())
			throw new JindentException("Was not able to write property file \"" + filename + "\".");
	}

	/**
	 * Returns a copy built by the copy constructor, not by Object.clone, so the result shares the
	 * arrays and the property table with this object but gets new BraceObjects.
	 */
	public Object clone(){
		return new Settings35(this);
	}

	// true when no setting has been given a value
	boolean isEmpty(){
		// Compares each listed field with its declared initial value. version, the four
		// BraceObjects and jindentProperties are not compared, so a new Settings35(), whose
		// version is already set, still counts as empty. A field set on purpose to its initial
		// value, such as setWrapLines(false) or setTabulatorSize(-1), cannot be told apart from
		// one never set.
		return

			date == null &&
			conventionNotePosition == null &&
			conventionName == null &&
			conventionNote == null &&
			blankLinesToSeparateConventionNote == -1 &&
			jindentNotePosition == null &&
			blankLinesToSeparateJindentNote == -1 &&

			headerSmartMode == -1 &&
			headerIdentifyKey == null &&
			blankLinesBeforeHeader == -1 &&
			header == null &&
			blankLinesAfterHeader == -1 &&

			footerSmartMode == -1 &&
			footerIdentifyKey == null &&
			blankLinesBeforeFooter == -1 &&
			footer == null &&
			blankLinesAfterFooter == -1 &&

			tabulatorSize == -1 &&
			indentSize == -1 &&
			firstLevelIndent == -1 &&
			indentCaseFromSwitch == -1 &&
			labelNewLine == false &&
			indentLabels == false &&
			minimumCommentIndent == -1 &&

			indentLeadingsByTabs == false &&
			indentCommentsByTabs == false &&
			indentDeclarationsByTabs == false &&
			indentAssignmentsByTabs == false &&

			alignDeclarations == false &&
			alignAssignments == false &&
			alignTernaryConditions == false &&
			alignTernaryExpressions == false &&
			alignComments == false &&

			alignTooLongComments == false &&
			alignTooLongDeclarations == false &&
			alignTooLongAssignments == false &&

			insertBracesAtIfElse == false &&
			insertBracesAtFor == false &&
			insertBracesAtWhile == false &&
			insertBracesAtDoWhile == false &&
			insertParenthesisAtConditions == false &&
			singleIfStatementInOneLine == false &&
			singleElseStatementInOneLine == false &&
			specialElseIfTreatment == false &&

			deleteJavaDocComments == false &&
			formatJavaDocComments == false &&
			insertMissingJavaDocTags == false &&
			deleteObsoleteJavaDocTags == false &&

			createPrivateClassInterfaceJavaDocs == false &&
			createProtectedClassInterfaceJavaDocs == false &&
			createPublicClassInterfaceJavaDocs == false &&
			createFriendlyClassInterfaceJavaDocs == false &&
			createPrivateMethodJavaDocs == false &&
			createProtectedMethodJavaDocs == false &&
			createPublicMethodJavaDocs == false &&
			createFriendlyMethodJavaDocs == false &&
			createPrivateFieldJavaDocs == false &&
			createProtectedFieldJavaDocs == false &&
			createPublicFieldJavaDocs == false &&
			createFriendlyFieldJavaDocs == false &&

			sortExceptionsInTemplates == false &&
			javaDocMethodTop == null &&
			javaDocMethodParamSeparator == null &&
			javaDocMethodParam == null &&
			javaDocMethodReturn == null &&
			javaDocMethodExceptionSeparator == null &&
			javaDocMethodException == null &&
			javaDocMethodBottom == null &&
			javaDocConstructorTop == null &&
			javaDocConstructorParamSeparator == null &&
			javaDocConstructorParam == null &&
			javaDocConstructorExceptionSeparator == null &&
			javaDocConstructorException == null &&
			javaDocConstructorBottom == null &&
			javaDocClass == null &&
			javaDocInterface == null &&
			javaDocField == null &&

			deleteBlockComments == false &&
			deleteSingleLineComments == false &&
			deleteTrailingComments == false &&
			deleteEndOfLineComments == false &&

			formatBlockComments == false &&
			formatSingleLineComments == false &&
			formatTrailingComments == false &&
			formatEndOfLineComments == false &&

			neverIndentFirstColumnComments == false &&
			neverFormatFirstColumnComments == false &&
			neverFormatHeader == false &&
			neverFormatFooter == false &&

			keepBlankLines == -1 &&
			minLinesToInsertBlankLineInClasses == -1 &&
			minLinesToInsertBlankLineInMethods == -1 &&

			separateChunksByComments == false &&
			separateChunksByTooLongLines == false &&
			allowBreakSeparatedFromCaseBlock == false &&
			blankLinesBetweenChunks == -1 &&
			blankLinesBetweenCaseBlocks == -1 &&

			comparableImportDepth == -1 &&
			blankLinesToSeparateImports == -1 &&

			blankLinesBetweenClassInterface == -1 &&
			blankLinesAfterDeclarations == -1 &&
			blankLinesAfterMethods == -1 &&
			blankLinesAfterClasses == -1 &&

			blankLinesAfterInterfaces == -1 &&

			blankLinesBeforeFilteredCode == -1 &&
			blankLinesAfterFilteredCode == -1 &&

			blankLinesBeforeJavaDocComments == -1 &&
			blankLinesAfterJavaDocComments == -1 &&

			blankLinesBeforeBlockComments == -1 &&
			blankLinesAfterBlockComments == -1 &&

			blankLinesBeforeSingleLineComments == -1 &&
			blankLinesAfterSingleLineComments == -1 &&

			blankLinesBeforeEndOfLineComments == -1 &&
			blankLinesAfterEndOfLineComments == -1 &&

			blankLinesAfterSwitch == -1 &&
			blankLinesAfterPackage == -1 &&

			blankLinesAfterLastImport == -1 &&

			separateAssignmentOperators == false &&
			separateConditionalOperators == false &&
			separateComparisonOperators == false &&
			separateNumericalOperators == false &&

			paddingCastParenthesis == false &&
			paddingStatementParenthesis == false &&
			paddingMethodDeclarationParenthesis == false &&
			paddingMethodCallParenthesis == false &&
			paddingBrackets == false &&
			paddingBraces == false &&

			spaceBeforeMethodDeclarationParenthesis == false &&
			spaceBeforeMethodCallParenthesis == false &&
			spaceBeforeBrackets == false &&
			spaceBeforeBracketsInTypes == false &&
			spaceBeforeStatementParenthesis == false &&

			spaceBeforeBang == false &&
			spaceAfterBang == false &&
			spaceBeforeBangAfterAndOr == false &&
			spaceAfterBangAfterAndOr == false &&
			spaceBeforeTilde == false &&
			spaceAfterTilde == false &&

			spaceBeforeCaseColon == false &&
			spaceBeforeAssertColon == false &&
			spaceAfterAssertColon == false &&

			spaceAfterComma == false &&
			spaceAfterSemicolon == false &&
			spaceAfterCasting == false &&
			noSpacesInEmptyForExpressions == false &&

			maxFieldElementsPerLine == -1 &&

			wrapLines == false &&
			maxLineLength == -1 &&
			wrapBecauseOfComments == false &&
			wrapLongMethodNames == false &&

			deepIndent == -1 &&
			forceIndent == -1 &&
			forceIndentTolerance == -1 &&
			deepIndentForMultipleDeclarations == -1 &&

			allowWrappingAfterAssignments == false &&
			wrapDeclarationAssignmentsToRightSide == false &&
			allowWrappingAfterParenthesis == false &&
			preferWrappingAfterThrows == false &&
			wrapAfterConditionalOperators == false &&
			wrapAfterComparisonOperators == false &&
			wrapAfterNumericalOperators == false &&

			alwaysWrapThrows == false &&
			alwaysWrapExtends == false &&
			alwaysWrapImplements == false &&

			indentWrappedThrows == -1 &&
			indentWrappedExtends == -1 &&
			indentWrappedImplements == -1;

	}

	 // conversion to 4.0
	public JindentSettings convertToSettings40() {
		// Begins from the default JindentSettings, so any target name not written below keeps its
		// default. Most fields pass through small conv helpers chosen by kind, and several targets
		// receive constant values that do not depend on this object. This object's fields are only
		// read.
		JindentSettings settings = JindentSystem.getDefaultJindentSettings();
		
		// convert general settings
		
		convStringSetting(settings, "environment.dateFormat", date);
		convStringSetting(settings, "environment.conventionName", conventionName);
		convStringSetting(settings, "java.conventionNote", conventionNote);
		// Position strings go through convPositionSetting, which knows only top and bottom.
		convPositionSetting(settings, "java.conventionNotePosition", conventionNotePosition);
		convNumberSetting(settings, "java.blankLinesToSeparateConventionNote", blankLinesToSeparateConventionNote);
		convPositionSetting(settings, "java.jindentNotePosition", jindentNotePosition);
		convNumberSetting(settings, "java.blankLinesToSeparateJindentNote", blankLinesToSeparateJindentNote);
		
		convNumberSetting(settings, "java.headerDetectionSmartMode", headerSmartMode);
		convStringSetting(settings, "java.headerDetectionIncludeKeys", headerIdentifyKey);
		// The header exclude keys have no counterpart in this object and are set to an empty
		// string.
		convStringSetting(settings, "java.headerDetectionExcludeKeys", "");
		convNumberSetting(settings, "java.blankLinesBeforeHeader", blankLinesBeforeHeader);
		convNumberSetting(settings, "java.blankLinesAfterHeader", blankLinesAfterHeader);
		convStringArraySetting(settings, "java.headerTemplate", header);
		// neverFormatHeader is inverted because the target asks whether to format: true here turns
		// header formatting off.
		convBooleanSetting(settings, "java.formatHeader", !neverFormatHeader);
		// The insertion mode is always INSERT_IF_NONE_DETECTED, whatever this object holds.
		settings.setHeaderIndex("java.headerInsertionMode", HeaderSetting.INSERT_IF_NONE_DETECTED);
		
		convNumberSetting(settings, "java.footerDetectionSmartMode", footerSmartMode);
		convStringSetting(settings, "java.footerDetectionIncludeKeys", footerIdentifyKey);
		convStringSetting(settings, "java.footerDetectionExcludeKeys", "");
		convNumberSetting(settings, "java.blankLinesBeforeFooter", blankLinesBeforeFooter);
		convNumberSetting(settings, "java.blankLinesAfterFooter", blankLinesAfterFooter);
		convStringArraySetting(settings, "java.footerTemplate", footer);
		convBooleanSetting(settings, "java.formatFooter", !neverFormatFooter);
		// The footer insertion mode is likewise always INSERT_IF_NONE_DETECTED.
		settings.setFooterIndex("java.footerInsertionMode", FooterSetting.INSERT_IF_NONE_DETECTED);
		
		convNumberSetting(settings, "java.tabulatorSize", tabulatorSize);
		convNumberSetting(settings, "java.indentSize", indentSize);
		convNumberSetting(settings, "java.firstLevelIndent", firstLevelIndent);
		convNumberSetting(settings, "java.indentCaseFromSwitch", indentCaseFromSwitch);
		convBooleanSetting(settings, "java.labelNewLine", labelNewLine);
		convBooleanSetting(settings, "java.indentLabels", indentLabels);
		convNumberSetting(settings, "java.minimumCommentIndent", minimumCommentIndent);
		convBooleanSetting(settings, "java.indentLeadingsByTabs", indentLeadingsByTabs);
		convBooleanSetting(settings, "java.indentCommentsByTabs", indentCommentsByTabs);
		convBooleanSetting(settings, "java.indentDeclarationsByTabs", indentDeclarationsByTabs);
		convBooleanSetting(settings, "java.indentAssignmentsByTabs", indentAssignmentsByTabs);
		
		convBooleanSetting(settings, "java.alignComments", alignComments);
		convBooleanSetting(settings, "java.alignDeclarations", alignDeclarations);
		convBooleanSetting(settings, "java.alignAssignments", alignAssignments);
		// alignTernaryConditions feeds a target with a different name,
		// java.alignFirstTernaryExpression.
		convBooleanSetting(settings, "java.alignFirstTernaryExpression", alignTernaryConditions);
		convBooleanSetting(settings, "java.alignTernaryExpressions", alignTernaryExpressions);
		convBooleanSetting(settings, "java.alignExceedingComments", alignTooLongComments);
		convBooleanSetting(settings, "java.alignExceedingDeclarations", alignTooLongDeclarations);
		convBooleanSetting(settings, "java.alignExceedingAssignments", alignTooLongAssignments);
		
		// Each brace group becomes a whole BracesSetting built by convBracesSetting.
		convBracesSetting(settings, "java.generalBraceStyle", generalStyle);
		// The enum style reuses the class-interface values, but its name matches neither special
		// branch in convBracesSetting, so its min-lines entries come from the constant branch.
		convBracesSetting(settings, "java.enumBraceStyle", classInterfaceStyle);
		convBracesSetting(settings, "java.classInterfaceBraceStyle", classInterfaceStyle);
		convBracesSetting(settings, "java.methodConstructorBraceStyle", methodStyle);
		convBracesSetting(settings, "java.tryCatchBraceStyle", tryCatchStyle);
		
		convBooleanSetting(settings, "java.insertBracesIntoForStatements", insertBracesAtFor);
		convBooleanSetting(settings, "java.insertBracesIntoIfElseStatements", insertBracesAtIfElse);
		convBooleanSetting(settings, "java.insertBracesIntoWhileStatements", insertBracesAtWhile);
		convBooleanSetting(settings, "java.insertBracesIntoDoWhileStatements", insertBracesAtDoWhile);
		convBooleanSetting(settings, "java.insertParenthesesIntoConditions", insertParenthesisAtConditions);
		
		convBooleanSetting(settings, "java.singleIfStatementInOneLine", singleIfStatementInOneLine);
		convBooleanSetting(settings, "java.singleElseStatementInOneLine", singleElseStatementInOneLine);
		convBooleanSetting(settings, "java.specialElseIfTreatment", specialElseIfTreatment);
		
		convBooleanSetting(settings, "java.deleteJavaDocComments", deleteJavaDocComments);
		convBooleanSetting(settings, "java.formatJavaDocComments", formatJavaDocComments);
		convBooleanSetting(settings, "java.insertMissingJavaDocTags", insertMissingJavaDocTags);
		convBooleanSetting(settings, "java.deleteObsoleteJavaDocTags", deleteObsoleteJavaDocTags);
		
		// Each class-interface flag sets both an interface target and a class target of the same
		// visibility.
		convBooleanSetting(settings, "java.createPublicInterfaceJavaDocs", createPublicClassInterfaceJavaDocs);
		convBooleanSetting(settings, "java.createFriendlyInterfaceJavaDocs", createFriendlyClassInterfaceJavaDocs);
		convBooleanSetting(settings, "java.createProtectedInterfaceJavaDocs", createProtectedClassInterfaceJavaDocs);
		convBooleanSetting(settings, "java.createPrivateInterfaceJavaDocs", createPrivateClassInterfaceJavaDocs);

		convBooleanSetting(settings, "java.createPublicClassJavaDocs", createPublicClassInterfaceJavaDocs);
		convBooleanSetting(settings, "java.createFriendlyClassJavaDocs", createFriendlyClassInterfaceJavaDocs);
		convBooleanSetting(settings, "java.createProtectedClassJavaDocs", createProtectedClassInterfaceJavaDocs);
		convBooleanSetting(settings, "java.createPrivateClassJavaDocs", createPrivateClassInterfaceJavaDocs);
		
		convBooleanSetting(settings, "java.createPublicMethodJavaDocs", createPublicMethodJavaDocs);
		convBooleanSetting(settings, "java.createFriendlyMethodJavaDocs", createFriendlyMethodJavaDocs);
		convBooleanSetting(settings, "java.createProtectedMethodJavaDocs", createProtectedMethodJavaDocs);
		convBooleanSetting(settings, "java.createPrivateMethodJavaDocs", createPrivateMethodJavaDocs);

		// The constructor targets take the method flags of the same visibility.
		convBooleanSetting(settings, "java.createPublicConstructorJavaDocs", createPublicMethodJavaDocs);
		convBooleanSetting(settings, "java.createFriendlyConstructorJavaDocs", createFriendlyMethodJavaDocs);
		convBooleanSetting(settings, "java.createProtectedConstructorJavaDocs", createProtectedMethodJavaDocs);
		convBooleanSetting(settings, "java.createPrivateConstructorJavaDocs", createPrivateMethodJavaDocs);
		
		convBooleanSetting(settings, "java.createPublicFieldJavaDocs", createPublicFieldJavaDocs);
		convBooleanSetting(settings, "java.createFriendlyFieldJavaDocs", createFriendlyFieldJavaDocs);
		convBooleanSetting(settings, "java.createProtectedFieldJavaDocs", createProtectedFieldJavaDocs);
		convBooleanSetting(settings, "java.createPrivateFieldJavaDocs", createPrivateFieldJavaDocs);

		convBooleanSetting(settings, "java.sortExceptionsInTemplates", sortExceptionsInTemplates);
		
		convStringArraySetting(settings, "java.javaDocMethodTop", javaDocMethodTop);
		convStringArraySetting(settings, "java.javaDocMethodParam", javaDocMethodParam);
		convStringArraySetting(settings, "java.javaDocMethodParamSeparator", javaDocMethodParamSeparator);
		convStringArraySetting(settings, "java.javaDocMethodException", javaDocMethodException);
		convStringArraySetting(settings, "java.javaDocMethodExceptionSeparator", javaDocMethodExceptionSeparator);
		convStringArraySetting(settings, "java.javaDocMethodReturn", javaDocMethodReturn);
		convStringArraySetting(settings, "java.javaDocMethodBottom", javaDocMethodBottom);
		
		convStringArraySetting(settings, "java.javaDocConstructorTop", javaDocConstructorTop);
		convStringArraySetting(settings, "java.javaDocConstructorParam", javaDocConstructorParam);
		convStringArraySetting(settings, "java.javaDocConstructorParamSeparator", javaDocConstructorParamSeparator);
		convStringArraySetting(settings, "java.javaDocConstructorException", javaDocConstructorException);
		convStringArraySetting(settings, "java.javaDocConstructorExceptionSeparator", javaDocConstructorExceptionSeparator);
		convStringArraySetting(settings, "java.javaDocConstructorBottom", javaDocConstructorBottom);
		
		convStringArraySetting(settings, "java.javaDocClass", javaDocClass);
		convStringArraySetting(settings, "java.javaDocInterface", javaDocInterface);
		convStringArraySetting(settings, "java.javaDocField", javaDocField);
		
		convBooleanSetting(settings, "java.deleteBlockComments", deleteBlockComments);
		convBooleanSetting(settings, "java.deleteSingleLineComments", deleteSingleLineComments);
		convBooleanSetting(settings, "java.deleteTrailingComments", deleteTrailingComments);
		convBooleanSetting(settings, "java.deleteEndOfLineComments", deleteEndOfLineComments);
		convBooleanSetting(settings, "java.formatBlockComments", formatBlockComments);
		convBooleanSetting(settings, "java.formatSingleLineComments", formatSingleLineComments);
		convBooleanSetting(settings, "java.formatTrailingComments", formatTrailingComments);
		convBooleanSetting(settings, "java.formatEndOfLineComments", formatEndOfLineComments);
		// The two first-column flags are merged by or: true for either gives true.
		convBooleanSetting(settings, "java.neverIndentAndFormatFirstColumnComments", neverIndentFirstColumnComments || neverFormatFirstColumnComments);
		
		convNumberSetting(settings, "java.keepBlankLines", keepBlankLines);
		convBooleanSetting(settings, "java.separateChunksByComments", separateChunksByComments);
		convBooleanSetting(settings, "java.separateChunksByExceedingLines", separateChunksByTooLongLines);
		// blankLinesAfterSwitch becomes the count before the first case block.
		convNumberSetting(settings, "java.blankLinesBeforeFirstCaseBlock", blankLinesAfterSwitch);
		// blankLinesBetweenChunks is used twice, here and for java.blankLinesBeforeLocalVariables
		// below.
		convNumberSetting(settings, "java.blankLinesBetweenDifferentStatements", blankLinesBetweenChunks);
		convNumberSetting(settings, "java.blankLinesBetweenCaseBlocks", blankLinesBetweenCaseBlocks);
		
		convNumberSetting(settings, "java.importGroupingDepth", comparableImportDepth);
		convNumberSetting(settings, "java.blankLinesToSeparateImportGroups", blankLinesToSeparateImports);
		convNumberSetting(settings, "java.blankLinesAfterLastImport", blankLinesAfterLastImport);
		// blankLinesAfterDeclarations serves both fields and local variables, and
		// blankLinesAfterMethods below serves both methods and constructors.
		convNumberSetting(settings, "java.blankLinesAfterFields", blankLinesAfterDeclarations);
		convNumberSetting(settings, "java.blankLinesBeforeLocalVariables", blankLinesBetweenChunks);
		convNumberSetting(settings, "java.blankLinesAfterLocalVariables", blankLinesAfterDeclarations);
		convNumberSetting(settings, "java.blankLinesAfterMethods", blankLinesAfterMethods);
		convNumberSetting(settings, "java.blankLinesAfterConstructors", blankLinesAfterMethods);
		convNumberSetting(settings, "java.blankLinesAfterClasses", blankLinesAfterClasses);
		convNumberSetting(settings, "java.blankLinesAfterInterfaces", blankLinesAfterInterfaces);
		
		convNumberSetting(settings, "java.blankLinesBeforeFilteredCode", blankLinesBeforeFilteredCode);
		convNumberSetting(settings, "java.blankLinesAfterFilteredCode", blankLinesAfterFilteredCode);

		convNumberSetting(settings, "java.blankLinesBeforeJavaDocComments", blankLinesBeforeJavaDocComments);
		convNumberSetting(settings, "java.blankLinesAfterJavaDocComments", blankLinesAfterJavaDocComments);
		convNumberSetting(settings, "java.blankLinesBeforeBlockComments", blankLinesBeforeBlockComments);
		convNumberSetting(settings, "java.blankLinesAfterBlockComments", blankLinesAfterBlockComments);
		convNumberSetting(settings, "java.blankLinesBeforeSingleLineComments", blankLinesBeforeSingleLineComments);
		convNumberSetting(settings, "java.blankLinesAfterSingleLineComments", blankLinesAfterSingleLineComments);
		convNumberSetting(settings, "java.blankLinesBeforeEndOfLineComments", blankLinesBeforeEndOfLineComments);
		convNumberSetting(settings, "java.blankLinesAfterEndOfLineComments", blankLinesAfterEndOfLineComments);
		
		convNumberSetting(settings, "java.blankLinesAfterPackage", blankLinesAfterPackage);
		
		convBooleanSetting(settings, "java.paddingAssignmentOperators", separateAssignmentOperators);
		convBooleanSetting(settings, "java.paddingConditionalOperators", separateConditionalOperators);
		// Comparison operators split into equality and relational padding, and numerical operators
		// below into four kinds, each copying one flag.
		convBooleanSetting(settings, "java.paddingEqualityOperators", separateComparisonOperators);
		convBooleanSetting(settings, "java.paddingRelationalOperators", separateComparisonOperators);
		convBooleanSetting(settings, "java.paddingAdditiveOperators", separateNumericalOperators);
		convBooleanSetting(settings, "java.paddingMultiplicativeOperators", separateNumericalOperators);
		convBooleanSetting(settings, "java.paddingBitwiseOperators", separateNumericalOperators);
		convBooleanSetting(settings, "java.paddingShiftOperators", separateNumericalOperators);
		convBooleanSetting(settings, "java.paddingCastParentheses", paddingCastParenthesis);
		
		// paddingStatementParenthesis covers nine kinds of parentheses, including both annotation
		// forms and plain expressions.
		convBooleanSetting(settings, "java.paddingSingleMemberAnnotationParentheses", paddingStatementParenthesis);
		convBooleanSetting(settings, "java.paddingNormalAnnotationParentheses", paddingStatementParenthesis);
		convBooleanSetting(settings, "java.paddingForParentheses", paddingStatementParenthesis);
		convBooleanSetting(settings, "java.paddingIfParentheses", paddingStatementParenthesis);
		convBooleanSetting(settings, "java.paddingWhileParentheses", paddingStatementParenthesis);
		convBooleanSetting(settings, "java.paddingCatchParentheses", paddingStatementParenthesis);
		convBooleanSetting(settings, "java.paddingSwitchParentheses", paddingStatementParenthesis);
		convBooleanSetting(settings, "java.paddingSynchronizedParentheses", paddingStatementParenthesis);
		convBooleanSetting(settings, "java.paddingExpressionParentheses", paddingStatementParenthesis);

		// These empty-parentheses and combine choices are constant, not taken from this object.
		convBooleanSetting(settings, "java.noPaddingOfEmptyParentheses", true);
		convBooleanSetting(settings, "java.combinePaddingParentheses", false);
		
		convBooleanSetting(settings, "java.paddingMethodConstructorDeclarationParentheses", paddingMethodDeclarationParenthesis);
		convBooleanSetting(settings, "java.paddingMethodConstructorCallParentheses", paddingMethodCallParenthesis);
		convBooleanSetting(settings, "java.paddingBrackets", paddingBrackets);
		convBooleanSetting(settings, "java.noPaddingOfEmptyBrackets", true);
		
		convBooleanSetting(settings, "java.paddingBracesOfInitializers", paddingBraces);
		convBooleanSetting(settings, "java.noPaddingOfEmptyBracesInInitializers", true);
		
		convBooleanSetting(settings, "java.spaceBeforeMethodConstructorDeclarationParentheses", spaceBeforeMethodDeclarationParenthesis);
		convBooleanSetting(settings, "java.spaceBeforeMethodConstructorCallParentheses", spaceBeforeMethodCallParenthesis);
		convBooleanSetting(settings, "java.spaceBeforeBrackets", spaceBeforeBrackets);
		convBooleanSetting(settings, "java.spaceBeforeBracketsInTypes", spaceBeforeBracketsInTypes);
		// spaceBeforeStatementParenthesis feeds nine targets, from for through assert.
		convBooleanSetting(settings, "java.spaceBeforeForParentheses", spaceBeforeStatementParenthesis);
		convBooleanSetting(settings, "java.spaceBeforeIfParentheses", spaceBeforeStatementParenthesis);
		convBooleanSetting(settings, "java.spaceBeforeWhileParentheses", spaceBeforeStatementParenthesis);
		convBooleanSetting(settings, "java.spaceBeforeCatchParentheses", spaceBeforeStatementParenthesis);
		convBooleanSetting(settings, "java.spaceBeforeSwitchParentheses", spaceBeforeStatementParenthesis);
		convBooleanSetting(settings, "java.spaceBeforeSynchronizedParentheses", spaceBeforeStatementParenthesis);
		convBooleanSetting(settings, "java.spaceBeforeThrowParentheses", spaceBeforeStatementParenthesis);
		convBooleanSetting(settings, "java.spaceBeforeReturnParentheses", spaceBeforeStatementParenthesis);
		convBooleanSetting(settings, "java.spaceBeforeAssertParentheses", spaceBeforeStatementParenthesis);
		convBooleanSetting(settings, "java.spaceBeforeBangsAfterAndOr", spaceBeforeBangAfterAndOr);
		convBooleanSetting(settings, "java.spaceAfterBangsAfterAndOr", spaceAfterBangAfterAndOr);
		convBooleanSetting(settings, "java.spaceBeforeBangs", spaceBeforeBang);
		convBooleanSetting(settings, "java.spaceAfterBangs", spaceAfterBang);
		convBooleanSetting(settings, "java.spaceBeforeTildes", spaceBeforeTilde);
		convBooleanSetting(settings, "java.spaceAfterTildes", spaceAfterTilde);
		convBooleanSetting(settings, "java.spaceBeforeCaseColons", spaceBeforeCaseColon);
		convBooleanSetting(settings, "java.spaceBeforeAssertColons", spaceBeforeAssertColon);
		convBooleanSetting(settings, "java.spaceAfterAssertColons", spaceAfterAssertColon);
		convBooleanSetting(settings, "java.spaceAfterCommas", spaceAfterComma);
		convBooleanSetting(settings, "java.spaceAfterForSemicolons", spaceAfterSemicolon);
		convBooleanSetting(settings, "java.spaceAfterCastParentheses", spaceAfterCasting);
		convBooleanSetting(settings, "java.noSpacesBetweenEmptyForSemicolons", noSpacesInEmptyForExpressions);
		
		convNumberSetting(settings, "java.maxArrayElementsInOneLine", maxFieldElementsPerLine);
		
		convBooleanSetting(settings, "java.wrapLines", wrapLines);
		convBooleanSetting(settings, "java.wrapBecauseOfComments", wrapBecauseOfComments);
		convBooleanSetting(settings, "java.wrapChainedMethodConstructorCalls", wrapLongMethodNames);
		convNumberSetting(settings, "java.maxLineLength", maxLineLength);

		// Both deep indent values are marked ABSOLUTE by the helper.
		convAbsoluteRelativeINumberSetting(settings, "java.deepIndent", deepIndent);
		convAbsoluteRelativeINumberSetting(settings, "java.deepIndentForMultipleDeclarations", deepIndentForMultipleDeclarations);
		convNumberSetting(settings, "java.alternativeIndent", forceIndent);
		// Only whether forceIndentTolerance is nonzero survives: 0 gives false, while 3, -1 or
		// Integer.MAX_VALUE give true. setBoolean is called directly here, with the same effect as
		// convBooleanSetting.
		settings.setBoolean("java.avoidConfusingIndentations", forceIndentTolerance != 0);

		convBooleanSetting(settings, "java.allowWrappingAfterAssignments", allowWrappingAfterAssignments);
		convBooleanSetting(settings, "java.wrapDeclarationInitializersToRightSide", wrapDeclarationAssignmentsToRightSide);
		convBooleanSetting(settings, "java.allowWrappingAfterLeftParentheses", allowWrappingAfterParenthesis);
		// The three operator flags become before-or-after choices: true gives AFTER, false gives
		// BEFORE.
		convBAWrappingSetting(settings, "java.wrapConditionalOperators", wrapAfterConditionalOperators);
		convBAWrappingSetting(settings, "java.wrapComparisonOperators", wrapAfterComparisonOperators);
		convBAWrappingSetting(settings, "java.wrapNumericalOperators", wrapAfterNumericalOperators);
		// The three alwaysWrap flags become ALWAYS for true and NEVER for false.
		convWrappingSetting(settings, "java.wrapThrows", alwaysWrapThrows);
		convWrappingSetting(settings, "java.wrapExtends", alwaysWrapExtends);
		convWrappingSetting(settings, "java.wrapImplements", alwaysWrapImplements);		
		convNumberSetting(settings, "java.indentWrappedThrows", indentWrappedThrows);
		convNumberSetting(settings, "java.indentWrappedExtends", indentWrappedExtends);
		convNumberSetting(settings, "java.indentWrappedImplements", indentWrappedImplements);
		
		// Sorting of type, member and import declarations is always switched off in the result.
		settings.setBoolean("java.sortTypeDeclarations", false);
		settings.setBoolean("java.sortClassInterfaceEnumDeclarations", false);
		settings.setBoolean("java.sortImportDeclarations", false);
				
		return settings;
	}

	/**
	 * Compares case-sensitively: bottom gives BOTTOM, top gives TOP, and any other text, such as
	 * Top or left, leaves NONE.
	 */
	private void convPositionSetting(Settings setting, String name,
			String oldValue)
	{
		int newValue = PositionSetting.NONE;
		if (oldValue.equals("bottom"))
			newValue = PositionSetting.BOTTOM;
		else if (oldValue.equals("top"))
			newValue = PositionSetting.TOP;
		setting.setPositionIndex(name, newValue);
	}

	private void convStringSetting(Settings setting, String name,
			String oldValue)
	{
		setting.setString(name, oldValue);
	}

	private void convStringArraySetting(Settings setting, String name,
			String[] oldValue)
	{
		setting.setStringArray(name, oldValue);
	}

	private void convBooleanSetting(Settings setting, String name,
			boolean oldValue)
	{
		setting.setBoolean(name, oldValue);
	}

	/**
	 * Handles the two special number forms. Integer.MAX_VALUE, the stored form of infinite, first
	 * tries to set the target's infinite flag and then stores 0 as the number; if
	 * setInfiniteINumber throws, no flag is set and MAX_VALUE itself is stored. A target that is
	 * an NZNumberSetting then has 0 or less raised to 1. Example: MAX_VALUE on a non-zero setting
	 * that takes the flag ends as infinite with number 1.
	 */
	private void convNumberSetting(Settings setting, String name, int oldValue)
	{
		int newValue = oldValue;

		if (oldValue == Integer.MAX_VALUE)
		{
			try
			{
				setting.setInfiniteINumber(name, true);
				newValue = 0;
			}
			catch (Exception e)
			{
				// ignore if not supported
			}
		}
		// A non-zero setting never receives 0 or less. The -1 defaults of the min-lines fields are
		// stored as 1.
		if (setting.getSetting(name) instanceof NZNumberSetting)
		{
			if (newValue <= 0)
				newValue = 1;
		}
		setting.setNumber(name, newValue);
	}

	/**
	 * Builds a new BracesSetting named like the target, fills its eight brace entries from the
	 * BraceObject, picks the min-lines pair by target name, and stores the whole object under that
	 * name with putSetting. Number entries pass through convNumberSetting, so infinite and
	 * non-zero handling apply inside it as well. Example: for java.methodConstructorBraceStyle
	 * with minLinesToInsertBlankLineInMethods of 5, both min-lines entries become 5 and
	 * doNotInsertBeforeSingleRightBrace is false.
	 */
	private void convBracesSetting(Settings setting, String name,
			BraceObject oldValue)
	{
		BracesSetting target = new BracesSetting(name);

		convBooleanSetting(target, "leftBraceNewLine", oldValue
				.getLeftBraceNewLine());

		convNumberSetting(target, "indentLeftBrace", oldValue
				.getIndentLeftBrace());

		convBooleanSetting(target, "noBlankLinesAfterLeftBrace", oldValue
				.getNoBlankLinesAfterLeftBrace());

		convBooleanSetting(target, "rightBraceNewLine", oldValue
				.getRightBraceNewLine());

		convNumberSetting(target, "indentRightBrace", oldValue
				.getIndentRightBrace());

		convNumberSetting(target, "indentAfterRightBrace", oldValue
				.getIndentAfterRightBrace());

		convBooleanSetting(target, "cuddleEmptyBraces", oldValue
				.getCuddleEmptyBraces());

		convNumberSetting(target, "indentCuddledBraces", oldValue
				.getIndentCuddledBraces());

		if (name.equals("java.methodConstructorBraceStyle"))
		{
			convNumberSetting(target, "minLinesToInsertBlankLineAfterLeftBrace",
					minLinesToInsertBlankLineInMethods);
			convNumberSetting(target,
					"minLinesToInsertBlankLineBeforeRightBrace",
					minLinesToInsertBlankLineInMethods);
			convBooleanSetting(target, "doNotInsertBeforeSingleRightBrace",
					false);
		}
		else if (name.equals("java.classInterfaceBraceStyle"))
		{
			convNumberSetting(target, "minLinesToInsertBlankLineAfterLeftBrace",
					minLinesToInsertBlankLineInClasses);
			convNumberSetting(target,
					"minLinesToInsertBlankLineBeforeRightBrace",
					minLinesToInsertBlankLineInClasses);
			convBooleanSetting(target, "doNotInsertBeforeSingleRightBrace",
					false);
		}
		else
		{
			// other brace styles never insert blank lines
			target.setNumber("minLinesToInsertBlankLineAfterLeftBrace", 2);
			target.setInfiniteINumber("minLinesToInsertBlankLineAfterLeftBrace",
					true);
			target.setNumber("minLinesToInsertBlankLineBeforeRightBrace", 2);
			target.setInfiniteINumber(
					"minLinesToInsertBlankLineBeforeRightBrace", true);
			convBooleanSetting(target, "doNotInsertBeforeSingleRightBrace",
					false);
		}

		setting.putSetting(name, target);
	}

	/**
	 * Applies the same infinite and non-zero handling as convNumberSetting, then sets the
	 * absolute-relative index to AbsoluteRelativeINumberSetting.ABSOLUTE whatever index the
	 * default held.
	 */
	private void convAbsoluteRelativeINumberSetting(Settings setting,
			String name, int oldValue)
	{
		int newValue = oldValue;

		if (oldValue == Integer.MAX_VALUE)
		{
			try
			{
				setting.setInfiniteINumber(name, true);
				newValue = 0;
			}
			catch (Exception e)
			{
				// ignore if not supported
			}
		}
		if (setting.getSetting(name) instanceof NZNumberSetting)
		{
			if (newValue <= 0)
				newValue = 1;
		}
		setting.setNumber(name, newValue);
		setting.setAbsoluteRelativeIndex(name, AbsoluteRelativeINumberSetting.ABSOLUTE);
	}

	/**
	 * true gives BAWrappingSetting.AFTER and false gives BEFORE.
	 */
	private void convBAWrappingSetting(Settings setting, String name,
			boolean oldValue)
	{
		setting.setBAWrappingIndex(name, oldValue ? BAWrappingSetting.AFTER : BAWrappingSetting.BEFORE);
	}

	/**
	 * true gives WrappingSetting.ALWAYS and false gives NEVER.
	 */
	private void convWrappingSetting(Settings setting, String name,
			boolean oldValue)
	{
		setting.setWrappingIndex(name, oldValue ? WrappingSetting.ALWAYS : WrappingSetting.NEVER);
	}
}
