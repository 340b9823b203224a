package tr.com.sysabex.ui.widget

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.sysabex.lifebox.business.R
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import unnamed.FileRepository
import unnamed.KoinComponent
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.get

/** The favourites widget placed on the home screen shows the signed-in user's favourites from the server, a folder among them. */
@RunWith(RobolectricTestRunner::class)
class FavoritesWidgetTest : KoinComponent {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    private fun signIn(storage: UserSessionStorage) {
        // as the app's sign-in stores it: the account uuid names the device account
        storage.accountUuid = server.signIn("admin@example.com", "admin123")
        storage.registerCurrentAccount(storage.accountUuid)
    }

    private fun rowTitles(list: ListView) =
        (0 until (list.adapter?.count ?: 0)).map { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.tv_title)!!.text.toString() }

    @Test
    fun placedWidgetShowsTheFavouritesAndSchedulesItsRefresh() {
        UriProvider.baseUrl = server.url
        val app = RuntimeEnvironment.getApplication()
        // Robolectric creates a manifest's providers on first use; a device starts WorkManager's before the app
        app.contentResolver.acquireContentProviderClient("com.sysabex.lifebox.business.androidx-startup")!!.close()
        val storage = get<UserSessionStorage>()
        val adId = storage.observeAdId().test()
        while (!adId.await(20, java.util.concurrent.TimeUnit.MILLISECONDS)) shadowOf(Looper.getMainLooper()).idle()
        signIn(storage)
        val photos = runBlocking { get<FileRepository>().listFolderEntries(storage.accountUuid!!, null, "name", "ASC", 0, 20) }
            .fileList!!.first { it.name == "Photos" }
        get<FileRepository>().favoriteItems(listOf(photos.uuid!!)).blockingAwait()

        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // a list's rows apply only under a widget host view, which Robolectric gives a recreated widget
        widgets.setAlwaysRecreateViewsDuringUpdate(true)
        val id = widgets.createWidget(FavoritesWidget::class.java, R.layout.widget_favorites)
        var titles = emptyList<String>()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            titles = rowTitles(widgets.getViewFor(id).findViewById<ListView>(R.id.lv_items)!!)
            if (titles.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(setOf("Photos", "readme.txt"), titles.toSet())
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UPDATE_FAVORITES_WIDGET").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }
}
