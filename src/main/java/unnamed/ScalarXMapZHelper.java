package unnamed;

import java.util.Objects;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

/**
 * Shortcut for a source that holds at most one value it can hand over at once (a Supplier):
 * the mapped CompletableSource is subscribed directly, without a queue.
 */
final class ScalarXMapZHelper {
    private ScalarXMapZHelper() {
    }

    static boolean tryAsCompletable(Object source, Function mapper, CompletableObserver observer) {
        if (!(source instanceof Supplier)) {
            return false;
        }
        CompletableSource cs = null;
        try {
            Object item = ((Supplier) source).get();
            if (item != null) {
                cs = (CompletableSource) Objects.requireNonNull(mapper.apply(item), "The mapper returned a null CompletableSource");
            }
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            EmptyDisposable.error(ex, observer);
            return true;
        }
        if (cs == null) {
            EmptyDisposable.complete(observer);
        } else {
            cs.subscribe(observer);
        }
        return true;
    }
}
