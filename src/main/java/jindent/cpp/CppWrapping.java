/*
 * Describes, as bit sets, which kinds of wrap points the C++ formatter may use. init gives each
 * wrap kind a bit number and maps positions 0 to 16 to single bits in wrappingMask, where two
 * positions map to 0. It then builds twenty preset combinations of those positions as
 * wrappingModes. getWrappingFilter combines every position and clears two bits according to
 * context settings. Callers pass positions, not bit numbers, to getWrappingNumber.
 */
package jindent.cpp;

import jindent.formatter.Context;
import jindent.formatter.Wrapping;

public class CppWrapping implements Wrapping {

    private Context context;
    private int _LONG_METHOD_NAMES;
    private int _MUL_DIV_OPERATORS;
    private int _ADD_SUB_OPERATORS;
    private int _EQUAL_UNEQUAL_CONDITIONS;
    private int _OR_CONDITIONS;
    private int _AND_CONDITIONS;
    private int _TERNARY_HOOK;
    private int _NORMAL_COMMAS;
    private int _THROWS_EXCEPTION_COMMAS;
    private int _THROWS_IMPLEMENTS_EXTENDS;
    private int _BINARY_OPERATORS;
    private int _WRAP_AFTER_ASSIGNMENTS;
    private int _TERNARY_COLON;
    private int _WRAP_AFTER_LEFT_PARENTHESIS;
    private int _WRAP_BEFORE_RIGHT_PARENTHESIS;
    private int _WRAP_METADATA;
    /**
     * Indexed by position, in an order that differs from the bit numbers: position 2 is the
     * multiply/divide bit 1 << 3 = 8, and position 11 is the binary-operator bit 1 << 2 = 4.
     */
    protected int[] wrappingMask;
    protected int[] wrappingModes;

    public CppWrapping(Context context) {
        init(context);
    }

