package unnamed;

import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.internal.observers.BlockingObserver;
import io.reactivex.rxjava3.internal.util.BlockingHelper;
import io.reactivex.rxjava3.internal.util.BlockingIgnoringReceiver;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

/**
 * Utility methods to help implement blocking subscribe() operations.
 */
public abstract class BlockingSubscribeHelper {

    /**
     * EN: Blocks until the ObservableSource terminates and rethrows the error
     * it signalled, if any. Emitted values are ignored.
     * @param observable the source sequence to consume
     */
    public static void subscribeBlocking(ObservableSource observable) {
        BlockingIgnoringReceiver callback = new BlockingIgnoringReceiver();
        // One latch object serves as both the error callback and the completion callback. Values
        // go to a no-op consumer.
        CallbackObserver observer = new CallbackObserver(Functions.emptyConsumer(), callback, callback, Functions.emptyConsumer());
        observable.subscribe(observer);
        BlockingHelper.awaitForComplete(callback, observer);

        // Read only after the wait returns, once the source has terminated.
        Throwable e = callback.error;
        if (e != null) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    /**
     * EN: Subscribes to the ObservableSource and receives notifications on the
     * current thread.
     * @param observable the source sequence to consume
     * @param onNext     the callback action for each source value
     * @param onError    the callback action for an error event
     * @param onComplete the callback action for the completion event.
     */
    public static void subscribe(ObservableSource observable,
                                 Consumer onNext, Consumer onError,
                                 Action onComplete) {
        Objects.requireNonNull(onNext, "onNext is null");
        Objects.requireNonNull(onError, "onError is null");
        Objects.requireNonNull(onComplete, "onComplete is null");
        subscribeQueued(observable, new CallbackObserver(onNext, onError, onComplete, Functions.emptyConsumer()));
    }

    /**
     * EN: Subscribes to an ObservableSource and signals its events on the current thread.
     */
    public static void subscribeQueued(ObservableSource observable, Observer observer) {
    	// The queue carries notifications from the source's thread to the calling thread, which
    	// runs all observer callbacks.
    	LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue();

        BlockingObserver blockingProxy = new BlockingObserver(queue);
        // The observer receives the proxy before the source starts, so it can dispose before any
        // event arrives.
        observer.onSubscribe(blockingProxy);
        observable.subscribe(blockingProxy);

        while (!blockingProxy.isDisposed()) {
            // Try a non-blocking poll first, and block in take() only when nothing is queued.
            Object value = queue.poll();
            if (value == null) {
                try {
                    value = queue.take();
                } catch (InterruptedException ex) {
                    // On interrupt, the source is disposed and the interrupt is delivered to the
                    // observer as an error instead of being rethrown.
                    blockingProxy.dispose();
                    observer.onError(ex);
                    return;
                }
            }
			if (blockingProxy.isDisposed() || value == BlockingObserver.TERMINATED){
				break;
			}
			// acceptFull returns true for a terminal notification, and that ends the loop.
			if (NotificationLite.acceptFull(value, observer)) {
				break;
			}
        }
    }

}
