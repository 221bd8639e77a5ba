package jindent.imports.settings35;
import jindent.settings.VersionInfo;

/**
 * Holder of imported formatting settings. Setters store values as given, with no range or null
 * check, and getters return them unchanged. Brace settings are split into four groups (general,
 * class/interface, method, try/catch), each forwarding to its own BraceObject.
 */
public class Settings35 implements VersionInfo, Cloneable {
    private String date = null;
    private String conventionNotePosition = null;
    private String conventionName = null;
    private String conventionNote = null;
    private String jindentNotePosition = null;
    /**
     * Every int setting starts at -1 and every String or array at null. A reader can tell a value
     * that was never loaded from a real 0 or empty text, as long as no caller stores -1 or null
     * itself. Booleans start at false and give no such hint, since unset and false look the same.
     */
    private int headerSmartMode = -1;
    private int blankLinesBeforeHeader = -1;
    private String[] header = null;
    private int blankLinesAfterHeader = -1;
    private int footerSmartMode = -1;
    private int blankLinesBeforeFooter = -1;
    private String[] footer = null;
    private int blankLinesAfterFooter = -1;
    private int tabulatorSize = -1;
    private int indentSize = -1;
    private int firstLevelIndent = -1;
    private int indentCaseFromSwitch = -1;
    private int minimumCommentIndent = -1;
    /**
     * The by-tabs flags are independent of each other and of tabulatorSize. Setting one never
     * changes another.
     */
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
     * Each of the four brace styles gets its own BraceObject at construction, so the delegating
     * setters below never meet null. Setting one style leaves the other three untouched. No method
     * in this class replaces these instances.
     */
    private BraceObject generalStyle = new BraceObject();
    private BraceObject classInterfaceStyle = new BraceObject();
    private BraceObject methodStyle = new BraceObject();
    private BraceObject tryCatchStyle = new BraceObject();
    /**
     * The brace-insertion, one-line and JavaDoc flags all start false. A loader that skips one
     * leaves that flag false, indistinguishable from an explicit false.
     */
    private boolean insertBracesAtIfElse = false;
    private boolean insertBracesAtFor = false;
    private boolean insertBracesAtWhile = false;
    private boolean insertBracesAtDoWhile = false;
    private boolean insertParenthesisAtConditions = false;
    private boolean singleIfStatementInOneLine = false;
    private boolean singleElseStatementInOneLine = false;
    private boolean specialElseIfTreatment = false;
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

    /**
     * The smart mode is an int code whose values are not checked here. Any int, including the
     * initial -1, can be stored and read back.
     */
    public void setHeaderSmartMode(int headerSmartMode) {
        this.headerSmartMode = headerSmartMode;
    }

    public int getHeaderSmartMode() {
        return headerSmartMode;
    }

    /**
     * Blank-line counts are not validated. The initial -1 stays until a caller stores a count, and
     * negative counts are not rejected.
     */
    public void setBlankLinesBeforeHeader(int blankLinesBeforeHeader) {
        this.blankLinesBeforeHeader = blankLinesBeforeHeader;
    }

    public int getBlankLinesBeforeHeader() {
        return blankLinesBeforeHeader;
    }

    /**
     * Keeps the caller's array itself, without copying. Later edits to that array, or to the one
     * getHeader returns, change this setting directly. null is accepted and puts the field back to
     * its initial state.
     */
    public void setHeader(String[] header) {
        this.header = header;
    }

    public String[] getHeader() {
        return header;
    }

    public void setBlankLinesAfterHeader(int blankLinesAfterHeader) {
        this.blankLinesAfterHeader = blankLinesAfterHeader;
    }

    public int getBlankLinesAfterHeader() {
        return blankLinesAfterHeader;
    }

    /**
     * Independent of headerSmartMode; header and footer modes never affect each other in this
     * class.
     */
    public void setFooterSmartMode(int footerSmartMode) {
        this.footerSmartMode = footerSmartMode;
    }

    public int getFooterSmartMode() {
        return footerSmartMode;
    }

    public void setBlankLinesBeforeFooter(int blankLinesBeforeFooter) {
        this.blankLinesBeforeFooter = blankLinesBeforeFooter;
    }

    public int getBlankLinesBeforeFooter() {
        return blankLinesBeforeFooter;
    }

    /**
     * Same as setHeader: the caller's array is stored as is. Edits made through it, or through the
     * array getFooter returns, change the footer here. null is accepted.
     */
    public void setFooter(String[] footer) {
        this.footer = footer;
    }

