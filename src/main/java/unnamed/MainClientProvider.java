/*
 * Resolves eight unqualified collaborators from the scope and passes them to
 * NetworkModulesKt.provideMainClient, which builds the main OkHttpClient; invoke casts its untyped
 * arguments and forwards them to create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

final class MainClientProvider extends Lambda implements Function2 {

    public static final MainClientProvider INSTANCE = new MainClientProvider();

    MainClientProvider() {
        super(2);
    }

    public final OkHttpClient create(Scope2 scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The argument order must match provideMainClient's parameter list. Building this client
        // also reconfigures the global upload service as a side effect. The header and HTTP
        // logging interceptors resolved here feed only that upload client, not the client
        // returned.
        return NetworkModulesKt.provideMainClient(
                (Cache) scope.get(KReflection.createKotlinClass(Cache.class), null, null),
                (LoggingInterceptor) scope.get(KReflection.createKotlinClass(LoggingInterceptor.class), null, null),
                (AuthTokenInterceptor) scope.get(KReflection.createKotlinClass(AuthTokenInterceptor.class), null, null),
                (HeaderInterceptor) scope.get(KReflection.createKotlinClass(HeaderInterceptor.class), null, null),
                (UrlInterceptor) scope.get(KReflection.createKotlinClass(UrlInterceptor.class), null, null),
                (HttpLoggingInterceptor) scope.get(KReflection.createKotlinClass(HttpLoggingInterceptor.class), null, null),
                (RequestInterceptor) scope.get(KReflection.createKotlinClass(RequestInterceptor.class), null, null),
                (LocalDatabase) scope.get(KReflection.createKotlinClass(LocalDatabase.class), null, null)
        );
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((Scope2) obj, (ParametersHolder) obj2);
    }
}
