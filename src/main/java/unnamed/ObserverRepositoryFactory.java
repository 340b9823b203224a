/*
 * Builds the TaskStatusTracker singleton from the FilesNotifier and the Scheduler named "observe".
 * FilesNotifier is fetched first, and its own factory resolves six more definitions, so creating
 * this tracker the first time can also build FilesNotifier and that chain. The Scheduler is not
 * defined in AppModule and is matched by name alone.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.filesnotifier.FilesNotifier;
import io.reactivex.rxjava3.core.Scheduler;

final class ObserverRepositoryFactory extends Lambda implements Function2 {
    public static final ObserverRepositoryFactory INSTANCE = new ObserverRepositoryFactory();

    ObserverRepositoryFactory() {
        super(2);
    }

    public final TaskStatusTracker invoke(Scope2 $this$single, ParametersHolder it) {
        FilesNotifier filesNotifier = (FilesNotifier)$this$single.get(Reflection.getOrCreateKotlinClass(FilesNotifier.class), null, null);
        // Uses the Scheduler qualified "observe", not "io"; changing the string would inject the other
        // Scheduler into TaskStatusTracker.
        Qualifier qualifier = QualifierKt.named("observe");
        return new TaskStatusTracker(filesNotifier, (Scheduler)$this$single.get(Reflection.getOrCreateKotlinClass(Scheduler.class), qualifier, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
