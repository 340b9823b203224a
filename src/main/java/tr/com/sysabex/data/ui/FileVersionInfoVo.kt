/*
 * Describes one version of a file as a selectable list item. Its modification and upload metadata
 * are turned into localized detail lines.
 */
package tr.com.sysabex.data.ui

import android.content.Context
import com.sysabex.lifebox.business.R
import unnamed.AppUtils
import unnamed.DateFormatter

class FileVersionInfoVo : BaseSelectableItemVo() {

    companion object {
        private const val DATE_PATTERN = "dd.MM.yyyy"
    }

    override val type: Int = 4

    override val isDataItem: Boolean
        get() = true

    var lastModifiedBy: String? = null
    var lastModifiedDate: Long = 0L
    var uploadedBy: String? = null
    var uploadDate: Long = 0L

    private fun formatDate(date: Long): String {
        return DateFormatter.format(date, DATE_PATTERN)
    }

    private fun formatFileSize(): String {
        // Picks unit 2 above 1073741824 bytes (2^30), 1 above 1048576 (2^20), and 0 otherwise. A
        // length of 5,000,000 gives 1. The bounds are strict, so exactly 1048576 gives 0.
        val sizeUnit = if (length > 1073741824L) 2
        else if (length > 1048576L) 1 else 0
        return AppUtils.INSTANCE.formatFileSize(length, sizeUnit, true)
    }

    fun getModifiedDetailText(context: Context): String {
        val date = formatDate(lastModifiedDate)
        val size = formatFileSize()
        // When lastModifiedBy is null, the second string resource is used, which takes only the
        // date and the size.
        return lastModifiedBy?.let {
            context.getString(R.string.business_app_versions_main_file_detail, it, date, size)
        } ?: context.getString(R.string.business_app_versions_main_file_detail_2, date, size)
    }

    fun getRestoreDetailText(context: Context): String {
        val date = formatDate(uploadDate)
        // A null uploadedBy is passed as an empty string, so the template still receives both
        // arguments.
        return context.getString(R.string.business_app_versions_main_file_detail_for_restore, uploadedBy.orEmpty(), date)
    }
}
