/*
 * Schedules or cancels the periodic WorkManager job that runs FavoritesWidgetWorker, kept under
 * one unique work name so repeated calls never stack copies.
 */
package tr.com.sysabex.ui.widget

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.sysabex.lifebox.business.R
import java.util.concurrent.TimeUnit
import tr.com.sysabex.data.UserSessionStorage
import unnamed.DebugFlags

class WidgetScheduler(
    private val context: Context,
    private val sessionStorage: UserSessionStorage
) {
    companion object {
        private val intervalMillis: Long =
            if (DebugFlags.isFastUpdateEnabled()) TimeUnit.MINUTES.toMillis(30)
            else TimeUnit.HOURS.toMillis(8)
    }

    fun cancelUpdates() {
        WorkManager.getInstance(context).cancelUniqueWork("UPDATE_FAVORITES_WIDGET")
    }

    fun schedulePeriodicUpdate() {
        // Signed-out users get no background refresh, and any existing job is cancelled.
        if (!sessionStorage.hasAccount()) {
            WorkManager.getInstance(context).cancelUniqueWork("UPDATE_FAVORITES_WIDGET")
            return
        }

        // With no placed widgets nothing is scheduled, but an existing job is left as it is.
        if (!FavoritesWidget.hasWidgets(context)) return
        // The period comes from the favorite_widget_update_period resource and is read as
        // milliseconds.
        val workRequest = PeriodicWorkRequest.Builder(
            FavoritesWidgetWorker::class.java,
            context.resources.getInteger(R.integer.favorite_widget_update_period).toLong(),
            TimeUnit.MILLISECONDS
        ).build()
        // REPLACE swaps any existing schedule for this one on each call, so every lifecycle
        // callback restarts the period.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "UPDATE_FAVORITES_WIDGET",
            ExistingPeriodicWorkPolicy.REPLACE,
            workRequest
        )
    }
}
