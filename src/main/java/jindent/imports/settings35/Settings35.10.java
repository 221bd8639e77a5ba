package jindent.imports.settings35;

import jindent.JindentSettings;
import jindent.JindentSystem;
import jindent.settings.VersionInfo;

/**
 * Holds the settings of a 3.5 configuration and turns them into a 4.0 JindentSettings through
 * convertToSettings40. This class only reads the fields, and the conversion does not change them.
 */
public class Settings35 implements VersionInfo, Cloneable {
	
	 // conversion to 4.0
	public JindentSettings convertToSettings40() {
		// Starts from the 4.0 defaults, so any 4.0 key not written below keeps its default value.
		// Each call below overwrites one key. The later sort calls rely on running after this line
		// so that their forced values win.
		JindentSettings settings = JindentSystem.getDefaultJindentSettings();
		
		// convert general settings
		
		convStringSetting(settings, "environment.dateFormat", date);
		convStringSetting(settings, "environment.conventionName", conventionName);
		convPositionSetting(settings, "java.conventionNotePosition", conventionNotePosition);
		convNumberSetting(settings, "java.blankLinesToSeparateConventionNote", blankLinesToSeparateConventionNote);
		convPositionSetting(settings, "java.jindentNotePosition", jindentNotePosition);
		convNumberSetting(settings, "java.blankLinesToSeparateJindentNote", blankLinesToSeparateJindentNote);
		
		convNumberSetting(settings, "java.headerDetectionSmartMode", headerSmartMode);
		convStringSetting(settings, "java.headerDetectionIncludeKeys", headerIdentifyKey);
		// No 3.5 field holds exclude keys, so the empty value is written explicitly instead of
		// keeping the default.
		convStringSetting(settings, "java.headerDetectionExcludeKeys", "");
		convNumberSetting(settings, "java.blankLinesBeforeHeader", blankLinesBeforeHeader);
		convNumberSetting(settings, "java.blankLinesAfterHeader", blankLinesAfterHeader);
		convStringArraySetting(settings, "java.headerTemplate", header);
		// 3.5 stores the negative "never format" flag, so it is inverted here. If it is dropped, a
		// header that was never formatted would become formatted after conversion.
		convBooleanSetting(settings, "java.formatHeader", !neverFormatHeader);
		// The insertion mode is fixed at index 2 and is not taken from any 3.5 field, so every
		// converted configuration gets the same header mode.
		settings.setHeaderIndex("java.headerInsertionMode", 2);
		
		convNumberSetting(settings, "java.footerDetectionSmartMode", footerSmartMode);
		convStringSetting(settings, "java.footerDetectionIncludeKeys", footerIdentifyKey);
		// As for the header, there is no 3.5 exclude-key field for the footer.
		convStringSetting(settings, "java.footerDetectionExcludeKeys", "");
		convNumberSetting(settings, "java.blankLinesBeforeFooter", blankLinesBeforeFooter);
		convNumberSetting(settings, "java.blankLinesAfterFooter", blankLinesAfterFooter);
		convStringArraySetting(settings, "java.footerTemplate", footer);
		// The same inversion as for the header: a never-format footer in 3.5 maps to formatFooter
		// false.
		convBooleanSetting(settings, "java.formatFooter", !neverFormatFooter);
		// Fixed like the header mode; no 3.5 field affects the footer insertion mode.
		settings.setFooterIndex("java.footerInsertionMode", 2);
		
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
		// The names differ: alignTernaryConditions goes to the first-ternary-expression key, and
		// alignTernaryExpressions goes to the plain one.
		convBooleanSetting(settings, "java.alignFirstTernaryExpression", alignTernaryConditions);
		convBooleanSetting(settings, "java.alignTernaryExpressions", alignTernaryExpressions);
		// The 3.5 "TooLong" alignment flags map to the 4.0 "Exceeding" keys one to one.
		convBooleanSetting(settings, "java.alignExceedingComments", alignTooLongComments);
		convBooleanSetting(settings, "java.alignExceedingDeclarations", alignTooLongDeclarations);
		convBooleanSetting(settings, "java.alignExceedingAssignments", alignTooLongAssignments);
		
		convBracesSetting(settings, "java.generalBraceStyle", generalStyle);
		// No 3.5 field holds a separate enum style, so enums take the class/interface brace style.
		convBracesSetting(settings, "java.enumBraceStyle", classInterfaceStyle);
		convBracesSetting(settings, "java.classInterfaceBraceStyle", classInterfaceStyle);
		convBracesSetting(settings, "java.methodConstructorBraceStyle", methodStyle);
		convBracesSetting(settings, "java.tryCatchBraceStyle", tryCatchStyle);
		
		convBooleanSetting(settings, "java.insertBracesIntoForStatements", insertBracesAtFor);
		convBooleanSetting(settings, "java.insertBracesIntoIfElseStatements", insertBracesAtIfElse);
		convBooleanSetting(settings, "java.insertBracesIntoWhileStatements", insertBracesAtWhile);
		convBooleanSetting(settings, "java.insertBracesIntoDoWhileStatements", insertBracesAtDoWhile);
		// The 3.5 name is singular, "Parenthesis", and it maps to the plural "Parentheses" key.
		convBooleanSetting(settings, "java.insertParenthesesIntoConditions", insertParenthesisAtConditions);
		
		convBooleanSetting(settings, "java.singleIfStatementInOneLine", singleIfStatementInOneLine);
		convBooleanSetting(settings, "java.singleElseStatementInOneLine", singleElseStatementInOneLine);
		convBooleanSetting(settings, "java.specialElseIfTreatment", specialElseIfTreatment);
		
		convBooleanSetting(settings, "java.deleteJavaDocComments", deleteJavaDocComments);
		convBooleanSetting(settings, "java.formatJavaDocComments", formatJavaDocComments);
		convBooleanSetting(settings, "java.insertMissingJavaDocTags", insertMissingJavaDocTags);
		convBooleanSetting(settings, "java.deleteObsoleteJavaDocTags", deleteObsoleteJavaDocTags);
		
		// One 3.5 flag per visibility feeds both the interface keys here and the class keys below.
		// Splitting them later needs separate source fields.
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

		// Constructors reuse the method flags of the same visibility, because 3.5 keeps only one
		// set for both.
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
		// 4.0 has one key for both first-column rules. It is on if either 3.5 flag is set:
		// never-indent true with never-format false still gives true.
		convBooleanSetting(settings, "java.neverIndentAndFormatFirstColumnComments", neverIndentFirstColumnComments || neverFormatFirstColumnComments);
		
		convNumberSetting(settings, "java.keepBlankLines", keepBlankLines);
		convBooleanSetting(settings, "java.separateChunksByComments", separateChunksByComments);
		convBooleanSetting(settings, "java.separateChunksByExceedingLines", separateChunksByTooLongLines);
		// The 3.5 blank lines after a switch header become the 4.0 blank lines before the first
		// case block.
		convNumberSetting(settings, "java.blankLinesBeforeFirstCaseBlock", blankLinesAfterSwitch);
		// blankLinesBetweenChunks feeds both this key and blankLinesBeforeLocalVariables below.
		convNumberSetting(settings, "java.blankLinesBetweenDifferentStatements", blankLinesBetweenChunks);
		convNumberSetting(settings, "java.blankLinesBetweenCaseBlocks", blankLinesBetweenCaseBlocks);
		
		// comparableImportDepth becomes the import grouping depth.
		convNumberSetting(settings, "java.importGroupingDepth", comparableImportDepth);
		convNumberSetting(settings, "java.blankLinesToSeparateImportGroups", blankLinesToSeparateImports);
		convNumberSetting(settings, "java.blankLinesAfterLastImport", blankLinesAfterLastImport);
		// blankLinesAfterDeclarations covers both fields and local variables, the second one
		// further below.
		convNumberSetting(settings, "java.blankLinesAfterFields", blankLinesAfterDeclarations);
		convNumberSetting(settings, "java.blankLinesBeforeLocalVariables", blankLinesBetweenChunks);
		convNumberSetting(settings, "java.blankLinesAfterLocalVariables", blankLinesAfterDeclarations);
		convNumberSetting(settings, "java.blankLinesAfterMethods", blankLinesAfterMethods);
		// Constructors take the method spacing, because 3.5 has only one value for both.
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
		// End-of-line comments reuse the single-line comment spacing before and after, since 3.5
		// does not tell them apart.
		convNumberSetting(settings, "java.blankLinesBeforeEndOfLineComments", blankLinesBeforeSingleLineComments);
		convNumberSetting(settings, "java.blankLinesAfterEndOfLineComments", blankLinesAfterSingleLineComments);
		
		convNumberSetting(settings, "java.blankLinesAfterPackage", blankLinesAfterPackage);
		
		convBooleanSetting(settings, "java.paddingAssignmentOperators", separateAssignmentOperators);
		convBooleanSetting(settings, "java.paddingConditionalOperators", separateConditionalOperators);
		// The one comparison flag covers both equality and relational operators.
		convBooleanSetting(settings, "java.paddingEqualityOperators", separateComparisonOperators);
		convBooleanSetting(settings, "java.paddingRelationalOperators", separateComparisonOperators);
		// The one numerical flag covers additive, multiplicative, bitwise and shift operators.
		convBooleanSetting(settings, "java.paddingAdditiveOperators", separateNumericalOperators);
		convBooleanSetting(settings, "java.paddingMultiplicativeOperators", separateNumericalOperators);
		convBooleanSetting(settings, "java.paddingBitwiseOperators", separateNumericalOperators);
		convBooleanSetting(settings, "java.paddingShiftOperators", separateNumericalOperators);
		convBooleanSetting(settings, "java.paddingCastParentheses", paddingCastParenthesis);
		
		// The 3.5 statement-parenthesis padding is spread over annotation, control-statement,
		// synchronized and expression parentheses alike.
		convBooleanSetting(settings, "java.paddingSingleMemberAnnotationParentheses", paddingStatementParenthesis);
		convBooleanSetting(settings, "java.paddingNormalAnnotationParentheses", paddingStatementParenthesis);
		convBooleanSetting(settings, "java.paddingForParentheses", paddingStatementParenthesis);
		convBooleanSetting(settings, "java.paddingIfParentheses", paddingStatementParenthesis);
		convBooleanSetting(settings, "java.paddingWhileParentheses", paddingStatementParenthesis);
		convBooleanSetting(settings, "java.paddingCatchParentheses", paddingStatementParenthesis);
		convBooleanSetting(settings, "java.paddingSwitchParentheses", paddingStatementParenthesis);
		convBooleanSetting(settings, "java.paddingSynchronizedParentheses", paddingStatementParenthesis);
		convBooleanSetting(settings, "java.paddingExpressionParentheses", paddingStatementParenthesis);

		// These keys have no 3.5 source. They are fixed constants and do not follow the defaults.
		convBooleanSetting(settings, "java.noPaddingOfEmptyParentheses", true);
		convBooleanSetting(settings, "java.combinePaddingParentheses", false);
		
		convBooleanSetting(settings, "java.paddingMethodConstructorDeclarationParentheses", paddingMethodDeclarationParenthesis);
		convBooleanSetting(settings, "java.paddingMethodConstructorCallParentheses", paddingMethodCallParenthesis);
		convBooleanSetting(settings, "java.paddingBrackets", paddingBrackets);
		// Fixed like the empty-parentheses rule: empty brackets are never padded.
		convBooleanSetting(settings, "java.noPaddingOfEmptyBrackets", true);
		
		convBooleanSetting(settings, "java.paddingBracesOfInitializers", paddingBraces);
		// Fixed: empty initializer braces are never padded, whatever paddingBraces says.
		convBooleanSetting(settings, "java.noPaddingOfEmptyBracesInInitializers", true);
		
		convBooleanSetting(settings, "java.spaceBeforeMethodConstructorDeclarationParentheses", spaceBeforeMethodDeclarationParenthesis);
		convBooleanSetting(settings, "java.spaceBeforeMethodConstructorCallParentheses", spaceBeforeMethodCallParenthesis);
		convBooleanSetting(settings, "java.spaceBeforeBrackets", spaceBeforeBrackets);
		convBooleanSetting(settings, "java.spaceBeforeBracketsInTypes", spaceBeforeBracketsInTypes);
		// One 3.5 flag controls the space before the parentheses of every statement keyword listed
		// through assert.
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
		
		// maxFieldElementsPerLine becomes the limit for array elements on one line.
		convNumberSetting(settings, "java.maxArrayElementsInOneLine", maxFieldElementsPerLine);
		
		convBooleanSetting(settings, "java.wrapLines", wrapLines);
		convBooleanSetting(settings, "java.wrapBecauseOfComments", wrapBecauseOfComments);
		// wrapLongMethodNames is carried over as the chained method/constructor call wrapping
		// flag.
		convBooleanSetting(settings, "java.wrapChainedMethodConstructorCalls", wrapLongMethodNames);
		convNumberSetting(settings, "java.maxLineLength", maxLineLength);

		convAbsoluteRelativeINumberSetting(settings, "java.deepIndent", deepIndent);
		convAbsoluteRelativeINumberSetting(settings, "java.deepIndentForMultipleDeclarations", deepIndentForMultipleDeclarations);
		// The 3.5 forceIndent value becomes the 4.0 alternative indent.
		convNumberSetting(settings, "java.alternativeIndent", forceIndent);
		// There is no conversion helper for this pair, so the 3.5 number becomes a flag directly:
		// 0 gives false and any other value, such as 3, gives true.
		settings.setBoolean("java.avoidConfusingIndentations", forceIndentTolerance != 0);

		convBooleanSetting(settings, "java.allowWrappingAfterAssignments", allowWrappingAfterAssignments);
		convBooleanSetting(settings, "java.wrapDeclarationInitializersToRightSide", wrapDeclarationAssignmentsToRightSide);
		convBooleanSetting(settings, "java.allowWrappingAfterLeftParentheses", allowWrappingAfterParenthesis);
		convBAWrappingSetting(settings, "java.wrapConditionalOperators", wrapAfterConditionalOperators);
		convBAWrappingSetting(settings, "java.wrapComparisonOperators", wrapAfterComparisonOperators);
		convBAWrappingSetting(settings, "java.wrapNumericalOperators", wrapAfterNumericalOperators);
		convWrappingSetting(settings, "java.wrapThrows", alwaysWrapThrows);
		convWrappingSetting(settings, "java.wrapExtends", alwaysWrapExtends);
		convWrappingSetting(settings, "java.wrapImplements", alwaysWrapImplements);		
		convNumberSetting(settings, "java.indentWrappedThrows", indentWrappedThrows);
		convNumberSetting(settings, "java.indentWrappedExtends", indentWrappedExtends);
		convNumberSetting(settings, "java.indentWrappedImplements", indentWrappedImplements);
		
		// Sorting is always forced off, whatever the defaults say, so a converted configuration
		// never starts reordering type, member or import declarations.
		settings.setBoolean("java.sortTypeDeclarations", false);
		settings.setBoolean("java.sortClassInterfaceEnumDeclarations", false);
		settings.setBoolean("java.sortImportDeclarations", false);
				
		return settings;
	}

