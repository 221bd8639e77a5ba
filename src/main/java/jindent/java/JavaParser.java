/*
 * Turns the element tree built by a token producer into formatted output. The public entry point
 * adds a leading inserted token. It then recurses through source element lists: each list is
 * sorted, and blank lines and separator comments are added between neighbours. Leaves convert
 * their token span; nodes convert their top span, their children and their bottom span. Each token
 * is handled by kind and changes shared state: indentation width, output column, alignment group
 * counters, the grammar stack, chunk levels and line-wrap suppression. Tokens must therefore be
 * converted in list order. A later pass over block markers adds line feeds near braces, and the
 * alignment hooks compute column maxima for each indent group kind.
 */
package jindent.java;

import java.util.StringTokenizer;

import jindent.debugger.DebugUtils;
import jindent.formatter.AbstractParser;
import jindent.formatter.Context;
import jindent.formatter.GrammarObject;
import jindent.formatter.Modifier;
import jindent.formatter.Token;
import jindent.formatter.TokenProducer;
import jindent.formatter.TokenUtils;
import jindent.formatter.alignment.IndentGroupBoundaries;
import jindent.formatter.comments.FooterElement;
import jindent.formatter.comments.HeaderElement;
import jindent.formatter.comments.JavaDocObject;
import jindent.formatter.elements.MethodSourceElement;
import jindent.formatter.elements.NestedSourceElement;
import jindent.formatter.elements.SourceElement;
import jindent.formatter.elements.SourceElementList;
import jindent.formatter.elements.SourceLeaf;
import jindent.formatter.elements.SourceNode;
import jindent.java.elements.AnnotationTypeDecElement;
import jindent.java.elements.ClassDecElement;
import jindent.java.elements.ConstructorDecElement;
import jindent.java.elements.EmptyDecElement;
import jindent.java.elements.EnumDecElement;
import jindent.java.elements.FieldDecElement;
import jindent.java.elements.ImportDecElement;
import jindent.java.elements.InitializerElement;
import jindent.java.elements.InterfaceDecElement;
import jindent.java.elements.MethodDecElement;
import jindent.java.elements.MultipleSemicolonsElement;
import jindent.java.elements.PackageDecElement;
import jindent.settings.BracesSetting;

/**
 * Java-specific conversion on top of AbstractParser. The state read and written here, such as
 * parserContext, firstToken, indentationWidth, tokenColumn and the alignment group counters, is
 * not declared in this class.
 */
public class JavaParser extends AbstractParser {
    public JavaParser(Context context) {
        // The context passed up becomes parserContext, which supplies every numeric, boolean and
        // string setting read below.
        super(context);
    }

    /**
     * Isolate from a full qualified name the package name.
     */
    private static String extractPackageName(String fullQualifiedName) {
        // Everything before the last dot is the package. For example, "java.util.List" gives
        // "java.util", and a name with no dot gives the empty string.
        int index = fullQualifiedName.lastIndexOf('.');
        if (index != -1)
            return fullQualifiedName.substring(0, index);
        else
            return "";
    }

    /**
     * Check if import statements have to be separated.
     */
    private boolean separateImportsByName(String name1, String name2) {
        // The two package parts are compared; the simple names after the last dot never affect
        // grouping.
        String package1 = extractPackageName(name1);
        String package2 = extractPackageName(name2);

        // When exactly one of the names has no package, the two imports always go in different
        // groups. When both lack one, both tokenizers are empty, so the loop below returns false
        // and they stay together.
        if (package1.equals("") && !package2.equals("")
                || !package1.equals("") && package2.equals(""))
            return true;

        // Dots are the only delimiters, so each token is one package segment.
        StringTokenizer tokenizer1 = new StringTokenizer(package1, ".");
        StringTokenizer tokenizer2 = new StringTokenizer(package2, ".");

        // Segments are compared pairwise, at most importGroupingDepth of them, and the loop stops
        // at the first mismatch. Example with depth 2: "java.util.List" and "java.io.File" share
        // "java", then "util" differs from "io", so the result is true. With depth 1 only "java"
        // is compared, so the result is false and they stay in one group. A depth below 1 skips
        // the loop and returns false.
        boolean returnValue = false;
        int counter = 1;
        while (counter <= parserContext.getNumber("importGroupingDepth")
                && returnValue == false) {
            // Each successful comparison uses up one segment from both packages, so the counter
            // tracks how many levels have been checked.
            if (tokenizer1.hasMoreTokens() && tokenizer2.hasMoreTokens()) {
                returnValue = !tokenizer1.nextToken().equals(
                        tokenizer2.nextToken());
                counter++;
            } else if (tokenizer1.hasMoreTokens() != tokenizer2
                    .hasMoreTokens())
                return true;
            else
                return returnValue;
        }

        return returnValue;
    }

    /**
     * Entry point of the conversion: prepends a leading token and converts
     * the source element list of the token producer.
     */
    public void convertTokensFromTokenProducer(
            TokenProducer tokenProducer) {
        Token zerothToken = Token.newToken();
        zerothToken.image = TokenProducer.emptyString;
        zerothToken.kind = _INSERTED_TOKEN;
        zerothToken.beginLine = 0;
        zerothToken.beginColumn = parserContext.getNumber("firstLevelIndent");
        zerothToken.endLine = 0;
        zerothToken.endColumn = parserContext.getNumber("firstLevelIndent");
        zerothToken.specialToken = null;
        // The existing head is linked behind the new token before firstToken is replaced, so
        // nothing in the list is lost.
        zerothToken.next = firstToken;
        firstToken = zerothToken;
        currentToken = firstToken;

        // The null owner marks package level. insertSeparatorComment depends on this to choose the
        // import or type-declaration separator rules.
        convertTokensFromTokenProducer(null, tokenProducer
                .getSourceElementList(), "");
    }

    /**
     * Sorts the given source element list and converts each element,
     * inserting blank lines and separator comments between them.
     */
    public void convertTokensFromTokenProducer(SourceElement owner,
            SourceElementList sourceElementList, String indentString) {
        // Sorting runs before any element is read, so the separators and blank lines below follow
        // the order JavaSorter leaves in the list.
        JavaSorter javaSorter = new JavaSorter(parserContext);
        javaSorter.sort(owner, sourceElementList);

        int numberSourceElements = sourceElementList.size();
        SourceElement previousSourceElement = null;
        SourceElement sourceElement = null;

        // For each element, four steps may add blank lines or a separator comment before its own
        // tokens are converted. On the first element previousSourceElement is null, so the
        // blank-line steps do nothing, and only a separator comment can be emitted then.
        for (int i = 0; i < numberSourceElements; i++) {
            // information about previous source element in case of swapping !
            // has to be first
            previousSourceElement = sourceElement;
            sourceElement = sourceElementList.getElement(i);

            // The steps run in this order so that everything they emit sits between the previous
            // element's output and this element's tokens.
            separateSourceElements(previousSourceElement, sourceElement);
            separateImports(previousSourceElement, sourceElement);
            insertBlankLinesAfter(previousSourceElement, sourceElement);
            insertSeparatorComment(owner, previousSourceElement, sourceElement);
            // The indent string grows by three spaces for each level of nesting as it is passed
            // down.
            convertTokensFromTokenProducer(sourceElement, indentString + "   ");
        }
    }

