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
import unnamed.idleUntil
import unnamed.ssoSignIn
import unnamed.withText
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import org.robolectric.Robolectric
import tr.com.sysabex.ui.main.MainActivity

/** The favourites widget placed on the home screen shows the signed-in user's favourites from the server, a folder among them; a tap on the folder's row opens it in the Favourites page. */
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
        assertEquals(setOf("Photos", "readme.txt"), rowTitles(placeWidget(storage)).toSet())
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("UPDATE_FAVORITES_WIDGET").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
    }

    /** Makes Photos a favourite and places the widget; gives its list once it shows rows. */
    private fun placeWidget(storage: UserSessionStorage): ListView {
        val photos = runBlocking { get<FileRepository>().listFolderEntries(storage.accountUuid!!, null, "name", "ASC", 0, 20) }
            .fileList!!.first { it.name == "Photos" }
        get<FileRepository>().favoriteItems(listOf(photos.uuid!!)).blockingAwait()
        val widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
        // a list's rows apply only under a widget host view, which Robolectric gives a recreated widget
        widgets.setAlwaysRecreateViewsDuringUpdate(true)
        val id = widgets.createWidget(FavoritesWidget::class.java, R.layout.widget_favorites)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = widgets.getViewFor(id).findViewById<ListView>(R.id.lv_items)!!
            if (rowTitles(list).isNotEmpty()) return list
            Thread.sleep(50)
        }
        throw AssertionError("the widget shows no rows")
    }

    @Test
    fun aFolderRowOpensThatFolderInTheFavouritesPage() {
        UriProvider.baseUrl = server.url
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.acquireContentProviderClient("com.sysabex.lifebox.business.androidx-startup")!!.close()
        get<UserSessionStorage>().shouldShowOnboardingScreen = false
        // signed in, the user leaves the app for the home screen
        Robolectric.buildActivity(MainActivity::class.java, ssoSignIn(server.url, "admin@example.com", "admin123")).setup().pause().stop().destroy()
        val list = placeWidget(get())
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        val row = rowTitles(list).indexOf("Photos")
        // the host sends the list's template with the tapped row's fill-in intent
        list.performItemClick(list.getChildAt(row), row, list.getItemIdAtPosition(row))
        var next: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { next = it } != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idleUntil { (main.currentTabFragment as Fragment?)?.view?.let { it.withText("clip.avi") != null && it.withText("blue.png") != null } == true }
    }
}
