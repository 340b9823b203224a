/*
 * Builds the LocalDatabase singleton by passing the scope's Android context to
 * AppProviders.provideLocalDatabase, which returns DatabaseProvider.getInstance. AppModule
 * prepares it for start without checking the module flag.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class LocalDatabaseFactory extends Lambda implements Function2 {
    public static final LocalDatabaseFactory INSTANCE = new LocalDatabaseFactory();

    LocalDatabaseFactory() {
        super(2);
    }

    public final LocalDatabase invoke(Scope2 $this$single, ParametersHolder it) {
        return AppProviders.provideLocalDatabase(AndroidContext.androidContext($this$single));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