    /**
     * Separate source elements which end with a comment.
     *
     * @param previous Previous source element
     * @param current  Current source element
     */
    protected void separateSourceElements(SourceElement previous, SourceElement current) {
        // One blank line follows any element that ends in a comment. No line is added after a
        // header element, and none before a footer element.
        if (previous != null) {
            if (previous.endsWithComment()
                    && !(previous instanceof HeaderElement)
                    && !(current instanceof FooterElement)) {
                appendBlankLines(1);
            }
        }
    }

    /**
     * Separate consecutive blocks of import declarations. This method is called by convertTokensFromTokenProducer(SourceElement
     * owner, SourceElementList sourceElementList, String indentString)
     *
     * @param first  The previous import statement
     * @param second The current import statement
     */
    protected void separateImports(SourceElement first, SourceElement second) {
        // Only a pair of adjacent imports is checked. Both rules below can fire for the same pair,
        // for example when a static java.util import follows a non-static org import.
        if (first instanceof ImportDecElement
                && second instanceof ImportDecElement) {
            boolean firstIsStatic = ((ImportDecElement) first).getModifier().isStatic();
            boolean secondIsStatic = ((ImportDecElement) second).getModifier().isStatic();

            // The first rule fires when exactly one of the two imports is static, so a switch
            // between static and non-static imports starts a new group.
            if (firstIsStatic && !secondIsStatic || !firstIsStatic && secondIsStatic) {
                appendBlankLines(parserContext.getNumber("blankLinesToSeparateStaticImportGroups"));
            }

            // The second rule separates the imports when the package-segment comparison in
            // separateImportsByName says they belong to different groups.
            if (separateImportsByName(((ImportDecElement) first).getName(),
                    ((ImportDecElement) second).getName())) {
                appendBlankLines(parserContext.getNumber("blankLinesToSeparateImportGroups"));
            }
        }
    }

    /**
     * The method inserts empty lines after the classed, interfaces, etc.
     * This method is called by convertTokensFromTokenProducer(SourceElement
     * owner, SourceElementList sourceElementList, String indentString)
     *
     * @param previous Previous source element
     * @param current  Current source element
     */

    protected void insertBlankLinesAfter(SourceElement previous, SourceElement current) {
        // Nothing is added before the first element of a list or before a footer. The checks below
        // are independent, and each one keys on the kind of the element that just ended.
        if (previous == null || current instanceof FooterElement)
            return;

        if (previous instanceof MethodDecElement) {
            appendBlankLines(parserContext.getNumber("blankLinesAfterMethods"));
        }
        if (previous instanceof ConstructorDecElement) {
            appendBlankLines(parserContext.getNumber("blankLinesAfterConstructors"));
        }
        if (previous instanceof EnumDecElement) {
            appendBlankLines(parserContext.getNumber("blankLinesAfterEnumerations"));
        }
        if (previous instanceof InitializerElement) {
            // A missing modifier is treated like a non-static one, so the instance initializer
            // count is used.
            Modifier m = ((InitializerElement) previous).getModifier();
            if (m != null && m.isStatic()) {
                appendBlankLines(parserContext.getNumber("blankLinesAfterStaticInitializers"));
            } else {
                appendBlankLines(parserContext.getNumber("blankLinesAfterInstanceInitializers"));
            }
        }
        if (previous instanceof ClassDecElement) {
            appendBlankLines(parserContext.getNumber("blankLinesAfterClasses"));
        }
        if (previous instanceof AnnotationTypeDecElement) {
            appendBlankLines(parserContext.getNumber("blankLinesAfterAnnotationTypes"));
        }
        if (previous instanceof InterfaceDecElement) {
            appendBlankLines(parserContext.getNumber("blankLinesAfterInterfaces"));
        }
        // For fields only the last field of a consecutive run gets the trailing blank lines, so
        // adjacent fields stay together.
        if (previous instanceof FieldDecElement
                && !(current instanceof FieldDecElement)) {
            appendBlankLines(parserContext.getNumber("blankLinesAfterFields"));
        }
        if (previous instanceof PackageDecElement) {
            appendBlankLines(parserContext.getNumber("blankLinesAfterPackage"));
        }
        // Imports work the same way: the blank lines come only after the last import in a run.
        if (previous instanceof ImportDecElement
                && !(current instanceof ImportDecElement)) {
            appendBlankLines(parserContext.getNumber("blankLinesAfterLastImport"));
        }
    }

