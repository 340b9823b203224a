/*
 * Creates the AnalyticsTracker singleton from three inputs: the Application taken from the scope,
 * plus FirebaseAnalytics and UserSessionStorage. The last two are looked up by class with no
 * qualifier, so they resolve to the entries that AppModule builds with AnalyticsFactory and
 * UserSessionStorageFactory.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;

final class AnalyticsTrackerFactory extends Lambda implements Function2 {
    public static final AnalyticsTrackerFactory INSTANCE = new AnalyticsTrackerFactory();

    AnalyticsTrackerFactory() {
        super(2);
    }

    public final AnalyticsTracker invoke(Scope2 $this$single, ParametersHolder it) {
        return new AnalyticsTracker(AndroidContext.androidApplication($this$single), (FirebaseAnalytics)$this$single.get(Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null), (UserSessionStorage)$this$single.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
