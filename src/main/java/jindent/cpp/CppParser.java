/*
 * Turns a tree of C++ source elements into a flat stream of output tokens, applying the context's
 * blank-line, separator-comment, padding, brace and alignment settings along the way. The public
 * entry point prepends an inserted empty token and then walks the element lists recursively. Each
 * list is sorted first, then blank lines and separator comments are placed between neighbours.
 * Every leaf or node token range is then fed token by token into
 * convertSingleTokenFromTokenProducer. That dispatcher reads control tokens to change state shared
 * through AbstractParser, such as indentation width, alignment group counters, the grammar stack
 * and chunk levels, and appends real tokens. postModifyTokens separately walks the token list to
 * add line feeds inside blocks, and the two alignAndRefresh methods compute alignment columns for
 * the indent group keys.
 */
package jindent.cpp;

import jindent.cpp.elements.ClassDecElement;
import jindent.cpp.elements.ConstructorDecElement;
import jindent.cpp.elements.DestructorDecElement;
import jindent.cpp.elements.EmptyDecElement;
import jindent.cpp.elements.EmptyFunctionDecElement;
import jindent.cpp.elements.EnumDecElement;
import jindent.cpp.elements.FieldDecElement;
import jindent.cpp.elements.FunctionDecElement;
import jindent.cpp.elements.InitializerElement;
import jindent.cpp.elements.MemberDecsElement;
import jindent.cpp.elements.MultipleSemicolonsElement;
import jindent.debugger.DebugUtils;
import jindent.formatter.AbstractParser;
import jindent.formatter.Context;
import jindent.formatter.GrammarObject;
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
import jindent.settings.BracesSetting;

public class CppParser extends AbstractParser
{

	private static final boolean DEBUG_ALIGNMENT_CHUNKS = false;
	private static final boolean DEBUG_ELEMENTS = false;

	public CppParser(Context ctx)
	{
		super(ctx);
	}

	public void convertTokensFromTokenProducer(TokenProducer tokenProducer)
	{
		Token t = Token.newToken();
		t.image = TokenProducer.emptyString;
		t.kind = _INSERTED_TOKEN;
		t.beginLine = 0;
		t.beginColumn = parserContext.getNumber("firstLevelIndent");
		t.endLine = 0;
		t.endColumn = parserContext.getNumber("firstLevelIndent");
		t.specialToken = null;
		t.next = firstToken;
		firstToken = t;
		currentToken = t;

		convertTokensFromTokenProducer(null, tokenProducer.getSourceElementList(), "");
	}

	/**
	 * Converts one element list in place. previousElement is null for the first entry, so none of
	 * the three spacing steps adds anything before it. For every later entry, blank lines and a
	 * possible separator are written before the element's own tokens are converted. The indent
	 * string grows by three spaces per nesting level.
	 */
	public void convertTokensFromTokenProducer(SourceElement parentElement, SourceElementList sourceElementList, String indentString)
	{
		// Sorting happens before the loop, so the neighbour pairs handed to the spacing and
		// separator steps, which compare sort ids and method groups, reflect the final order.
		new CppSorter(parserContext).sort(parentElement, sourceElementList);

		int numSourceElements = sourceElementList.size();
		SourceElement previousElement = null;
		SourceElement element = null;
		for (int i = 0; i < numSourceElements; i++)
		{
			previousElement = element;
			element = sourceElementList.getElement(i);
			separateSourceElements(previousElement, element);
			insertBlankLinesAfter(previousElement, element);
			insertSeparatorComment(parentElement, previousElement, element);
			convertTokensFromTokenProducer(element, indentString + "   ");
		}
	}

	/**
	 * Adds one blank line after an element that ends with a comment. No line is added after the
	 * header, before the footer, or before the first element.
	 */
	protected void separateSourceElements(SourceElement previousElement, SourceElement element)
	{
		if (previousElement != null
				&& previousElement.endsWithComment()
				&& !(previousElement instanceof HeaderElement)
				&& !(element instanceof FooterElement))
		{
			appendBlankLines(1);
		}
	}

	/**
	 * Blank lines here depend on the kind of the previous element. Each test is a separate if, so
	 * the counts of all matching kinds are appended one after another. Nothing is added before the
	 * footer or before the first element.
	 */
	protected void insertBlankLinesAfter(SourceElement previousElement, SourceElement element)
	{
		if (previousElement == null || element instanceof FooterElement)
		{
			return;
		}
		// With groupEmptyMethodsForBlankLines on, a run of empty functions stays together and
		// blankLinesAfterMethods is added only where the run ends. For example, empty, empty,
		// field puts the lines only before the field. The else-if below means an element matched
		// here is never also counted as a FunctionDecElement.
		if (previousElement instanceof EmptyFunctionDecElement)
		{
			if (parserContext.getBoolean("groupEmptyMethodsForBlankLines"))
			{
				if (!(element instanceof EmptyFunctionDecElement))
				{
					appendBlankLines(parserContext.getNumber("blankLinesAfterMethods"));
				}
			} else
			{
				appendBlankLines(parserContext.getNumber("blankLinesAfterMethods"));
			}
		} else if (previousElement instanceof FunctionDecElement)
		{
			appendBlankLines(parserContext.getNumber("blankLinesAfterMethods"));
		}
		if (previousElement instanceof ConstructorDecElement)
		{
			appendBlankLines(parserContext.getNumber("blankLinesAfterConstructorsDestructors"));
		}
		if (previousElement instanceof DestructorDecElement)
		{
			appendBlankLines(parserContext.getNumber("blankLinesAfterConstructorsDestructors"));
		}
		if (previousElement instanceof EnumDecElement)
		{
			appendBlankLines(parserContext.getNumber("blankLinesAfterEnumerations"));
		}
		if (previousElement instanceof ClassDecElement)
		{
			appendBlankLines(parserContext.getNumber("blankLinesAfterClasses"));
		}
		// Consecutive fields are not split; blankLinesAfterFields is added only when a field is
		// followed by a non-field.
		if (previousElement instanceof FieldDecElement)
		{
			if (!(element instanceof FieldDecElement))
			{
				appendBlankLines(parserContext.getNumber("blankLinesAfterFields"));
			}
		}
		if (previousElement instanceof MemberDecsElement)
		{
			appendBlankLines(parserContext.getNumber("blankLinesAfterMemberDeclarationGroups"));
		}
	}

