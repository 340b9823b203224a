package unnamed;

import kotlin.jvm.functions.Function2;

final class ApiClientFactory extends j20 implements Function2 {
    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    ApiClientFactory() {
        super(2);
    }

    public final RetentionConfig invoke(Scope2 $this$single, ParametersHolder it) {
        // Returns RetentionConfig; only the first argument comes from the scope, and the remaining
        // four are fixed literals.
        return new RetentionConfig(AndroidContext.androidContext($this$single), false, null, 6, null);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
