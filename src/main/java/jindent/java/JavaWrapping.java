/*
 * Gives each Java wrapping category a bit position and maps wrapping numbers 0 to 16 onto
 * single-bit masks. It also lists twenty predefined wrapping modes as OR-combinations of those
 * masks. init must run first, because w reads wrappingMask and the mode table is built from it;
 * the constructor calls init. getWrappingFilter starts from every mask and clears two of them
 * depending on context booleans.
 */
package jindent.java;

import jindent.formatter.Context;
import jindent.formatter.Wrapping;

/**
 * Holds information about what are the valid wrapping-modes for Java.
 */
public class JavaWrapping implements Wrapping {

  private Context context;

  /**
   * Bit positions that init assigns in its own order, not in the order they are declared here.
   */
  private int _LONG_METHOD_NAMES, _MUL_DIV_OPERATORS, _ADD_SUB_OPERATORS, _EQUAL_UNEQUAL_CONDITIONS,
      _OR_CONDITIONS, _AND_CONDITIONS, _TERNARY_HOOK, _NORMAL_COMMAS, _THROWS_EXCEPTION_COMMAS,
      _THROWS_IMPLEMENTS_EXTENDS, _BINARY_OPERATORS, _WRAP_AFTER_ASSIGNMENTS, _TERNARY_COLON,
      _WRAP_AFTER_LEFT_PARENTHESIS, _WRAP_BEFORE_RIGHT_PARENTHESIS, _WRAP_METADATA;

  /**
   * Seventeen entries indexed by wrapping number; each nonzero entry holds a distinct bit, so
   * OR-ed masks never overlap.
   */
  protected int[] wrappingMask;

  /**
   * Index is the mode, value the set of wrapping bits that mode allows.
   */
  protected int[] wrappingModes;

  public JavaWrapping (Context context) {

    init (context);
  }

