/*
 * Cancels the notification with id 1233 when the user removes the app's task, then stops itself.
 * It is only started, never bound, and START_NOT_STICKY keeps the system from restarting it once
 * it is killed.
 */
package tr.com.sysabex.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat

class CancelNotificationOnTaskRemovedService : Service() {

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        NotificationManagerCompat.from(this).cancel(1233)
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return Service.START_NOT_STICKY
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, CancelNotificationOnTaskRemovedService::class.java)
        }
    }
}
