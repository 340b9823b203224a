/*
 * Models one row of an upload bottom sheet as a bindable, parcelable value built on UploadItemVo.
 * Setting status drives the rest: its callback recomputes the two progress flags and clears
 * errorType, and the edit and overwrite visibilities are bound to it. The methods that take a
 * Context turn a status, error type and size limit into colours, texts, icons and accessibility
 * descriptions, switching on the companion's status codes.
 */
package tr.com.sysabex.data.ui.upload

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import com.sysabex.lifebox.business.R
import org.parceler.Parcel
import unnamed.PropertyDelegates
import unnamed.TextHelper

@Parcel
open class BottomSheetItemVo : UploadItemVo() {

    var existingFileUUid: String? = null
    /**
     * Read only when building the size-limit status text.
     */
    var uploadFileSizeLimit: Long = 0
    var id: Long = -1

    // The second argument of each delegate is the data-binding field id that gets notified on change.
    @get:Bindable
    var secretMetadataValue: String? by PropertyDelegates.create(null, 147)
    /**
     * A value stays set only while status is STATUS_ERROR, because setting any other status resets
     * it to null.
     */
    @get:Bindable
    var errorType: Int? by PropertyDelegates.create(null, 53)

    // Every status change recomputes the progress indicators and clears the error type outside the error state.
    @get:Bindable
    var status: Int by PropertyDelegates.createWithCallback(STATUS_COMPLETE, 164) {
        isProgressVisible = status == STATUS_IN_PROGRESS && size != 0L
        // && binds tighter than ||, so the spinner shows while pending or while in progress with
        // size 0. For example, status 1 with size 0 gives isProgressVisible false and
        // isStatusProgressVisible true, and size 2048 swaps them.
        isStatusProgressVisible = status == STATUS_PENDING || status == STATUS_IN_PROGRESS && size == 0L
        if (status != STATUS_ERROR) {
            errorType = null
        }
    }

    @get:Bindable
    var isProgressVisible: Boolean by PropertyDelegates.create(false, 134)
    @get:Bindable
    var isStatusProgressVisible: Boolean by PropertyDelegates.create(false, 165)
    @get:Bindable
    var isDividerVisible: Boolean by PropertyDelegates.create(false, 37)
    @get:Bindable
    var progress: Int by PropertyDelegates.create(0, 133)

    /**
     * Both this and the overwrite button are true only for STATUS_FILE_WITH_SAME_NAME_EXISTS, so
     * they always show together.
     */
    @get:Bindable("status")
    val isEditButtonVisible: Boolean
        get() = status == STATUS_FILE_WITH_SAME_NAME_EXISTS

    @get:Bindable("status")
    val isOverwriteButtonVisible: Boolean
        get() = status == STATUS_FILE_WITH_SAME_NAME_EXISTS

    /**
     * Not bindable, so bindings are not notified when this value changes.
     */
    val isFailedState: Boolean
        get() = status == STATUS_ERROR || status == STATUS_FILE_WITH_SAME_NAME_EXISTS || status == STATUS_EXCEEDS_FILE_SIZE_LIMIT

    /**
     * The argument picks the branch, but the edit and overwrite checks read the stored status. For
     * the four listed statuses, the result is GONE when the stored status is the same-name
     * conflict and INVISIBLE otherwise. For example, argument 4 with stored status 6 gives GONE.
     */
    fun isRemoveButtonVisible(status: Int): Int {
        return when {
            status == STATUS_ERROR -> if (isEditButtonVisible || isOverwriteButtonVisible) View.GONE else View.INVISIBLE
            status == STATUS_COMPLETE -> if (isEditButtonVisible || isOverwriteButtonVisible) View.GONE else View.INVISIBLE
            status == STATUS_EXCEEDS_FILE_SIZE_LIMIT -> if (isEditButtonVisible || isOverwriteButtonVisible) View.GONE else View.INVISIBLE
            status == STATUS_FILE_WITH_SAME_NAME_EXISTS -> if (isEditButtonVisible || isOverwriteButtonVisible) View.GONE else View.INVISIBLE
            else -> View.VISIBLE
        }
    }

