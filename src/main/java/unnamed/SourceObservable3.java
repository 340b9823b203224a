package unnamed;

import io.reactivex.rxjava3.core.CompletableSource;

public final class SourceObservable3 extends Observable3 {

    final CompletableSource source;

    /**
     * Each subscription subscribes to the source once, through a new SourceObserver.
     */
    public SourceObservable3(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer2 s) {
        source.subscribe(new SourceObservers.SourceObserver(s));
    }

}
