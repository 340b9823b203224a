/*
 * Supplies FirebaseRemoteConfig.getInstance(), the default Remote Config instance, as a singleton.
 * It needs nothing from the scope; RemoteConfigRepositoryFactory builds AppRaterTrigger from it.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.functions.Function2;

final class RemoteConfigFactory extends Lambda implements Function2 {
    public static final RemoteConfigFactory INSTANCE = new RemoteConfigFactory();

    RemoteConfigFactory() {
        super(2);
    }

    public final FirebaseRemoteConfig invoke(Scope2 $this$single, ParametersHolder it) {
        return FirebaseRemoteConfig.getInstance();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
