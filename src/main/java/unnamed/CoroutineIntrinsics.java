package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Base of FlowUtils: the marker that a suspending call did not complete at once.
 */
public abstract class CoroutineIntrinsics {
    public static Object getCoroutineSuspended() {
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
