/*
 * Supplies the RetentionConfig singleton that SessionRepositoryFactory feeds into ErrorHandler2.
 * Every argument except the context is a constant, so each build gets the same settings, and the
 * ParametersHolder is never read.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class ApiClientFactory extends Lambda implements Function2 {
    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    ApiClientFactory() {
        super(2);
    }

    public final RetentionConfig invoke(Scope2 $this$single, ParametersHolder it) {
        // Returns RetentionConfig with the context from the scope and its default settings.
        return new RetentionConfig(AndroidContext.androidContext($this$single), true, LinkExpiration.ONE_WEEK);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
