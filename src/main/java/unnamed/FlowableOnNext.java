/*
 * Wraps a Flowable so that each subscriber receives values through an OnNextSubscriber. That
 * subscriber keeps only the newest value for draining and passes each value it displaces to
 * onNextAction.
 */
package unnamed;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import org.reactivestreams.Subscriber;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class FlowableOnNext extends AbstractFlowableWithUpstream {
   
    public FlowableOnNext(Flowable source, Consumer onNextAction) {
        super(source);
        this.onNextAction = onNextAction;
    }
    
    @Override
    protected void subscribeActual(Subscriber subscriber) {
        source.subscribe(new OnNextSubscriber(subscriber, this.onNextAction));
    }
    
    final Consumer onNextAction;
    
    static final class OnNextSubscriber extends LatestValueSubscriber {
        
        OnNextSubscriber(Subscriber actual, Consumer onNextAction) {
            super(actual);
            this.onNextAction = onNextAction;
        }
        
        // Keeps only the newest value; the replaced one is handed to the action.
        @Override
        public void onNext(Object t) {
            Object last = current.getAndSet(t);
            Consumer action = this.onNextAction;
            // A null previous value means nothing was displaced, so the action is skipped. If the
            // action throws, the upstream is cancelled and the error goes downstream, and drain
            // still runs afterwards.
            if (action != null && last != null) {
                try {
                    action.accept(last);
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    upstream.cancel();
                    downstream.onError(ex);
                }
            }
            drain();
        }
        
        final Consumer onNextAction;
    }
}