	/**
	 * Decides whether a separator comment goes before element. The gates apply in order: parent
	 * kind and the sort/insert settings, then whether the neighbours belong to the same group,
	 * then the nested-declaration setting, and finally the element kind, which picks the separator
	 * text and its own insert flag.
	 */
	protected void insertSeparatorComment(SourceElement parentElement, SourceElement previousElement, SourceElement element)
	{
		// At top level sort stays false, so the method returns before writing anything. Separators
		// are written only inside class or enum parents, or the access sections of a class, when
		// both settings are on.
		boolean sort = false;

		if (parentElement == null)
		{
			if (parserContext.getBoolean("insertSeparatorCommentsOnlyBetweenTypeDeclarations")
					&& isFirstSourceElement(previousElement))
			{
				return;
			}
		} else if (parentElement instanceof ClassDecElement || parentElement instanceof EnumDecElement || parentElement instanceof MemberDecsElement)
		{
			sort = (parserContext.getBoolean("sortClassInterfaceEnumDeclarations")
					&& parserContext.getBoolean("insertSeparatorCommentsInClassInterfaceEnumDeclarations"));
			// With the "only between" option on, the first member of a body (previous is null or
			// the header) never gets a separator.
			if (parserContext.getBoolean("insertSeparatorCommentsOnlyBetweenClassInterfaceEnumDeclarations")
					&& isFirstSourceElement(previousElement))
			{
				return;
			}
		} else
		{
			return;
		}

		if (!sort)
		{
			return;
		}

		if (previousElement != null)
		{
			// For two methods in a row, a separator is considered only when get or set separators
			// are enabled and the methods fall into different main groups. For example, group ids
			// 27 and 25 both map to 25, so no separator is written. Ids 26 and 30 map to 26 and
			// 29, so processing continues.
			if (previousElement instanceof MethodSourceElement && element instanceof MethodSourceElement)
			{
				boolean sortMethodGroups =
						(parserContext.getBoolean("insertGetMethodsSeparator")
								|| parserContext.getBoolean("insertSetMethodsSeparator"));
				if (!sortMethodGroups)
				{
					return;
				}

				int previousId = getMethodIdByMainType(((MethodSourceElement) previousElement).getMethodGroupId());
				int id = getMethodIdByMainType(((MethodSourceElement) element).getMethodGroupId());
				if (previousId == id)
				{
					return;
				}
			} else if (previousElement.getSortId() == element.getSortId())
			{
				return;
			}
		}

		// Inside a parent that reports itself as nested, separators also require
		// insertSeparatorCommentsInNestedClassInterfaceEnumDeclarations.
		if (parentElement != null && parentElement instanceof NestedSourceElement && ((NestedSourceElement) parentElement).isNested())
		{
			if (!parserContext.getBoolean("insertSeparatorCommentsInNestedClassInterfaceEnumDeclarations"))
			{
				return;
			}
		}

		// Empty declarations and stray semicolons get neither a separator nor the blank line that
		// appendSeparatorComment would add.
		if (element instanceof EmptyDecElement || element instanceof MultipleSemicolonsElement)
		{
			return;
		} else if (element instanceof InitializerElement)
		{
			if (((InitializerElement) element).getModifier().isStatic())
			{
				appendSeparatorComment(previousElement, element, parserContext.getString("staticInitializersSeparator"), parserContext.getBoolean("insertStaticInitializersSeparator"));
			} else
			{
				appendSeparatorComment(previousElement, element, parserContext.getString("initializersSeparator"), parserContext.getBoolean("insertInitializersSeparator"));
			}
		}
		if (element instanceof ClassDecElement)
		{
			if (((NestedSourceElement) element).isNested())
			{
				appendSeparatorComment(previousElement, element, parserContext.getString("nestedClassesSeparator"), parserContext.getBoolean("insertNestedClassesSeparator"));
			} else
			{
				appendSeparatorComment(previousElement, element, parserContext.getString("classesSeparator"), parserContext.getBoolean("insertClassesSeparator"));
			}
		}

		if (element instanceof ConstructorDecElement)
		{
			appendSeparatorComment(previousElement, element, parserContext.getString("constructorsSeparator"), parserContext.getBoolean("insertConstructorsSeparator"));
		}

		if (element instanceof EnumDecElement)
		{
			if (((EnumDecElement) element).isConstant())
			{
				appendSeparatorComment(previousElement, element, parserContext.getString("enumConstantsSeparator"), parserContext.getBoolean("insertEnumConstantsSeparator"));
			} else
			{
				appendSeparatorComment(previousElement, element, parserContext.getString("enumsSeparator"), parserContext.getBoolean("insertEnumsSeparator"));
			}
		}

		if (element instanceof FieldDecElement)
		{
			if (((FieldDecElement) element).getModifier().isStatic())
			{
				appendSeparatorComment(previousElement, element, parserContext.getString("staticFieldsSeparator"), parserContext.getBoolean("insertStaticFieldsSeparator"));
			} else
			{
				appendSeparatorComment(previousElement, element, parserContext.getString("fieldsSeparator"), parserContext.getBoolean("insertFieldsSeparator"));
			}
		}
		// The function's group id is reduced to its main group. Main group 25 uses the get-methods
		// separator and 26 the set-methods separator. Every other group, or any group when both
		// get and set separators are off, uses the general methods separator.
		if (element instanceof FunctionDecElement)
		{
			boolean sortMethodGroups =
					(parserContext.getBoolean("insertGetMethodsSeparator")
							|| parserContext.getBoolean("insertSetMethodsSeparator"));

			int id = getMethodIdByMainType(((FunctionDecElement) element).getMethodGroupId());
			if (id == 25 && sortMethodGroups)
			{
				appendSeparatorComment(previousElement, element, parserContext.getString("getMethodsSeparator"), parserContext.getBoolean("insertGetMethodsSeparator"));
			} else if (id == 26 && sortMethodGroups)
			{
				appendSeparatorComment(previousElement, element, parserContext.getString("setMethodsSeparator"), parserContext.getBoolean("insertSetMethodsSeparator"));
			} else
			{
				appendSeparatorComment(previousElement, element, parserContext.getString("methodsSeparator"), parserContext.getBoolean("insertMethodsSeparator"));
			}
		}
	}