    /**
     * This method inserts group separating comment lines.
     * This method is called by convertTokensFromTokenProducer(SourceElement owner, SourceElementList sourceElementList, String indentString)
     */
    protected void insertSeparatorComment(SourceElement owner, SourceElement first, SourceElement second) {
        // These tokens will be appended only if the separator comment setting is active
        boolean performInsert = false;

        // Check if the parent (owner) is package level
        if (owner == null) {
            // At package level, imports and everything else use separate settings. A separator
            // needs both sorting and comment insertion enabled for that category.
            if (second instanceof ImportDecElement) {
                performInsert = parserContext.getBoolean("sortImportDeclarations")
                        && parserContext.getBoolean("insertSeparatorCommentsInImportDeclarations");

                // With the only-between option on, no separator comment is placed before the first
                // import of a run, that is, when the element before it is not an import.
                if (parserContext.getBoolean("insertSeparatorCommentsOnlyBetweenImportDeclarations")
                        && !(first instanceof ImportDecElement)) {
                    return;
                }
            } else {
                performInsert = parserContext.getBoolean("sortTypeDeclarations")
                        && parserContext.getBoolean("insertSeparatorCommentsInTypeDeclarations");

                // isFirstSourceElement is true for null, a package declaration or a header. So
                // with this option on, the first type after the file start gets no separator.
                if (parserContext.getBoolean("insertSeparatorCommentsOnlyBetweenTypeDeclarations")
                        && isFirstSourceElement(first)) {
                    return;
                }
            }
        } else if (owner instanceof ClassDecElement || owner instanceof InterfaceDecElement
                || owner instanceof EnumDecElement) {
            // Members of classes, interfaces and enums follow their own settings. Any other owner,
            // such as a method, never gets separator comments.
            performInsert = parserContext.getBoolean("sortClassInterfaceEnumDeclarations")
                    && parserContext.getBoolean("insertSeparatorCommentsInClassInterfaceEnumDeclarations");

            if (parserContext.getBoolean("insertSeparatorCommentsOnlyBetweenClassInterfaceEnumDeclarations")
                    && isFirstSourceElement(first)) {
                return;
            }
        } else {
            return;
        }

        // From here on, insertion is enabled for the current level.
        if (!performInsert) {
            return;
        }

        // No separator between elements of the same group
        if (first != null) {
            // Two adjacent methods only count as different groups when the get or set separator is
            // enabled. Even then their group ids are collapsed first, so 27 and 28 count as the
            // same group as 25. For example, 25 followed by 28 gets no separator, while 25
            // followed by 26 continues below.
            if (first instanceof MethodSourceElement && second instanceof MethodSourceElement) {
                boolean accessorSeparators = parserContext.getBoolean("insertGetMethodsSeparator")
                        || parserContext.getBoolean("insertSetMethodsSeparator");
                if (!accessorSeparators) {
                    return;
                }

                int previousMethodId = getMethodIdByMainType(((MethodSourceElement) first).getMethodGroupId());
                int nextMethodId = getMethodIdByMainType(((MethodSourceElement) second).getMethodGroupId());
                if (previousMethodId == nextMethodId) {
                    return;
                }
            } else if (first instanceof ImportDecElement && second instanceof ImportDecElement) {
                // Adjacent imports are separated only when their membership flag changes.
                if (((ImportDecElement) first).hasMembership() ==
                        ((ImportDecElement) second).hasMembership()) {
                    return;
                }
            } else if (first.getSortId() == second.getSortId()) {
                return;
            }
        }

        // Check if the element is a nested class or interface and whether a comment separator should be set in this case or not
        if (owner != null && owner instanceof NestedSourceElement
                && ((NestedSourceElement) owner).isNested()
                && !parserContext.getBoolean("insertSeparatorCommentsInNestedClassInterfaceEnumDeclarations")) {
            return;
        }

        // Empty declarations and stray semicolons get neither the separator comment nor the blank
        // line that appendSeparatorComment adds.
        if (second instanceof EmptyDecElement
                || second instanceof MultipleSemicolonsElement) {
            return;
        }

        // The checks below key on the type of the following element. Each matching call adds one
        // blank line even when the comment text is switched off.
        if (second instanceof AnnotationTypeDecElement) {
            appendSeparatorComment(first, second,
                    parserContext.getString("annotationsSeparator"),
                    parserContext.getBoolean("insertAnnotationsSeparator"));
        }
        if (second instanceof InitializerElement) {
            // Static and instance initializers have separate texts and switches.
            if (((InitializerElement) second).getModifier().isStatic()) {
                appendSeparatorComment(
                        first,
                        second,
                        parserContext.getString("staticInitializersSeparator"),
                        parserContext.getBoolean("insertStaticInitializersSeparator"));
            } else {
                appendSeparatorComment(
                        first,
                        second,
                        parserContext.getString("initializersSeparator"),
                        parserContext.getBoolean("insertInitializersSeparator"));
            }
        }
        if (second instanceof ClassDecElement) {
            // Nested and top-level classes have separate texts, and so do interfaces below.
            if (((NestedSourceElement) second).isNested()) {
                appendSeparatorComment(
                        first,
                        second,
                        parserContext.getString("nestedClassesSeparator"),
                        parserContext.getBoolean("insertNestedClassesSeparator"));
            } else {
                appendSeparatorComment(
                        first,
                        second,
                        parserContext.getString("classesSeparator"),
                        parserContext.getBoolean("insertClassesSeparator"));
            }
        }
        if (second instanceof ConstructorDecElement) {
            appendSeparatorComment(first, second,
                    parserContext.getString("constructorsSeparator"),
                    parserContext.getBoolean("insertConstructorsSeparator"));
        }
        if (second instanceof EnumDecElement) {
            // Enum constants and enum declarations have separate texts.
            if (((EnumDecElement) second).isConstant()) {
                appendSeparatorComment(
                        first,
                        second,
                        parserContext.getString("enumConstantsSeparator"),
                        parserContext.getBoolean("insertEnumConstantsSeparator"));
            } else {
                appendSeparatorComment(
                        first,
                        second,
                        parserContext.getString("enumsSeparator"),
                        parserContext.getBoolean("insertEnumsSeparator"));
            }
        }
        if (second instanceof FieldDecElement) {
            // Static and instance fields have separate texts and switches.
            if (((FieldDecElement) second).getModifier().isStatic()) {
                appendSeparatorComment(
                        first,
                        second,
                        parserContext.getString("staticFieldsSeparator"),
                        parserContext.getBoolean("insertStaticFieldsSeparator"));
            } else {
                appendSeparatorComment(first, second,
                        parserContext.getString("fieldsSeparator"),
                        parserContext.getBoolean("insertFieldsSeparator"));
            }
        }
        if (second instanceof InterfaceDecElement) {
            if (((NestedSourceElement) second).isNested()) {
                appendSeparatorComment(
                        first,
                        second,
                        parserContext.getString("nestedInterfacesSeparator"),
                        parserContext.getBoolean("insertNestedInterfacesSeparator"));
            } else {
                appendSeparatorComment(
                        first,
                        second,
                        parserContext.getString("interfacesSeparator"),
                        parserContext.getBoolean("insertInterfacesSeparator"));
            }
        }
        if (second instanceof ImportDecElement) {
            // The membership flag chooses between the two import separator texts.
            if (((ImportDecElement) second).hasMembership()) {
                appendSeparatorComment(
                        first,
                        second,
                        parserContext.getString("importJDKSeparator"),
                        parserContext.getBoolean("insertImportJDKSeparator"));
            } else {
                appendSeparatorComment(
                        first,
                        second,
                        parserContext.getString("importNonJDKSeparator"),
                        parserContext.getBoolean("insertImportNonJDKSeparator"));
            }
        }
        if (second instanceof MethodDecElement) {
            boolean accessorSeparators = parserContext.getBoolean("insertGetMethodsSeparator")
                    || parserContext.getBoolean("insertSetMethodsSeparator");
            // The method group id is collapsed first, so ids 25, 27 and 28 all reach the first
            // branch. The switch passed on is the one for that specific kind. For example, with
            // only the set separator on, a method of group 25 gets the get text with a false
            // switch, so only the blank line is written.
            int methodType = getMethodIdByMainType(((MethodDecElement) second).getMethodGroupId());

            if (methodType == 25 && accessorSeparators) {
                appendSeparatorComment(
                        first,
                        second,
                        parserContext.getString("getMethodsSeparator"),
                        parserContext.getBoolean("insertGetMethodsSeparator"));
            } else if (methodType == 26 && accessorSeparators) {
                appendSeparatorComment(
                        first,
                        second,
                        parserContext.getString("setMethodsSeparator"),
                        parserContext.getBoolean("insertSetMethodsSeparator"));
            } else {
                appendSeparatorComment(
                        first,
                        second,
                        parserContext.getString("methodsSeparator"),
                        parserContext.getBoolean("insertMethodsSeparator"));
            }
        }

    }

    /**
     * Check the sub-groups of a method to handle them like one method.
     *
     * @param methodId the method group id
     * @return Return the others-method id or the other sub type id if a sub type id is found.
     */
    private static int getMethodIdByMainType(int methodId) {
        // Ids 25, 27 and 28 collapse to 25, 26 stays 26, and every other id maps to 29. For
        // example, 28 returns 25 and 3 returns 29, so any two ids outside 25 to 28 compare as
        // equal.
        switch (methodId) {
            case 25:
            case 27:
            case 28:
                return 25;
            case 26:
                return 26;
        }

        return 29;
    }

    /**
     * Does this source element represent the beginning of a Java file?
     */
    protected static boolean isFirstSourceElement(SourceElement e) {
        // A null element counts as the file start, so the first element of any list is treated
        // like one that follows a package declaration or header.
        return (e == null) || (e instanceof PackageDecElement)
                || (e instanceof HeaderElement);
    }

    /**
     * Invokes appendSeparatorComment(previous, current, string, true).
     */
    protected void appendSeparatorComment(SourceElement previous, SourceElement current, String string) {
        // The separator is always requested; only the text decides whether a comment line appears.
        appendSeparatorComment(previous, current, string, true);
    }

