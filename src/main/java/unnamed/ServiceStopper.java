/*
 * Lets a stop request for a service be made before the service has run onStartCommand: the request
 * is remembered in a flag and carried out on the next handleStartCommand call. serviceStarted is
 * set by the first start command and never cleared here, so from then on stop requests go straight
 * to stopService or stopSelf.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

public final class ServiceStopper {
    private final Class<?> serviceClass;
    private boolean serviceStarted;
    private boolean stopRequested;

    public ServiceStopper(Class<?> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        this.serviceClass = clazz;
    }

    public final void handleStartCommand(Service service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.serviceStarted = true;
        AppLogger logger = AppLogger.instance;
        // Logs the pending flag before acting, so the log shows whether this start command will
        // stop the service.
        logger.logCustom(service.getClass().getSimpleName() + " onStartCommand called (shouldStopService=" + this.stopRequested + ')');
        if (this.stopRequested) {
            // Clears the flag before stopping so only one start command consumes a deferred stop.
            this.stopRequested = false;
            service.stopSelf();
            logger.logCustom(service.getClass().getSimpleName() + " stopSelf() called");
        }
    }

    public final boolean stopService(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (this.serviceStarted) {
            AppLogger.instance.logCustom(this.serviceClass.getSimpleName() + " context.stopService called");
            return context.stopService(new Intent(context, this.serviceClass));
        }
        // Returns false because nothing has been stopped yet; the stop happens later in
        // handleStartCommand.
        this.stopRequested = true;
        return false;
    }

    public final void requestStop(Service service) {
        Intrinsics.checkNotNullParameter(service, "service");
        if (this.serviceStarted) {
            service.stopSelf();
            AppLogger.instance.logCustom(service.getClass().getSimpleName() + " stopSelf() called");
            return;
        }
        this.stopRequested = true;
        AppLogger.instance.logCustom(service.getClass().getSimpleName() + " stopSelf() with shouldStopService = true called");
    }
}