	/**
	 * Reference fields start as null, int fields as -1 and flags as false. A field that is never
	 * assigned reaches the conversion helpers with exactly these values.
	 */
	private String date = null;
	private String conventionNotePosition = null;
	private String conventionName = null;
	/**
	 * -1 is the value before assignment; the same applies to every int field below.
	 */
	private int blankLinesToSeparateConventionNote = -1;
	private String jindentNotePosition = null;
	private int blankLinesToSeparateJindentNote = -1;

	/**
	 * The header fields feed the java.header* keys. headerIdentifyKey becomes the include keys.
	 */
	private int headerSmartMode = -1;
	private String headerIdentifyKey = null;
	private int blankLinesBeforeHeader = -1;
	private String[] header = null;
	private int blankLinesAfterHeader = -1;

	/**
	 * The footer fields mirror the header fields and feed the java.footer* keys.
	 */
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
	
	/** for braces setting */
	private BraceObject generalStyle = new BraceObject(), classInterfaceStyle = new BraceObject(), methodStyle = new BraceObject(), 
		tryCatchStyle = new BraceObject();
	/**
	 * These flags feed the insert-braces keys and the single-line if/else keys.
	 * insertParenthesisAtConditions feeds the conditions-parentheses key.
	 */
	private boolean insertBracesAtIfElse = false, insertBracesAtFor = false, insertBracesAtWhile = false, insertBracesAtDoWhile = false, 
		insertParenthesisAtConditions = false, singleIfStatementInOneLine = false, singleElseStatementInOneLine = false, 
		specialElseIfTreatment = false;

