/*
 * Creates a UrlInterceptor with no dependencies; invoke casts its two arguments and forwards them
 * to create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class EmptyStateProvider extends Lambda implements Function2 {

    public static final EmptyStateProvider INSTANCE = new EmptyStateProvider();

    EmptyStateProvider() {
        super(2);
    }

    public final UrlInterceptor create(Scope2 scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Nothing is read from the scope or the parameters, and each call returns a new
        // interceptor.
        return new UrlInterceptor();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((Scope2) obj, (ParametersHolder) obj2);
    }
}