    /**
     * This method will use the argument controlBool to
     * control if the group separating comment should be inserted or not.
     */
    protected void appendSeparatorComment(SourceElement previous, SourceElement current,
                                          String string, boolean controlBool) {
        // The blank line comes before the checks on text and switch, so groups stay visually apart
        // even when their comment is disabled. It is only skipped at list start or after a header.
        if (previous != null && !(previous instanceof HeaderElement)) {
            appendBlankLines(1);
        }

        // An empty text or a false switch stops here, after the blank line.
        if (string.equals("") || !controlBool) {
            return;
        }

        // The comment line is built from the current indentation width, the configured line
        // length, the fill characters and the text. It starts a fresh line.
        dumpCommentStringNewLine(TokenUtils.createSeparatorString(indentationWidth, parserContext.getNumber("separatorCommentLineLength"), parserContext.getString("separatorCommentFillCharacters"), string));
        appendBlankLines(1);
        // New alignment groups start after the separator, so columns are not aligned across it.
        createNewAlignmentGroups();
    }

    /**
     * This function is recursively called by the method
     * convertTokensFromTokenProducer(SourceElement owner,
     * SourceElementList sourceElementList, String indentString)
     */
    protected void convertTokensFromTokenProducer(SourceElement sourceElement, String indentString) {
        // A null element produces no output.
        if (sourceElement == null) {
            return;
        }

        // The leaf and node checks are independent. A leaf converts its single token span, and the
        // sorted flag controls how comments attached to its first token are written.
        if (sourceElement instanceof SourceLeaf) {
            SourceLeaf sourceLeaf = (SourceLeaf) sourceElement;
            convertTokensFromTokenProducer(sourceLeaf.getStartToken(),
                    sourceLeaf.getEndToken(), sourceLeaf.isSorted());
        }

        if (sourceElement instanceof SourceNode) {
            SourceNode sourceNode = ((SourceNode) sourceElement);

            // A node converts its top span, then its children, then its bottom span. The children
            // list is passed with this node as owner, so the nested class, interface and enum
            // separator rules see the right parent.
            convertTokensFromTokenProducer(sourceNode.getTopStartToken(),
                    sourceNode.getTopEndToken(), sourceNode.isSorted());
            if (sourceNode.hasSourceElements()) {
                convertTokensFromTokenProducer(sourceElement,
                        sourceNode.getSourceElementList(), indentString
                        + "   ");
            }
            convertTokensFromTokenProducer(sourceNode
                    .getBottomStartToken(), sourceNode
                    .getBottomEndToken(), sourceNode.isSorted());
        }
    }

    /**
     * This function is recursively called by the method
     * convertTokensFromTokenProducer(SourceElement sourceElement, String indentString)
     */
    protected void convertTokensFromTokenProducer(Token startToken, Token endToken, boolean sort) {
        // A span with both ends null is empty. A span with only one end missing is a broken range
        // and raises a RuntimeException.
        if (startToken == null && endToken == null) {
            return;
        }
        if (startToken == null) {
            throw new RuntimeException(
                    "JavaParser.convertTokensFromTokenProducer(Token, Token): startToken == null");
        }
        if (endToken == null) {
            throw new RuntimeException(
                    "JavaParser.convertTokensFromTokenProducer(Token, Token): endToken == null");
        }

        // Every token of the span gets the span's first parsed token, so the sort-aware comment
        // dump in the default case applies to that token only.
        Token firstParsedToken = TokenUtils.findParsedToken(startToken);
        Token extractToken = startToken;
        Token tempToken;
        // The stop token is captured before the loop, and each next token is saved before
        // conversion. The walk therefore never reads extractToken.next after the token has been
        // converted.
        Token successor = endToken.next;

        while (extractToken != successor) {
            tempToken = extractToken.next;
            convertSingleTokenFromTokenProducer(firstParsedToken,
                    extractToken, sort);
            extractToken = tempToken;
        }
    }

