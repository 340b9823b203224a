/*
 * Callable form of FutureDisposable: it runs the inherited runnable on the calling thread and
 * stores that thread as runner while it runs.
 */
package unnamed;

import java.util.concurrent.Callable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class CancellableFutureTask
extends FutureDisposable
implements Callable {
    public CancellableFutureTask(Runnable runnable, boolean bl) {
        super(runnable, bl);
    }

    @Override
    public Void call() {
        this.runner = Thread.currentThread();
        try {
            try {
                this.runnable.run();
            } finally {
                // This runs in finally, so FINISHED is set and the runner cleared even when run()
                // throws. The throwable then goes to RxJavaPlugins and is rethrown.
                this.lazySet(FutureDisposable.FINISHED);
                this.runner = null;
            }
        } catch (Throwable throwable) {
            RxJavaPlugins.onError(throwable);
            throw throwable;
        }
        return null;
    }
}
