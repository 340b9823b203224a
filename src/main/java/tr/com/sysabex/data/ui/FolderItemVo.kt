/*
 * Represents a folder entry in a selectable list and in a breadcrumb path. It copies the identity
 * fields into the inherited properties at construction and fixes the content type to a directory
 * marker. A null uuid marks the root entry, and that flag, together with the selection state,
 * picks the background, font and padding used to draw it.
 */
package tr.com.sysabex.data.ui

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.sysabex.lifebox.business.R
import unnamed.PropertyDelegates

@StabilityInferred(parameters = 0)
open class FolderItemVo(
        accountUuid: String?,
        uuid: String?,
        name: String?,
        parent: String?,
        private val iconRes: Int = R.drawable.ic_file_folder
) : BaseSelectableItemVo(), BreadcrumbPathItemVo {

    override val type: Int = 13

    var warningText by PropertyDelegates.observable<String?>(null, 190)

    var isRootItem: Boolean
        private set

    init {
        this.accountUuid = accountUuid
        this.uuid = uuid
        this.name = name
        this.parent = parent
        contentType = "application/directory"
        // Set only here, and the private setter keeps root status tied to the uuid given at
        // construction.
        this.isRootItem = uuid == null
    }

    open fun getBackgroundDrawable(context: Context, selected: Boolean): Drawable? {
        // A root item that is not selected gets no background, and a non-root item gets the plain
        // dialog background until it is selected.
        return if (selected || !isRootItem) {
            ContextCompat.getDrawable(context, if (selected) R.drawable.background_folder_item_selected else R.drawable.general_bg_dialog_item)
        } else null
    }

    fun getIconDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, iconRes)
    }

    fun getSelectionPadding(context: Context, isSelected: Boolean): Int {
        return if (isSelected) context.resources.getDimensionPixelSize(R.dimen.default_size) else 0
    }

    override val isDataItem = true

    fun getFont(context: Context): Typeface {
        return ResourcesCompat.getFont(context, if (isSelected || isRootItem) R.font.gt_america_medium else R.font.gt_america_regular)!!
    }

    /**
     * Both the account and the uuid must match, so equal uuids from different accounts count as
     * different items.
     */
    fun isSameItem(accountUuid: String?, uuid: String?): Boolean {
        return this.accountUuid == accountUuid && this.uuid == uuid
    }

}
