/*
 * Builds the AppRaterTrigger singleton from two lookups by class with no qualifier:
 * FirebaseRemoteConfig, supplied by RemoteConfigFactory, and UserSessionStorage, supplied by
 * UserSessionStorageFactory. Both are resolved only when this factory runs, so their registration
 * order in AppModule does not matter.
 */
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;

final class RemoteConfigRepositoryFactory extends Lambda implements Function2 {
    public static final RemoteConfigRepositoryFactory INSTANCE = new RemoteConfigRepositoryFactory();

    RemoteConfigRepositoryFactory() {
        super(2);
    }

    public final AppRaterTrigger invoke(Scope2 $this$single, ParametersHolder it) {
        return new AppRaterTrigger((FirebaseRemoteConfig)$this$single.get(Reflection.getOrCreateKotlinClass(FirebaseRemoteConfig.class), null, null), (UserSessionStorage)$this$single.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
