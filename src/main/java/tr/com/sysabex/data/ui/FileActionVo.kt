/*
 * Holds the state of one file-list screen and turns its action code, current folder and parent
 * list into toolbar titles, empty-state text, icons, margins, navigation targets and fragment
 * types. Several getters return data-binding-observed properties, and the search query is mirrored
 * between searchParameters and searchQuery through their listener blocks. isRoot is the pivot for
 * most outputs: a root screen gets a per-action title or text, while a subfolder gets its folder
 * name or the generic folder text. The parent list is replaced through invalidateParentFolders,
 * and its first entry is what getPreviousFolder and getParentFolderName read as the folder one
 * level up.
 */
package tr.com.sysabex.data.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import com.sysabex.lifebox.business.R
import org.parceler.Parcel
import unnamed.PropertyDelegates

/**
 * Serialized by the FileActionVo$$Parcelable wrapper, whose write and read orders must be kept in
 * step with any field added here.
 */
@Parcel
class FileActionVo : BaseFileContainerTabVo() {

    var accountUuid: String? = null
    var currentAppBarOffset: Int? = null
    var isAllowMultipleSelection: Boolean = false
    var parentFolderName: String? = null
    /**
     * Overwritten by invalidateParentFolders with the permissions of the matching entry in the
     * list it receives.
     */
    var permissions: Int = 0
    /**
     * Chooses the source in getParentFolderName: false returns the stored parentFolderName, true
     * derives it from the first entry of parentFolderList.
     */
    var shouldNavigateBackByRequest: Boolean = false

    @get:Bindable
    var sortTypeVo: SortTypeVo by PropertyDelegates.bindable(SortTypeVo(), 163)

    @get:Bindable
    var currentFolderUuid: String? by PropertyDelegates.bindable(null, 30)

    @get:Bindable
    var folderName: String? by PropertyDelegates.bindable(null, 65)

    // Screen the list belongs to, e.g. 5 trash bin, 8 shared area, 9 my disk, 11 search, 15 labels
    @get:Bindable
    var action: Int by PropertyDelegates.bindable(-1, 2)

    @get:Bindable
    var selectedLabelFilterUuid: String? by PropertyDelegates.bindable(null, 150)

    /**
     * The first entry is treated as the folder one level up; getPreviousFolder and
     * getParentFolderName read only that entry.
     */
    var parentFolderList: MutableList<FileActionVo> = ArrayList()

    @get:Bindable
    var searchParameters: SearchParameters by PropertyDelegates.bindableWithListener(SearchParameters(), 143) {
        // Copies the query out of a newly set searchParameters so searchQuery stays in step.
        searchQuery = searchParameters.query
    }

    @get:Bindable
    var searchQuery: String? by PropertyDelegates.bindableWithListener("", 144) {
        // Writes the query back into searchParameters, so either property can be set from the UI.
        searchParameters.query = searchQuery
    }

    /**
     * Root title per action; 10 and 14 give an empty title, and any other value, including the
     * default -1, throws.
     */
    private fun getRootToolbarTitle(context: Context) = when (action) {
        9 -> context.getString(R.string.business_app_mydisk_page_title)
        8 -> context.getString(R.string.business_app_sharedarea_page_title)
        5 -> context.getString(R.string.business_app_trash_bin_page_title)
        6, 7 -> context.getString(R.string.business_app_mysharings_page_title)
        10, 14 -> ""
        12, 13, 15 -> context.getString(R.string.business_app_tab_bar_quick_access_name)
        11 -> context.getString(R.string.business_app_search_page_title)
        else -> throw RuntimeException("incorrect type $action")
    }

    /**
     * The non-null assertion holds, because isRoot is true whenever folderName is null or empty,
     * so a non-root screen always has a name.
     */
    fun getToolbarTitle(context: Context) = if (isRoot()) getRootToolbarTitle(context) else folderName!!

    fun getParentFolderName(context: Context): String? {
        if (currentFolderUuid == null) return null
        else if (!shouldNavigateBackByRequest) {
            return parentFolderName
        }

        // With by-request navigation the name comes from the list head. A root head yields the
        // root title for this object's action, not the head's, so a head named "/" under action 9
        // gives the my-disk title.
        val parentFolder = parentFolderList.firstOrNull() ?: return null

        return if (parentFolder.isRoot()) {
            getRootToolbarTitle(context)
        } else {
            parentFolder.folderName
        }
    }

