/*
 * Process-wide holder for one started Koin container. Under the instance lock, startKoin creates
 * an application, registers it, runs the caller's declaration on it and completes it. get returns
 * the registered Koin or throws if none is started. stop closes it and clears the reference so
 * startKoin can succeed again.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import org.koin.core.error.KoinApplicationAlreadyStartedException;
import kotlin.Unit;

public final class GlobalKoinContext implements KoinContextHolder {

    private static Koin koinInstance;
    private static KoinApplication koinApplication;

    public final static GlobalKoinContext INSTANCE = new GlobalKoinContext();

    private GlobalKoinContext() {
    }

    private final void startApplication(final KoinApplication koinApp) throws KoinApplicationAlreadyStartedException {
        // Only one application may be active: starting again before stop throws.
        if (koinInstance != null) {
            throw new KoinApplicationAlreadyStartedException("A Koin Application has already been started");
        } else {
            this.koinApplication = koinApp;
            this.koinInstance = koinApp.getKoin();
        }
    }

    @Override
    public KoinApplication startKoin(Function1 appDeclaration) throws KoinApplicationAlreadyStartedException {
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        final KoinApplication koinApplication;
        synchronized (this) {
            koinApplication = KoinApplication.Companion.create();
            INSTANCE.startApplication(koinApplication);
            // Registration comes before the declaration runs, so if the declaration throws, the
            // Koin stays registered and later starts fail until stop is called.
            appDeclaration.invoke(koinApplication);
            koinApplication.complete();
        }
        return koinApplication;
    }

    @Override
    public Koin get() {
        final Koin koinInstance = GlobalKoinContext.koinInstance;
        if (koinInstance == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        } else {
            return koinInstance;
        }
    }

    @Override
    public void stop() {
        synchronized (this) {
            final Koin koinInstance = GlobalKoinContext.koinInstance;
            if (koinInstance != null) {
                koinInstance.close();
            }
            // Cleared even when nothing was started; koinApplication keeps its last value.
            GlobalKoinContext.koinInstance = null;
            Unit unit = Unit.INSTANCE;
        }
    }
}
