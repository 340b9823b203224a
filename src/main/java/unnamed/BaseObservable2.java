/*
 * Abstract Flowable that is also a subscriber and publisher; asSerialized gives a serialized view
 * of it.
 */
package unnamed;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import io.reactivex.rxjava3.core.Flowable;

public abstract class BaseObservable2 extends Flowable implements Subscriber, Publisher, FlowableSubscriber {
    public final BaseObservable2 asSerialized() {

        // Returning this avoids wrapping an already serialized instance twice.
        if (this instanceof SerializedObservable) {
            return this;
        }
        return new SerializedObservable(this);
    }

}
