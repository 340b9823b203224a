package unnamed;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Base of the Flowable operators that wrap one upstream Flowable (RxJava keeps its own
 * AbstractFlowableWithUpstream package-private).
 */
public abstract class AbstractFlowableWithUpstream<T, R> extends Flowable<R> {
    protected final Flowable<T> source;

    protected AbstractFlowableWithUpstream(Flowable<T> source) {
        this.source = source;
    }
}
