/*
 * Base RxJava Observer that keeps the single Disposable it is subscribed with. Subclasses can run
 * code through onSubscribed once that subscription is accepted.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.util.EndConsumerHelper;

public abstract class SubscriberBase implements Observer {
    private Disposable subscription;

    protected void onSubscribed() {
    }

    @Override // unnamed.Observer
    public final void onSubscribe(Disposable disposable) {
        // validate rejects a second subscription: it disposes the new Disposable and reports a
        // protocol violation, leaving the stored one in place.
        if (EndConsumerHelper.validate(this.subscription, disposable, getClass())) {
            this.subscription = disposable;
            onSubscribed();
        }
    }
}
