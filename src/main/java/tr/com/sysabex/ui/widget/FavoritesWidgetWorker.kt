/*
 * Background WorkManager job that refreshes the favorites widget through the loader each time the
 * periodic request from WidgetScheduler fires.
 */
package tr.com.sysabex.ui.widget

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.KoinComponent
import unnamed.get

class FavoritesWidgetWorker(
    private val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    private val syncer: FavoritesWidgetLoader by lazy { get() }

    override suspend fun doWork(): Result {
        syncer.updateWidget(appContext)
        // Reports success whatever updateWidget did.
        return Result.success()
    }
}