    public String[] getFooter() {
        return footer;
    }

    public void setBlankLinesAfterFooter(int blankLinesAfterFooter) {
        this.blankLinesAfterFooter = blankLinesAfterFooter;
    }

    public int getBlankLinesAfterFooter() {
        return blankLinesAfterFooter;
    }

    /**
     * Kept as text exactly as given. Nothing here parses the date or checks its format, so an
     * empty or malformed string is stored too.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    /**
     * Position values are free text. No set of allowed positions is enforced, and null is stored
     * like any other value.
     */
    public void setConventionNotePosition(String conventionNotePosition) {
        this.conventionNotePosition = conventionNotePosition;
    }

    public String getConventionNotePosition() {
        return conventionNotePosition;
    }

    public void setConventionName(String conventionName) {
        this.conventionName = conventionName;
    }

    public String getConventionName() {
        return conventionName;
    }

    public void setConventionNote(String conventionNote) {
        this.conventionNote = conventionNote;
    }

    public String getConventionNote() {
        return conventionNote;
    }

    /**
     * Alias of setConventionNote. Both write the same conventionNote field, so whichever of the
     * two is called last wins. getConventionNote and getConventionString always return the same
     * value.
     */
    public void setConventionString(String conventionNote) {
        this.conventionNote = conventionNote;
    }

    /**
     * Reads conventionNote, the same field that getConventionNote returns. There is no separate
     * convention-string value.
     */
    public String getConventionString() {
        return conventionNote;
    }

    public void setJindentNotePosition(String jindentNotePosition) {
        this.jindentNotePosition = jindentNotePosition;
    }

    public String getJindentNotePosition() {
        return jindentNotePosition;
    }

    /**
     * Stored without checks, so 0 or negative sizes pass through unchanged. Any limit has to be
     * applied by the code that reads the value.
     */
    public void setTabulatorSize(int tabulatorSize) {
        this.tabulatorSize = tabulatorSize;
    }

    public int getTabulatorSize() {
        return tabulatorSize;
    }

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
     * Taken as is, like the tab size. Nothing here ties it to tabulatorSize, so an indent of 3
     * with a tab size of 8 is accepted just as well as 4 with 8.
     */
    public void setIndentSize(int indentSize) {
        this.indentSize = indentSize;
    }

    public int getIndentSize() {
        return indentSize;
    }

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
     * Only this overload changes indentCaseFromSwitch. If a loader calls just the boolean form,
     * the field keeps its initial -1.
     */
    public void setIndentCaseFromSwitch(int indentCaseFromSwitch) {
        this.indentCaseFromSwitch = indentCaseFromSwitch;
    }

    public int getIndentCaseFromSwitch() {
        return indentCaseFromSwitch;
    }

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
     * Not checked against tabulatorSize or indentSize; any int is stored, including 0 and
     * negatives.
     */
    public void setMinimumCommentIndent(int minimumCommentIndent) {
        this.minimumCommentIndent = minimumCommentIndent;
    }

    public int getMinimumCommentIndent() {
        return minimumCommentIndent;
    }

    /**
     * Returns the live BraceObject, not a copy. Changes made through it show up in every *General
     * getter here and in anything else holding this reference. It is package-private, so only code
     * in this package can reach it.
     */
    BraceObject getGeneralBraceObject() {
        return generalStyle;
    }

    /**
     * Forwards to the general BraceObject; any check or meaning of the flag is left to
     * BraceObject. The same pattern holds for every *General, *ClassInterface, *Method and
     * *TryCatch accessor below, each touching only its own group.
     */
    public void setLeftBraceNewLineGeneral(boolean leftBraceNewLine) {
        generalStyle.setLeftBraceNewLine(leftBraceNewLine);
    }

    public boolean getLeftBraceNewLineGeneral() {
        return generalStyle.getLeftBraceNewLine();
    }

    public void setRightBraceNewLineGeneral(boolean rightBraceNewLine) {
        generalStyle.setRightBraceNewLine(rightBraceNewLine);
    }

    public boolean getRightBraceNewLineGeneral() {
        return generalStyle.getRightBraceNewLine();
    }

    public void setIndentLeftBraceGeneral(int indentLeftBrace) {
        generalStyle.setIndentLeftBrace(indentLeftBrace);
    }

