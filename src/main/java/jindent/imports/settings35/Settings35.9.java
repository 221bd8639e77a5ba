package jindent.imports.settings35;

import jindent.settings.VersionInfo;

/*
 * Settings in the 3.5 format. A value of -1, null or false marks a setting
 * that has not been given.
 */
public class Settings35
implements VersionInfo, Cloneable{

	/**
	 * A String setting is not given only while null. An empty string counts as given.
	 */
	private String
		date = null,
		conventionNotePosition = null,
		conventionName = null,
		conventionNote = null;

	/**
	 * For every int setting only -1 means not given. Any other value, including 0 or another
	 * negative number, counts as given.
	 */
	private int
		blankLinesToSeparateConventionNote = -1;

	private String
		jindentNotePosition = null;

	private int
		blankLinesToSeparateJindentNote = -1,
		headerSmartMode = -1;

	/**
	 * An empty key counts as given, because only null is the "not given" mark.
	 */
	private String
		headerIdentifyKey = null;

	private int
		blankLinesBeforeHeader = -1;

	/**
	 * Only null counts as not given. An empty array is non-null, so a header of zero lines still
	 * counts as given.
	 */
	private String[]
		header = null;

	private int
		blankLinesAfterHeader = -1,
		footerSmartMode = -1;

	/**
	 * As with the header key, only null marks this as not given.
	 */
	private String
		footerIdentifyKey = null;

	private int
		blankLinesBeforeFooter = -1;

	/**
	 * As with the header, an empty footer array counts as given.
	 */
	private String[]
		footer = null;

	private int
		blankLinesAfterFooter = -1,
		tabulatorSize = -1,
		indentSize = -1,
		firstLevelIndent = -1,
		indentCaseFromSwitch = -1;

	/**
	 * These flags are not given while false and count as given only when true.
	 */
	private boolean
		labelNewLine = false,
		indentLabels = false;

	private int
		minimumCommentIndent = -1;

	/**
	 * For these flags false is both the default and the "not given" mark. A flag set to false on
	 * purpose cannot be told from one never given, and only true makes the settings non-empty.
	 */
	private boolean
		indentLeadingsByTabs = false,
		indentCommentsByTabs = false,
		indentDeclarationsByTabs = false,
		indentAssignmentsByTabs = false,
		alignDeclarations = false,
		alignAssignments = false,
		alignTernaryConditions = false,
		alignTernaryExpressions = false,
		alignComments = false,
		alignTooLongComments = false,
		alignTooLongDeclarations = false,
		alignTooLongAssignments = false,
		insertBracesAtIfElse = false,
		insertBracesAtFor = false,
		insertBracesAtWhile = false,
		insertBracesAtDoWhile = false,
		insertParenthesisAtConditions = false,
		singleIfStatementInOneLine = false,
		singleElseStatementInOneLine = false,
		specialElseIfTreatment = false,
		deleteJavaDocComments = false,
		formatJavaDocComments = false,
		insertMissingJavaDocTags = false,
		deleteObsoleteJavaDocTags = false,
		createPrivateClassInterfaceJavaDocs = false,
		createProtectedClassInterfaceJavaDocs = false,
		createPublicClassInterfaceJavaDocs = false,
		createFriendlyClassInterfaceJavaDocs = false,
		createPrivateMethodJavaDocs = false,
		createProtectedMethodJavaDocs = false,
		createPublicMethodJavaDocs = false,
		createFriendlyMethodJavaDocs = false,
		createPrivateFieldJavaDocs = false,
		createProtectedFieldJavaDocs = false,
		createPublicFieldJavaDocs = false,
		createFriendlyFieldJavaDocs = false,
		sortExceptionsInTemplates = false;

	/**
	 * These templates are not given while null. An empty array counts as given.
	 */
	private String[]
		javaDocMethodTop = null,
		javaDocMethodParamSeparator = null,
		javaDocMethodParam = null,
		javaDocMethodReturn = null,
		javaDocMethodExceptionSeparator = null,
		javaDocMethodException = null,
		javaDocMethodBottom = null,
		javaDocConstructorTop = null,
		javaDocConstructorParamSeparator = null,
		javaDocConstructorParam = null,
		javaDocConstructorExceptionSeparator = null,
		javaDocConstructorException = null,
		javaDocConstructorBottom = null,
		javaDocClass = null,
		javaDocInterface = null,
		javaDocField = null;

	/**
	 * These comment flags also use false as the "not given" mark.
	 */
	private boolean
		deleteBlockComments = false,
		deleteSingleLineComments = false,
		deleteTrailingComments = false,
		deleteEndOfLineComments = false,
		formatBlockComments = false,
		formatSingleLineComments = false,
		formatTrailingComments = false,
		formatEndOfLineComments = false,
		neverIndentFirstColumnComments = false,
		neverFormatFirstColumnComments = false,
		neverFormatHeader = false,
		neverFormatFooter = false;

	/**
	 * For these counts, 0 is a given value and only -1 means not given.
	 */
	private int
		keepBlankLines = -1,
		minLinesToInsertBlankLineInClasses = -1,
		minLinesToInsertBlankLineInMethods = -1;

	/**
	 * These flags count as given only when true.
	 */
	private boolean
		separateChunksByComments = false,
		separateChunksByTooLongLines = false,
		allowBreakSeparatedFromCaseBlock = false;

	/**
	 * For these counts, 0 is a given value and only -1 means not given.
	 */
	private int
		blankLinesBetweenChunks = -1,
		blankLinesBetweenCaseBlocks = -1,
		comparableImportDepth = -1,
		blankLinesToSeparateImports = -1,
		blankLinesBetweenClassInterface = -1,
		blankLinesAfterDeclarations = -1,
		blankLinesAfterMethods = -1,
		blankLinesAfterClasses = -1,
		blankLinesAfterInterfaces = -1;

	/**
	 * This builds the copy through the constructor that takes a Settings35 rather than through
	 * super.clone(), so the fields it carries over depend on that constructor.
	 */
	public Object clone(){
		return new Settings35(this);
	}

	// true when no setting has been given a value
	boolean isEmpty(){
		// Each check must match the field's initializer exactly (-1, null or false), so a field
		// added to this class must be added here too. Otherwise a settings object with only that
		// field given would still report empty. The && chain stops at the first given setting, and
		// the order of the checks never changes the result.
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

}
