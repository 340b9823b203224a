/*
 * Applies the mapper to obj i times, folding each result back into obj through the accumulator,
 * and returns the last mapper result; a null fold ends the loop early. With i below 1 the mapper
 * runs once.
 */
package unnamed;

import java.io.IOException;

public abstract class Iterations {
    public static Object iterateApply(int i, Object obj, ThrowingMapper throwingMapper, AccumulatorFn accumulatorFn) throws IOException {
        Object accumulate;
        if (i < 1) {
            return throwingMapper.apply(obj);
        }
        do {
            accumulate = throwingMapper.apply(obj);
            obj = accumulatorFn.accumulate(obj, accumulate);
            if (obj == null) {
                break;
            }
            i--;
        } while (i >= 1);
        return accumulate;
    }
}