  /**
   * Initializes wrapping-modes for given programming language.
   * 
   * @param context Context this wrapping-mode-object belongs.
   */
  public void init (Context context) {

    // Kept for getWrappingFilter, which reads settings booleans from it on each call.
    this.context = context;

    // count hands out consecutive bit positions, so the order of the assignments below fixes each
    // category's bit and thereby the values in wrappingMask.
    int count;

    count = 0;

    // 1<< 0 = 1

    _LONG_METHOD_NAMES = count++;

    // 1 << 1 = 2

    _WRAP_AFTER_ASSIGNMENTS = count++;

    // 1 << 2 = 4

    _BINARY_OPERATORS = count++;

    // 1 << 3 = 8

    _MUL_DIV_OPERATORS = count++;

    // 1 << 4 = 16

    _ADD_SUB_OPERATORS = count++;

    // 1 << 5 = 32

    _EQUAL_UNEQUAL_CONDITIONS = count++;

    // 1 << 6 = 64

    _AND_CONDITIONS = count++;

    // 1 << 7 = 128

    _OR_CONDITIONS = count++;

    // 1 << 8 = 256

    _TERNARY_COLON = count++;

    // 1 << 9 = 512

    _TERNARY_HOOK = count++;

    // 1 << 10 = 1024

    _THROWS_EXCEPTION_COMMAS = count++;

    // 1 << 11 = 2048

    _THROWS_IMPLEMENTS_EXTENDS = count++;

    // 1 << 12 = 4096

    _NORMAL_COMMAS = count++;

    // 1 << 13 = 8192

    _WRAP_AFTER_LEFT_PARENTHESIS = count++;

    // 1 << 14 = 16384

    _WRAP_METADATA = count++;

    // mask per wrapping number; numbers 0 and 15 have no bit

    wrappingMask = new int[] {0, 1 << _LONG_METHOD_NAMES, 1 << _MUL_DIV_OPERATORS,
        1 << _ADD_SUB_OPERATORS, 1 << _EQUAL_UNEQUAL_CONDITIONS, 1 << _OR_CONDITIONS,
        1 << _AND_CONDITIONS, 1 << _TERNARY_HOOK, 1 << _NORMAL_COMMAS,
        1 << _THROWS_EXCEPTION_COMMAS, 1 << _THROWS_IMPLEMENTS_EXTENDS, 1 << _BINARY_OPERATORS,
        1 << _WRAP_AFTER_ASSIGNMENTS, 1 << _TERNARY_COLON, 1 << _WRAP_AFTER_LEFT_PARENTHESIS, 0,
        1 << _WRAP_METADATA};

    // Example for mode 2: w(2)=8, w(3)=16, w(7)=512, w(9)=1024, w(10)=2048, w(11)=4, w(13)=256 and
    // w(16)=16384 OR to 20252. Modes 12 to 19 add w(1), the bit for long method names.
    wrappingModes = new int[] {
/*   0  */
    (w (2) | w (3) | w (4) | w (5) | w (6) | w (7) | w (8) | w (9) | w (10) | w (11) | w (13) | w (16)),

/*   1  */
    (w (2) | w (3) | w (4) | w (5) | w (6) | w (7) | w (9) | w (10) | w (11) | w (13) | w (16)),

/*   2  */
    (w (2) | w (3) | w (7) | w (9) | w (10) | w (11) | w (13) | w (16)),

/*   3  */
    (w (2) | w (3) | w (4) | w (5) | w (6) | w (7) | w (8) | w (9) | w (10) | w (11) | w (12) | w (13) | w (16)),

/*   4  */
    (w (2) | w (3) | w (4) | w (5) | w (6) | w (7) | w (9) | w (10) | w (11) | w (12) | w (13) | w (16)),

/*   5  */
    (w (2) | w (3) | w (7) | w (9) | w (10) | w (11) | w (12) | w (13) | w (16)),

/*   6  */
    (w (2) | w (3) | w (4) | w (5) | w (6) | w (7) | w (8) | w (9) | w (10) | w (11) | w (13) | w (14) | w (15) | w (16)),

/*   7  */
    (w (2) | w (3) | w (4) | w (5) | w (6) | w (7) | w (9) | w (10) | w (11) | w (13) | w (14) | w (15) | w (16)),

/*   8  */
    (w (2) | w (3) | w (7) | w (9) | w (10) | w (11) | w (13) | w (14) | w (15) | w (16)),

/*   9  */
    (w (2) | w (3) | w (4) | w (5) | w (6) | w (7) | w (8) | w (9) | w (10) | w (11) | w (12) | w (13) | w (14) | w (15) | w (16)),

/*  10  */
    (w (2) | w (3) | w (4) | w (5) | w (6) | w (7) | w (9) | w (10) | w (11) | w (12) | w (13) | w (14) | w (15) | w (16)),

/*  11  */
    (w (2) | w (3) | w (7) | w (9) | w (10) | w (11) | w (12) | w (13) | w (14) | w (15) | w (16)),

/*  12  */
    (w (1) | w (2) | w (3) | w (4) | w (5) | w (6) | w (7) | w (8) | w (9) | w (10) | w (11) | w (12) | w (13) | w (16)),

/*  13  */
    (w (1) | w (2) | w (3) | w (7) | w (9) | w (10) | w (11) | w (12) | w (13) | w (16)),

/*  14  */
    (w (1) | w (2) | w (3) | w (4) | w (5) | w (6) | w (7) | w (8) | w (9) | w (10) | w (11) | w (13) | w (16)),

/*  15  */
    (w (1) | w (2) | w (3) | w (7) | w (9) | w (10) | w (11) | w (13) | w (16)),

/*  16  */
    (w (1) | w (2) | w (3) | w (4) | w (5) | w (6) | w (7) | w (8) | w (9) | w (10) | w (11) | w (12) | w (13) | w (14) | w (15) | w (16)),

/*  17  */
    (w (1) | w (2) | w (3) | w (7) | w (9) | w (10) | w (11) | w (12) | w (13) | w (14) | w (15) | w (16)),

/*  18  */
    (w (1) | w (2) | w (3) | w (4) | w (5) | w (6) | w (7) | w (8) | w (9) | w (10) | w (11) | w (13) | w (14) | w (15) | w (16)),

/*  19  */
    (w (1) | w (2) | w (3) | w (7) | w (9) | w (10) | w (11) | w (13) | w (14) | w (15) | w (16))};
  }

  /**
   * Numbers outside 0 to 16 throw ArrayIndexOutOfBoundsException.
   */
  private int w (int wrappingNumber) {

    return wrappingMask[wrappingNumber];
  }

  /**
   * Maps a wrapping number to its bit the same way the mode table does.
   */
  public int getWrappingNumber (int number) {

    return w (number);
  }

  /**
   * Returns the array itself, so a caller's changes alter the modes seen here.
   */
  public int[] getWrappingModes () {

    return wrappingModes;
  }

  /**
   * Returns a filter for java-files.
   * 
   * @return Filter for java-files.
   */
  public int getWrappingFilter () {

    // Since masks 0 and 15 are 0, this sets all fifteen bits, 0 to 14, giving 32767.
    int ret =
        w (1) | w (2) | w (3) | w (4) | w (5) | w (6) | w (7) | w (8) | w (9) | w (10) | w (11) |
            w (12) | w (13) | w (14) | w (15) | w (16);

    if (context.getBoolean ("wrapChainedMethodConstructorCalls") == false) {

      // XOR clears the bit because it is always set in ret at this point; for example, 32767 ^ 1 =
      // 32766.
      ret ^= w (1);

    }
    if (context.getBoolean ("allowWrappingAfterAssignments") == false) {

      // w(12) is bit 1, value 2, so with both flags false the filter becomes 32767 ^ 1 ^ 2 =
      // 32764.
      ret ^= w (12);
    }

    return ret;
  }
}