    fun isSearchAction() = action == 11

    /**
     * Reads the action argument, not the property; only 5, 11 and 15 pass isVisible through, all
     * others give false.
     */
    fun isShowEmptyIcon(isVisible: Boolean, action: Int): Boolean {
        return when (action) {
            5,
            11,
            15 -> isVisible

            else -> false
        }
    }

    fun getEmptyMarginBottom(context: Context, action: Int, emptyFolderName: String?): Int {
        // Action 5 gets no bottom margin. Otherwise a null or empty folder name picks the page
        // margin, and a named folder picks the folder margin.
        if (action == 5) return 0
        return if (emptyFolderName.isNullOrEmpty())
            context.resources.getDimensionPixelSize(R.dimen.margin_empty_page)
        else
            context.resources.getDimensionPixelSize(R.dimen.margin_empty_folder)
    }

    /**
     * True for every action from 5 to 15 inclusive, so the default -1 disables modification.
     */
    fun allowModifiedAction() = action == 9 ||
            action == 5 ||
            action == 7 ||
            action == 6 ||
            action == 8
            || action == 10
            || action == 12
            || action == 11
            || action == 13
            || action == 14
            || action == 15

    /**
     * Needs isItem in every case; after that, either a modifiable action or multiple-selection
     * mode is enough.
     */
    fun allowLongCLick(isItem: Boolean) = isItem
            && (allowModifiedAction()
            || this.isAllowMultipleSelection)


    fun getPreviewAction(): Int {
        return when (action) {
            12 -> R.id.action_preview_favorites
            5 -> R.id.action_preview_trash_files
            9 -> R.id.action_preview_my_disk
            8 -> R.id.action_preview_shared_area
            7 -> R.id.action_preview_shared_by_me
            // Action 15 goes to the labels preview only at root; in a subfolder it uses the
            // generic folder preview like the else branch.
            15 -> if (isRoot()) R.id.action_preview_labels else R.id.action_preview_folder
            13 -> R.id.action_preview_recents
            6 -> R.id.action_preview_shared_with_me
            else -> R.id.action_preview_folder
        }
    }

    /**
     * Branches on the action argument but checks root state on this object. Only 5 and 11 ignore
     * getTextForScreenAndFolder: 5 has its own subfolder text, and 11 formats searchQuery whatever
     * the folder.
     */
    fun getEmptyText(
        action: Int,
        searchQuery: String?,
        labelFilterUuid: String?,
        context: Context
    ): String {
        return when (action) {
            5 -> {
                if (this.isRoot()) {
                    context.getString(R.string.business_app_trash_bin_empty_page)
                } else {
                    context.getString(R.string.business_app_trash_bin_empty_folder)
                }
            }

            6 -> {
                getTextForScreenAndFolder(
                    isRoot(),
                    context,
                    R.string.business_app_shared_with_me_empty_page
                )
            }

            13 -> {
                getTextForScreenAndFolder(
                    isRoot(),
                    context,
                    R.string.business_app_recents_empty_text
                )
            }

            12 -> {
                getTextForScreenAndFolder(
                    isRoot(),
                    context,
                    R.string.business_app_favorites_empty_page
                )
            }

            8 -> {
                getTextForScreenAndFolder(
                    isRoot(),
                    context,
                    R.string.business_app_shared_area_empty_page
                )
            }

            7 -> {
                getTextForScreenAndFolder(
                    isRoot(),
                    context,
                    R.string.business_app_shared_by_me_empty_page
                )
            }

            11 -> context.getString(
                R.string.business_app_search_empty_page_description,
                searchQuery
            )

            15 -> {
                // A null filter picks the no-filters text; any filter uuid picks the
                // no-items-with-filter text.
                val descriptionRes = if (labelFilterUuid == null)
                    R.string.business_app_labeling_no_filters
                else
                    R.string.business_app_labeling_no_item_with_filter

                getTextForScreenAndFolder(
                    isRoot(),
                    context,
                    descriptionRes
                )
            }

            else -> {
                getTextForScreenAndFolder(
                    isRoot(),
                    context,
                    R.string.business_app_my_disk_empty_page
                )
            }
        }
    }

