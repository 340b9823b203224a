/*
 * Exposes a CompletableSource as an Observable. Each subscriber triggers a fresh subscription to
 * the source, with the observer first wrapped in SourceObservable.SourceObserver.
 */
package unnamed;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class SourceObservable3 extends Observable {

    final CompletableSource source;

    public SourceObservable3(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer s) {
        source.subscribe(new SourceObservable.SourceObserver(s));
    }

}
