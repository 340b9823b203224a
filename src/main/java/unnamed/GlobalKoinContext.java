package unnamed;

import kotlin.jvm.functions.Function1;

import org.koin.core.error.KoinAppAlreadyStartedException;
import kotlin.Unit;

public final class GlobalKoinContext implements KoinContextHolder {

    /**
     * One global runtime. startKoin and stop lock on the instance, but get() reads without the
     * lock.
     */
    private static KoinRuntime koinInstance;
    private static KoinSetup koinApplication;

    public final static GlobalKoinContext INSTANCE = new GlobalKoinContext();

    private GlobalKoinContext() {
    }

    private final void startApplication(final KoinSetup koinApp) {
        // A second start without a stop in between throws.
        if (koinInstance != null) {
            throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
        } else {
            this.koinApplication = koinApp;
            this.koinInstance = koinApp.getRuntime();
        }
    }

    @Override
    public KoinSetup startKoin(Function1 appDeclaration) {
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        final KoinSetup koinApplication;
        synchronized (this) {
            koinApplication = KoinSetup.Companion.create();
            // The runtime is registered before appDeclaration and complete() run.
            INSTANCE.startApplication(koinApplication);
            appDeclaration.invoke(koinApplication);
            koinApplication.complete();
        }
        return koinApplication;
    }

    @Override
    public KoinRuntime get() {
        final KoinRuntime koinInstance = GlobalKoinContext.koinInstance;
        if (koinInstance == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        } else {
            return koinInstance;
        }
    }

    @Override
    public void stop() {
        synchronized (this) {
            final KoinRuntime koinInstance = GlobalKoinContext.koinInstance;
            if (koinInstance != null) {
                koinInstance.close();
            }
            // Stopping when nothing was started is a no-op. Clearing the runtime lets startKoin
            // run again, while koinApplication keeps its last value.
            GlobalKoinContext.koinInstance = null;
            Unit unit = Unit.INSTANCE;
        }
    }
}
