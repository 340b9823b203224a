/*
 * Static no-op handlers whose parameters match PlayerNotificationManager.NotificationListener's
 * cancel and post callbacks. Both ignore all their arguments, including the listener passed first.
 */
package unnamed;

import android.app.Notification;

import androidx.media3.ui.PlayerNotificationManager;

public abstract class PlayerNotificationHelper {
    /**
     * Takes the notification id and the dismissedByUser flag and does nothing with them.
     */
    public static void onNotificationCancelled(PlayerNotificationManager.NotificationListener notificationListener,
                                               int notificationId, boolean dismissedByUser) {
        //default is empty
    }

    public static void onNotificationPosted(PlayerNotificationManager.NotificationListener notificationListener,
                                            int notificationId, Notification notification, boolean ongoing) {
        //default is empty
    }

}
