package jindent.formatter;

/**
 * Constants shared by the parser and the formatter: lookahead markers,
 * formatting markers written into the token stream, input token states for
 * comments and preprocessor directives, and ids for parsed grammar structures.
 */

  public interface TokenConstants 
  {
    /** Used to identify an inserted token */
    int _INSERTED_TOKEN = 4000;
    /** Start of the file */
    int _SOF = 4001;
    /** Regular-expression token type */
    int _REGULAR_EXPRESSION = 4002;
    
   /** If the lookaheadlevel of the parser detects this, a special lookahead rule is applied */
    int _DECLARATION = 5000;
   /** If the lookaheadlevel of the parser detects this, a special lookahead rule is applied */
    int _ASSIGNMENT = 5001;
   /** If the lookaheadlevel of the parser detects this, a special lookahead rule is applied */
    int _BIT_FIELD = 5002;
   /** If the lookaheadlevel of the parser detects this, a special lookahead rule is applied */
    int _STRING_LITERAL = 5003;
   /** If the lookaheadlevel of the parser detects this, a special filter is applied */
    int _LABEL = 5004;
   /** If the lookaheadlevel of the parser detects this, a special lookahead rule is applied */
    int _METADATA_DEFAULT = 5005;
    /** Marker for a parameter declaration */
    int _PARAMETER_DECLARATION = 5006;
    
    
   /** Following rule-set (NOT-NuLL)*/
    int _NL         = -1;
    /** Following rule-set (NOT-NuLL)*/
    int _B          = -2;
   /** Following rule-set (NOT-NuLL)*/
    int _LBRNL      = -3;
   /** Following rule-set (NOT-NuLL)*/
    int _RBRNL      = -4;
   /** Following rule-set (NOT-NuLL)*/
    int _I          = -6;
   /** Following rule-set (NOT-NuLL)*/
    int _O          = -7;
   /** Used to indicate a statement that might be a JavaDoc-comment*/
    int _EXPECT_JAVADOC  = -8;
   /** used to set a special grammar type for next waste to write down */
    int _SET_GRAMMAR_TYPE      = -9;
   /** used to reset a special grammar type for next waste to stop formatting*/
    int _RESET_GRAMMAR_TYPE    = -10;
   /** used to clear the grammar type*/
    int _CLEAR_GRAMMAR_TYPE      = -11;
  
    /** used to set a special chunk type for next waste to write down */
    int _SET_CHUNK_TYPE         = -13;
   /** used to reset a special chunk type for next waste to stop formatting*/
    int _RESET_CHUNK_TYPE       = -14;
   /** used to clear the chunk type*/
    int _CLEAR_CHUNK_TYPE       = -15;
  
   /** The following marker indicates an extra indent group boundary */
    int _SET_INDENT_GROUP           = -16;
   /** The following marker indicates an indent reference point (new chunk starts here) */
    int _REFERENCE_POINT             = -17;
   /** The following marker indicates an extra indent break point */
    int _BREAK_POINT                = -18;
   /** The following marker indicates an indent wrap point*/
    int _WRAP_POINT                 = -19;
   /** marks a recursive level */
    int _RECURSIVE_LEVEL           = -20;
   
   /** If a previous token is a part of the input-stream, but may be left away,
    * the formatter can be told to delete it visually -> we'll use this marker*/
    int _DELETE                       = -24;
   /** Line feed marker */
    int _LINE_FEED                    = -25;
    
   /** Removes any wrapping formatting for the next tokens*/
    int _SUPPRESS_LINE_WRAPPING       = -26;
   /** Allows wrapping formatting for the next tokens*/
    int _ALLOW_LINE_WRAPPING        = -27;
    
   /** marks a comment */
    int _COMMENT                    = -28;
   
   /** Used to mark everything after the token as an important block-if */
    int _IBLB                     = -38;
   /** Used to reset all flags for important block-if  */
    int _IBRB                     = -39;
  
   /** Used to mark an important block-if to end */
    int _IBEB                     = -40;
  
   /** Used to mark a regular block-if to end */
    int _IARB                     = -41;
    
   /** Jindent note marker */
    int _JINDENT_NOTE             = -49;

   /** Convention note marker */
    int _CONVENTION_NOTE            = -51;
        
   /** Used to mark a block start */
    int _BLOCK_START                = -55;
   
   /** Used to mark a block end */
    int _BLOCK_END                  = -56;
   
   /** Used to mark a line-feed wanted from a comment line */
    int _COMMENT_LINE_FEED          = -60;
    
   /** marks a special-rule that corrects an assignment group */ 
    int _CORRECT_ASSIGNMENT_GROUP   = -66;
    
   /** marks a special-rule that corrects a bit field group */ 
    int _CORRECT_BIT_FIELD_GROUP    = -67;
    
   /** Align a token to the given jump-to-level */ 
    int _ALIGN_TO_TOKEN             = -68;
   /** goto the first level inside a $-Level-Grammar-Marker */ 
    int _GOTO_FIRST_LEVEL           = -69;
   /** calculates where the formatter shall continue after a align-to  */ 
    int _BACK_TO_INDENT             = -70;
    
   /** marks a depending alignment */ 
    int _DEPENDING_ALIGNMENT        = -94; 
    
   /**  Used to switch on the jIndent-formatter*/                       
    int _JINDENT_ON                 = -95; 
  
   /**  Used to switch off the jIndent-formatter */ 
    int _JINDENT_OFF                = -96;  
   
   /**  Used to mark a place, where wrapping shall be done if needed */ 
    int _WRAP_REF                   = -97;
 
   /** Used for any No-Operation Marker*/
    int _NOP                        = -100;
    
    /** Used to join alignment infos from a rule done previous a complex rule. */
    int _REMOTE_ALIGNMENT = -101;
    
   /** Used as a marker, to enable the formatter to set the next token a margin, if any condition is met */
    int _SET_MARGIN                = -102;

   /** Used as a marker to open a deep declaration */
    int _OPEN_DEEP_DECLARATION     = -103;

   /** Used as a marker to close a deep declaration */
    int _CLOSE_DEEP_DECLARATION    = -104;

   /** Counterpart of _IBLB */
    int _IBLB_BACK                 = -111;
    
   /** Used as a marker, to enable the openBracket to set the position to remember indentation */
    int _REMEMBER_INDENTATION       = -116;
   
   /** Used as a marker, to enable the openBracket to set the something to the preprocessor-indent-variable */
    int _SET_INDENT_PREPROCESSOR_LINE_WRAPPING       = -117;
   
   /** Used as a marker, to enable the openBracket to reset the something to the preprocessor-indent-variable */
    int _CLEAR_INDENT_PREPROCESSOR_LINE_WRAPPING       = -118;
    
   /** Opens a padding area */
    int _PADDING_OPEN               = -200; 
    /**
     * Closes the area opened by _PADDING_OPEN. All formatting markers are negative, and the input
     * token states below reuse the same small negatives (_NL and _BLOCK_COMMENT are both -1, _B
     * and _SINGLE_LINE_COMMENT both -2), so whether a value is a marker or a token state can only
     * be told from where it is read, never from the number alone.
     */
    int _PADDING_CLOSE              = -201;
    
    /** a single space that was skipped in the input-stream wanted to be set by the formatter*/

      int _SPACE                      = -202;
    /** a blank line */ 
    int _BLANK_LINE                   = -203;
    
    // The following constants mark the input token-states
  
  /** Block comment*/
    int _BLOCK_COMMENT                          = -1;
  /** Single line comment*/
    int _SINGLE_LINE_COMMENT                    = -2;
  /** Single line comment between code*/
    int _SINGLE_LINE_COMMENT_BETWEEN_CODE       = -3;
  /** Single line comment as a trailing comment directly after the code*/
    int _SINGLE_LINE_COMMENT_AS_TRAILING_COMMENT= -4;
  /** A block of at least two trailing comments*/
    int _BLOCK_OF_TRAILING_COMMENTS             = -5;
  /** Single line comment, starting at the very first position of a line and reaching the very
   *  last column */
    int _SINGLE_END_OF_LINE_COMMENT             = -6;
  /** Single line comment as a trailing comment at the end of the line of the code-line before*/
    int _END_OF_LINE_COMMENT_AS_TRAILING_COMMENT= -7;
  /** JavaDoc comment - first line */
    int _JAVADOC_COMMENT                        = -8;
  /** New-line token*/
    int _NEW_LINE                               = -9;
  /** Deleted comment */
    int _DELETED_COMMENT                        = -10;
  /** New token \#if*/
    int _IF_PREPROCESSOR_DIRECTIVE              = -11;
  /** New token \#else*/
    int _ELSE_PREPROCESSOR_DIRECTIVE            = -12;
  /** New token \#endif*/
    int _ENDIF_PREPROCESSOR_DIRECTIVE           = -13;

  /** New token multi line \#if*/
    int _MULTI_LINE_IF_PREPROCESSOR_DIRECTIVE     = -14;
  /** New token multi line \#else*/
    int _MULTI_LINE_ELSE_PREPROCESSOR_DIRECTIVE   = -15;
  /** New token multi line \#endif*/
    int _MULTI_LINE_ENDIF_PREPROCESSOR_DIRECTIVE  = -16;
  
 /** New token \#include*/
    int _INCLUDE_PREPROCESSOR_DIRECTIVE           = -17;
  /** New token \#pragma*/
    int _PRAGMA_PREPROCESSOR_DIRECTIVE            = -18;
  /** New token \#warning or \#error*/
    int _WARNING_ERROR_PREPROCESSOR_DIRECTIVE     = -19;
 /** New token \#define*/
    int _DEFINE_PREPROCESSOR_DIRECTIVE            = -20;
 /** New token \#line*/
    int _LINE_PREPROCESSOR_DIRECTIVE              = -21;
 /** Unknown \#XXX-token*/
    int _UNKNOWN_PREPROCESSOR_DIRECTIVE           = -22;
    
  /** Commented out source code */      
    int _COMMENTED_OUT_SOURCE_CODE                = -23;

      /** IDs for parsed grammar structures */
      /**  empty statement */
      int _ID_NOTHING              = 0;
      /** package-statement is recognized*/
      int _ID_PACKAGE_DECLARATION   = 1;
      /**
       * Grammar ids start at 0 for the empty statement and are not contiguous: 5 and 48 are not
       * assigned. Every field of this interface is implicitly public static final with a literal
       * value, so Java copies the value into each class that reads it; after renumbering, every
       * such class must be recompiled as well, or it keeps the old number.
       */
      int _ID_IMPORT_DECLARATION    = 2;
      int _ID_CLASS_DECLARATION     = 3;
      /** Interface-Declaration is recognized*/
      int _ID_INTERFACE_DECLARATION = 4;
      /**
       * The empty method form has its own id, 7, so an equality test against
       * _ID_METHOD_DECLARATION does not match it; the same holds for constructors, 8 versus 37.
       */
      int _ID_METHOD_DECLARATION    = 6;
      int _ID_EMPTY_METHOD_DECLARATION = 7;
      int _ID_CONSTRUCTOR_DECLARATION = 8;
      int _ID_BREAK_STATEMENT       = 9;
      int _ID_CONTINUE_STATEMENT    = 10;
      int _ID_RETURN_STATEMENT      = 11;
      int _ID_THROW_STATEMENT       = 12;
      int _ID_LOCAL_VARIABLE_DECLARATION = 13;
      int _ID_SWITCH_STATEMENT      = 14;
      int _ID_IF_STATEMENT          = 15;
      int _ID_WHILE_STATEMENT       = 16;
      int _ID_DO_STATEMENT          = 17;
      int _ID_FOR_STATEMENT         = 18;
      int _ID_TRY_STATEMENT         = 19;
      int _ID_SYNCHRONIZED_STATEMENT = 20;
      int _ID_STATEMENT_EXPRESSION  = 21;
      /**
       * This id, 22, is separate from the lookahead marker _ASSIGNMENT, 5001. Grammar ids and
       * lookahead markers are two numberings and must not be compared with each other.
       */
      int _ID_ASSIGNMENT            = 22;
      int _ID_STATEMENT_POSTFIX_EXPRESSION  = 23;
      int _ID_CONSTRUCTOR_INVOCATION= 24;
      int _ID_BLOCK                 = 25;
      int _ID_USE_NEXT_GRAMMAR      = 26;
      int _ID_STATIC_INITIALIZER    = 27;
      int _ID_INITIALIZER           = 28;
      int _ID_ASSERT_STATEMENT      = 29;
      int _ID_WITH_STATEMENT        = 30;
      int _ID_CONSTANT_DECLARATION  = 31;
      int _ID_ANNOTATION_DECLARATION= 32;
      int _ID_ENUM_DECLARATION      = 33;
      int _ID_ENUM_ELEMENTS         = 34;
      int _ID_ENUM_CLASS_BODY       = 35;
      int _ID_FIELD_DECLARATION     = 36;
      int _ID_EMPTY_CONSTRUCTOR_DECLARATION = 37;
      int _ID_SEMICOLONS_DECLARATION= 38;
      int _ID_USING_DECLARATION     = 39;
      int _ID_USING_DIRECTIVE       = 40;
      int _ID_LINKAGE_SPECIFICATION = 41;
      int _ID_ALIAS_NAMESPACE_DEFINITION= 42;
      int _ID_METHOD_CALL           = 43;
      int _ID_CATCH_BLOCK_DECLARATION = 44;
      int _ID_MEMBER_DECLARATIONS   = 45;
      int _ID_CONDITIONAL_EXPRESSION= 46;
      int _ID_OUTPUTSTREAM_EXPRESSION = 47;
      int _ID_MACRO_FUNCTION        = 49;
      int _ID_TEMPLATE_DECLARATION  = 50;
      int _ID_METADATA_DEFINITION   = 51;
      int _ID_NAMESPACE_DEFINITION  = 52;
      int _ID_GOTO_STATEMENT        = 53;
      int _ID_DELETE_EXPRESSION     = 54;
      /**
       * Highest id of the contiguous run. The next grammar ids jump to 100 and 200, so new ids can
       * be added from 56 on without meeting them.
       */
      int _ID_SWITCH_CASE           = 55;

      /** filtered code */
      int _ID_FILTERED_CODE = 100;
      /** closing brace */
      int _ID_CLOSING_BRACE = 200;


//hand coded rule-marker idents
    
    public static final java.lang.String emptyString = new String("");


  /**
   * Expression kinds are only distinct from each other: NORMAL_EXPRESSION has the same value as
   * _ID_PACKAGE_DECLARATION, and UNARY_EXPRESSION the same as _ID_IMPORT_DECLARATION.
   */
  int NORMAL_EXPRESSION = 1;
  int UNARY_EXPRESSION = 2;

  /**
   * Named booleans for call arguments, so a call site reads as its meaning instead of a bare true
   * or false. Each pair is only true and false, so exchanging the two names in a call inverts the
   * behaviour.
   */
  boolean IS_NESTED = true;
  boolean IS_NOT_NESTED = false;

  /**
   * True selects lookahead that runs up to a stop token; false selects the normal lookahead.
   */
  boolean USE_STOP_TOKEN_LOOKAHEAD = true;
  boolean USE_NORMAL_LOOKAHEAD = false;
  
  
  /**
   * True when a JavaDoc comment may precede the construct being handled, false when it may not.
   */
  boolean JAVADOC_IS_POSSIBLE = true;
  boolean JAVADOC_IS_NOT_POSSIBLE = false;


  }
