/*
 * Supplies the HttpLoggingInterceptor made by NetworkModulesKt.provideLoggingInterceptor; invoke
 * casts its arguments and forwards them to create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import okhttp3.logging.HttpLoggingInterceptor;

final class LoggingInterceptorProvider extends Lambda implements Function2 {

    public static final LoggingInterceptorProvider INSTANCE = new LoggingInterceptorProvider();

    LoggingInterceptorProvider() {
        super(2);
    }

    public final HttpLoggingInterceptor create(Scope2 scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The logging level is decided once, when this runs: HEADERS if the debug flag is on and
        // NONE otherwise. Later changes to the flag do not reach this instance.
        return NetworkModulesKt.provideLoggingInterceptor();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((Scope2) obj, (ParametersHolder) obj2);
    }
}
