/*
 * Builds NetworkStateObserver from the scope's Android context. AppModule registers it as its only
 * Factory-kind definition, and FilesNotifierFactory looks it up by class.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class SyncManagerFactory extends Lambda implements Function2 {
    public static final SyncManagerFactory INSTANCE = new SyncManagerFactory();

    SyncManagerFactory() {
        super(2);
    }

    public final NetworkStateObserver invoke(Scope2 $this$factory, ParametersHolder it) {
        return new NetworkStateObserver(AndroidContext.androidContext($this$factory));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
