/*
 * Builds a HeaderInterceptor from the scope's session storage and Gson; invoke casts its two
 * untyped arguments and forwards them to create.
 */
package unnamed;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

import tr.com.sysabex.data.UserSessionStorage;

final class HeaderInterceptorProvider extends Lambda implements Function2 {

    public static final HeaderInterceptorProvider INSTANCE = new HeaderInterceptorProvider();

    HeaderInterceptorProvider() {
        super(2);
    }

    public final HeaderInterceptor create(Scope2 scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // This takes the same inputs as AuthTokenInterceptor, but in NetworkModulesKt this
        // interceptor goes only into the upload client, not into the main client.
        return new HeaderInterceptor(
                (UserSessionStorage) scope.get(KReflection.createKotlinClass(UserSessionStorage.class), null, null),
                (Gson) scope.get(KReflection.createKotlinClass(Gson.class), null, null)
        );
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((Scope2) obj, (ParametersHolder) obj2);
    }
}
