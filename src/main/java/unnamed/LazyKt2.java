package unnamed;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.UnsafeLazyImpl;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

abstract class LazyKt2 {
    
    /**
     * Creates a {@link Lazy} whose initialization follows the given {@link LazyThreadSafetyMode}.
     */
    public static Lazy lazyWithMode(LazyThreadSafetyMode mode, Function0 initializer) {
        // A null mode or initializer throws before any Lazy is created.
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        Lazy lazy;
        switch (mode) {
            case SYNCHRONIZED :
                lazy = LazyKt.lazy(initializer);
                break;
            case PUBLICATION :
                lazy = new SafeLazy(initializer);
                break;
            case NONE :
                lazy = new UnsafeLazyImpl(initializer);
                break;
            default :
                // Reached only if LazyThreadSafetyMode gains a constant that this switch lacks.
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
        return LazyKt.lazy(initializer);
    }
}
