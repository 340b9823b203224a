/*
 * Wraps a SingleSource so that a Consumer receives the upstream Disposable before the downstream
 * observer is told it is subscribed. Success and error signals then pass straight through. If the
 * consumer throws, the subscription is torn down instead and the error goes to the downstream in
 * place of a normal start.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ObservableDoOnSubscribe extends Single {
   
    public ObservableDoOnSubscribe(SingleSource source, Consumer onSubscribe) {
        this.source = source;
        this.onSubscribe = onSubscribe;
    }
    
    @Override
    protected void subscribeActual(SingleObserver observer) {
        this.source.subscribe(new DoOnSubscribeObserver(observer, this.onSubscribe));
    }
    
    final SingleSource source;
    final Consumer onSubscribe;
    
    static final class DoOnSubscribeObserver implements SingleObserver {
        
        DoOnSubscribeObserver(SingleObserver actual, Consumer onSubscribe) {
            this.downstream = actual;
            this.onSubscribeAction = onSubscribe;
        }
        
        @Override
        public void onSubscribe(Disposable d) {
            try {
                this.onSubscribeAction.accept(d);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Once the consumer has failed, the upstream is disposed and the downstream gets
                // an empty disposable followed by the error; done then blocks any later signal
                // from the source.
                done = true;
                d.dispose();
                EmptyDisposable.error(ex, this.downstream);
                return;
            }
            this.downstream.onSubscribe(d);
        }
        
        @Override
        public void onSuccess(Object value) {
            if (done) {
                return;
            }
            this.downstream.onSuccess(value);
        }
        
        @Override
        public void onError(Throwable ex) {
            // After such a failure a late error has no receiver, so it goes to the global RxJava
            // error handler instead of being dropped.
            if (done) {
                RxJavaPlugins.onError(ex);
                return;
            }
            this.downstream.onError(ex);
        }
        
        final SingleObserver downstream;
        final Consumer onSubscribeAction;
        boolean done;
    }
}
