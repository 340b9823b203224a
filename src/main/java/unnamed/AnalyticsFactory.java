package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function2;

final class AnalyticsFactory extends j20 implements Function2 {
    public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

    AnalyticsFactory() {
        super(2);
    }

    public final FirebaseAnalytics invoke(jI0 $this$single, wn0 it) {
        // Goes through AppProviders, so analytics collection is switched on each time this factory
        // runs.
        return AppProviders.provideFirebaseAnalytics(Ud0.b($this$single));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((jI0) scope, (wn0) parameters);
    }
}