    /**
     * Converts a single token into output according to its kind.
     */
    public void convertSingleTokenFromTokenProducer(
            Token firstParsedToken, Token currentToken, boolean sort) {
        // Before each token, currentGrammar is refreshed from the top of the grammar stack, or set
        // to null when the stack is empty. The default case reads its type.
        if (!grammarStack.empty()) {
            currentGrammar = (GrammarObject) grammarStack.peek();
        } else {
            currentGrammar = null;
        }

        switch (currentToken.kind) {
            case _BLANK_LINE:
                // intData holds the number of blank lines requested.
                appendBlankLines(currentToken.intData);
                break;

            case _SPACE:
                // A space is written only when intData is 1; any other value leaves the control
                // token without effect.
                if (currentToken.intData == 1) {
                    appendSpace();
                }
                break;

            case _PADDING_CLOSE:
                if (currentToken.intData == 1) {
                    // Here this.currentToken is the field holding the last output token, not the
                    // parameter. Padding is skipped right after an opening parenthesis, bracket or
                    // brace, so empty pairs get no inner space on the closing side.
                    Token previousParsed = TokenUtils.isParsedToken(this.currentToken) ? this.currentToken
                            : TokenUtils.findPreviousParsedToken(this.currentToken);
                    if (!previousParsed.image.equals("(") && !previousParsed.image.equals("[")
                            && !previousParsed.image.equals("{")) {
                        if (parserContext.getBoolean("combinePaddingParentheses")) {
                            // With combining on, the scan walks back from the last output token
                            // over closing parentheses. It stops with the space kept at the first
                            // parsed token that is not ")". It omits the space when it finds an
                            // earlier padded close whose preceding parsed token is not ")" and
                            // ends more than one column before the current output column.
                            Token scanToken = this.currentToken;
                            boolean omitSpace = false;
                            for (; scanToken != null; scanToken = scanToken.previous) {
                                if (scanToken.kind == _PADDING_CLOSE && scanToken.intData == 1) {
                                    Token beforePadding = TokenUtils.findPreviousParsedToken(scanToken);
                                    if (beforePadding != null && !beforePadding.image.equals(")")
                                            && tokenColumn - beforePadding.endColumn > 1) {
                                        omitSpace = true;
                                        break;
                                    }
                                }
                                if (TokenUtils.isParsedToken(scanToken) && !scanToken.image.equals(")")) {
                                    omitSpace = false;
                                    break;
                                }
                            }
                            if (!omitSpace) {
                                appendSpace();
                            }
                        } else {
                            appendSpace();
                        }
                    }
                }
                // The control token itself is kept in every case, padded or not.
                appendControlToken(currentToken);
                break;

            case _PADDING_OPEN:
                if (currentToken.intData == 1) {
                    // The next parsed token decides the case. An immediate ")", "]" or "}" means
                    // an empty pair, and each kind has its own setting to suppress the inner
                    // space.
                    Token nextParsed = TokenUtils.findNextParsedToken(currentToken);
                    if (nextParsed.image.equals(")")) {
                        if (!parserContext.getBoolean("noPaddingOfEmptyParentheses")) {
                            appendSpace();
                        }
                    } else if (nextParsed.image.equals("]")) {
                        if (!parserContext.getBoolean("noPaddingOfEmptyBrackets")) {
                            appendSpace();
                        }
                    } else if (nextParsed.image.equals("}")) {
                        if (!parserContext.getBoolean("noPaddingOfEmptyBracesInInitializers")) {
                            appendSpace();
                        }
                    } else if (parserContext.getBoolean("combinePaddingParentheses")) {
                        // With combining on, the scan goes forward over opening parentheses. It
                        // omits the space when it finds another padded open whose next parsed
                        // token is not "(". It keeps the space as soon as a parsed token other
                        // than "(" comes first.
                        Token scanToken = currentToken;
                        boolean omitSpace = false;
                        while (scanToken != null) {
                            scanToken = scanToken.next;
                            if (scanToken.kind == _PADDING_OPEN && scanToken.intData == 1) {
                                Token afterPadding = TokenUtils.findNextParsedToken(scanToken);
                                if (afterPadding != null && !afterPadding.image.equals("(")) {
                                    omitSpace = true;
                                    break;
                                }
                            }
                            if (TokenUtils.isParsedToken(scanToken) && !scanToken.image.equals("(")) {
                                omitSpace = false;
                                break;
                            }
                        }
                        if (!omitSpace) {
                            appendSpace();
                        }
                    } else {
                        appendSpace();
                    }
                }
                appendControlToken(currentToken);
                break;

            case _IBLB_BACK: {
                // intData holds the amount that the matching _IBLB token added. It is subtracted
                // here and clamped at zero, so indentation never goes negative.
                int indentLength = currentToken.intData;

                if (indentationWidth >= indentLength) {
                    indentationWidth -= indentLength;
                } else {
                    indentationWidth = 0;
                }
                if (((BracesSetting) currentToken.objectData).getBoolean("noBlankLinesAfterLeftBrace")) {
                    // When the brace setting forbids blank lines after a left brace, the blank
                    // line counter is set to its largest value.
                    blankLinesWritten = Integer.MAX_VALUE;
                }
                break;
            }

            case _CLOSE_DEEP_DECLARATION:
                // This undoes the indentSize added when the deep declaration was broken, clamped
                // at zero. It then starts a new declarations alignment group.
                if (indentationWidth >= parserContext.getNumber("indentSize")) {
                    indentationWidth -= parserContext.getNumber("indentSize");
                } else {
                    indentationWidth = 0;
                }

                declarationsAlignmentGroup++;
                break;

            case _OPEN_DEEP_DECLARATION: {
                Token declarationEnd;
                boolean breakDeclaration;
                int paddingIndent;

                // objectData holds the token that ends this declaration. paddingIndent is the
                // distance of the current column from the indentation width.
                declarationEnd = (Token) currentToken.objectData;
                paddingIndent = tokenColumn - indentationWidth;

                // Index 0 compares that distance with the limit; any other index compares the
                // absolute column. Example with indentation 8, column 30 and a limit of 25: the
                // distance is 22, so there is no break, while the column comparison 30 > 25 would
                // break.
                if (parserContext.getAbsoluteRelativeIndex("deepIndentForMultipleDeclarations") == 0) {
                    breakDeclaration = paddingIndent > parserContext.getNumber("deepIndentForMultipleDeclarations");
                } else {
                    breakDeclaration = tokenColumn > parserContext.getNumber("deepIndentForMultipleDeclarations");
                }

                if (breakDeclaration) {
                    appendNewLine();
                    indentationWidth += parserContext.getNumber("indentSize");
                    // Retyping the declaration end to -104 makes its later conversion
                    // subtract indentSize again and start a new declarations group. This balances
                    // the indentSize added just above.
                    declarationEnd.kind = _CLOSE_DEEP_DECLARATION;
                    declarationsAlignmentGroup++;
                }
                break;
            }

            case _SET_MARGIN:
            case _REMOTE_ALIGNMENT:
            case _WRAP_REF:
            case _DEPENDING_ALIGNMENT:
            case _BLOCK_END:
            case _BLOCK_START:
            case _WRAP_POINT:
            case _BREAK_POINT:
            case _REFERENCE_POINT:
                // While line wrapping is suppressed, these wrap and alignment markers are dropped
                // instead of copied to the output.
                if (!suppressLineWrapping) {
                    appendControlToken(currentToken);
                }
                break;

            case _NOP:
                // The token is appended as it is, with no other handling.
                append(currentToken);
                break;

            case _BACK_TO_INDENT:
                // This only moves the column forward. A column already at or past the indentation
                // width is left as it is.
                if (tokenColumn >= indentationWidth) {
                    break;
                }

                tokenColumn = indentationWidth;
                alreadyIndented = true;
                break;

            case _GOTO_FIRST_LEVEL:
                // The column jumps straight to the first-level indent, whatever the current
                // indentation is.
                tokenColumn = parserContext.getNumber("firstLevelIndent");
                alreadyIndented = true;
                break;

            case _ALIGN_TO_TOKEN: {
                Token alignToken = (Token) currentToken.objectData;

                // Example: align token beginning at column 12 with intData 4 puts the next output
                // at column 16.
                tokenColumn = alignToken.beginColumn + currentToken.intData;
                alreadyIndented = true;
                break;
            }

            case _CORRECT_ASSIGNMENT_GROUP:
                // Raising the counter keeps the following assignments from aligning with earlier
                // ones.
                assignmentsAlignmentGroup++;
                break;

            case _COMMENT_LINE_FEED:
                DebugUtils
                        .println("_COMMENT_LINE_FEED: This cannot be reached in extractTokens() !");

                appendCommentNewLine();
                break;

            case _CONVENTION_NOTE:
                // The note token is appended first, and then its note text is written.
                append(currentToken);
                dumpConventionNote(currentToken);
                break;

            case _JINDENT_NOTE:
                append(currentToken);
                dumpJindentNote(currentToken);
                break;

            case _IARB:
                // Both spacing tokens take their count from the brace setting attached to the
                // token.
                appendSpaces(((BracesSetting) currentToken.objectData).getNumber("indentAfterRightBrace"));
                break;

            case _IBEB:
                appendSpaces(((BracesSetting) currentToken.objectData).getNumber("indentCuddledBraces"));
                break;

            case _IBRB: {
                BracesSetting bracesSetting = (BracesSetting) currentToken.objectData;
                // The right-brace spacing also gets the rightBraceNewLine flag.
                appendBraceSpaces(bracesSetting.getNumber("indentRightBrace"),
                        bracesSetting.getBoolean("rightBraceNewLine"));
                break;
            }

            case _IBLB: {
                BracesSetting bracesSetting = (BracesSetting) currentToken.objectData;
                // In mid-line the brace gets indentLeftBrace spaces. At the start of a line with
                // leftBraceNewLine on, the indentation grows instead.
                if (!lastOutputWasNewLine) {
                    appendSpaces(bracesSetting.getNumber("indentLeftBrace"));
                } else if (lastOutputWasNewLine && bracesSetting.getBoolean("leftBraceNewLine")) {
                    indentationWidth += bracesSetting.getNumber("indentLeftBrace");
                    // the matching back token takes the indent to undo it later
                    if (currentToken.next.next.kind == _IBLB_BACK) {
                        currentToken.next.next.intData = bracesSetting.getNumber("indentLeftBrace");
                    } else {
                        DebugUtils.println("Token _ILBLB tried to reference to a token which is not of kind _ILBLB_BACK !");
                    }
                }
                break;
            }

            case _ALLOW_LINE_WRAPPING:
                // Suppression is only lifted at the recursive level where it began, so an allow
                // marker inside a nested level does not end an outer suppression.
                if (suppressLineWrapping && suppressLineWrappingLevel == currentRecursiveLevel) {
                    suppressLineWrapping = false;
                }
                break;

            case _SUPPRESS_LINE_WRAPPING:
                // Only the first suppress marker takes effect and records its level; later ones,
                // while suppression is active, change nothing.
                if (!suppressLineWrapping) {
                    suppressLineWrapping = true;
                    suppressLineWrappingLevel = currentRecursiveLevel;
                }
                break;

            case _DELETE:
                break;

            case _RECURSIVE_LEVEL:
                // intData is added to the level that the two line-wrap cases above compare
                // against.
                currentRecursiveLevel += currentToken.intData;
                break;

            case _SET_INDENT_GROUP: {
                // The group kind in intData picks the alignment counter. Kinds 1 and 4 share the
                // declarations counter, 2 uses assignments and 3 uses annotations, and other
                // values add nothing. The boundary flag is true only when both the align and
                // align-exceeding settings for that kind are on.
                int groupType = currentToken.intData;
                if (groupType == 1) {
                    // The group is attached to this.currentToken, the last output token, not to
                    // the control token being converted.
                    addIndentGroupObject(
                            this.currentToken,
                            groupType,
                            declarationsAlignmentGroup,
                            new IndentGroupBoundaries(
                                    this.currentToken,
                                    parserContext.getBoolean("alignDeclarations")
                                            && parserContext.getBoolean("alignExceedingDeclarations")));
                }
                if (groupType == 2) {
                    addIndentGroupObject(
                            this.currentToken,
                            groupType,
                            assignmentsAlignmentGroup,
                            new IndentGroupBoundaries(
                                    this.currentToken,
                                    parserContext.getBoolean("alignAssignments")
                                            && parserContext.getBoolean("alignExceedingAssignments")));
                }

                if (groupType == 3) {
                    addIndentGroupObject(
                            this.currentToken,
                            groupType,
                            annotationsAlignmentGroup,
                            new IndentGroupBoundaries(
                                    this.currentToken,
                                    parserContext.getBoolean("alignAnnotationDefaults")
                                            && parserContext.getBoolean("alignExceedingAnnotationDefaults")));
                }

                if (groupType == 4) {
                    addIndentGroupObject(
                            this.currentToken,
                            groupType,
                            declarationsAlignmentGroup,
                            new IndentGroupBoundaries(
                                    this.currentToken,
                                    parserContext.getBoolean("alignParameterDeclarations")
                                            && parserContext.getBoolean("alignExceedingParameterDeclarations")));
                }
                break;
            }

            case _CLEAR_CHUNK_TYPE:
                closeChunkType();
                break;

            case _RESET_CHUNK_TYPE:
                resetChunkType();
                break;

            case _SET_CHUNK_TYPE:
                openChunkType(currentToken.intData);
                break;

            case _CLEAR_GRAMMAR_TYPE:
                closeGrammarType();
                break;

            case _RESET_GRAMMAR_TYPE:
                // With no last grammar, the next openGrammarType sees a last type of 0, which
                // skips every blank-line rule that needs a previous grammar.
                lastGrammar = null;
                break;

            case _SET_GRAMMAR_TYPE:
                openGrammarType((GrammarObject) currentToken.objectData,
                        currentToken);
                break;

            // the java doc stuff
            case _EXPECT_JAVADOC:
                // The JavaDoc object travels in objectData. Its exception names are sorted only
                // when the template setting asks for it, and expectJavaDoc records that one is
                // pending.
                lastJavaDocObject = (JavaDocObject) currentToken.objectData;
                if (parserContext.getBoolean("sortExceptionsInTemplates")) {
                    lastJavaDocObject.sortExceptionNames();
                }
                expectJavaDoc = true;
                break;

            case _O:
                // An outdent by intData, clamped at zero, undoes an earlier _I by the same amount.
                if (indentationWidth >= currentToken.intData) {
                    indentationWidth -= currentToken.intData;
                } else {
                    indentationWidth = 0;
                }
                break;

            case _I:
                indentationWidth += currentToken.intData;
                break;

            case _RBRNL:
                // Both brace line feeds depend on the brace setting carried by the token; _NL
                // below always breaks the line.
                if (((BracesSetting) currentToken.objectData).getBoolean("rightBraceNewLine")) {
                    appendNewLine();
                }
                break;

            case _LBRNL:
                if (((BracesSetting) currentToken.objectData).getBoolean("leftBraceNewLine")) {
                    appendNewLine();
                }
                break;

            case _NL:
                appendNewLine();
                break;

            case EOF:
                // Without a comment on the end-of-file token, the footer template is written, but
                // only when footer insertion mode is not index 0. When comments exist, they are
                // written in its place with the same footer blank lines around them.
                if (!parserContext.tokenProducer.hasComment(currentToken)) {
                    /**
                     * Add the footer template from the settings only if
                     * the template is activated
                     */
                    if (parserContext.getFooterIndex("footerInsertionMode") != 0) {
                        appendBlankLines(parserContext.getNumber("blankLinesBeforeFooter"));
                        dumpFooterTemplate();
                        appendBlankLines(parserContext.getNumber("blankLinesAfterFooter"));
                    }
                } else {
                    appendBlankLines(parserContext.getNumber("blankLinesBeforeFooter"));
                    dumpSpecialTokens(currentToken, true);
                    appendBlankLines(parserContext.getNumber("blankLinesAfterFooter"));
                }

                break;

            case _SOF:
                // The start-of-file token works the same way. Without special tokens the header
                // template is used if its mode is not index 0; otherwise the existing leading
                // comments are written with the header blank lines.
                if (currentToken.specialToken == null) {
                    if (parserContext.getHeaderIndex("headerInsertionMode") != 0) {
                        appendBlankLines(parserContext.getNumber("blankLinesBeforeHeader"));
                        dumpHeaderTemplate();
                        appendBlankLines(parserContext.getNumber("blankLinesAfterHeader"));
                    }
                } else {
                    appendBlankLines(parserContext.getNumber("blankLinesBeforeHeader"));
                    dumpSpecialTokens(currentToken, true);
                    appendBlankLines(parserContext.getNumber("blankLinesAfterHeader"));
                }
                break;

            default: {
                // A regular source token. The next parsed token is looked up first so that its
                // leading comments can be written after this token.
                Token nextParsedToken = TokenUtils.findNextParsedToken(currentToken);

                int currentGrammarType = 0;
                if (currentGrammar == null) {
                    currentGrammarType = 0;
                } else {
                    currentGrammarType = currentGrammar.getType();
                }

                /**
                 * On a chunk separation inside one of these grammar types a
                 * new set of alignment groups is started.
                 */
                if (parserContext.tokenProducer.hasChunkSeparation(currentToken)
                        && (currentGrammarType == _ID_PACKAGE_DECLARATION
                        || currentGrammarType == _ID_IMPORT_DECLARATION
                        || currentGrammarType == _ID_METHOD_DECLARATION
                        || currentGrammarType == _ID_EMPTY_METHOD_DECLARATION
                        || currentGrammarType == _ID_CONSTRUCTOR_DECLARATION
                        || currentGrammarType == _ID_EMPTY_CONSTRUCTOR_DECLARATION
                        || TokenUtils.isBranchStatementType(currentGrammarType)
                        || currentGrammarType == _ID_LOCAL_VARIABLE_DECLARATION
                        || currentGrammarType == _ID_FIELD_DECLARATION
                        || currentGrammarType == _ID_STATEMENT_EXPRESSION
                        || currentGrammarType == _ID_ASSIGNMENT
                        || currentGrammarType == _ID_STATEMENT_POSTFIX_EXPRESSION
                        || currentGrammarType == _ID_CONSTRUCTOR_INVOCATION || currentGrammarType == 0)) {
                    createNewAlignmentGroups();
                }

                // Notes are removed before comments are dumped. Only the first parsed token of a
                // sorted span dumps its special tokens with the flag set to true.
                if (sort && currentToken == firstParsedToken) {
                    parserContext.tokenProducer.removeNotes(currentToken);
                    dumpSpecialTokens(currentToken, true);
                } else {
                    parserContext.tokenProducer.removeNotes(currentToken);
                    dumpSpecialTokens(currentToken, false);
                }

                // A token with an empty image writes nothing itself, though its comments were
                // already dumped above.
                if (!currentToken.image.equals("")) {
                    append(currentToken);
                }

                if (nextParsedToken != null) {
                    // Comments attached to the next parsed token are written here, right after the
                    // current token.
                    dumpSingleSpecialTokens(nextParsedToken.specialToken);
                }
                break;
            }
        }
    }

