/*
 * A breadcrumb step that pairs a display name with the file item it points to, made parcelable
 * through the Parceler annotation.
 */
package tr.com.sysabex.data.ui

import androidx.compose.runtime.internal.StabilityInferred
import org.parceler.Parcel

@Parcel
@StabilityInferred(parameters = 0)
data class FolderPathItemVo(private val name: String, val baseFileItemVo: BaseFileItemVo) : BreadcrumbPathItemVo {
    override fun getName(): String = name
}
