/*
 * Singleton function that maps any Throwable to an empty Maybe. Passed to onErrorResumeNext, it
 * turns a failure into completion with no value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;

final class ErrorSuppressor
extends Lambda
implements Function1 {
    public static final ErrorSuppressor INSTANCE = new ErrorSuppressor();

    ErrorSuppressor() {
        super(1);
    }

    public final MaybeSource suppressError(Throwable it) {
        return Maybe.empty();
    }

    @Override
    public Object invoke(Object o) {
        return suppressError((Throwable)o);
    }
}