    /**
     * Post-processes the whole token list starting at the first token.
     */
    protected void postModifyTokens() {
        // The whole list is covered by starting at the head and passing null as the end.
        postModifyTokens(firstToken, null);
    }

    /**
     * Post-processes the tokens from firstToken up to lastToken, handling
     * each block it finds.
     */
    protected void postModifyTokens(Token firstToken, Token lastToken) {
        // Formatting mode is switched on before the walk. The walk ends when it reaches lastToken,
        // which is not itself examined, or when it runs off the list.
        formattingMode = true;

        Token currentToken = firstToken;

        do {
            switch (currentToken.kind) {
                case _BLOCK_START:
                    // A block is handled as a whole, and the walk resumes at the token that
                    // postModifyBlock returns, after the block end.
                    currentToken = postModifyBlock(currentToken);
                    break;

                default:
                    currentToken = currentToken.next;
                    break;
            }
        } while (currentToken != lastToken && currentToken != null);
    }

    /**
     * The first part of this method is a recursive call of the
     * postModifyTokens() method. After that line feeds are inserted after
     * the block start and end depending on settings like
     * minLinesToInsertBlankLine...
     */
    protected Token postModifyBlock(Token blockStartToken) {
        // The matching end marker is found by the start token's intData, so nested blocks with
        // other ids are passed over. Inner blocks are processed first, and their inserted line
        // feeds count toward this block's totals.
        Token blockEndToken = TokenUtils.findNextToken(blockStartToken, _BLOCK_END,
                blockStartToken.intData);

        postModifyTokens(blockStartToken.next, blockEndToken.previous);

        Token firstParsedToken = TokenUtils.findNextParsedToken(blockStartToken);

        int blockLineFeeds = TokenUtils.countTokens(blockStartToken, blockEndToken, _LINE_FEED);
        int leadingLineFeeds = TokenUtils.countTokens(blockStartToken, firstParsedToken, _LINE_FEED);
        // The brace setting attached to the start marker supplies every threshold and switch used
        // below.
        BracesSetting bs = (BracesSetting) blockStartToken.objectData;

        // blockLineFeeds - 1 is compared with the minimum line count, and leadingLineFeeds - 1 < 1
        // allows at most one -25 between the brace and the first parsed token. Example: minimum 3
        // and five -25 tokens in the block gives 4 >= 3, so a line feed is inserted unless one -25
        // already follows the brace.
        if (blockLineFeeds - 1 >= bs.getNumber("minLinesToInsertBlankLineAfterLeftBrace")
                && !bs.getBoolean("noBlankLinesAfterLeftBrace")
                && leadingLineFeeds - 1 < 1) {
            TokenUtils.insertLineFeedAfter(blockStartToken);
        }

        // Skipping one parsed token past the block end reaches the token that follows the closer,
        // and a comma there is skipped too. For "}, x" the following token becomes x.
        Token afterBlockToken = TokenUtils.findNextParsedToken(blockEndToken);
        Token followingToken = TokenUtils.findNextParsedToken(afterBlockToken);

        if (followingToken != null && followingToken.image.equals(",")) {
            followingToken = TokenUtils.findNextParsedToken(followingToken);
        }

        if (blockLineFeeds - 1 >= bs.getNumber("minLinesToInsertBlankLineBeforeRightBrace")
                && leadingLineFeeds - 1 < 1) {
            // When nothing follows, when a line feed lies between the closer and the following
            // token, or when ";" follows, the line feed goes in unless
            // doNotInsertBeforeSingleRightBrace is set. In every other case it is always inserted.
            if (followingToken == null
                    || TokenUtils.hasToken(afterBlockToken, followingToken, _LINE_FEED)
                    || followingToken.image.equals(";")) {
                if (!bs.getBoolean("doNotInsertBeforeSingleRightBrace")) {
                    TokenUtils.insertLineFeedAfter(blockEndToken);
                }
            } else {
                TokenUtils.insertLineFeedAfter(blockEndToken);
            }
        }

        // The caller's walk continues after the block end, so the tokens of this block are not
        // revisited.
        return blockEndToken.next;
    }

