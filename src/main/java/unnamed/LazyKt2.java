package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

abstract class LazyKt2 {
    
    /**
     * Creates a {@link Lazy} whose initialization follows the given {@link LazyMode}.
     */
    public static Lazy lazyWithMode(LazyMode mode, Function0 initializer) {
        // A null mode or initializer throws before any Lazy is created.
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        Lazy lazy;
        switch (mode) {
            case SYNCHRONIZED :
                lazy = new SynchronizedLazyImpl(initializer, null, 2, null);
                break;
            case PUBLICATION :
                lazy = new SafeLazy(initializer);
                break;
            case NONE :
                lazy = new NoLockLazyImpl(initializer);
                break;
            default :
                // Reached only if LazyMode gains a constant that this switch lacks.
                throw new NoWhenBranchMatchedException();
        }
        return lazy;
    }
    
    /**
     * Creates a synchronized {@link Lazy}.
     */
    public static Lazy lazy(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // Builds the same instance as lazyWithMode with SYNCHRONIZED.
        return new SynchronizedLazyImpl(initializer, null, 2, null);
    }
}
