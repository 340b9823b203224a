/*
 * Builds an AuthTokenInterceptor from a dependency scope. create takes the user session storage
 * and the Gson instance out of the scope and hands both to the interceptor's constructor. invoke
 * is the untyped two-argument entry point that casts its arguments and forwards them to create.
 */
package unnamed;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

import tr.com.sysabex.data.UserSessionStorage;

final class AuthInterceptorProvider extends Lambda implements Function2 {

    public static final AuthInterceptorProvider INSTANCE = new AuthInterceptorProvider();

    AuthInterceptorProvider() {
        super(2);
    }

    public final AuthTokenInterceptor create(Scope2 scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new AuthTokenInterceptor(
                (UserSessionStorage) scope.get(KReflection.createKotlinClass(UserSessionStorage.class), null, null),
                (Gson) scope.get(KReflection.createKotlinClass(Gson.class), null, null)
        );
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The casts are unchecked, so an argument of another type throws ClassCastException here.
        return create((Scope2) obj, (ParametersHolder) obj2);
    }
}
