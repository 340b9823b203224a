package tr.com.sysabex.ui.main

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.sysabex.lifebox.business.R
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tr.com.sysabex.data.UserSessionStorage
import tr.com.sysabex.data.ui.BaseSelectableItemVo
import tr.com.sysabex.data.ui.SearchParameters
import tr.com.sysabex.ui.main.search.SearchActivity
import unnamed.ActionViewProvider
import unnamed.BaseFileListFragment
import unnamed.KoinComponent
import unnamed.RootFragment
import unnamed.SelectableListAdapter
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.get
import unnamed.idleUntil

/** The folder lists from the main screen: sort, the plus menu and back, the search's matches. */
@RunWith(RobolectricTestRunner::class)
class FolderListsTest : KoinComponent {

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StubServer()
    }

    private lateinit var account: String

    private fun openMainScreen(): MainActivity {
        UriProvider.baseUrl = server.url
        account = server.signIn("admin@example.com", "admin123")
        get<UserSessionStorage>().apply { accountUuid = account; registerCurrentAccount(account) }
        return Robolectric.buildActivity(MainActivity::class.java,
            MainActivity.createHomeIntent(RuntimeEnvironment.getApplication())).setup().get()
    }

    private fun lists(fm: FragmentManager): List<BaseFileListFragment> = fm.fragments.flatMap {
        (if (it is BaseFileListFragment && it.isResumed && it.view?.isShown == true) listOf(it) else emptyList()) +
            lists(it.childFragmentManager)
    }

    /** The list on screen. */
    private fun FragmentActivity.list(): BaseFileListFragment? = lists(supportFragmentManager).singleOrNull()

    private fun FragmentActivity.rows(): List<BaseSelectableItemVo> =
        (list()?.view?.findViewById<RecyclerView>(R.id.rv_files)?.adapter as? SelectableListAdapter)?.items.orEmpty()

    /** The names of the files and folders the list on screen shows. */
    private fun FragmentActivity.names(): List<String?> = rows().filter { it.isDataItem }.map { it.name }

    private fun find(view: View?, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Taps the view that shows [text] in [root] (its clickable row). */
    private fun tap(root: View, text: String) {
        var view = find(root, text)!!
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }


    /** Taps the sort row's sort title (or its label filter) and then [choice] in the popup that opens. */
    private fun FragmentActivity.choose(choice: String, labelFilter: Boolean = false) {
        val position = rows().indexOfFirst { it.isSortItem() }
        val holder = list()!!.view!!.findViewById<RecyclerView>(R.id.rv_files)!!.findViewHolderForAdapterPosition(position)!!
        val labelView = (holder as ActionViewProvider).getActionView()
        val anchor = if (labelFilter) labelView
            else views(holder.itemView).first { it is TextView && it !== labelView && it.isShown && it.hasOnClickListeners() }
        anchor.performClick()
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.let { find(it.contentView, choice) } != null }
        tap(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView, choice)
    }

    @Test
    fun sortingReordersTheSameRowsAndTheChoiceStaysOnReopening() {
        val activity = openMainScreen()
        idleUntil { activity.names().size == 3 }

        // each choice lists the same rows again, in its order
        activity.choose("Name (Z-A)")
        idleUntil { activity.names() == listOf("Photos", "Documents", "plan.txt") }
        activity.choose("Name (A-Z)")
        idleUntil { activity.names() == listOf("Documents", "Photos", "plan.txt") }
        activity.choose("Name (Z-A)")
        idleUntil { activity.names() == listOf("Photos", "Documents", "plan.txt") }

        val reopened = openMainScreen()
        idleUntil { reopened.names() == listOf("Photos", "Documents", "plan.txt") }
    }

    /** The main screen's page that holds the list on screen (its title, back and plus buttons). */
    private fun FragmentActivity.page(): View {
        var fragment: Fragment = list()!!
        while (fragment !is RootFragment) fragment = fragment.requireParentFragment()
        return fragment.requireView()
    }

    private fun FragmentActivity.plus() = views(page()).first { it.contentDescription == "Upload" }

    private fun plusMenu() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    @Test
    fun thePlusButtonOpensTheAddMenuAtTheRootAndInASubfolder() {
        val activity = openMainScreen()
        idleUntil { activity.names().isNotEmpty() }
        activity.plus().performClick()
        idleUntil { plusMenu()?.isShowing == true }
        val rootMenu = plusMenu()!!
        rootMenu.dismiss()

        tap(activity.list()!!.requireView(), "Documents")
        idleUntil { "archive.zip" in activity.names() }
        activity.plus().performClick()
        idleUntil { plusMenu() !== rootMenu && plusMenu()?.isShowing == true }
        plusMenu()!!.dismiss()

        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.names().toSet() == setOf("Documents", "Photos", "plan.txt") }
    }

    @Test
    fun aSearchListsTheServersMatches() {
        openMainScreen()
        val search = Robolectric.buildActivity(SearchActivity::class.java, SearchActivity.createIntent(
            RuntimeEnvironment.getApplication(), SearchParameters("read", action = 9, isRootFolder = true, accountUuid = account)))
            .setup().get()
        idleUntil { search.names() == listOf("readme.txt") }
    }
}
