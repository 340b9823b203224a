/*
 * Adds list-item presentation on top of BaseFileItemVo: bindable selection and drag flags, icon
 * choice by content type, and subtitle text. Subclasses supply type and isDataItem. Icons and
 * subtitles are derived from inherited fields such as contentType, status and the date fields,
 * each resolved through a Context at call time.
 */
package tr.com.sysabex.data.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import com.sysabex.lifebox.business.R
import unnamed.FileUtils
import unnamed.format
import unnamed.formatBytes
import unnamed.yieldDelegate

abstract class BaseSelectableItemVo : BaseFileItemVo() {

    companion object {
        const val MUSIC_TYPE: Int = 6
        const val TYPE_FOLDER: Int = 13

        const val FILE_TYPE = 7
        const val COUNT_FILES_TYPE = 12
        const val VIDEO_TYPE = 3
        const val PHOTO_TYPE = 2
        const val SORT_FILES_TYPE = 11
        const val TYPE_FILE_VERSION = 4
        const val TYPE_CREATE_NEW_FOLDER = 14

        private const val DATE_PATTERN = "dd/MM/yyyy - HH:mm"
    }

    // The second argument is the data binding property id
    @get:Bindable
    var isSelected: Boolean by yieldDelegate(false, 148)

    @get:Bindable
    var isSwipeSelected: Boolean by yieldDelegate(false, 167)

    @get:Bindable
    var isSelectionMode: Boolean by yieldDelegate(false, 151)

    /**
     * The three-dots menu flag is the only one of these flags that starts enabled.
     */
    @get:Bindable
    var isThreeDotsMenuEnabled: Boolean by yieldDelegate(true, 171)

    @get:Bindable
    var isCurrentDragging: Boolean by yieldDelegate(false, 29)

    @get:Bindable
    var isDragStarted: Boolean by yieldDelegate(false, 46)

    abstract val type: Int

    abstract val isDataItem: Boolean

    @DrawableRes
    private fun getBigDrawableRes(): Int {
        // Checks run in order and the first match wins, so a content type that matches two
        // predicates gets the earlier icon. Albums share the image icon, and anything unmatched
        // gets the unknown icon.
        return when {
            FileUtils.isVideoMime(contentType) -> R.drawable.ic_file_video_big
            FileUtils.isAudio(contentType) -> R.drawable.ic_file_audio_big
            FileUtils.isImage(contentType) -> R.drawable.ic_file_image_big
            FileUtils.isDirectory(contentType) -> R.drawable.ic_file_folder_big
            FileUtils.isZip(contentType) -> R.drawable.ic_file_zip_big
            FileUtils.isSpreadsheet(contentType) -> R.drawable.ic_file_sheets_big
            FileUtils.isTextMime(contentType) -> R.drawable.ic_file_txt_big
            FileUtils.isPresentation(contentType) -> R.drawable.ic_file_slides_big
            FileUtils.isPdf(contentType) -> R.drawable.ic_file_pdf_big
            FileUtils.isWordDocument(contentType) -> R.drawable.ic_file_doc_big
            FileUtils.isAlbum(contentType) -> R.drawable.ic_file_image_big
            else -> R.drawable.ic_file_unknown_big
        }
    }

    private fun getStatusTitle(context: Context): CharSequence {
        // Only four status values are accepted, and any other value throws RuntimeException, so
        // callers that reach this method must hold one of them. The trash title is colored over
        // its full length.
        return when (status) {
            "MY_DISK" -> context.getString(R.string.business_app_mydisk_page_title)
            "SHARED_AREA" -> context.getString(R.string.business_app_sharedarea_page_title)
            "TRASHED" -> {
                val trashBinTitle = context.getString(R.string.business_app_trash_bin_page_title)
                SpannableString(trashBinTitle).apply {
                    setSpan(ForegroundColorSpan(context.getColor(R.color.file_action_popup_delete_text_color)),
                            0, trashBinTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            "SHARED_WITH_ME" -> context.getString(R.string.business_app_sharedwithme_menu)
            else -> throw RuntimeException("unsupported status $status")
        }
    }

    fun getDefaultDrawable(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, getDefaultDrawableRes())
    }

    fun getDefaultDrawableBig(context: Context): Drawable? {
        return ContextCompat.getDrawable(context, getBigDrawableRes())
    }

    @DrawableRes
    fun getDefaultDrawableRes(): Int {
        return when {
            FileUtils.isVideoMime(contentType) -> R.drawable.ic_file_video
            FileUtils.isAudio(contentType) -> R.drawable.ic_file_audio
            FileUtils.isImage(contentType) -> R.drawable.ic_file_image
            FileUtils.isDirectory(contentType) -> R.drawable.ic_file_folder
            FileUtils.isZip(contentType) -> R.drawable.ic_file_zip
            FileUtils.isSpreadsheet(contentType) -> R.drawable.ic_file_sheets
            FileUtils.isTextMime(contentType) -> R.drawable.ic_file_txt
            FileUtils.isPresentation(contentType) -> R.drawable.ic_file_slides
            FileUtils.isPdf(contentType) -> R.drawable.ic_file_pdf
            FileUtils.isWordDocument(contentType) -> R.drawable.ic_file_doc
            FileUtils.isAlbum(contentType) -> R.drawable.ic_file_image
            else -> R.drawable.ic_file_unknown
        }
    }

    fun getSubtitleText(context: Context, category: Int, isShared: Boolean): CharSequence {
        return when {
            // The first match wins. A shared item of category 6 with an inviter name and a
            // positive sharing date shows "name - dd/MM/yyyy - HH:mm".
            category == MUSIC_TYPE && isShared && inviterName != null && sharingDate > 0 ->
                "${inviterName} - ${sharingDate.format(DATE_PATTERN)}"
            // A shared item of category 5 shows only its trashed date.
            category == 5 && isShared ->
                trashedDate.format(DATE_PATTERN)

            else -> {

                val modifiedTime = modifiedDate.format(DATE_PATTERN)
                // In the remaining cases, category 11 puts the status title before the modified
                // time. Category 14 shows the formatted size followed by the status title. Any
                // other category gets the modified time alone. Only the two status branches call
                // getStatusTitle, so only they can throw on an unsupported status.
                when (category) {
                    SORT_FILES_TYPE -> {
                        TextUtils.concat(getStatusTitle(context), " - $modifiedTime")
                    }
                    TYPE_CREATE_NEW_FOLDER -> {
                        TextUtils.concat("${formatBytes(context, length)} - ", getStatusTitle(context))
                    }
                    else -> modifiedTime

                }

            }

        }

    }

    /**
     * Compares the subclass type, not a category argument, with the sort type constant.
     */
    fun isSortItem(): Boolean = type == SORT_FILES_TYPE

    /**
     * Returns true only for categories 9, 11, 12, 13, 14 and 15.
     */
    fun isShowSharedIcon(category: Int): Boolean {
        return category == 9 || category == 12 || category == 13
                || category == 11 || category == 14 || category == 15
    }
}
