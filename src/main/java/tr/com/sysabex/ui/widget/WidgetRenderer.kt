/*
 * Turns one widget state (login prompt, loading, or favorites list) into the contents of a
 * RemoteViews built from the widget_favorites layout. The base render first hides every state
 * container and shows only the ones the subclass lists in getVisibleIds, then wires the header
 * taps to MainActivity; each subclass calls super.render before it fills in its own texts, list
 * and avatar. The items state feeds the list directly with RemoteCollectionItems and pairs one
 * PendingIntent template on the list with a fill-in intent on each row. Avatars load
 * asynchronously through Glide and reach the widget after render returns.
 */
package tr.com.sysabex.ui.widget

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.widget.RemoteViewsCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import com.sysabex.lifebox.business.R
import tr.com.sysabex.data.ui.FavoriteWidgetItemVo
import tr.com.sysabex.ui.main.MainActivity

sealed class WidgetRenderer {
    /**
     * From Android 12 a PendingIntent must declare its mutability; FLAG_MUTABLE lets each row's
     * fill-in intent be merged into the list template, and FLAG_UPDATE_CURRENT replaces the extras
     * of a matching existing PendingIntent.
     */
    protected val pendingFlags: Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

    // All state containers; each is hidden before the current state's own views are shown
    private val visibleIds = listOf(
        R.id.common_state_content,
        R.id.login_state_content,
        R.id.lv_items
    )

    /**
     * Container ids this state shows; render makes them visible after hiding the full set.
     */
    protected abstract fun getVisibleIds(): List<Int>

    protected fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE

    // First two characters of the e-mail, unless the second one is already '@'
    private fun initialOf(email: String): String {
        val e = email.trim()
        return if (e.length > 1 && e[1] != '@') e.take(2) else ""
    }

    protected fun initialsOf(
        userName: String,
        userSurname: String,
        email: String
    ): String {
        val n = userName.trim()
        val s = userSurname.trim()
        // Name and surname given: the first letters of both, with case left as typed, so "x" and
        // "y" give "xy"; only a name: its first letter; otherwise the surname's first letter or
        // the email pair, uppercased, so ("", "", "ab@x") gives "AB". With all three blank the
        // result is empty.
        return when {
            n.isNotEmpty() && s.isNotEmpty() -> n[0].toString() + s[0].toString()
            n.isNotEmpty() -> n[0].toString()
            else -> (s.firstOrNull()?.toString() ?: initialOf(email)).uppercase()
        }
    }

    protected fun loadAvatar(
        context: Context,
        remoteViews: RemoteViews,
        avatarUrl: String?
    ) {
        // Hidden when the URL is null or empty, shown otherwise.
        remoteViews.setViewVisibility(R.id.iv_avatar,
            (!avatarUrl.isNullOrEmpty()).toVisibility())

        avatarUrl?.let {
            // Target size in pixels for the decoded bitmap, taken from widget_avatar_size.
            val size = context.resources.getDimensionPixelSize(R.dimen.widget_avatar_size)

            // AppWidgetTarget receives the bitmap later and pushes remoteViews by ComponentName,
            // which updates every instance of the provider, not only widgetId.
            val appWidget = AppWidgetTarget(
                context,
                size,
                size,
                R.id.iv_avatar,
                remoteViews,
                ComponentName(context, FavoritesWidget::class.java)
            )

            Glide
                .with(context)
                .asBitmap()
                .load(avatarUrl)
                .centerCrop()
                .circleCrop()
                .into(appWidget)
        }
    }

    open fun render(context: Context, widgetId: Int, remoteViews: RemoteViews) {
        // Order matters: the ids a subclass shows are also in the hidden list, so hiding must come
        // first or the containers just shown would be hidden again.
        visibleIds.forEach { remoteViews.setViewVisibility(it, View.GONE) }
        getVisibleIds().forEach { remoteViews.setViewVisibility(it, View.VISIBLE) }

        // The logo opens the home screen, the avatar opens settings and the centre text opens
        // favorites, each through an intent built by MainActivity.
        remoteViews.setOnClickPendingIntent(
            R.id.iv_logo,
            activityPendingIntent(context,
                MainActivity.createHomeIntent(context)
            )
        )

        remoteViews.setOnClickPendingIntent(R.id.fl_avatar,
            activityPendingIntent(context,
            MainActivity.createActionIntent(context, "settings")
        ))

        remoteViews.setOnClickPendingIntent(R.id.tv_center_text,
            activityPendingIntent(context,
            MainActivity.createActionIntent(context, "favorites")
        ))
    }

    protected fun activityPendingIntent(context: Context, activityIntent: Intent): PendingIntent {
        // Every call uses request code 0, so these PendingIntents are told apart only by their
        // Intents, as compared by Intent.filterEquals.
        return PendingIntent.getActivity(context, 0, activityIntent, pendingFlags)
    }

    /**
     * Stateless singleton for the signed-out state, in which only the login container is shown.
     */
    object LoginRenderer: WidgetRenderer() {
        private val loginIds = listOf(R.id.login_state_content)
        override fun getVisibleIds(): List<Int> {
            return loginIds
        }

        override fun render(context: Context, widgetId: Int, remoteViews: RemoteViews) {
            super.render(context, widgetId, remoteViews)
            val intent = MainActivity.createHomeIntent(context)
            val activityIntent = activityPendingIntent(context, intent)
            // The login button and the whole container share one PendingIntent that opens the home
            // screen.
            remoteViews.setOnClickPendingIntent(R.id.tv_login_button, activityIntent)
            remoteViews.setOnClickPendingIntent(R.id.ll_container, activityIntent)
        }
    }

