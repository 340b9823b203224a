package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

final class ScopedLaunch extends ScopeBase {
    private final Continuation job;

    /**
     * The block is wrapped once at construction; onStart starts that same continuation.
     */
    public ScopedLaunch(CoroutineContext context, Function2 block) {
        super(context, false);
        this.job = FlowUtils.transformFlowWith(block, this, this);
    }

    @Override
    protected void onStart() {
        CoroutineUtilsKt.startCoroutineSafely(this.job, this);
    }
}
