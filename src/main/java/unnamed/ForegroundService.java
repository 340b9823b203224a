/*
 * Base service that wraps starting and stopping foreground state through ServiceCompat and passes
 * lifecycle events to a delegate supplied by subclasses. onStartCommand hands the service to the
 * delegate's handleStartCommand, and onDestroy calls the delegate's stopService before the
 * platform's own teardown.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.ServiceCompat;

public abstract class ForegroundService extends Service {

    /**
     * Default-argument helper. A non-null superMarker throws, and bit 1 of defaultsMask forces
     * removal, so a mask of 1 with remove false still removes the notification.
     */
    public static void removeNotificationDefault(ForegroundService service, boolean remove, int defaultsMask, Object superMarker) {
        if(superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: stopForegroundCompat");
        } else {
            boolean removeValue = remove;
            if((defaultsMask & 1) != 0) {
                removeValue = true;
            }

            service.removeNotification(removeValue);
        }
    }

    protected final void startForegroundCompat(int id, Notification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        // On API 29 and later it passes -1, the platform value for using the foreground service
        // types declared in the manifest; earlier versions get 0.
        ServiceCompat.startForeground(this, id, notification, Build.VERSION.SDK_INT >= 29 ? -1 : 0);
    }

    protected final void removeNotification(boolean remove) {
        // 1 and 2 are ServiceCompat.STOP_FOREGROUND_REMOVE and STOP_FOREGROUND_DETACH, which
        // either remove the notification or leave it detached from the service.
        ServiceCompat.stopForeground(this, remove ? 1 : 2);
    }

    protected abstract ServiceStopper getNotificationDelegate();

    @Override
    public void onDestroy() {
        // The delegate is asked for on each lifecycle call, and it runs before the superclass
        // teardown.
        ServiceStopper delegate = this.getNotificationDelegate();
        delegate.stopService(this);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ServiceStopper delegate = this.getNotificationDelegate();
        delegate.handleStartCommand(this);
        return super.onStartCommand(intent, flags, startId);
    }
}