	// maps a method group id onto the getter group (25), the setter group (26) or all others (29)
	private static int getMethodIdByMainType(int id)
	{
		// Worked values: 27 and 28 give 25, 26 gives 26, and 0 or any unlisted id gives 29.
		switch (id)
		{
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
	 * True when the element is null or the header, which callers treat as "the next element is the
	 * first real member".
	 */
	protected static boolean isFirstSourceElement(SourceElement element)
	{
		if (element == null || element instanceof HeaderElement)
		{
			return true;
		}
		return false;
	}

	/**
	 * Writes the separator unconditionally, as long as its text is not empty.
	 */
	protected void appendSeparatorComment(SourceElement previousElement, SourceElement element, String separatorText)
	{
		appendSeparatorComment(previousElement, element, separatorText, true);
	}

	/**
	 * The leading blank line is written even when the separator text is empty or insertion is off.
	 * So each element that reaches this method is still set off by one line, except after the
	 * header or at the very start.
	 */
	protected void appendSeparatorComment(SourceElement previousElement, SourceElement element, String separatorText, boolean insertSeparator)
	{
		if (previousElement != null && !(previousElement instanceof HeaderElement))
		{
			appendBlankLines(1);
		}
		if (!(separatorText.equals("")) && insertSeparator)
		{
			// The separator line is built from the current indentation width, the configured line
			// length and the fill characters, then followed by one blank line.
			dumpCommentStringNewLine(TokenUtils.createSeparatorString(indentationWidth, parserContext.getNumber("separatorCommentLineLength"), parserContext.getString("separatorCommentFillCharacters"), separatorText));
			appendBlankLines(1);

			createNewAlignmentGroups();

		}
	}

	/**
	 * A null element adds nothing. A leaf converts its single token range. A node converts its top
	 * range, then its child list through the list overload (which sorts again and adds spacing),
	 * then its bottom range, so child output always sits between the two.
	 */
	protected void convertTokensFromTokenProducer(SourceElement element, String indentString)
	{
		if (element == null)
		{
			return;
		}

		if (element instanceof SourceLeaf)
		{
			SourceLeaf leaf = (SourceLeaf) element;

			convertTokensFromTokenProducer(leaf.getStartToken(), leaf.getEndToken(), leaf.isSorted());
		}

		if (element instanceof SourceNode)
		{
			SourceNode node = (SourceNode) element;

			convertTokensFromTokenProducer(node.getTopStartToken(), node.getTopEndToken(), node.isSorted());

			if (node.hasSourceElements())
			{
				convertTokensFromTokenProducer(element, node.getSourceElementList(), indentString + "   ");
			}

			convertTokensFromTokenProducer(node.getBottomStartToken(), node.getBottomEndToken(), node.isSorted());
		}
	}

	/**
	 * A null pair means the range is empty and nothing happens. If exactly one end is null, a
	 * RuntimeException is thrown. The walk includes endToken, because it stops at endToken.next.
	 */
	protected void convertTokensFromTokenProducer(Token beginToken, Token endToken, boolean sorted)
	{
		if (beginToken != null || endToken != null)
		{
			if (beginToken == null)
			{
				throw new RuntimeException("CppParser.convertTokensFromTokenProducer(Token, Token): startToken == null");
			}

			if (endToken == null)
			{
				throw new RuntimeException("CppParser.convertTokensFromTokenProducer(Token, Token): endToken == null");
			}

			// parseToken is the first parsed token of the range. The default case compares each
			// token with it, so that in a sorted element only that token dumps its special tokens
			// with the true flag.
			Token parseToken = TokenUtils.findParsedToken(beginToken);
			Token lastToken = endToken.next;

			Token token = beginToken;
			Token nextToken = null;

			// Both lastToken and nextToken are read before conversion, so the walk stays on the
			// original range even if converting a token relinks it.
			while (token != lastToken)
			{
				nextToken = token.next;

				convertSingleTokenFromTokenProducer(parseToken, token, sorted);

				token = nextToken;
			}
		}
	}

	/**
	 * Called once per producer token. currentGrammar is refreshed from the top of the grammar
	 * stack on every call and is null when the stack is empty. Control kinds change formatter
	 * state, and all other kinds fall to the default case, which writes the token and its special
	 * tokens.
	 */
	public void convertSingleTokenFromTokenProducer(Token parseToken, final Token token, boolean sorted)
	{
		if (!grammarStack.empty())
		{
			currentGrammar = (GrammarObject) grammarStack.peek();
		} else
		{
			currentGrammar = null;
		}

		switch (token.kind)
		{
			case _LBRNL:
				// For brace kinds, objectData carries the BracesSetting of that brace, so each
				// brace can follow its own newline rule.
				if (((BracesSetting) (token.objectData)).getBoolean("leftBraceNewLine"))
				{
					appendNewLine();
				}
				break;

			case _RBRNL:
				if (((BracesSetting) (token.objectData)).getBoolean("rightBraceNewLine"))
				{
					appendNewLine();
				}
				break;

			case _NL:
				appendNewLine();
				break;

			case _BLANK_LINE:
				appendBlankLines(token.intData);
				break;

			case _SPACE:
				// Only intData 1 produces a space; any other value produces nothing.
				if (token.intData == 1)
				{
					appendSpace();
				}
				break;

			case _SUPPRESS_LINE_WRAPPING:
				// Only the first suppression is recorded, together with the recursive level it
				// happened at. _ALLOW_LINE_WRAPPING lifts it only at that same level. For example,
				// suppression at level 2 is kept by an allow at level 3 and lifted by an allow
				// after _RECURSIVE_LEVEL brings the level back to 2.
				if (!suppressLineWrapping)
				{
					suppressLineWrapping = true;
					suppressLineWrappingLevel = currentRecursiveLevel;
				}
				break;

			case _ALLOW_LINE_WRAPPING:
				if (suppressLineWrapping && suppressLineWrappingLevel == currentRecursiveLevel)
				{
					suppressLineWrapping = false;
				}
				break;

			case _RECURSIVE_LEVEL:
				currentRecursiveLevel += token.intData;
				break;

			case _DELETE:
				// nothing to do here
				break;

			case _SET_INDENT_GROUP:
				// Each key has its own counter and settings: 1 declarations, 2 assignments, 5 bit
				// fields, 3 annotation defaults and 4 parameter declarations. Keys 1 and 4 share
				// declarationsAlignmentGroup. The boolean given to IndentGroupBoundaries is true
				// only when both the align and alignExceeding settings are on, and any other key
				// registers nothing.
				final int indentGroupKey = token.intData;
				if (indentGroupKey == 1)
				{
					addIndentGroupObject(currentToken, indentGroupKey, declarationsAlignmentGroup, new IndentGroupBoundaries(currentToken, parserContext.getBoolean("alignDeclarations") && parserContext.getBoolean("alignExceedingDeclarations")));
				}
				if (indentGroupKey == 2)
				{
					addIndentGroupObject(currentToken, indentGroupKey, assignmentsAlignmentGroup, new IndentGroupBoundaries(currentToken, parserContext.getBoolean("alignAssignments") && parserContext.getBoolean("alignExceedingAssignments")));
				}
				if (indentGroupKey == 5)
				{
					addIndentGroupObject(currentToken, indentGroupKey, bitFieldsAlignmentGroup, new IndentGroupBoundaries(currentToken, parserContext.getBoolean("alignBitFields") && parserContext.getBoolean("alignExceedingBitFields")));
				}
				if (indentGroupKey == 3)
				{
					addIndentGroupObject(currentToken, indentGroupKey, annotationsAlignmentGroup, new IndentGroupBoundaries(currentToken, parserContext.getBoolean("alignAnnotationDefaults") && parserContext.getBoolean("alignExceedingAnnotationDefaults")));
				}
				if (indentGroupKey == 4)
				{
					addIndentGroupObject(currentToken, indentGroupKey, declarationsAlignmentGroup, new IndentGroupBoundaries(currentToken, parserContext.getBoolean("alignParameterDeclarations") && parserContext.getBoolean("alignExceedingParameterDeclarations")));
				}
				break;

			case _CLEAR_CHUNK_TYPE:
				closeChunkType();
				break;

			case _RESET_CHUNK_TYPE:
				resetChunkType();
				break;

			case _SET_CHUNK_TYPE:
				openChunkType(token.intData);
				break;

			case _CLEAR_GRAMMAR_TYPE:
				closeGrammarType();
				break;

			case _EXPECT_JAVADOC:
				// The JavaDoc object stays in lastJavaDocObject with expectJavaDoc set. Exception
				// names are sorted on that same object, so later output sees the sorted order.
				lastJavaDocObject = (JavaDocObject) token.objectData;

				//sort exception names of JavaDocObject, if enabled
				if (parserContext.getBoolean("sortExceptionsInTemplates"))
				{
					lastJavaDocObject.sortExceptionNames();
				}

				expectJavaDoc = true;
				break;

			case _RESET_GRAMMAR_TYPE:
				lastGrammar = null;
				break;

			case _SET_GRAMMAR_TYPE:
				openGrammarType((GrammarObject) token.objectData, token);
				break;

			case _JINDENT_NOTE:
				append(token);
				dumpJindentNote(token);
				break;

			case _CONVENTION_NOTE:
				append(token);
				dumpConventionNote(token);
				break;

			case _COMMENT_LINE_FEED:
				DebugUtils.println("_COMMENT_LINE_FEED: This cannot be reached in extractTokens() !");
				appendCommentNewLine();
				break;

			case _BACK_TO_INDENT:
				// Moves the column forward to the indentation only; a column already past the
				// indent stays where it is.
				if (tokenColumn < indentationWidth)
				{
					tokenColumn = indentationWidth;
					alreadyIndented = true;
				}
				break;

			case _GOTO_FIRST_LEVEL:
				tokenColumn = parserContext.getNumber("firstLevelIndent");
				alreadyIndented = true;
				break;

			case _ALIGN_TO_TOKEN:
				// Jumps to the begin column of the token held in objectData, plus the offset in
				// intData.
				tokenColumn = ((Token) token.objectData).beginColumn + token.intData;
				alreadyIndented = true;
				break;

			case _CORRECT_BIT_FIELD_GROUP:
				bitFieldsAlignmentGroup++;
				break;

			case _CORRECT_ASSIGNMENT_GROUP:
				assignmentsAlignmentGroup++;
				break;

			case _O:
				// The width is lowered by intData but never below 0. For example, width 4 with
				// intData 8 gives 0.
				if (indentationWidth >= token.intData)
				{
					indentationWidth -= token.intData;
				} else
				{
					indentationWidth = 0;
				}
				break;

			case _I:
				indentationWidth += (token.intData);
				break;

			case _CLOSE_DEEP_DECLARATION:
				// Undoes the indentSize added by _OPEN_DEEP_DECLARATION, clamped at 0, and starts
				// a new declarations alignment group for the lines that follow.
				if (indentationWidth >= parserContext.getNumber("indentSize"))
				{
					indentationWidth -= parserContext.getNumber("indentSize");
				} else
				{
					indentationWidth = 0;
				}
				declarationsAlignmentGroup++;
				break;

			case _IBLB_BACK:
				// Takes back the indentLeftBrace amount that _IBLB wrote into this token's
				// intData, clamped at 0.
				if (indentationWidth >= token.intData)
				{
					indentationWidth -= token.intData;
				} else
				{
					indentationWidth = 0;
				}
				if (((BracesSetting) (token.objectData)).getBoolean("noBlankLinesAfterLeftBrace"))
				{
					blankLinesWritten = Integer.MAX_VALUE;
				}
				break;

			case _OPEN_DEEP_DECLARATION:
				Token rightBraceToken = (Token) token.objectData;
				// When deepIndentForMultipleDeclarations has index 0, the limit is compared with
				// the column relative to the indentation; otherwise it is compared with the
				// absolute column. For example, column 50, indentation 8 and limit 40 give
				// relative 42 > 40, so the line breaks and indentSize is added.
				int relativeColumn = tokenColumn - indentationWidth;

				boolean condition = false;
				if (parserContext.getAbsoluteRelativeIndex("deepIndentForMultipleDeclarations") == 0)
				{
					condition = (relativeColumn > parserContext.getNumber("deepIndentForMultipleDeclarations"));
				} else
				{
					condition = (tokenColumn > parserContext.getNumber("deepIndentForMultipleDeclarations"));
				}
				if (condition)
				{
					appendNewLine();
					indentationWidth += parserContext.getNumber("indentSize");
					// let the matching token undo the extra indentation
					rightBraceToken.kind = _CLOSE_DEEP_DECLARATION;

					declarationsAlignmentGroup++;

				}
				break;

			case _IARB:
				int indentSpaces = ((BracesSetting) (token.objectData)).getNumber("indentAfterRightBrace");
				appendSpaces(indentSpaces);
				break;

			case _IBEB:
				indentSpaces = ((BracesSetting) (token.objectData)).getNumber("indentCuddledBraces");
				appendSpaces(indentSpaces);
				break;

			case _IBRB:
				BracesSetting braceSetting = (BracesSetting) (token.objectData);
				indentSpaces = braceSetting.getNumber("indentRightBrace");
				boolean startNewLine = braceSetting.getBoolean("rightBraceNewLine");
				appendBraceSpaces(indentSpaces, startNewLine);
				break;

			case _IBLB:
				braceSetting = (BracesSetting) (token.objectData);
				// When the brace is not at a line start, indentLeftBrace is written as spaces. At
				// a line start with leftBraceNewLine on, the amount is added to the indentation
				// instead and stored in the token two positions ahead, which must be an
				// _IBLB_BACK, so that token can undo it. Otherwise nothing changes.
				if (!lastOutputWasNewLine)
				{
					indentSpaces = braceSetting.getNumber("indentLeftBrace");
					appendSpaces(indentSpaces);
				} else if (lastOutputWasNewLine && braceSetting.getBoolean("leftBraceNewLine"))
				{
					indentationWidth += braceSetting.getNumber("indentLeftBrace");
					if (token.next.next.kind == _IBLB_BACK)
					{
						token.next.next.intData = braceSetting.getNumber("indentLeftBrace");
					} else
					{
						DebugUtils.println("Token _ILBLB tried to reference to a token which is not of kind _ILBLB_BACK !");
					}
				}
				break;

			case _CLEAR_INDENT_PREPROCESSOR_LINE_WRAPPING:
				// Clearing restores alternativeIndent as the wrap indentation for preprocessor
				// lines, while the set kind installs the value carried in intData.
				currentPreprocessorLineWrappingIndentation = parserContext.getNumber("alternativeIndent");
				break;

			case _SET_INDENT_PREPROCESSOR_LINE_WRAPPING:
				currentPreprocessorLineWrappingIndentation = token.intData;
				break;

			case _NOP:
				append(token);
				break;

			case _SET_MARGIN:
			case _REMOTE_ALIGNMENT:
			case _WRAP_REF:
			case _DEPENDING_ALIGNMENT:
			case _BLOCK_END:
			case _BLOCK_START:
			case _WRAP_POINT:
			case _BREAK_POINT:
			case _REFERENCE_POINT:
				// While wrapping is suppressed, these wrap and alignment markers are dropped from
				// the output entirely.
				if (!suppressLineWrapping)
				{
					appendControlToken(token);
				}
				break;

			case _PADDING_CLOSE:
			{
				// A padded close gets a space before it unless the previous parsed token is an
				// opening "(", "[" or "{", which leaves empty pairs unpadded.
				if (token.intData == 1)
				{
					Token previousParsedToken = TokenUtils.isParsedToken(currentToken) ? currentToken
							: TokenUtils.findPreviousParsedToken(currentToken);
					if (!previousParsedToken.image.equals("(") && !previousParsedToken.image.equals("[")
							&& !previousParsedToken.image.equals("{"))
					{
						if (parserContext.getBoolean("combinePaddingParentheses"))
						{
							// look back for a padding which can be combined with this one
							boolean combined = false;
							// Walking back over ")" tokens only: an earlier padded close counts as
							// combined if the parsed token before it is not ")" and ends more than
							// one column before the current column, and then no space is added.
							// Reaching any other parsed token first ends the search with a space.
							for (Token previous = currentToken; previous != null; previous = previous.previous)
							{
								if (previous.kind == _PADDING_CLOSE && previous.intData == 1)
								{
									Token beforePadding = TokenUtils.findPreviousParsedToken(previous);
									if (beforePadding != null && !beforePadding.image.equals(")")
											&& tokenColumn - beforePadding.endColumn > 1)
									{
										combined = true;
										break;
									}
								}
								if (TokenUtils.isParsedToken(previous) && !previous.image.equals(")"))
								{
									combined = false;
									break;
								}
							}
							if (!combined)
							{
								appendSpace();
							}
						} else
						{
							appendSpace();
						}
					}
				}
				// The padding control token is kept whether or not a space was written.
				appendControlToken(token);
				break;
			}

			case _PADDING_OPEN:
			{
				if (token.intData == 1)
				{
					// The next parsed token decides the padding. An empty pair "()", "[]" or "{}"
					// follows its own no-padding setting, and only other content can be combined
					// with a following padded open.
					Token nextParsedToken = TokenUtils.findNextParsedToken(token);
					if (nextParsedToken.image.equals(")"))
					{
						if (!parserContext.getBoolean("noPaddingOfEmptyParentheses"))
						{
							appendSpace();
						}
					} else if (nextParsedToken.image.equals("]"))
					{
						if (!parserContext.getBoolean("noPaddingOfEmptyBrackets"))
						{
							appendSpace();
						}
					} else if (nextParsedToken.image.equals("}"))
					{
						if (!parserContext.getBoolean("noPaddingOfEmptyBracesInInitializers"))
						{
							appendSpace();
						}
					} else if (parserContext.getBoolean("combinePaddingParentheses"))
					{
						// look ahead for a padding which can be combined with this one
						Token following = token;
						boolean combined = false;
						// Looks ahead over "(" tokens. A padded open followed by a parsed token
						// other than "(" means the paddings combine and no space is added here.
						// Any other parsed token ends the search with a space.
						while (following != null)
						{
							following = following.next;
							if (following.kind == _PADDING_OPEN && following.intData == 1)
							{
								Token afterPadding = TokenUtils.findNextParsedToken(following);
								if (afterPadding != null && !afterPadding.image.equals("("))
								{
									combined = true;
									break;
								}
							}
							if (TokenUtils.isParsedToken(following) && !following.image.equals("("))
							{
								combined = false;
								break;
							}
						}
						if (!combined)
						{
							appendSpace();
						}
					} else
					{
						appendSpace();
					}
				}
				appendControlToken(token);
				break;
			}

			case _SOF:
				// Without leading special tokens, the header template is inserted only when
				// headerInsertionMode is not 0. With leading special tokens, those are dumped
				// between the header blank lines instead.
				if (token.specialToken == null)
				{
					if (parserContext.getHeaderIndex("headerInsertionMode") != 0)
					{
						appendBlankLines(parserContext.getNumber("blankLinesBeforeHeader"));
						dumpHeaderTemplate();
						appendBlankLines(parserContext.getNumber("blankLinesAfterHeader"));
					}
				} else
				{
					appendBlankLines(parserContext.getNumber("blankLinesBeforeHeader"));
					dumpSpecialTokens(token, true);
					appendBlankLines(parserContext.getNumber("blankLinesAfterHeader"));
				}
				break;

			case EOF:
				// A trailing comment is dumped between the footer blank lines. Trailing
				// preprocessor directives are dumped without those lines, and the footer template
				// is used only when nothing trails and footerInsertionMode is not 0.
				if (parserContext.tokenProducer.hasComment(token))
				{
					appendBlankLines(parserContext.getNumber("blankLinesBeforeFooter"));
					dumpSpecialTokens(token, true);
					appendBlankLines(parserContext.getNumber("blankLinesAfterFooter"));
				} else if (parserContext.tokenProducer.hasPreProcessorDirective(token))
				{
					parserContext.tokenProducer.removeNotes(token);
					dumpSpecialTokens(token, false);
				} else
				{
					if (parserContext.getFooterIndex("footerInsertionMode") != 0)
					{
						appendBlankLines(parserContext.getNumber("blankLinesBeforeFooter"));
						dumpFooterTemplate();
						appendBlankLines(parserContext.getNumber("blankLinesAfterFooter"));
					}
				}
				break;

			default:
				// normal chunk token
				Token next = TokenUtils.findNextParsedToken(token);

				// chunk separation
				int currentType = (currentGrammar == null ? 0 : currentGrammar.getType());
				// New alignment groups start only where the producer marks a chunk separation
				// inside one of these grammar types, or where no grammar is open.
				if (parserContext.tokenProducer.hasChunkSeparation(token)
						&& (currentType == _ID_PACKAGE_DECLARATION
						|| currentType == _ID_IMPORT_DECLARATION
						|| currentType == _ID_METHOD_DECLARATION
						|| currentType == _ID_EMPTY_METHOD_DECLARATION
						|| currentType == _ID_CONSTRUCTOR_DECLARATION
						|| currentType == _ID_EMPTY_CONSTRUCTOR_DECLARATION
						|| TokenUtils.isBranchStatementType(currentType)
						|| currentType == _ID_LOCAL_VARIABLE_DECLARATION
						|| currentType == _ID_FIELD_DECLARATION
						|| currentType == _ID_MEMBER_DECLARATIONS
						|| currentType == _ID_STATEMENT_EXPRESSION
						|| currentType == _ID_ASSIGNMENT
						|| currentType == _ID_STATEMENT_POSTFIX_EXPRESSION
						|| currentType == _ID_CONSTRUCTOR_INVOCATION
						|| currentType == 0))
				{
					createNewAlignmentGroups();
				}

				// The flag passed to dumpSpecialTokens is true only for the first parsed token of
				// a sorted range; every other token passes false.
				if (sorted && token == parseToken)
				{
					parserContext.tokenProducer.removeNotes(token);
					dumpSpecialTokens(token, true);
				} else
				{
					parserContext.tokenProducer.removeNotes(token);
					dumpSpecialTokens(token, false);
				}

				// A token with an empty image is not appended, but its special tokens have already
				// been dumped.
				if (!token.image.equals(""))
				{
					append(token);
				}

				// The special tokens attached to the next parsed token are dumped right after this
				// token is appended.
				if (next != null)
				{
					dumpSingleSpecialTokens(next.specialToken);
				}
		}
	}

	protected void postModifyTokens()
	{
		// Processes the whole output list; a null end means the walk runs until token becomes
		// null.
		postModifyTokens(firstToken, null);
	}

	/**
	 * fromToken must not be null, or a RuntimeException is thrown. Each _BLOCK_START hands over to
	 * postModifyBlock, which returns the token after the matching block end, so a block's contents
	 * are not walked twice at this level.
	 */
	protected void postModifyTokens(Token fromToken, Token toToken)
	{
		Token token = fromToken;
		if (token == null)
		{
			throw new RuntimeException("currentToken of postModifyTokens is null, maybe you used an empty block {} in your source code example?");
		}

		do
		{
			switch (token.kind)
			{
				case _BLOCK_START:
					token = postModifyBlock(token);
					break;
				default:
					token = token.next;
			}
		} while (token != toToken);
	}

	/**
	 * The matching _BLOCK_END is found using the start token's intData. The inner range is
	 * processed first, so nested blocks get their line feeds before the outer block counts its
	 * lines.
	 */
	protected Token postModifyBlock(Token token)
	{
		Token leftBraceToken = token;
		Token rightBraceToken = TokenUtils.findNextToken(leftBraceToken, _BLOCK_END, leftBraceToken.intData);
		postModifyTokens(leftBraceToken.next, rightBraceToken.previous);

		Token leftNext = TokenUtils.findNextParsedToken(leftBraceToken);
		// countBlocks is the number of line feeds between the braces minus one. countBlanks is the
		// number between the left brace and its first parsed token minus one. For example, 5 line
		// feeds in the block with 1 before the first token gives countBlocks 4 and countBlanks 0.
		// With a minimum of 3 and noBlankLinesAfterLeftBrace off, a line feed is inserted.
		int countBlocks = TokenUtils.countTokens(leftBraceToken, rightBraceToken, _LINE_FEED) - 1;
		int countBlanks = TokenUtils.countTokens(leftBraceToken, leftNext, _LINE_FEED) - 1;

		BracesSetting braceSetting = (BracesSetting) (leftBraceToken.objectData);
		int minBlocks = braceSetting.getNumber("minLinesToInsertBlankLineAfterLeftBrace");
		if (countBlocks >= minBlocks
				&& !braceSetting.getBoolean("noBlankLinesAfterLeftBrace")
				&& countBlanks < 1)
		{
			TokenUtils.insertLineFeedAfter(leftBraceToken);
		}

		Token rightNext = TokenUtils.findNextParsedToken(rightBraceToken);
		Token rightNextNext = TokenUtils.findNextParsedToken(rightNext);
		// A comma right after the token following the brace is skipped, so the check looks at the
		// token after the comma.
		if (rightNextNext != null && rightNextNext.image.equals(","))
		{
			rightNextNext = TokenUtils.findNextParsedToken(rightNextNext);
		}

		minBlocks = braceSetting.getNumber("minLinesToInsertBlankLineBeforeRightBrace");
		if (countBlocks >= minBlocks
				&& countBlanks < 1)
		{
			// If nothing follows, a line feed already follows, or the token is ";", the insertion
			// obeys doNotInsertBeforeSingleRightBrace. In every other case a line feed is always
			// inserted after the right brace.
			if (rightNextNext == null
					|| (TokenUtils.hasToken(rightNext, rightNextNext, _LINE_FEED) || rightNextNext.image.equals(";")))
			{
				if (!braceSetting.getBoolean("doNotInsertBeforeSingleRightBrace"))
				{
					TokenUtils.insertLineFeedAfter(rightBraceToken);
				}
			} else
			{
				TokenUtils.insertLineFeedAfter(rightBraceToken);
			}
		}

		return rightBraceToken.next;
	}

	/**
	 * Blank lines are chosen by comparing the new grammar with lastGrammar. Before the push,
	 * lastGrammar is set to the enclosing grammar (the stack top) or to null, and closeGrammarType
	 * later sets it to the grammar just closed. A placeholder type is replaced first, by looking
	 * ahead with findNextGrammar, which changes the object itself.
	 */
	protected void openGrammarType(GrammarObject object, Token token)
	{
		//find real grammar type in temporary grammar
		if (object.getType() == _ID_USE_NEXT_GRAMMAR)
		{
			object.setType(findNextGrammar(token));
		}

		//get last grammar type
		int lastType = (lastGrammar == null ? 0 : lastGrammar.getType());
		//get current grammar type
		int currentType = (object == null ? 0 : object.getType());

		// if last grammar was a statement
		if (lastType != 0)
		{
			if (TokenUtils.isStatementType(lastType) && object.containsBlock())
			{
				appendBlankLines(parserContext.getNumber("blankLinesBeforeStatementsContainingBlocks"));
			}
		}

		if (lastType != 0)
		{
			if (currentType == _ID_BREAK_STATEMENT)
			{
				appendBlankLines(parserContext.getNumber("blankLinesBeforeBreakStatements"));
			}
		}
		if (lastType != 0)
		{
			if (currentType == _ID_CONTINUE_STATEMENT)
			{
				appendBlankLines(parserContext.getNumber("blankLinesBeforeContinueStatements"));
			}
		}
		if (lastType != 0)
		{
			if (currentType == _ID_THROW_STATEMENT)
			{
				appendBlankLines(parserContext.getNumber("blankLinesBeforeThrowStatements"));
			}
		}
		if (lastType != 0)
		{
			if (currentType == _ID_RETURN_STATEMENT)
			{
				appendBlankLines(parserContext.getNumber("blankLinesBeforeReturnStatements"));
			}
		}

		if (lastType != 0)
		{
			if (currentType == _ID_GOTO_STATEMENT)
			{
				appendBlankLines(parserContext.getNumber("blankLinesBeforeGotoStatements"));
			}
		}

		if (lastType != 0)
		{
			if (currentType == _ID_ENUM_CLASS_BODY)
			{
				appendBlankLines(parserContext.getNumber("blankLinesBetweenEnumElementsAndClassBody"));
			}
		}

		// if last grammar was a statement containing a block
		if (lastType != 0)
		{
			if (TokenUtils.isStatementType(lastType) && lastGrammar.containsBlock())
			{
				appendBlankLines(parserContext.getNumber("blankLinesAfterStatementsContainingBlocks"));
			}
		}

		// start new groups unless two groupable grammars of the same type follow each other
		if (currentType != lastType || (!TokenUtils.isBranchStatementType(currentType)
				&& currentType != _ID_LOCAL_VARIABLE_DECLARATION
				&& currentType != _ID_FIELD_DECLARATION
				&& currentType != _ID_STATEMENT_EXPRESSION
				&& currentType != _ID_ASSIGNMENT
				&& currentType != _ID_MACRO_FUNCTION
				&& currentType != _ID_METADATA_DEFINITION
				&& currentType != _ID_USING_DECLARATION
				&& currentType != _ID_USING_DIRECTIVE
				&& currentType != _ID_DELETE_EXPRESSION
				&& currentType != _ID_STATEMENT_POSTFIX_EXPRESSION
				&& currentType != _ID_CONSTRUCTOR_INVOCATION))
		{
			// new block
			declarationsAlignmentGroup++;
			// All four alignment counters advance together. For example, two field declarations in
			// a row keep their counters and align as one group, while a field followed by an
			// assignment starts new groups.
			assignmentsAlignmentGroup++;
			annotationsAlignmentGroup++;
			bitFieldsAlignmentGroup++;

			// The blank line between different statements is added only when both are statements
			// that are neither branch statements nor contain a block, since block statements have
			// their own settings above.
			if ((currentType != lastType)
					&& TokenUtils.isStatementType(lastType) && !TokenUtils.isBranchStatementType(lastType)
					&& TokenUtils.isStatementType(currentType) && !TokenUtils.isBranchStatementType(currentType)
					&& !object.containsBlock()
					&& !lastGrammar.containsBlock())
			{
				appendBlankLines(parserContext.getNumber("blankLinesBetweenDifferentStatements"));
			}

			if (lastType != 0
					&& currentType == _ID_LOCAL_VARIABLE_DECLARATION)
			{
				appendBlankLines(parserContext.getNumber("blankLinesBeforeLocalVariables"));
			}

			if (lastType == _ID_LOCAL_VARIABLE_DECLARATION)
			{
				appendBlankLines(parserContext.getNumber("blankLinesAfterLocalVariables"));
			}

			if (lastType != 0
					&& (currentType == _ID_METADATA_DEFINITION))
			{
				appendBlankLines(parserContext.getNumber("blankLinesBeforeMetadataDefinitions"));
			}

			if (lastType == _ID_METADATA_DEFINITION)
			{
				appendBlankLines(parserContext.getNumber("blankLinesAfterMetadataDefinitions"));
			}

			if (lastType == _ID_MACRO_FUNCTION)
			{
				appendBlankLines(parserContext.getNumber("blankLinesAfterMacroFunctions"));
			}

			if (lastType == _ID_USING_DECLARATION)
			{
				appendBlankLines(parserContext.getNumber("blankLinesAfterUsingDeclarations"));
			}
			if (lastType == _ID_LINKAGE_SPECIFICATION)
			{
				appendBlankLines(parserContext.getNumber("blankLinesAfterBlocksOfLinkageSpecifications"));
			}
			if (lastType == _ID_USING_DIRECTIVE)
			{
				appendBlankLines(parserContext.getNumber("blankLinesAfterUsingDirectives"));
			}

			if (lastType == _ID_FIELD_DECLARATION)
			{
				appendBlankLines(parserContext.getNumber("blankLinesAfterFields"));
			}

			if (lastType == _ID_ENUM_DECLARATION)
			{
				appendBlankLines(parserContext.getNumber("blankLinesAfterEnumerations"));
			}

			if (lastType == _ID_CLASS_DECLARATION)
			{
				appendBlankLines(parserContext.getNumber("blankLinesAfterClasses"));
			}

			if (lastType == _ID_MEMBER_DECLARATIONS)
			{
				appendBlankLines(parserContext.getNumber("blankLinesAfterMemberDeclarationGroups"));
			}

		}

		if (!grammarStack.empty())
		{
			// lastGrammar now names the enclosing grammar, so a first child compares against its
			// parent. The next sibling compares against the child closed before it.
			lastGrammar = (GrammarObject) grammarStack.peek();
		} else
		{
			lastGrammar = null;
		}

		grammarStack.push(object);
	}

	/**
	 * Popping makes the closed grammar lastGrammar for the next openGrammarType at the same level.
	 * On an empty stack the exception is caught and lastGrammar keeps its value.
	 */
	protected void closeGrammarType()
	{
		try
		{
			lastGrammar = (GrammarObject) grammarStack.pop();
		} catch (Exception nsee)
		{
			// do not set last grammar to null here
		}
	}

	/**
	 * chunkRecursiveLevel counts every open chunk, but only a chunk opened while none is current
	 * is recorded, together with its level. Two chunks of the same groupable type in a row share a
	 * comments alignment group; for example, two field declarations stay together, while a field
	 * after a method starts a new group.
	 */
	protected void openChunkType(int type)
	{
		chunkRecursiveLevel++;

		// here we navigate into chunks
		if (currentChunkType == 0)
		{
			currentChunkType = type;
			currentChunkRecursiveLevel = chunkRecursiveLevel;

			// check if two new chunks with the same type following each other
			if (!(currentChunkType == lastChunkType
					&& (currentChunkType == _ID_PACKAGE_DECLARATION
					|| currentChunkType == _ID_IMPORT_DECLARATION
					|| currentChunkType == _ID_METHOD_DECLARATION
					|| currentChunkType == _ID_EMPTY_METHOD_DECLARATION
					|| currentChunkType == _ID_EMPTY_CONSTRUCTOR_DECLARATION
					|| TokenUtils.isBranchStatementType(currentChunkType)
					|| currentChunkType == _ID_LOCAL_VARIABLE_DECLARATION
					|| currentChunkType == _ID_FIELD_DECLARATION
					|| currentChunkType == _ID_STATEMENT_EXPRESSION
					|| currentChunkType == _ID_ASSIGNMENT
					|| currentChunkType == _ID_STATEMENT_POSTFIX_EXPRESSION
					|| currentChunkType == _ID_CONSTRUCTOR_INVOCATION))
					)
			{
				// new block
				commentsAlignmentGroup++;
			}
		}
	}

	/**
	 * Only the close at the level where the current chunk opened ends it and remembers its type.
	 * Every openChunkType needs a matching call here to keep chunkRecursiveLevel balanced.
	 */
	protected void closeChunkType()
	{
		if (chunkRecursiveLevel == currentChunkRecursiveLevel)
		{
			if (currentChunkType != 0)
			{
				lastChunkType = currentChunkType;
				currentChunkType = 0;
				currentChunkRecursiveLevel = 0;
			}
		}
		chunkRecursiveLevel--;
	}

	protected void resetChunkType()
	{
		// After the reset, the next chunk with a non-zero type cannot equal lastChunkType, so it
		// starts a new comments alignment group.
		lastChunkType = 0;
	}

	/**
	 * Group maxima are computed for keys 1, 2, 5 and 3, the same keys _SET_INDENT_GROUP registers.
	 * Each uses its own align and tabs settings, with align tokens refreshed before and after
	 * every calculation.
	 */
	protected void alignAndRefreshGroupsBeforeLineWrapping()
	{
		parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);
		calculateIndentGroupMaximum(1, parserContext.getBoolean("alignDeclarations"), parserContext.getBoolean("indentDeclarationsByTabs"));

		parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);
		calculateIndentGroupMaximum(2, parserContext.getBoolean("alignAssignments"), parserContext.getBoolean("indentAssignmentsByTabs"));

		parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);
		calculateIndentGroupMaximum(5, parserContext.getBoolean("alignBitFields"), parserContext.getBoolean("indentBitFieldsByTabs"));

		parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);
		calculateIndentGroupMaximum(3, parserContext.getBoolean("alignAnnotationDefaults"), parserContext.getBoolean("indentAnnotationDefaultsByTabs"));
		parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);
	}

	/**
	 * Parameter declaration groups (key 4) and comment groups (key 0) are computed here, with the
	 * same refresh around each calculation.
	 */
	protected void alignAndRefreshGroupsAfterLineWrapping()
	{
		parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);
		calculateIndentGroupMaximum(4, parserContext.getBoolean("alignParameterDeclarations"), parserContext.getBoolean("indentParameterDeclarationsByTabs"));

		parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);
		calculateIndentGroupMaximum(0, parserContext.getBoolean("alignComments"), parserContext.getBoolean("indentCommentsByTabs"));
		parserContext.tokenProducer.refreshAlignTokenObjects(parserContext);
	}

	/**
	 * Each token kind has its own tabs setting. Only comments also depend on printColumn, and any
	 * kind not listed returns false.
	 */
	protected boolean indentByTabs(int printColumn, Token token)
	{
		// Comments are indented by tabs only when printColumn is positive.
		return (token.kind == _COMMENT && parserContext.getBoolean("indentCommentsByTabs") && printColumn > 0)
				|| (token.kind == _DECLARATION && parserContext.getBoolean("indentDeclarationsByTabs"))
				|| (token.kind == _ASSIGNMENT && parserContext.getBoolean("indentAssignmentsByTabs"))
				|| (token.kind == _BIT_FIELD && parserContext.getBoolean("indentBitFieldsByTabs"))
				|| (token.kind == _METADATA_DEFAULT && parserContext.getBoolean("indentAnnotationDefaultsByTabs"))
				|| (token.kind == _PARAMETER_DECLARATION && parserContext.getBoolean("indentParameterDeclarationsByTabs"));
	}

}
