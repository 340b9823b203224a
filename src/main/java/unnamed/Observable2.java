package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Base of the operators that wrap one upstream source (RxJava keeps its own
 * AbstractObservableWithUpstream package-private).
 */
public abstract class Observable2<T, U> extends Observable<U> {
    protected final ObservableSource<T> source;

    protected Observable2(ObservableSource<T> source) {
        this.source = source;
    }
}
