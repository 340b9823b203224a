/*
 * Resolves the session storage, Gson and the HTTP logging interceptor from the scope and passes
 * them to NetworkModulesKt.provideDocumentProviderClient, which returns a finished OkHttpClient;
 * invoke casts its two untyped arguments and forwards them to create.
 */
package unnamed;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import tr.com.sysabex.data.UserSessionStorage;

final class DocumentProviderClientProvider extends Lambda implements Function2 {

    public static final DocumentProviderClientProvider INSTANCE = new DocumentProviderClientProvider();

    DocumentProviderClientProvider() {
        super(2);
    }

    public final OkHttpClient create(Scope2 scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // All three lookups pass a null qualifier, so they take the unqualified bindings. The
        // resulting client gets its own new AuthTokenInterceptor rather than the one
        // AuthInterceptorProvider creates.
        return NetworkModulesKt.provideDocumentProviderClient(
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
