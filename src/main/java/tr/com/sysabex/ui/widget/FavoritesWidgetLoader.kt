/*
 * Loads the signed-in user's favourite files and pushes the result to every favourites widget.
 * startLoad first shows a loading state with the profile fields. It then runs one background
 * coroutine that calls loadFavoriteItems and renders the returned renderer, or logs the failure.
 * loadJob blocks overlapping loads and is cleared when the load ends or by cancelLoad.
 * updateWidget does the same load in the caller's coroutine, and without an account the login
 * renderer is used.
 */
package tr.com.sysabex.ui.widget

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.mapper.TypeMapper
import tr.com.sysabex.data.ui.FavoriteWidgetItemVo
import unnamed.FileRepository
import unnamed.Logger
import unnamed.SchedulerProvider
import unnamed.SortTypeMapper

internal class FavoritesWidgetLoader(
    private val context: Context,
    private val sessionStorage: UserSessionStorage,
    private val fileSystemModel: FileRepository
) {
    private val scope = CoroutineScope(SchedulerProvider.getDispatcherType())

    private var loadJob: Job? = null

    /**
     * With no account this returns LoginRenderer; otherwise it fetches page 0 of at most
     * ITEM_LIMIT files, ordered by the stored favourite sort, maps each to FavoriteWidgetItemVo
     * and bundles them with the profile fields.
     */
    private suspend fun loadFavoriteItems(): WidgetRenderer {
        if (sessionStorage.hasAccount()) {
            val sortType = sessionStorage.favoriteFilesSort
            val sortBy = SortTypeMapper.getSortField(
                sortType
            )
            val sort = SortTypeMapper.getSortOrder(
                sortType
            )
            val fileInfos = fileSystemModel.listNamedFileInfos(
                accountUuid = sessionStorage.accountUuid,
                field = sortBy,
                direction = sort,
                pageNumber = 0,
                pageSize = ITEM_LIMIT
            ).map { TypeMapper.convertTo<FavoriteWidgetItemVo>(it, FavoriteWidgetItemVo::class.java) }

            return WidgetRenderer.ItemsRenderer(
                fileInfos,
                sessionStorage.userName,
                sessionStorage.userSurname,
                sessionStorage.userEmail,
                sessionStorage.profilePhoto
            )
        }
        return WidgetRenderer.LoginRenderer
    }

    fun cancelLoad() {
        // Clearing loadJob after cancelling lets the next startLoad launch a fresh load.
        loadJob?.cancel()
        loadJob = null
    }

    fun startLoad() {
        // A non-null job means a load is in flight, so a second call is dropped rather than
        // queued.
        if (loadJob != null) {
            return
        }

        // With no widgets placed there is nothing to render, so no work is started.
        if (!FavoritesWidget.hasWidgets(context)) {
            return
        }

        if (sessionStorage.hasAccount()) {
            FavoritesWidget.updateAll(
                context, WidgetRenderer.LoadingRenderer(
                    userName = sessionStorage.userName,
                    userSurname = sessionStorage.userSurname,
                    email = sessionStorage.userEmail,
                    avatarUrl = sessionStorage.profilePhoto,
                )
            )
        }

        // LAZY start assigns the job to loadJob before it runs, so the block's `loadJob = null`
        // cannot happen first and then be overwritten by a finished job that would block every
        // later load.
        val job = scope.launch(
            start = CoroutineStart.LAZY,
            block = {
                val runCatching = runCatching { loadFavoriteItems() }
                if (runCatching.isSuccess) {
                    FavoritesWidget.updateAll(context, runCatching.getOrThrow())
                    loadJob = null
                }

                runCatching.exceptionOrNull()?.let {
                    Logger.log(it)
                    loadJob = null
                }
            }
        )
        loadJob = job
        job.start()
    }

    /**
     * Unlike startLoad, this shows no loading state and ignores loadJob, and exceptions from
     * loading reach the caller.
     */
    suspend fun updateWidget(context: Context) {
        val context1 = context
        val renderer = loadFavoriteItems()
        FavoritesWidget.updateAll(context1, renderer)
    }

    companion object {
        /**
         * Used as the page size, so the widget lists at most 10 files.
         */
        private const val ITEM_LIMIT = 10
    }

}
