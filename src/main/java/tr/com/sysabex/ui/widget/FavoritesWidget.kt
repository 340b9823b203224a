/*
 * Home-screen widget provider for favorites that links the widget lifecycle to a loader and a
 * periodic scheduler, with static helpers for pushing a rendered state to every placed instance.
 * Lifecycle callbacks start loading and schedule WorkManager refreshes when instances appear or
 * update, and cancel them when they are removed. Callers pick a WidgetRenderer and pass it to
 * updateAll, which inflates one RemoteViews per widget id and hands each one to AppWidgetManager.
 */
package tr.com.sysabex.ui.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import com.sysabex.lifebox.business.R
import unnamed.KoinComponent
import unnamed.get

class FavoritesWidget : AppWidgetProvider(), KoinComponent {
    
    companion object {
        /**
         * True when at least one instance of this provider is placed on a home screen right now.
         */
        fun hasWidgets(context: Context): Boolean {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            return appWidgetManager
                .getAppWidgetIds(ComponentName(context, FavoritesWidget::class.java))
                .isNotEmpty()
        }

        /**
         * Renders the same state into every placed instance; with no instances the loop does
         * nothing.
         */
        fun updateAll(context: Context, widgetState: WidgetRenderer) {
            val widgetIds = getWidgetIds(context)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            widgetIds.forEach { 
                pushUpdate(it, context, appWidgetManager, widgetState)
            }
        }

        private fun getWidgetIds(context: Context): IntArray {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            return appWidgetManager
                .getAppWidgetIds(ComponentName(context, FavoritesWidget::class.java))
        }

        private fun buildRemoteViews(
            context: Context,
            widgetId: Int,
            widgetState: WidgetRenderer,
        ): RemoteViews {
            val layoutId = R.layout.widget_favorites
            val remoteViews = RemoteViews(context.packageName, layoutId)
            widgetState.render(context, widgetId, remoteViews)
            return remoteViews
        }

        private fun pushUpdate(
            widgetId: Int,
            context: Context,
            appWidgetManager: AppWidgetManager,
            widgetState: WidgetRenderer
        ) {
            val remoteViews = buildRemoteViews(context, widgetId, widgetState)
            appWidgetManager.updateAppWidget(widgetId, remoteViews)
        }
    }

    /**
     * Both dependencies are resolved through get() on first access, not when the provider is
     * constructed.
     */
    private val scheduler: WidgetScheduler by lazy { get() }
    private val updater: FavoritesWidgetLoader by lazy { get() }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        updater.startLoad()
        scheduler.schedulePeriodicUpdate()
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        updater.startLoad()
        scheduler.schedulePeriodicUpdate()
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // onDisabled arrives after the last instance is removed; the load is cancelled only after
        // a fresh check confirms no instances remain, while the periodic work is cancelled either
        // way.
        if (!hasWidgets(context)) {
            updater.cancelLoad()
        }
        scheduler.cancelUpdates()
    }
}
