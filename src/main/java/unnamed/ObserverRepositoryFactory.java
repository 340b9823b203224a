package unnamed;

import kotlin.jvm.functions.Function2;

import tr.com.sysabex.filesnotifier.FilesNotifier;
import io.reactivex.rxjava3.core.Scheduler;

final class ObserverRepositoryFactory extends j20 implements Function2 {
    public static final ObserverRepositoryFactory INSTANCE = new ObserverRepositoryFactory();

    ObserverRepositoryFactory() {
        super(2);
    }

    public final TaskStatusTracker invoke(jI0 $this$single, wn0 it) {
        FilesNotifier filesNotifier = (FilesNotifier)$this$single.e(Ax0.b(FilesNotifier.class), null, null);
        // Uses the Scheduler qualified "observe", not "io"; changing the string would inject the other
        // Scheduler into TaskStatusTracker.
        oT0 qualifier = lv0.b("observe");
        return new TaskStatusTracker(filesNotifier, (Scheduler)$this$single.e(Ax0.b(Scheduler.class), qualifier, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((jI0) scope, (wn0) parameters);
    }
}
