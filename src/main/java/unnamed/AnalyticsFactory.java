/*
 * Builds the app-wide FirebaseAnalytics singleton. It takes the Android context from the scope and
 * hands it to AppProviders.provideFirebaseAnalytics, which switches analytics collection on before
 * returning the instance.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function2;

final class AnalyticsFactory extends Lambda implements Function2 {
    public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

    AnalyticsFactory() {
        super(2);
    }

    public final FirebaseAnalytics invoke(Scope2 $this$single, ParametersHolder it) {
        return AppProviders.provideFirebaseAnalytics(AndroidContext.androidContext($this$single));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
