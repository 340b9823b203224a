/*
 * Builds the ErrorHandler2 singleton from ActivityTracker and RetentionConfig, fetched by class in
 * that argument order. AppModule registers ErrorHandler2 before both of them, which works because
 * these lookups run only when ErrorHandler2 is resolved. FilesNotifierFactory depends on the
 * result.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

final class SessionRepositoryFactory extends Lambda implements Function2 {
    public static final SessionRepositoryFactory INSTANCE = new SessionRepositoryFactory();

    SessionRepositoryFactory() {
        super(2);
    }

    public final ErrorHandler2 invoke(Scope2 $this$single, ParametersHolder it) {
        return new ErrorHandler2((ActivityTracker)$this$single.get(Reflection.getOrCreateKotlinClass(ActivityTracker.class), null, null), (RetentionConfig)$this$single.get(Reflection.getOrCreateKotlinClass(RetentionConfig.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