	private boolean deleteJavaDocComments = false;
	private boolean formatJavaDocComments = false;
	private boolean insertMissingJavaDocTags = false;
	private boolean deleteObsoleteJavaDocTags = false;
	
	/**
	 * Each of these flags is read twice during conversion: class/interface for two key groups, and
	 * method for methods and constructors.
	 */
	private boolean createPrivateClassInterfaceJavaDocs = false, createProtectedClassInterfaceJavaDocs = false, 
			createPublicClassInterfaceJavaDocs = false, createFriendlyClassInterfaceJavaDocs = false, 
			createPrivateMethodJavaDocs = false, createProtectedMethodJavaDocs = false, createPublicMethodJavaDocs = false, 
			createFriendlyMethodJavaDocs = false, createPrivateFieldJavaDocs = false, createProtectedFieldJavaDocs = false, 
			createPublicFieldJavaDocs = false, createFriendlyFieldJavaDocs = false, sortExceptionsInTemplates = false;
	/**
	 * Template lines are passed on as whole arrays to the matching javaDoc* keys; null is what
	 * arrives when a template was never set.
	 */
	private String[] javaDocMethodTop = null, javaDocMethodParamSeparator = null, javaDocMethodParam = null;
	private String javaDocMethodReturn[] = null;
	private String[] javaDocMethodExceptionSeparator = null, javaDocMethodException = null, javaDocMethodBottom = null, 
		javaDocConstructorTop = null, javaDocConstructorParamSeparator = null, javaDocConstructorParam = null, 
		javaDocConstructorExceptionSeparator = null, javaDocConstructorException = null, javaDocConstructorBottom = null, 
		javaDocClass = null, javaDocInterface = null, javaDocField = null;

