/*
 * Maps a network file entity to a favorite-widget item, formatting lastModifiedDate with
 * DATE_PATTERN and flattening the permissions object to its bitmask.
 */
package tr.com.sysabex.data.mapper.converter

import tr.com.sysabex.data.mapper.SimpleConverter
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.ui.FavoriteWidgetItemVo
import unnamed.DateFormatter

class FileInfoEntityEntityToFavoriteWidgetItemVoConverter : SimpleConverter<FileInfoEntity, FavoriteWidgetItemVo>(FileInfoEntity::class.java, FavoriteWidgetItemVo::class.java) {
    companion object {
        private const val DATE_PATTERN = "dd/MM/yyyy - HH:mm"
    }

    override fun convert(value: FileInfoEntity): FavoriteWidgetItemVo {
        // The !! fields throw NullPointerException if uuid, accountUuid, name or contentType is
        // null, while a missing permissions object becomes bitmask 0 instead of failing.
        return FavoriteWidgetItemVo(
            value.uuid!!,
            value.parentFileUuid,
            value.accountUuid!!,
            value.name!!,
            DateFormatter.format(value.lastModifiedDate, DATE_PATTERN),
            value.contentType!!,
            value.shared,
            value.hasPublicLinks,
            value.createdDate,
            value.id,
            value.hash,
            value.bytes,
            value.permissions?.bitmask ?: 0,
            value.isEditableOnline(),
            value.isFolder()
        )
    }
}