    public int getIndentLeftBraceGeneral() {
        return generalStyle.getIndentLeftBrace();
    }

    public void setIndentRightBraceGeneral(int indentRightBrace) {
        generalStyle.setIndentRightBrace(indentRightBrace);
    }

    public int getIndentRightBraceGeneral() {
        return generalStyle.getIndentRightBrace();
    }

    public void setIndentAfterRightBraceGeneral(int indentAfterRightBrace) {
        generalStyle.setIndentAfterRightBrace(indentAfterRightBrace);
    }

    public int getIndentAfterRightBraceGeneral() {
        return generalStyle.getIndentAfterRightBrace();
    }

    public void setCuddleEmptyBracesGeneral(boolean cuddleEmptyBraces) {
        generalStyle.setCuddleEmptyBraces(cuddleEmptyBraces);
    }

    public boolean getCuddleEmptyBracesGeneral() {
        return generalStyle.getCuddleEmptyBraces();
    }

    public void setIndentCuddledBracesGeneral(int indentCuddledBraces) {
        generalStyle.setIndentCuddledBraces(indentCuddledBraces);
    }

    public int getIndentCuddledBracesGeneral() {
        return generalStyle.getIndentCuddledBraces();
    }

    public void setNoBlankLinesAfterLeftBraceGeneral(boolean noBlankLinesAfterLeftBrace) {
        generalStyle.setNoBlankLinesAfterLeftBrace(noBlankLinesAfterLeftBrace);
    }

    public boolean getNoBlankLinesAfterLeftBraceGeneral() {
        return generalStyle.getNoBlankLinesAfterLeftBrace();
    }

    /**
     * Live class/interface BraceObject, shared the same way as the one from getGeneralBraceObject.
     */
    BraceObject getClassInterfaceBraceObject() {
        return classInterfaceStyle;
    }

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

    public void setNoBlankLinesAfterLeftBraceClassInterface(boolean noBlankLinesAfterLeftBrace) {
        classInterfaceStyle.setNoBlankLinesAfterLeftBrace(noBlankLinesAfterLeftBrace);
    }

    public boolean getNoBlankLinesAfterLeftBraceClassInterface() {
        return classInterfaceStyle.getNoBlankLinesAfterLeftBrace();
    }

    /**
     * Live method BraceObject, shared the same way as the one from getGeneralBraceObject.
     */
    BraceObject getMethodBraceObject() {
        return methodStyle;
    }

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
     * Live try/catch BraceObject, shared the same way as the one from getGeneralBraceObject.
     */
    BraceObject getTryCatchBraceObject() {
        return tryCatchStyle;
    }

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

    public void setInsertBracesAtIfElse(boolean insertBracesAtIfElse) {
        this.insertBracesAtIfElse = insertBracesAtIfElse;
    }

    public boolean getInsertBracesAtIfElse() {
        return insertBracesAtIfElse;
    }

    public void setInsertBracesAtFor(boolean insertBracesAtFor) {
        this.insertBracesAtFor = insertBracesAtFor;
    }

    public boolean getInsertBracesAtFor() {
        return insertBracesAtFor;
    }

    public void setInsertBracesAtWhile(boolean insertBracesAtWhile) {
        this.insertBracesAtWhile = insertBracesAtWhile;
    }

    public boolean getInsertBracesAtWhile() {
        return insertBracesAtWhile;
    }

    public void setInsertBracesAtDoWhile(boolean insertBracesAtDoWhile) {
        this.insertBracesAtDoWhile = insertBracesAtDoWhile;
    }

    public boolean getInsertBracesAtDoWhile() {
        return insertBracesAtDoWhile;
    }

    public void setInsertParenthesisAtConditions(boolean insertParenthesisAtConditions) {
        this.insertParenthesisAtConditions = insertParenthesisAtConditions;
    }

    public boolean getInsertParenthesisAtConditions() {
        return insertParenthesisAtConditions;
    }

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

    public void setCreatePrivateFieldJavaDocs(boolean createPrivateFieldJavaDocs) {
        this.createPrivateFieldJavaDocs = createPrivateFieldJavaDocs;
    }

    public boolean getCreatePrivateFieldJavaDocs() {
        return createPrivateFieldJavaDocs;
    }

    public void setCreateProtectedFieldJavaDocs(boolean createProtectedFieldJavaDocs) {
        this.createProtectedFieldJavaDocs = createProtectedFieldJavaDocs;
    }

}
