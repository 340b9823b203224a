/*
 * Resolves session storage, Gson and the HTTP logging interceptor and hands them to
 * NetworkModulesKt.provideOkHttpBuilder; invoke casts its untyped arguments and forwards them to
 * create.
 */
package unnamed;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import tr.com.sysabex.data.UserSessionStorage;

final class OkHttpBuilderProvider extends Lambda implements Function2 {

    public static final OkHttpBuilderProvider INSTANCE = new OkHttpBuilderProvider();

    OkHttpBuilderProvider() {
        super(2);
    }

    public final OkHttpClient.Builder create(Scope2 scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The result is an unbuilt OkHttpClient.Builder and stays mutable. A consumer that changes
        // it before building alters what any later build from the same object produces.
        return NetworkModulesKt.provideOkHttpBuilder(
                (UserSessionStorage) scope.get(KReflection.createKotlinClass(UserSessionStorage.class), null, null),
                (Gson) scope.get(KReflection.createKotlinClass(Gson.class), null, null),
                (HttpLoggingInterceptor) scope.get(KReflection.createKotlinClass(HttpLoggingInterceptor.class), null, null)
        );
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((Scope2) obj, (ParametersHolder) obj2);
    }
}
