/*
 * Holds a file's or folder's details as an observable data-binding model that Parceler can
 * serialize. The secondary constructor copies a BaseFileItemVo and sends its name through
 * setFileName, which splits it into baseName and fileExtension; fileName joins the two back
 * together. Most properties are backed by bindable() delegates. The helper methods turn sizes,
 * child counts and dates into display text or visibility flags, using values the views pass in.
 */
package tr.com.sysabex.data.ui

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import org.parceler.Parcel
import tr.com.sysabex.util.android.databinding.BindableString
import unnamed.DateFormatter
import unnamed.FileUtils
import unnamed.TextHelper
import unnamed.bindable

@Parcel
open class FileInfoVo() : BaseObservable() {
    companion object {
        private const val DATE_PATTERN = "d MMMM yyyy"
    }

    var baseName = BindableString()
    var fileExtension: String? = null

    // The second argument of bindable() is the data-binding property id
    @get:Bindable
    var isChangeName by bindable(false, 16)
    @get:Bindable
    var length by bindable(0L, 99)
    @get:Bindable
    var createdDate by bindable(0L, 28)
    @get:Bindable
    var modifiedDate by bindable(0L, 109)
    var uuid: String? = null
    /**
     * Keeps the name as it was first received. setFileName never changes it, so it stays fixed
     * while baseName is edited.
     */
    var initName: String? = null
    @get:Bindable
    var isFolder by bindable(false, 63)
    @get:Bindable
    var folderSize by bindable<Long?>(null, 66)
    @get:Bindable
    var isFolderSizeReceived by bindable(false, 67)
    @get:Bindable
    var isLocal = false
    @get:Bindable
    var childCount by bindable(0L, 18)
    var contentType: String? = null
    var accountUuid: String? = null
    var permissions: Int = 0

    /**
     * Kept private and reached only through isFavorite() and setFavorite(), which the parcel
     * wrapper also uses.
     */
    private var isFavorite = false
    @get:Bindable
    var sharingInfoVo by bindable<SharingInfoVo?>(null, 154)
    var parentFolderId: String? = null

    constructor(fileItemVo: BaseFileItemVo) : this() {
        uuid = fileItemVo.uuid
        initName = fileItemVo.name
        // setFileName fills both fileExtension and baseName from the single name, so neither is
        // assigned separately here.
        setFileName(fileItemVo.name)

        createdDate = fileItemVo.createdDate
        modifiedDate = fileItemVo.modifiedDate
        length = fileItemVo.length
        isFolder = fileItemVo.isFolder
        childCount = fileItemVo.childCount
        contentType = fileItemVo.contentType
        accountUuid = fileItemVo.accountUuid
        permissions = fileItemVo.permissions
        parentFolderId = fileItemVo.parent
    }

    /**
     * With baseName "report" and fileExtension "pdf" this gives "report.pdf". A null or empty
     * extension gives the bare base name, with no trailing dot.
     */
    val fileName: String?
        get() = when {
            fileExtension.isNullOrEmpty() -> baseName.get()
            else -> "${baseName.get()}.$fileExtension"
        }

    fun setFileName(value: String?) {
        fileExtension = FileUtils.getExtension(value)
        baseName.set(FileUtils.stripExtension(value))
    }

    /**
     * The value row shows only for a folder whose size has arrived and is non-null. A received
     * null size hides it.
     */
    fun isFolderSizeValueVisible(folderSize: Long?, isFolderSizeReceived: Boolean): Boolean {
        return this.isFolder &&
                isFolderSizeReceived &&
                folderSize != null
    }

    /**
     * For a folder the title shows while the size is still awaited or once it is known. It is
     * hidden only when a null size has been received. A file never shows it.
     */
    fun isFolderSizeTitleVisible(folderSize: Long?, isFolderSizeReceived: Boolean): Boolean {
        return this.isFolder &&
                (folderSize != null || !isFolderSizeReceived)
    }

    fun getFileInfoDateText(date: Long): String? {
        return DateFormatter.format(date, DATE_PATTERN)
    }

    /**
     * A folder shows its child count as plain digits. A file shows its byte length formatted for
     * the context.
     */
    fun getFileSizeOrFolderChildCount(context: Context): String? {
        return if (this.isFolder) {
            childCount.toString()
        } else {
            TextHelper.formatBytes(context, this.length, "")
        }
    }

    fun getFolderSizeText(context: Context, folderSize: Long?): String? {
        // A null size yields null text rather than a formatted zero.
        return folderSize?.let { TextHelper.formatBytes(context, folderSize, "") }
    }

    fun isFavorite(): Boolean {
        return isFavorite
    }

    fun setFavorite(favorite: Boolean) {
        isFavorite = favorite
    }

}
