package unnamed;

import com.google.common.base.Preconditions;

/**
 * Static utility methods for <code>long</code> values.
 */
public abstract class LongUtils {

    /**
     * Compare two <code>long</code> operands lhs and rhs numerically.
     *
     * @param lhs Operand 1
     * @param rhs Operand 2
     * @return 0 if lhs == rhs; -1 if lhs < rhs; otherwise 1
     */
    public static int compare( long lhs, long rhs ) {
        return Long.compare( lhs, rhs );
    }

    /**
     * Return the maximum value from an array of <code>long</code> operands
     *
     * @param operands One or more operands
     * @return maximum (first found) value
     */
    public static long max( final long... operands ) {
        // An empty argument list fails this check before operands[0] is read.
        Preconditions.checkArgument( operands.length > 0  );

        long max = operands[0];
        for ( int i = 1; i < operands.length; i++ ) {
            if ( operands[i] > max ) {
                max = operands[i];
            }
        }
        return max;
    }

    /**
     * Calculate a consistent hash code for the wrapper for a <code>long</code>
     *
     * @param i The native long value to compute the hash code on
     * @return a consistent hashcode for <code>i</code>
     * @see Long#hashCode(long)
     */
    public static int hashCode( final long i ) {
        // Folds the high 32 bits into the low ones, as Long.hashCode does. For example, (1L << 32)
        // | 5 gives 4, and -1L gives 0.
        return (int) (i ^ (i >>> 32));
    }
}
