package unnamed;

import kotlin.jvm.functions.Function2;

final class SessionRepositoryFactory extends j20 implements Function2 {
    public static final SessionRepositoryFactory INSTANCE = new SessionRepositoryFactory();

    SessionRepositoryFactory() {
        super(2);
    }

    public final ErrorHandler2 invoke(jI0 $this$single, wn0 it) {
        // Returns ErrorHandler2, not a session repository, and needs ActivityTracker and
        // RetentionConfig, both singletons defined in AppModule.
        return new ErrorHandler2((ActivityTracker)$this$single.e(Ax0.b(ActivityTracker.class), null, null), (RetentionConfig)$this$single.e(Ax0.b(RetentionConfig.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((jI0) scope, (wn0) parameters);
    }
}
