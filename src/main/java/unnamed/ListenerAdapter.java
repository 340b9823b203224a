package unnamed;

import java.util.Map;

/**
 * Base {@link TransferCallbacks} implementation that forwards start, request, progress,
 * cancel, retry and error events to an {@link EventDispatcher3}.
 */
public abstract class ListenerAdapter
implements TransferCallbacks, EventDispatcher3.Callback{

    final EventDispatcher3 delegate;

    /**
     * The no-argument form creates a dispatcher owned by this adapter alone.
     */
    public ListenerAdapter() { this(new EventDispatcher3());}

    ListenerAdapter(EventDispatcher3 delegate) {
        this.delegate = delegate;
        // Registers this adapter as the dispatcher's callback before any subclass constructor body
        // runs.
        delegate.setCallback(this);
    }

    /**
     * Does nothing by default.
     *
     * @param itemKey the key of item which has been handled
     * @param position the position of pipeline
     * @param headers the headers which response header returned
     */
    @Override
    public void onComplete(ItemKey itemKey, int position, Map headers) {}

    /**
     * Notifies the {@link EventDispatcher3}.
     *
     * @param itemKey the key of item which has been handled
     */
    @Override
    public final void onStart(ItemKey itemKey) {
        // Final, so subclasses cannot stop start events reaching the dispatcher.
        delegate.onStart(itemKey);
    }

    /**
     * Forwards the request to the {@link EventDispatcher3}.
     *
     * @param itemKey the key of item which has been handled
     */
    @Override
    public void onRequest(ItemKey itemKey, ItemValue itemValue, ItemMetadata metadata) {
        this.delegate.onRequest(itemKey, itemValue, metadata);
    }

    /**
     * Handle the progress of item progress.
     *
     * @param itemKey the key of item which has been handled
     * @param progress item's total progress
     * @param position the position of pipeline
     * @param headers the response headers
     */
    @Override
    public void onProgress(ItemKey itemKey, int progress, int position, Map headers) {
        // Only the key is forwarded; progress, position and headers are dropped.
        delegate.onProgress(itemKey);
    }

    /**
     * The item is cancelled.
     *
     * @param itemKey the key of item which has been handled
     * @param value the value of the item
     */
    @Override
    public void onCancel(ItemKey itemKey, ItemValue value) {
        delegate.onCancel(itemKey, value);
    }

    /**
     * Pause events are ignored, like headers and resume.
     */
    @Override
    public void onPause(ItemKey itemKey, int reason, long position) { }

    /**
     * Does nothing by default.
     *
     * @param itemKey the key of item which has been handled
     */
    @Override
    public void onHeaders(ItemKey itemKey, Map headers) {  }

    /**
     * Does nothing by default.
     *
     * @param itemKey the key of item which has been handled
     * @param reason the reason of resuming item
     */
    @Override
    public void onResume(ItemKey itemKey, int reason, long position) { }

    /**
     * Notifies the {@link EventDispatcher3} with the retry offset.
     *
     * @param itemKey the key of item which has been handled
     */
    @Override
    public void onRetry(ItemKey itemKey, int remain, long offset) {
        // Only the offset is forwarded; the remaining retry count is dropped.
        delegate.onRetry(itemKey, offset);
    }

    /**
     * Does nothing by default.
     *
     * @param itemKey the key of item which has been handled
     * @param position the position of pipeline
     * @param headers the headers which response header returned
     */
    @Override
    public void onFailure(ItemKey itemKey, int position, Map headers) { }

    /**
     * Notifies the {@link EventDispatcher3}.
     *
     * @param itemKey the key of item which has been handled
     * @param error the error of item
     * @param exception detail of the error
     */
    @Override
    public final void onError(ItemKey itemKey, ItemError error, Exception exception) {
        // Final, so every error always reaches the dispatcher.
        delegate.onError(itemKey, error, exception);
    }

}
