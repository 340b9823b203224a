package tr.com.sysabex.ui.main

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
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
import tr.com.sysabex.ui.view.MainTabLayout
import unnamed.ActionViewProvider
import unnamed.BaseFileListFragment
import unnamed.KoinComponent
import unnamed.PageRootBindingBase
import unnamed.RootFragment
import unnamed.SelectableListAdapter
import unnamed.StubServer
import unnamed.UriProvider
import unnamed.get
import unnamed.idleUntil

/** The folder lists from the main screen: sort, the plus menu and back, the tabs' own lists, the search's matches. */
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
        (if (it is BaseFileListFragment && it.isResumed && onScreen(it.view)) listOf(it) else emptyList()) +
            lists(it.childFragmentManager)
    }

    /** Whether [view] shows on screen: a pager's page that is not the current one is laid out beside it, and stays resumed where its pager's pages belong to the activity. */
    private fun onScreen(view: View?) = view != null && view.isShown && view.getGlobalVisibleRect(Rect())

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

    private fun Activity.tab(layout: TabLayout, position: Int) = layout.getTabAt(position)!!.view.performClick()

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
    private fun FragmentActivity.page(): PageRootBindingBase {
        var fragment: Fragment = list()!!
        while (fragment !is RootFragment) fragment = fragment.requireParentFragment()
        return RootFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragment) as PageRootBindingBase
    }

    private fun plusMenu() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    @Test
    fun thePlusButtonOpensTheAddMenuAtTheRootAndInASubfolder() {
        val activity = openMainScreen()
        idleUntil { activity.names().isNotEmpty() }
        activity.page().ivPlus.performClick()
        idleUntil { plusMenu()?.isShowing == true }
        val rootMenu = plusMenu()!!
        rootMenu.dismiss()

        tap(activity.list()!!.requireView(), "Documents")
        idleUntil { "archive.zip" in activity.names() }
        activity.page().ivPlus.performClick()
        idleUntil { plusMenu() !== rootMenu && plusMenu()?.isShowing == true }
        plusMenu()!!.dismiss()

        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.names().toSet() == setOf("Documents", "Photos", "plan.txt") }
    }

    /** The tabs of the main tab's page on screen (shared with me and by me; favourites, recents, labels). */
    private fun Activity.innerTabs() =
        views(window.decorView).single { it is TabLayout && it.id == R.id.tl_container && onScreen(it) } as TabLayout

    @Test
    fun theTabsListWhatTheServerHoldsForThem() {
        val activity = openMainScreen()
        idleUntil { activity.names().isNotEmpty() }
        val mainTabs = activity.findViewById<MainTabLayout>(R.id.tl_main_tab)!!

        activity.tab(mainTabs, 1)
        idleUntil { activity.list() != null }
        val sharedTabs = activity.innerTabs()
        activity.tab(sharedTabs, 1)
        idleUntil { activity.names() == listOf("plan.txt") }

        activity.tab(mainTabs, 3)
        idleUntil { runCatching { activity.innerTabs() }.getOrNull().let { it != null && it !== sharedTabs } }
        // favourites first: the page opens on the inner tab it last showed
        val quickTabs = activity.innerTabs()
        activity.tab(quickTabs, 0)
        idleUntil { activity.names() == listOf("readme.txt") }
        activity.tab(quickTabs, 1)
        idleUntil { activity.names().size == 8 }
        activity.tab(quickTabs, 2)
        idleUntil { activity.names() == listOf("readme.txt") }
        activity.choose("Important", labelFilter = true)
        idleUntil { activity.rows().any { it.isSortItem() } && activity.names().isEmpty() }
        activity.choose("Work", labelFilter = true)
        idleUntil { activity.names() == listOf("readme.txt") }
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