	private boolean deleteBlockComments = false, deleteSingleLineComments = false, deleteTrailingComments = false, 
		deleteEndOfLineComments = false;
	private boolean formatBlockComments = false, formatSingleLineComments = false, formatTrailingComments = false, 
		formatEndOfLineComments = false;
	/**
	 * Both first-column flags feed one combined 4.0 key, so they cannot be converted
	 * independently.
	 */
	private boolean neverIndentFirstColumnComments = false;
	private boolean neverFormatFirstColumnComments = false;
	/**
	 * The header and footer never-format flags are read inverted during conversion.
	 */
	private boolean neverFormatHeader = false;
	private boolean neverFormatFooter = false;
	
	private int keepBlankLines = -1;
	private boolean separateChunksByComments = false;
	private boolean separateChunksByTooLongLines = false;
	/**
	 * This value is written to two 4.0 keys: between different statements and before local
	 * variables.
	 */
	private int blankLinesBetweenChunks = -1;
	private int blankLinesBetweenCaseBlocks = -1;

	/**
	 * Written to the import grouping depth key.
	 */
	private int comparableImportDepth = -1;
	private int blankLinesToSeparateImports = -1;
	/**
	 * This value is written to both the fields and the local variables blank-line keys.
	 */
	private int blankLinesAfterDeclarations = -1;
	/**
	 * This value is written to both the methods and the constructors blank-line keys.
	 */
	private int blankLinesAfterMethods = -1;
	private int blankLinesAfterClasses = -1;
	private int blankLinesAfterInterfaces = -1;
	
	private int blankLinesBeforeFilteredCode = -1;
}
