/*
 * Creates the RequestInterceptor from the Android context with fixed settings; invoke casts its
 * arguments and forwards them to create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class TokenInterceptorProvider extends Lambda implements Function2 {

    public static final TokenInterceptorProvider INSTANCE = new TokenInterceptorProvider();

    TokenInterceptorProvider() {
        super(2);
    }

    public final RequestInterceptor create(Scope2 scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The timeout and header name are fixed here. The main client adds this interceptor as a
        // network interceptor only when the debug flag is on.
        return new RequestInterceptor.Builder(AndroidContext.androidContext(scope))
                .timeout(250000L)
                .headers("X-Remember-Me-Token")
                .build();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((Scope2) obj, (ParametersHolder) obj2);
    }
}