    /**
     * Informs the formatter that a new grammar element has been entered:
     * inserts blank lines between statement kinds, starts new alignment
     * groups and pushes the grammar object onto the grammar stack.
     */
    protected void openGrammarType(GrammarObject grammarObject, Token currentToken) {
        int currentType;

        // A placeholder grammar type takes the type of the grammar found after the current token,
        // and everything below uses that resolved type.
        if (grammarObject.getType() == _ID_USE_NEXT_GRAMMAR) {
            grammarObject.setType(findNextGrammar(currentToken));
        }

        // lastGrammar is either the grammar closed just before, for a sibling, or the enclosing
        // grammar, for a first child. Type 0 means there is none, which disables every rule that
        // checks lastType.
        int lastType = lastGrammar == null ? 0 : lastGrammar.getType();

        currentType = grammarObject == null ? 0 : grammarObject.getType();

        // Blank lines go before a grammar with a block when it follows a statement, and after one
        // whose previous statement had a block, below. Both may apply to the same pair.
        if (lastType != 0 && TokenUtils.isStatementType(lastType)
                && grammarObject.containsBlock()) {
            appendBlankLines(parserContext.getNumber("blankLinesBeforeStatementsContainingBlocks"));
        }

        // Break, continue, throw and return statements each have their own blank-line setting,
        // used whenever some grammar came before.
        if (lastType != 0 && currentType == _ID_BREAK_STATEMENT) {
            appendBlankLines(parserContext.getNumber("blankLinesBeforeBreakStatements"));
        }

        if (lastType != 0 && currentType == _ID_CONTINUE_STATEMENT) {
            appendBlankLines(parserContext.getNumber("blankLinesBeforeContinueStatements"));
        }

        if (lastType != 0 && currentType == _ID_THROW_STATEMENT) {
            appendBlankLines(parserContext.getNumber("blankLinesBeforeThrowStatements"));
        }

        if (lastType != 0 && currentType == _ID_RETURN_STATEMENT) {
            appendBlankLines(parserContext.getNumber("blankLinesBeforeReturnStatements"));
        }

        if (lastType != 0 && currentType == _ID_ENUM_CLASS_BODY) {
            appendBlankLines(parserContext.getNumber("blankLinesBetweenEnumElementsAndClassBody"));
        }

        if (lastType != 0
                && TokenUtils.isStatementType(lastType)
                && lastGrammar.containsBlock()) {
            appendBlankLines(parserContext.getNumber("blankLinesAfterStatementsContainingBlocks"));
        }

        // New alignment groups start unless the type repeats and is one of the listed kinds. For
        // example, two field declarations in a row keep aligning, while a field after a method
        // starts fresh groups.
        if (currentType != lastType
                || currentType != _ID_PACKAGE_DECLARATION
                && currentType != _ID_IMPORT_DECLARATION
                && !TokenUtils.isBranchStatementType(currentType)
                && currentType != _ID_LOCAL_VARIABLE_DECLARATION
                && currentType != _ID_FIELD_DECLARATION
                && currentType != _ID_STATEMENT_EXPRESSION
                && currentType != _ID_ASSIGNMENT
                && currentType != _ID_STATEMENT_POSTFIX_EXPRESSION
                && currentType != _ID_CONSTRUCTOR_INVOCATION) {
            declarationsAlignmentGroup++;
            assignmentsAlignmentGroup++;
            annotationsAlignmentGroup++;

            // Blank lines separate statements of different kinds only when neither is a branch
            // statement and neither contains a block.
            if (currentType != lastType
                    && TokenUtils.isStatementType(lastType)
                    && !TokenUtils.isBranchStatementType(lastType)
                    && TokenUtils.isStatementType(currentType)
                    && !TokenUtils.isBranchStatementType(currentType)
                    && !grammarObject.containsBlock()
                    && !lastGrammar.containsBlock()) {
                appendBlankLines(parserContext.getNumber("blankLinesBetweenDifferentStatements"));
            }

            // Local variable declarations get blank lines before the first of a run and after the
            // last, since this code is only reached when the type changes or is not a repeating
            // kind.
            if (lastType != 0 && currentType == _ID_LOCAL_VARIABLE_DECLARATION) {
                appendBlankLines(parserContext.getNumber("blankLinesBeforeLocalVariables"));
            }

            if (lastType == _ID_LOCAL_VARIABLE_DECLARATION) {
                appendBlankLines(parserContext.getNumber("blankLinesAfterLocalVariables"));
            }
        }

        // Before the push, lastGrammar is set to the enclosing grammar, or null at top level, so a
        // first child compares against its parent.
        if (!grammarStack.empty()) {
            lastGrammar = (GrammarObject) grammarStack.peek();
        } else {
            lastGrammar = null;
        }

        grammarStack.push(grammarObject);
    }

