/*
 * Supplies the OkHttpClient built by NetworkModulesKt.provideGlideClient, feeding it the scope's
 * Cache; invoke casts its arguments and forwards them to create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

final class GlideClientProvider extends Lambda implements Function2 {

    public static final GlideClientProvider INSTANCE = new GlideClientProvider();

    GlideClientProvider() {
        super(2);
    }

    public final OkHttpClient create(Scope2 scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The client carries only the user-agent network interceptor, fixed timeouts and this
        // cache, with no auth or logging interceptors.
        return NetworkModulesKt.provideGlideClient((Cache) scope.get(KReflection.createKotlinClass(Cache.class), null, null));
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((Scope2) obj, (ParametersHolder) obj2);
    }
}
