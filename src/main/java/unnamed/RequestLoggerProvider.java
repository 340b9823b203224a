/*
 * Supplies the request logger from NetworkModulesKt.provideLogger; invoke casts its arguments and
 * forwards them to create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class RequestLoggerProvider extends Lambda implements Function2 {

    public static final RequestLoggerProvider INSTANCE = new RequestLoggerProvider();

    RequestLoggerProvider() {
        super(2);
    }

    public final LoggingInterceptor create(Scope2 scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Nothing is needed from the scope, and the logger passes each request message to the app
        // logger.
        return NetworkModulesKt.provideLogger();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((Scope2) obj, (ParametersHolder) obj2);
    }
}
