/*
 * Glide load target that takes its size from Compose layout constraints and reports load progress
 * as ImageLoadState values on a producer channel. Glide asks for the size through getSize;
 * callbacks that arrive before onSizeReady are queued under lock, and all of them run once the
 * size is resolved. Load events go to the scope given to setProducerScope, and a failure or a
 * clear closes that scope's channel.
 */
package unnamed;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.IntSizeKt;

import java.util.ArrayList;
import java.util.List;

public final class ImageTarget implements LoadTarget, LifecycleCallbacks {

    private final ImageLoadOptions imageOptions;
    private final Object lock;
    /**
     * Size callbacks waiting for onSizeReady; every access is guarded by lock.
     */
    private final List<SizeReadyCallback> callbacks;
    private Request request;
    /**
     * Null until onSizeReady; it is never reset to null, so later getSize calls answer at once.
     */
    private IntSize size;
    private Throwable error;

    public ImageTarget(ImageLoadOptions imageOptions) {
        this.imageOptions = imageOptions;
        this.lock = new Object();
        this.callbacks = new ArrayList<>();
    }

    private StateProducerScope producerScope;

    @Override
    public Request getRequest() {
        return this.request;
    }

    public final void setProducerScope(StateProducerScope value) {
        this.producerScope = value;
    }

    // Uses the requested size when both dimensions are set, otherwise the bounded constraints.
    private long resolveSize(long constraints) {
        ImageLoadOptions options = this.imageOptions;
        if (IntSize.getWidth_impl(options.getRequestSize()) > 0 && IntSize.getHeight_impl(options.getRequestSize()) > 0) {
            return this.imageOptions.getRequestSize();
        }
        // Each bounded, valid maximum is used, and anything else becomes Integer.MIN_VALUE, the
        // value of Glide's Target.SIZE_ORIGINAL. Example: a request size of 0 by 0, a bounded max
        // width of 300 and an unbounded height give 300 by Integer.MIN_VALUE.
        return IntSizeKt.IntSize(Constraints.getHasBoundedWidth_impl(constraints) && isValidDimension(Constraints.getMaxWidth_impl(constraints))
                ? Constraints.getMaxWidth_impl(constraints) : Integer.MIN_VALUE,
                Constraints.getHasBoundedHeight_impl(constraints) && isValidDimension(Constraints.getMaxHeight_impl(constraints))
                ? Constraints.getMaxHeight_impl(constraints) : Integer.MIN_VALUE);
    }

    /**
     * Zero and negatives fail, so a bounded maximum of 0 also falls back to Integer.MIN_VALUE;
     * MIN_VALUE itself passes.
     */
    private boolean isValidDimension(int dimension) {
        return dimension > 0 || dimension == Integer.MIN_VALUE;
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        // The first read skips the lock once the size is known. The second read under lock pairs
        // with onSizeReady, so each callback is either answered or queued before the snapshot is
        // taken, never lost.
        IntSize i = this.size;
        if (i != null) {
            cb.onSizeReady(IntSize.getWidth_impl(i.unbox_impl()), IntSize.getHeight_impl(i.unbox_impl()));
            return;
        }
        synchronized (this.lock) {
            IntSize i2 = this.size;
            if (i2 != null) {
                cb.onSizeReady(IntSize.getWidth_impl(i2.unbox_impl()), IntSize.getHeight_impl(i2.unbox_impl()));
            } else {
                this.callbacks.add(cb);
            }
        }
    }

    @Override
    public void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public void onResourceReady(Object result, ResourceTransition transition) {
    }

    @Override
    public void removeCallback(SizeReadyCallback cb) {
        synchronized (this.lock) {
            this.callbacks.remove(cb);
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onSizeReady(long j) {
        long resolvedSize = resolveSize(j);
        List<SizeReadyCallback> callbacks2;
        // Storing size and snapshotting the queue in one locked block pairs with getSize; the
        // callbacks then run outside the lock, each receiving the resolved width and height.
        synchronized (this.lock) {
            this.size = IntSize.box_impl(resolvedSize);
            callbacks2 = new ArrayList<>(this.callbacks);
            this.callbacks.clear();
        }
        for (SizeReadyCallback callback : callbacks2) {
            callback.onSizeReady(IntSize.getWidth_impl(resolvedSize), IntSize.getHeight_impl(resolvedSize));
        }
    }


    @Override
    public void onLoadStarted(Drawable placeholderDrawable) {
        // With no producer scope set, load events are dropped.
        StateProducerScope scope = this.producerScope;
        if (scope != null) {
            ChannelResults.box(ChannelSends.sendBlocking(scope, ImageLoadState.Loading.INSTANCE));
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A failed load reports Failure, then closes the channel so collectors
        // finish.
        StateProducerScope scope = this.producerScope;
        if (scope != null) {
            ChannelResults.box(ChannelSends.sendBlocking(scope, new ImageLoadState.Failure(errorDrawable, this.error)));
        }
        StateProducerScope scope2 = this.producerScope;
        if (scope2 != null) {
            StateChannel channel = scope2.getChannel();
            if (channel != null) {
                StateChannel.Defaults.close(channel, null, 1, null);
            }
        }
    }

    /**
     * Must be called before onLoadFailed for the Failure state to carry the throwable. Otherwise
     * it carries null.
     */
    public final void setError(Throwable th) {
        this.error = th;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        StateProducerScope scope = this.producerScope;
        if (scope != null) {
            // A clear reports None and then closes the channel, just as a failure closes it after
            // Failure.
            ChannelResults.box(ChannelSends.sendBlocking(scope, ImageLoadState.None.INSTANCE));
        }
        StateProducerScope scope2 = this.producerScope;
        if (scope2 != null) {
            StateChannel channel = scope2.getChannel();
            if (channel != null) {
                StateChannel.Defaults.close(channel, null, 1, null);
            }
        }
    }
}
