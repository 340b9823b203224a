/*
 * Models one stored version of a file as a selectable list item, adding an upload time and an
 * uploader to the inherited fields. Display helpers turn the inherited length and the upload
 * timestamp into text, and keep availability is an observable flag next to a check on inherited
 * permission bits.
 */
package tr.com.sysabex.data.ui

import androidx.compose.runtime.internal.StabilityInferred
import unnamed.AppUtils
import unnamed.DateFormatter
import unnamed.PropertyDelegates

@StabilityInferred(parameters = 0)
class FileVersionVo : BaseSelectableItemVo() {

    override val type = 4

    override val isDataItem = true

    var uploadDate: Long = 0L

    var uploadedBy: String? = null

    fun getFormattedLength(): String {
        // unit index picked from the size thresholds (1 GiB, 1 MiB)
        val unit = when {
            // The comparisons are strict, so exactly 1048576 bytes stays at index 0, while 2000000
            // bytes gets index 1.
            length > 1073741824L -> 2
            length > 1048576L -> 1
            else -> 0
        }
        return AppUtils.INSTANCE.formatFileSize(length, unit, true)
    }

    val nameWithDash: String?
        get() = name?.let { "$it \u2013 " }

    val formattedUploadDate: String
        get() = DateFormatter.formatDate(uploadDate, DATE_PATTERN)

    var isKeepEnabled by PropertyDelegates.observable(false, 94)

    fun hasKeepPermission(): Boolean {
        return hasPermission(64) ||
                hasPermission(1) ||
                hasPermission(16)
    }

    companion object {
        private const val DATE_PATTERN = "dd.MM.yyyy - HH:mm"
    }
}
