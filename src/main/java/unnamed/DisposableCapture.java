/*
 * A function that writes each Disposable it receives into a shared AtomicReference, replacing any
 * earlier value, and then returns Unit. Other holders of that reference can reach the subscription
 * through it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;

final class DisposableCapture extends Lambda implements Function1 {
    final AtomicReference reference;

    DisposableCapture(AtomicReference reference) {
        super(1);
        this.reference = reference;
    }

    public final void storeDisposable(Disposable d) {
        reference.set(d);
    }

    @Override
    public Object invoke(Object object) {
        storeDisposable((Disposable) object);
        return Unit.INSTANCE;
    }
}