    /**
     * Must finish building wrappingMask before wrappingModes, since w() reads it. Every mode
     * contains positions 2, 3, 7, 9, 10, 11, 13 and 16; the modes differ in positions 1, 4 to 6,
     * 8, 12, 14 and 15. The first mode works out to 24572: all fifteen bits (32767) minus position
     * 1 (1), position 12 (2) and position 14 (8192).
     */
    public void init(Context context) {
        this.context = context;
        // Bit numbers are handed out from 0 in the order below, so _LONG_METHOD_NAMES is 0 and
        // _WRAP_METADATA is 14. Reordering these lines changes every mask and mode value.
        int i = 0;
        _LONG_METHOD_NAMES = i++;
        _WRAP_AFTER_ASSIGNMENTS = i++;
        _BINARY_OPERATORS = i++;
        _MUL_DIV_OPERATORS = i++;
        _ADD_SUB_OPERATORS = i++;
        _EQUAL_UNEQUAL_CONDITIONS = i++;
        _AND_CONDITIONS = i++;
        _OR_CONDITIONS = i++;
        _TERNARY_COLON = i++;
        _TERNARY_HOOK = i++;
        _THROWS_EXCEPTION_COMMAS = i++;
        _THROWS_IMPLEMENTS_EXTENDS = i++;
        _NORMAL_COMMAS = i++;
        _WRAP_AFTER_LEFT_PARENTHESIS = i++;
        _WRAP_METADATA = i++;

        // Positions 0 and 15 hold 0, so OR-ing them into a mode or the filter adds no bit.
        wrappingMask = new int[]{
                0,
                1 << _LONG_METHOD_NAMES,
                1 << _MUL_DIV_OPERATORS,
                1 << _ADD_SUB_OPERATORS,
                1 << _EQUAL_UNEQUAL_CONDITIONS,
                1 << _OR_CONDITIONS,
                1 << _AND_CONDITIONS,
                1 << _TERNARY_HOOK,
                1 << _NORMAL_COMMAS,
                1 << _THROWS_EXCEPTION_COMMAS,
                1 << _THROWS_IMPLEMENTS_EXTENDS,
                1 << _BINARY_OPERATORS,
                1 << _WRAP_AFTER_ASSIGNMENTS,
                1 << _TERNARY_COLON,
                1 << _WRAP_AFTER_LEFT_PARENTHESIS,
                0,
                1 << _WRAP_METADATA
        };


        // w() takes a position in wrappingMask, not one of the bit numbers above
        wrappingModes = new int[]{
                w(2) | w(3) | w(4) | w(5) | w(6) | w(7) | w(8) | w(9) | w(10) | w(11) | w(13) | w(16),
                w(2) | w(3) | w(4) | w(5) | w(6) | w(7) | w(9) | w(10) | w(11) | w(13) | w(16),
                w(2) | w(3) | w(7) | w(9) | w(10) | w(11) | w(13) | w(16),
                w(2) | w(3) | w(4) | w(5) | w(6) | w(7) | w(8) | w(9) | w(10) | w(11) | w(12) | w(13) | w(16),
                w(2) | w(3) | w(4) | w(5) | w(6) | w(7) | w(9) | w(10) | w(11) | w(12) | w(13) | w(16),
                w(2) | w(3) | w(7) | w(9) | w(10) | w(11) | w(12) | w(13) | w(16),
                w(2) | w(3) | w(4) | w(5) | w(6) | w(7) | w(8) | w(9) | w(10) | w(11) | w(13) | w(14) | w(15)
                        | w(16),
                w(2) | w(3) | w(4) | w(5) | w(6) | w(7) | w(9) | w(10) | w(11) | w(13) | w(14) | w(15) | w(16),
                w(2) | w(3) | w(7) | w(9) | w(10) | w(11) | w(13) | w(14) | w(15) | w(16),
                w(2) | w(3) | w(4) | w(5) | w(6) | w(7) | w(8) | w(9) | w(10) | w(11) | w(12) | w(13) | w(14)
                        | w(15) | w(16),
                w(2) | w(3) | w(4) | w(5) | w(6) | w(7) | w(9) | w(10) | w(11) | w(12) | w(13) | w(14) | w(15)
                        | w(16),
                w(2) | w(3) | w(7) | w(9) | w(10) | w(11) | w(12) | w(13) | w(14) | w(15) | w(16),
                w(1) | w(2) | w(3) | w(4) | w(5) | w(6) | w(7) | w(8) | w(9) | w(10) | w(11) | w(12) | w(13)
                        | w(16),
                w(1) | w(2) | w(3) | w(7) | w(9) | w(10) | w(11) | w(12) | w(13) | w(16),
                w(1) | w(2) | w(3) | w(4) | w(5) | w(6) | w(7) | w(8) | w(9) | w(10) | w(11) | w(13) | w(16),
                w(1) | w(2) | w(3) | w(7) | w(9) | w(10) | w(11) | w(13) | w(16),
                w(1) | w(2) | w(3) | w(4) | w(5) | w(6) | w(7) | w(8) | w(9) | w(10) | w(11) | w(12) | w(13)
                        | w(14) | w(15) | w(16),
                w(1) | w(2) | w(3) | w(7) | w(9) | w(10) | w(11) | w(12) | w(13) | w(14) | w(15) | w(16),
                w(1) | w(2) | w(3) | w(4) | w(5) | w(6) | w(7) | w(8) | w(9) | w(10) | w(11) | w(13) | w(14)
                        | w(15) | w(16),
                w(1) | w(2) | w(3) | w(7) | w(9) | w(10) | w(11) | w(13) | w(14) | w(15) | w(16)
        };
    }

    /**
     * n must be in 0..16; any other value throws ArrayIndexOutOfBoundsException.
     */
    private int w(int n) {
        return wrappingMask[n];
    }

    public int getWrappingNumber(int n) {
        return w(n);
    }

    /**
     * Returns the internal array itself, so a caller writing into it changes this instance's
     * modes.
     */
    public int[] getWrappingModes() {
        return wrappingModes;
    }

    public int getWrappingFilter() {

        // Positions 1 to 16 together set all fifteen bits, 0 to 14, giving 32767.
        int filter = w(1)
                | w(2)
                | w(3)
                | w(4)
                | w(5)
                | w(6)
                | w(7)
                | w(8)
                | w(9)
                | w(10)
                | w(11)
                | w(12)
                | w(13)
                | w(14)
                | w(15)
                | w(16);


		// XOR acts as a clear here only because w(1), value 1, was set just above; with this
		// setting off the filter becomes 32766.
		if (!context.getBoolean( "wrapChainedMethodConstructorCalls")) {
			filter ^=  w(1);
		}

        // w(12) is value 2, so with both settings off the result is 32767 ^ 1 ^ 2 = 32764.
        if (!context.getBoolean( "allowWrappingAfterAssignments")) {
            filter ^= w(12);
        }

        return filter;


    }
}