    /**
     * Favorites state that carries the list rows and the user fields for the avatar and its
     * initials fallback.
     */
    class ItemsRenderer(
        private val items: List<FavoriteWidgetItemVo>,
        private val userName: String,
        private val userSurname: String,
        private val email: String,
        private val avatarUrl: String?
    ): WidgetRenderer() {
        private val visibleIds2 = listOf(
            R.id.common_state_content,
            R.id.lv_items,
            R.id.tv_center_text
        )

        override fun getVisibleIds(): List<Int> {
            return visibleIds2
        }

        override fun render(context: Context, widgetId: Int, remoteViews: RemoteViews) {
            super.render(context, widgetId, remoteViews)
            remoteViews.setTextViewText(R.id.tv_avatar_placeholder,
                initialsOf(userName, userSurname, email)
            )

            // super.render has just made the list visible; it is hidden again when there are no
            // favorites, leaving the no-favorites text.
            remoteViews.setViewVisibility(R.id.lv_items, items.isNotEmpty().toVisibility())
            // Rows are supplied inline as RemoteCollectionItems for this widgetId rather than
            // through a RemoteViewsService.
            RemoteViewsCompat.setRemoteAdapter(
                context,
                remoteViews,
                widgetId,
                R.id.lv_items,
                buildCollectionItems(context)
            )

            if (items.isNotEmpty()) {
                val pendingIntent = MainActivity.createActionIntent(
                    context,
                    "favorite_widget_item_preview"
                )

                // One template covers the whole list; TaskStackBuilder adds the parent stack of
                // the target activity, and each row's fill-in intent is merged into the template
                // when the row is tapped.
                remoteViews.setPendingIntentTemplate(
                    R.id.lv_items, TaskStackBuilder.create(context)
                        .addNextIntentWithParentStack(pendingIntent)
                        .getPendingIntent(0, pendingFlags)
                )

                remoteViews.setTextViewText(
                    R.id.tv_center_text,
                    context.getString(R.string.business_app_widget_one_or_two_favorites)
                )
            } else {
                remoteViews.setTextViewText(
                    R.id.tv_center_text,
                    context.getString(R.string.business_app_widget_no_favorites)
                )
            }

            remoteViews.setOnClickPendingIntent(
                R.id.ll_search_bar,
                activityPendingIntent(
                    context,
                    MainActivity.createActionIntent(
                        context,
                        "search"
                    )
                )
            )

            loadAvatar(context, remoteViews, avatarUrl)
        }

        private fun buildFileItemView(context: Context, item: FavoriteWidgetItemVo): RemoteViews {
            // Row for one favorite with title, subtitle, type icon and two share badges, plus a
            // fill-in intent for the list template.
            return RemoteViews(context.packageName, R.layout.item_file_widget).apply {
                setTextViewText(R.id.tv_title, item.name)
                setTextViewText(R.id.tv_subtitle, item.subtitle)
                setImageViewResource(R.id.iv_type_file, item.iconRes)
                setViewVisibility(R.id.iv_shared_via_link, item.isSharedByLink.toVisibility())
                setViewVisibility(R.id.iv_shared_icon, item.isShared.toVisibility())
                setOnClickFillInIntent(
                    R.id.ll_container,
                    MainActivity.createFavoriteWidgetIntent(context, item)
                )
            }
        }

        /**
         * Generic bottom row; a null fillIntent leaves the row without a click action, while an
         * empty Intent makes a tap fire the template with nothing merged into it.
         */
        private fun buildItemView(
            context: Context,
            itemTitle: Int,
            fillIntent: Intent?
        ): RemoteViews {
            return RemoteViews(context.packageName, R.layout.item_widget_bottom).apply {
                this.setTextViewText(R.id.tv_title, context.getString(itemTitle))
                fillIntent?.let { this.setOnClickFillInIntent(R.id.ll_container, it) }
            }
        }

        private fun buildCollectionItems(context: Context): RemoteViewsCompat.RemoteCollectionItems {
            return RemoteViewsCompat.RemoteCollectionItems.Builder().apply {
                // The list indexes serve as stable ids, so 10 favorites get ids 0 to 9.
                items.forEachIndexed { index, itemVo ->
                    addItem(
                        index.toLong(),
                        buildFileItemView(context, itemVo)
                    )
                }

                // A full page of favorites gets an extra "end of list" row
                if (items.size >= 10) {
                    // Its id equals items.size, one past the last favorite, so it cannot clash
                    // with a row id; with exactly 10 items it gets id 10.
                    addItem(
                        items.size.toLong(),
                        buildItemView(
                            context,
                            R.string.business_app_widget_end_of_list_button,
                            Intent()
                        )
                    )
                }
            }.build()
        }
    }


    /**
     * Loading state that shows the common container and the centre text with the loading message,
     * plus the avatar and initials as in the items state.
     */
    class LoadingRenderer(
        private val userName: String,
        private val userSurname: String,
        private val email: String,
        private val avatarUrl: String?
    ): WidgetRenderer() {
        private val visibleIds3 = listOf(
            R.id.common_state_content,
            R.id.tv_center_text
        )

        override fun getVisibleIds(): List<Int> {
            return visibleIds3
        }

        override fun render(context: Context, widgetId: Int, remoteViews: RemoteViews) {
            super.render(context, widgetId, remoteViews)
            remoteViews.setTextViewText(
                R.id.tv_center_text,
                context.getText(R.string.business_app_widget_loading)
            )
            remoteViews.setTextViewText(
                R.id.tv_avatar_placeholder,
                initialsOf(userName, userSurname, email)
            )
            loadAvatar(context, remoteViews, avatarUrl)
        }
    }

}
