package jindent.imports.settings35;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import jindent.JindentException;
import jindent.settings.VersionInfo;

/**
 * Holds formatter settings as plain fields with get and set pairs, together with the raw
 * properties they are read from. The property getters check and convert entries from that table
 * and throw JindentException, with the property name, on a missing or malformed entry.
 */
public class Settings35 implements VersionInfo, Cloneable {
  /**
   * determines the line separator of the system
   */
  String lineSeparator = systemProperties.getProperty("line.separator");
  /**
   * determines the default encoding of the system
   */
  String defaultEncoding = systemProperties.getProperty("file.encoding");

  // Setting variables
  private boolean labelNewLine = false;
  private boolean indentLabels = false;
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
  private boolean spaceAfterCasting = false;
  private boolean noSpacesInEmptyForExpressions = false;
  /**
   * The int settings start at -1, a value getNumberProperty never returns because it rejects
   * negatives. Values read from a file range from 0 up to Integer.MAX_VALUE for "infinite".
   */
  private int maxFieldElementsPerLine = -1;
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

  /**
   * Every typed property getter reads from this table. A missing key always ends in a
   * JindentException naming the property, never in a fallback value.
   */
  private Properties jindentProperties = new Properties(); // saves loaded properties

  // cached class object used to load resources
  static Class class$jindent$imports$settings35$Settings35;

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
    // The condition-bang getter and setter are alternate names for the same field as the
    // AfterAndOr pair. Setting through either one changes what both report.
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
    // The grouped setter changes method declaration, method call and statement padding together.
    // Cast padding is left unchanged.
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
    // Only the statement setting is reported. After the individual setters give the three
    // parenthesis kinds different values, this getter can disagree with the other two.
    return paddingStatementParenthesis;
  }

  /**
   * sets: padding in brackets
   *
   * @param paddingBrackets
   */
  public void setPaddingBrackets(boolean paddingBrackets) {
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
    // Outer whitespace is removed first, then at most one double quote from each end, so
    // whitespace inside the quotes stays. Example: `  " a b "  ` gives ` a b `. A lone `"` gives
    // an empty result, because after dropping the leading quote nothing is left to end with one. A
    // null argument throws NullPointerException.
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
    String exceptionText;
    String valueString = jindentProperties.getProperty(propertyName);
    if (valueString == null) {
      exceptionText = "Cannot find property \"" + propertyName + "\".";
      throw new JindentException(exceptionText);
    } else if (valueString.startsWith("\"") && valueString.startsWith("\"")) {
      try {
        // The pattern is tested by building a SimpleDateFormat and formatting the current date. An
        // invalid pattern raises IllegalArgumentException, which is turned into a JindentException
        // naming the property.
        SimpleDateFormat testDateFormat = new SimpleDateFormat(valueString);
        testDateFormat.format(new Date());
      } catch (IllegalArgumentException illegExc) {
        exceptionText = "Setting of property \"" + propertyName + "\"" + " is not a time pattern string value.";
        throw new JindentException(exceptionText);
      }
      // The test formatter is discarded, and only the pattern string with its quotes removed is
      // returned.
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
    String valueString = jindentProperties.getProperty(propertyName);
    if (valueString == null) { // property doesn't exist
      exceptionText = "Cannot find property \"" + propertyName + "\".";
      throw new JindentException(exceptionText);
    } else {
      // A string setting must begin with a double quote, and an unquoted value is rejected as not
      // a string. The returned value has its outer whitespace and one quote at each end removed.
      if (valueString.startsWith("\"") && valueString.startsWith("\"")) {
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
    boolean readProperties;
    int actualEntry = -1;
    String actualPropertyName, valueString;
    Vector helpVector = new Vector(128);
    // The loop runs at most 100 times. When index 99 is found, the actualEntry < 99 test ends it
    // regardless of what follows.
    do {
      // read all property elements until property is not found
      if (++actualEntry < 10) {
        actualPropertyName = propertyName + "[0" + actualEntry + "]";
      } else {
        actualPropertyName = propertyName + "[" + actualEntry + "]";
      }
      valueString = jindentProperties.getProperty(actualPropertyName);
      // The assignment records whether this index existed, and the loop condition reuses it, so
      // the first missing key ends the scan.
      if (readProperties = valueString != null) {
        valueString = trimString(valueString);
        // Only an empty first element is dropped, so name[00] with no value stands for an empty
        // list. An empty value at any later index is kept as an empty string.
        if (!valueString.equals("") || actualEntry != 0)
          helpVector.addElement(valueString);
      }
    } while (actualEntry < 99 && readProperties);

    // actualEntry is still 0 only when name[00] itself is missing. If name[00] exists but is
    // empty, the loop has moved past it and an empty array is returned. Example: a[00]="x",
    // a[01]="y" and no a[02] end the loop with actualEntry 2 and give {"x", "y"}.
    if (actualEntry == 0) {
      throw new JindentException("Cannot find property \"" + propertyName + "[00]\".");
    } else {
      // The count can be one less than actualEntry when an empty first element was skipped. The
      // copy keeps the order of the indices.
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
    String exceptionText, actualPropertyName = new String(), valueString;
    actualPropertyName = propertyName;
    valueString = jindentProperties.getProperty(actualPropertyName);
    if (valueString == null) { // property doesn't exist
      exceptionText = "Cannot find property \"" + propertyName + "\".";
      throw new JindentException(exceptionText);
    } else {
      try {
        // The trimmed value reads as true only when it equals "true" ignoring case. Any other
        // text, such as "yes" or "1", reads as false.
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
    String exceptionText, actualPropertyName = new String(), valueString;
    actualPropertyName = propertyName;
    // The value "infinite" in any letter case maps to Integer.MAX_VALUE. It is compared before
    // trimming, so surrounding spaces send it on to parseInt, where it is reported as not an
    // integer value.
    valueString = jindentProperties.getProperty(actualPropertyName);
    if (valueString == null) { // property doesn't exist
      exceptionText = "Cannot find property \"" + propertyName + "\".";
      throw new JindentException(exceptionText);
    } else if (valueString.toLowerCase().equals("infinite")) {
      // infinite as Property value
      return Integer.MAX_VALUE;
    } else {
      try {
        // Text outside the int range fails here as well and is reported as not an integer value.
        int return_int = Integer.parseInt(valueString.trim());
        // Zero is accepted and only negatives are rejected. This JindentException is not a
        // NumberFormatException, so it leaves the method with the "positive integer" text instead
        // of being caught below.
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
    try {
      // Delegates to the two-argument form with the system default encoding.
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
    BufferedInputStream bufIS;
    try {
      // A relative path is resolved by FileInputStream against the working directory.
      FileInputStream fis = new FileInputStream(propFileName);
      bufIS = new BufferedInputStream(fis);
      // An UnsupportedEncodingException is not caught here and reaches the caller unchanged.
      readProperties(bufIS, encoding);
    } catch (FileNotFoundException fnex) {
      // Wrong path of property file
      exceptionText = "Cannot find property file \"" + propFileName + "\" (read from path).";
      // A missing file is rethrown as a new FileNotFoundException whose text carries the path and
      // "(read from path)". The original exception is not attached.
      throw new FileNotFoundException(exceptionText);
    } catch (JindentException jindex) {
      // Wrong setting in property file
      exceptionText = "Wrong setting in property file \"" + propFileName + "\" (read from path):"
                      + lineSeparator + jindex.getMessage();
      // Setting errors are rewrapped with the file name first and the inner message on the next
      // line, using the system line separator. Only the inner message is carried over.
      throw new JindentException(exceptionText);
    }
    try {
      // The stream is closed only after readProperties returns normally. A failure while closing
      // is reported as a JindentException rather than an IOException.
      bufIS.close();
    } catch (IOException ioex) {
      exceptionText = "Was not able to close property file \"" + propFileName + "\" (read from path).";
      throw new JindentException(exceptionText);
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
    try {
      // Delegates to the two-argument form with the system default encoding, as readFile does.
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
    // The class object is stored in the static field on first use and reused afterwards.
    InputStream is = (class$jindent$imports$settings35$Settings35 == null
                      ? (class$jindent$imports$settings35$Settings35 = class$("jindent.imports.settings35.Settings35"))
                      : class$jindent$imports$settings35$Settings35).getResourceAsStream(propFileName);
    // Text for Exception
    String exceptionText;
    BufferedInputStream bufIS = new BufferedInputStream(is);
    // getResourceAsStream returns null when the resource does not exist, and that case is reported
    // as FileNotFoundException with "(read from resource)".
    if (is != null) {
      try {
        readProperties(bufIS, encoding);
      } catch (JindentException jindex) {
        // wrong value in property file
        exceptionText = "Wrong setting in property file \"" + propFileName + "\" (read from resource):"
                        + lineSeparator + jindex.getMessage();
        // Setting errors are wrapped the same way as for a file path, marked "(read from
        // resource)".
        throw new JindentException(exceptionText);
      }
      try {
        bufIS.close();
      } catch (IOException ioex) {
        exceptionText = "Was not able to close property file \"" + propFileName + "\" (read from resource).";
        throw new JindentException(exceptionText);
      }
    } else { // open of resource input stream was not successfull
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
    // The lookup is the same as in the two-argument readFileFromResource. Only the message wording
    // differs, with sourceName in place of "resource".
    InputStream is = (class$jindent$imports$settings35$Settings35 == null
                      ? (class$jindent$imports$settings35$Settings35 = class$("jindent.imports.settings35.Settings35"))
                      : class$jindent$imports$settings35$Settings35).getResourceAsStream(propFileName);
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
      }
      try {
        bufIS.close();
      } catch (IOException ioex) {
        exceptionText = "Was not able to close property file \"" + propFileName + "\" (read from "
                        + sourceName + ").";
        throw new JindentException(exceptionText);
      }
    } else { // open of resource input stream was not successfull
      exceptionText = "Cannot find property file \"" + propFileName + "\" (read from " +
                      sourceName + ").";
      throw new FileNotFoundException(exceptionText);
    }
  }

}
