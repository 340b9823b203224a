package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function2;

import tr.com.sysabex.data.UserSessionStorage;

final class AnalyticsTrackerFactory extends j20 implements Function2 {
    public static final AnalyticsTrackerFactory INSTANCE = new AnalyticsTrackerFactory();

    AnalyticsTrackerFactory() {
        super(2);
    }

    public final AnalyticsTracker invoke(jI0 $this$single, wn0 it) {
        // Takes Ud0.a of the scope plus FirebaseAnalytics and UserSessionStorage, looked up by
        // class only, in the order the AnalyticsTracker constructor expects.
        return new AnalyticsTracker(Ud0.a($this$single), (FirebaseAnalytics)$this$single.e(Ax0.b(FirebaseAnalytics.class), null, null), (UserSessionStorage)$this$single.e(Ax0.b(UserSessionStorage.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((jI0) scope, (wn0) parameters);
    }
}