    private static int max(int a, int b) {
        return a > b ? a : b;
    }

    /**
     * Informs the formatter that a grammar element has been left by popping
     * it from the grammar stack.
     */
    protected void closeGrammarType() {
        try {
            // The popped grammar becomes lastGrammar, so the next sibling compares against it. On
            // an empty stack the error is only logged and lastGrammar stays as it was.
            lastGrammar = (GrammarObject) grammarStack.pop();
        } catch (Exception e) {
            DebugUtils.println("Grammar Stack underrun !");
        }
    }

    /**
     * Opens a chunk of the given type. Only the outermost open chunk sets the
     * current chunk type; a new comment alignment group is started unless the
     * chunk continues the previous one.
     */
    protected void openChunkType(int chunkType) {
        // The nesting level is always increased, but only an outermost chunk (when no chunk type
        // is set) records a type and the level where it started.
        chunkRecursiveLevel++;

        if (currentChunkType == 0) {
            currentChunkType = chunkType;
            currentChunkRecursiveLevel = chunkRecursiveLevel;

            // Comment alignment continues only across consecutive chunks of the same listed type.
            // Any other chunk starts a new comment alignment group.
            if (currentChunkType != lastChunkType
                    || currentChunkType != _ID_PACKAGE_DECLARATION
                    && currentChunkType != _ID_IMPORT_DECLARATION
                    && currentChunkType != _ID_METHOD_DECLARATION
                    && currentChunkType != _ID_EMPTY_METHOD_DECLARATION
                    && currentChunkType != _ID_EMPTY_CONSTRUCTOR_DECLARATION
                    && !TokenUtils.isBranchStatementType(currentChunkType)
                    && currentChunkType != _ID_LOCAL_VARIABLE_DECLARATION
                    && currentChunkType != _ID_FIELD_DECLARATION
                    && currentChunkType != _ID_STATEMENT_EXPRESSION
                    && currentChunkType != _ID_ASSIGNMENT
                    && currentChunkType != _ID_STATEMENT_POSTFIX_EXPRESSION
                    && currentChunkType != _ID_CONSTRUCTOR_INVOCATION) {
                commentsAlignmentGroup++;
            }
        }
    }

    /**
     * The complement of openChunkType: when the level of the current chunk is
     * left, its type is remembered as the last chunk type and the current
     * chunk is cleared.
     */
    protected void closeChunkType() {
        // The type is cleared only when the level where it was opened is closed. Example: opening
        // A sets level 1, opening B is ignored at level 2, the first close only drops to level 1,
        // and the second close stores A as the last type.
        if (chunkRecursiveLevel == currentChunkRecursiveLevel
                && currentChunkType != 0) {
            lastChunkType = currentChunkType;
            currentChunkType = 0;
            currentChunkRecursiveLevel = 0;
        }

        chunkRecursiveLevel--;
    }

    /**
     * Forget the last chunk type.
     */
    protected void resetChunkType() {
        // With the last type at 0, the next outermost chunk of a nonzero type starts a new comment
        // group.
        lastChunkType = 0;
    }

    protected void alignAndRefreshGroupsBeforeLineWrapping() {
        // Align token objects are refreshed before and after each computation, so every group kind
        // is measured against the current state. Kinds 1, 2 and 3 are the ones _SET_INDENT_GROUP
        // uses for declarations, assignments and annotation defaults.
        parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);

        calculateIndentGroupMaximum(1,
                parserContext.getBoolean("alignDeclarations"),
                parserContext.getBoolean("indentDeclarationsByTabs"));

        parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);

        calculateIndentGroupMaximum(2,
                parserContext.getBoolean("alignAssignments"),
                parserContext.getBoolean("indentAssignmentsByTabs"));

        parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);

        calculateIndentGroupMaximum(3,
                parserContext.getBoolean("alignAnnotationDefaults"),
                parserContext.getBoolean("indentAnnotationDefaultsByTabs"));

        parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);
    }

    protected void alignAndRefreshGroupsAfterLineWrapping() {
        parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);

        // After wrapping, parameter declarations (kind 4) are aligned, then kind 0 using the
        // comment settings.
        calculateIndentGroupMaximum(4,
                parserContext.getBoolean("alignParameterDeclarations"),
                parserContext.getBoolean("indentParameterDeclarationsByTabs"));

        parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);

        calculateIndentGroupMaximum(0,
                parserContext.getBoolean("alignComments"),
                parserContext.getBoolean("indentCommentsByTabs"));

        parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);
    }

    /**
     * Reports whether a padding token of the given kind is filled with tabs under its tab setting.
     * Any other kind gives false.
     */
    protected boolean indentByTabs(int printColumn, Token tab) {
        // Comment tabs use tabs only when the print column is above 0; the other kinds depend
        // only on their setting.
        return (tab.kind == _COMMENT && parserContext.getBoolean("indentCommentsByTabs") && printColumn > 0)
                || (tab.kind == _DECLARATION && parserContext.getBoolean("indentDeclarationsByTabs"))
                || (tab.kind == _ASSIGNMENT && parserContext.getBoolean("indentAssignmentsByTabs"))
                || (tab.kind == _METADATA_DEFAULT && parserContext.getBoolean("indentAnnotationDefaultsByTabs"))
                || (tab.kind == _PARAMETER_DECLARATION && parserContext.getBoolean("indentParameterDeclarationsByTabs"));
    }

}
