/*
 * Observable that, on each subscription, subscribes to the wrapped source through a
 * SubscriberAdapter around the downstream observer.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public final class SourceObservable2 extends Observable2 {

    public SourceObservable2(Observable observable3) {
        super(observable3);
    }

    @Override
    protected void subscribeActual(Observer observer) {
        source.subscribe(new SubscriberAdapter(observer));
    }
}
