/*
 * Builds the ActivityTracker singleton from the Application held by the scope.
 * SessionRepositoryFactory looks it up by class when creating ErrorHandler2, so the two
 * definitions must live in the same container.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class PreferenceStoreFactory extends Lambda implements Function2 {
    public static final PreferenceStoreFactory INSTANCE = new PreferenceStoreFactory();

    PreferenceStoreFactory() {
        super(2);
    }

    public final ActivityTracker invoke(Scope2 $this$single, ParametersHolder it) {
        return new ActivityTracker(AndroidContext.androidApplication($this$single));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