    /**
     * At root returns the screen-specific string; in any subfolder returns the same generic
     * empty-folder string.
     */
    private fun getTextForScreenAndFolder(
        isRoot: Boolean,
        context: Context,
        @StringRes emptyText: Int
    ): String {
        return if (isRoot) {
            context.getString(emptyText)
        } else {
            context.getString(R.string.business_app_folder_empty_page)
        }
    }

    fun getFragmentType(): Int {
        return when (action) {
            9 -> 0
            6 -> 1
            7 -> 1
            5 -> 6
            8 -> 2
            13,
            12,
            15 -> 3

            // Search delegates, and since the action is still 11 there, the result is always -1;
            // actions 10 and 14 also reach -1 through the else branch.
            11 -> getParentViewPagerFragmentType()
            else -> -1
        }
    }

    /**
     * Throws for any action other than 8, 9 and 11.
     */
    fun getParentViewPagerFragmentType(): Int {
        return when (action) {
            8 -> 2
            9 -> 0
            11 -> -1
            else -> throw IllegalArgumentException("Wrong action = $action")
        }
    }

    /**
     * Can test another instance through the default parameter. A folder counts as root when its
     * name is "/", its uuid equals the fixed constant, or either field is null or empty.
     */
    fun isRoot(fileActionVo: FileActionVo = this): Boolean {
        return with(fileActionVo) {
            folderName == "/" ||
                    currentFolderUuid == "00000000-0000-0000-0000-000000000000" ||
                    currentFolderUuid.isNullOrEmpty() ||
                    folderName.isNullOrEmpty()
        }
    }

    /**
     * Returns the list head only when it is a real folder; a missing current folder, an empty list
     * or a root head all give null.
     */
    fun getPreviousFolder(): FileActionVo? {
        if (currentFolderUuid == null) return null
        val nextFolderFromList = parentFolderList.firstOrNull() ?: return null
        return if (!nextFolderFromList.isRoot()) {
            nextFolderFromList
        } else {
            null
        }
    }

    fun removeParentFolder(item: FileActionVo?) {
        parentFolderList.remove(item)
    }

    /**
     * Replaces the parent folder list with [items], leaving out the entry of the
     * current folder (or of the root when there is none) and taking its permissions.
     * */
    fun invalidateParentFolders(items: List<FileActionVo>) {
        // Works on a copy so the caller's list is never changed.
        val toMutableList = items.toMutableList()

        // Without a current folder, the entry carrying the fixed root uuid is the one excluded.
        val searchForCurrentFolderId = currentFolderUuid ?: "00000000-0000-0000-0000-000000000000"

        // Only the first matching entry is taken out and supplies the permissions; with no match,
        // permissions stay as they were.
        toMutableList.firstOrNull { it.currentFolderUuid == searchForCurrentFolderId }?.let {
            permissions = it.permissions
            toMutableList.remove(it)
        }

        // Clears and refills the existing list in place, so holders of the same list object see
        // the new contents. For example, items [root, A, B] with current folder B leave [root, A].
        parentFolderList.run {
            clear()
            addAll(toMutableList)
        }
    }

    /**
     * Only actions 11, 5 and 15 have an empty-state icon; every other action returns null.
     */
    fun getEmptyIcon(action: Int, context: Context): Drawable? {
        return when (action) {
            11 ->
                ContextCompat.getDrawable(context, R.drawable.ic_search_empty)

            5 ->
                ContextCompat.getDrawable(context, R.drawable.ic_empty_trash_bin)

            15 ->
                ContextCompat.getDrawable(context, R.drawable.ic_empty_label)

            else -> null
        }
    }

    fun getEmptyTextTopMargin(context: Context): Int {
        // Search screens use the default size as top margin; all other screens use the three size.
        val size = if (isSearchAction()) R.dimen.default_size else R.dimen.three_size
        return context.resources.getDimensionPixelSize(size)
    }
}
