package unnamed;

import kotlin.jvm.functions.Function2;

import tr.com.sysabex.filesnotifier.FilesNotifier;

final class ObserverRepositoryFactory extends j20 implements Function2 {
    public static final ObserverRepositoryFactory INSTANCE = new ObserverRepositoryFactory();

    ObserverRepositoryFactory() {
        super(2);
    }

    public final TaskStatusTracker invoke(Scope2 $this$single, ParametersHolder it) {
        FilesNotifier filesNotifier = (FilesNotifier)$this$single.get(Ax0.b(FilesNotifier.class), null, null);
        // Uses the NF0 qualified "observe", not "io"; changing the string would inject the other
        // NF0 into TaskStatusTracker.
        Qualifier qualifier = QualifierKt.named("observe");
        return new TaskStatusTracker(filesNotifier, (NF0)$this$single.get(Ax0.b(NF0.class), qualifier, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
