/*
 * Runs queued events through the owning bus one at a time on a thread borrowed from the bus's
 * executor. handle adds each event under the object's lock and submits run only when no loop is
 * active. run drains the queue, calling invokeSubscriber for each event in arrival order, and
 * stops once a timed poll and a locked re-poll both come back empty. The queue and the running
 * flag are shared between callers of handle and that single loop.
 */
package unnamed;

import java.util.logging.Level;

final class EventDispatcher2
        implements Runnable, ResultHandler {
    private final EventBus executorProvider;
    private volatile boolean running;
    private final EventQueue queue;

    EventDispatcher2(EventBus executorProvider) {
        this.executorProvider = executorProvider;
        this.queue = new EventQueue();
    }

    @Override
    public void handle(KeyedReference reference, Object event) {
        QueuedEvent queuedEvent = QueuedEvent.create(reference, event);
        synchronized (this) {
            this.queue.enqueue(queuedEvent);
            // The check and the set happen under the same lock as the enqueue, so concurrent
            // handle calls submit one loop rather than one each.
            if (!this.running) {
                this.running = true;
                this.executorProvider.getExecutorService().execute(this);
            }
        }
    }

    @Override
    public void run() {
        boolean stopped = false;
        try {
            while (true) {
                QueuedEvent queuedEvent = this.queue.poll(1000);
                if (queuedEvent == null) {
                    // Re-polling under the lock closes the gap where handle enqueues after the
                    // timed poll. Either this poll sees the event, or handle later sees running
                    // false and starts a new loop.
                    synchronized (this) {
                        queuedEvent = this.queue.poll();
                        if (queuedEvent == null) {
                            this.running = false;
                            stopped = true;
                            return;
                        }
                    }
                }
                this.executorProvider.invokeSubscriber(queuedEvent);
            }
        } catch (InterruptedException e) {
            this.executorProvider.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            // Covers an exit by interruption or by an exception from invokeSubscriber, so the next
            // handle call starts a fresh loop.
            if (!stopped) {
                this.running = false;
            }
        }
    }
}
