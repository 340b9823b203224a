/*
 * Function predicate over an OkHttp Response that rejects a null argument and otherwise returns
 * true; one shared instance serves as the accept-everything default for fetches.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import okhttp3.Response;

final class AcceptAllPredicate extends Lambda implements Function1 {

    public static final AcceptAllPredicate instance = new AcceptAllPredicate();

    public AcceptAllPredicate() {
        super(1);
    }

    public final Boolean accept(Response it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.TRUE;
    }

    @Override
    public Object invoke(Object response) {
        return accept((Response) response);
    }
}
