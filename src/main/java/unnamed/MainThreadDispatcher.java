/*
 * Singleton coroutine dispatcher that hands every block to the shared default scheduler under the
 * blocking task context; the context argument is never consulted. Parallelism limits fall back to
 * the base class unless they reach the scheduler's maximum pool size.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.LimitedDispatcherKt;
import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.scheduling.TasksKt;
import kotlin.coroutines.CoroutineContext;

final class MainThreadDispatcher extends CoroutineDispatcher {
   public static final MainThreadDispatcher INSTANCE = new MainThreadDispatcher();

   private MainThreadDispatcher() {
   }

   @Override
   public void dispatch(CoroutineContext context, Runnable block) {
      // Every task goes to the default scheduler with the blocking context. Only dispatchYield passes true.
      DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block, TasksKt.BlockingContext, false);
   }

   @Override
   public void dispatchYield(CoroutineContext context, Runnable block) {
      DefaultScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block, TasksKt.BlockingContext, true);
   }

   @Override
   public CoroutineDispatcher limitedParallelism(int parallelism) {
      // Validates the requested parallelism first; a request at or above the maximum pool size
      // returns this dispatcher itself, while smaller ones get the base class's limited view.
      LimitedDispatcherKt.checkParallelism(parallelism);
      return parallelism >= TasksKt.MAX_POOL_SIZE ? (CoroutineDispatcher)this : super.limitedParallelism(parallelism);
   }
}
