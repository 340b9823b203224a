/*
 * Adapts a java.util.Random supplied by subclasses to RandomSource: each method calls getRandom()
 * afresh, so the subclass decides whether that Random is shared or new on each call.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSourceBase extends RandomSource
{
    public abstract Random getRandom();
    
    @Override
    public int nextIntUntil(final int n) {
        // The result is from 0 inclusive to n exclusive, and Random.nextInt throws
        // IllegalArgumentException when n is not positive.
        return this.getRandom().nextInt(n);
    }
    
    @Override
    public int nextInt() {
        return this.getRandom().nextInt();
    }
    
    @Override
    public byte[] fillBytes(final byte[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.getRandom().nextBytes(array);
        return array;
    }
}
