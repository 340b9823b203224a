package unnamed;

import io.reactivex.rxjava3.core.Scheduler;
import kotlin.coroutines.CoroutineContext;

final class MainThreadDispatcher extends Scheduler {
   public static final MainThreadDispatcher INSTANCE = new MainThreadDispatcher();

   private MainThreadDispatcher() {
   }

   @Override
   public void dispatch(CoroutineContext context, Runnable block) {
      // Every task goes to IoScheduler with the blocking context. Only dispatchYield passes true.
      IoScheduler.INSTANCE.dispatchWithContext(block, SchedulerTasks.BLOCKING_CONTEXT, false);
   }

   @Override
   public void dispatchYield(CoroutineContext context, Runnable block) {
      IoScheduler.INSTANCE.dispatchWithContext(block, SchedulerTasks.BLOCKING_CONTEXT, true);
   }

   @Override
   public Scheduler limitedParallelism(int parallelism) {
      Preconditions.checkParallelism(parallelism);
      // MAX_POOL_SIZE or more returns this dispatcher itself. Smaller values are checked first,
      // then handled by the base implementation.
      return parallelism >= SchedulerTasks.MAX_POOL_SIZE ? (Scheduler)this : super.limitedParallelism(parallelism);
   }
}