    /**
     * A null status, like any unlisted code, falls through to the default item background.
     */
    fun getBackground(context: Context, status: Int?): Int {
        return ContextCompat.getColor(context, when (status) {
            STATUS_ERROR, STATUS_EXCEEDS_FILE_SIZE_LIMIT -> R.color.custom_dialog_error_icon_bg
            STATUS_FILE_WITH_SAME_NAME_EXISTS -> R.color.background_overwrite
            else -> R.color.upload_view_item_bg
        })
    }

    fun getStatusTextColor(context: Context, status: Int): Int {
        return ContextCompat.getColor(context, when (status) {
            STATUS_ERROR, STATUS_EXCEEDS_FILE_SIZE_LIMIT -> R.color.bottom_sheet_item_error_text_color
            STATUS_FILE_WITH_SAME_NAME_EXISTS -> R.color.bottom_sheet_item_exist_name_text_color
            else -> R.color.upload_item_title
        })
    }


    /**
     * The status checks run before errorType is looked at, so a size-limit or same-name row shows
     * its own text even when an errorType is set.
     */
    open fun getStatusText(context: Context, errorType: Int?, status: Int, message: String?): String? {
        if (status == STATUS_EXCEEDS_FILE_SIZE_LIMIT) {
            return context.getString(R.string.business_app_max_upload_size_limit_reached, TextHelper.formatBytes(context, uploadFileSizeLimit, ""))
        }
        if (status == STATUS_FILE_WITH_SAME_NAME_EXISTS) {
            return context.getString(R.string.business_app_same_name_error_on_yellow_cell)
        }
        // Maps the numeric upload error type to its message.
        return when (errorType) {
            0 -> context.getString(R.string.business_app_network_loss_during_upload)
            1 -> context.getString(R.string.business_app_403_error)
            3 -> context.getString(R.string.business_app_upload_status_failed)
            7 -> context.getString(R.string.business_app_item_is_not_found)
            // Only type 8 puts message into its string. Types 2, 4, 5, 6 and any other value give
            // null.
            8 -> context.getString(R.string.business_app_upload_prevented, message)
            9 -> context.getString(R.string.business_app_ransomware_on_upload)
            else -> null
        }
    }

    /**
     * Empty, pending, in-progress and unknown codes get no icon.
     */
    fun getStatusDrawable(context: Context, status: Int): Drawable? {
        return when (status) {
            STATUS_ERROR, STATUS_EXCEEDS_FILE_SIZE_LIMIT -> ContextCompat.getDrawable(context, R.drawable.ic_upload_status_error)
            STATUS_COMPLETE -> ContextCompat.getDrawable(context, R.drawable.ic_upload_status_complete)
            STATUS_FILE_WITH_SAME_NAME_EXISTS -> ContextCompat.getDrawable(context, R.drawable.ic_upload_status_exist)
            else -> null
        }
    }

    /**
     * Reads the stored status rather than a parameter. The size-limit state reuses the
     * upload-error description.
     */
    open fun getFileStatusContentDescription(context: Context): String {
        return when (status) {
            STATUS_EMPTY -> ""
            STATUS_IN_PROGRESS -> ""
            STATUS_ERROR -> context.getString(R.string.business_app_accessibility_content_upload_error)
            STATUS_COMPLETE -> context.getString(R.string.business_app_accessibility_content_upload_success)
            STATUS_PENDING -> context.getString(R.string.business_app_accessibility_content_sync_file)
            STATUS_FILE_WITH_SAME_NAME_EXISTS -> context.getString(R.string.business_app_accessibility_content_overwrite_file)
            STATUS_EXCEEDS_FILE_SIZE_LIMIT -> context.getString(R.string.business_app_accessibility_content_upload_error)
            else -> ""
        }
    }

    companion object {
        const val STATUS_EMPTY = 0
        const val STATUS_IN_PROGRESS = 1
        const val STATUS_ERROR = 2
        const val STATUS_PENDING = 3
        const val STATUS_COMPLETE = 4
        const val STATUS_EXCEEDS_FILE_SIZE_LIMIT = 5
        const val STATUS_FILE_WITH_SAME_NAME_EXISTS = 6


    }

}
