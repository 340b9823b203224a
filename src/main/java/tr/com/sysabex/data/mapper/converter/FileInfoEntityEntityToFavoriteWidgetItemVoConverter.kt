package tr.com.sysabex.data.mapper.converter

import tr.com.sysabex.data.mapper.SimpleConverter
import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.data.ui.FavoriteWidgetItemVo
import unnamed.DateFormatter

class FileInfoEntityEntityToFavoriteWidgetItemVoConverter : SimpleConverter<FileInfoEntity, FavoriteWidgetItemVo>(FileInfoEntity::class.java, FavoriteWidgetItemVo::class.java) {
    companion object {
        private const val DATE_PATTERN = "dd/MM/yyyy - HH:mm"
    }

    /**
     * uuid, accountUuid, name and contentType must be present or conversion throws. Missing
     * permissions map to bitmask 0.
     */
    override fun convert(value: FileInfoEntity): FavoriteWidgetItemVo {
        return FavoriteWidgetItemVo(
            uuid = value.uuid!!,
            parentFileUuid = value.parentFileUuid,
            accountUuid = value.accountUuid!!,
            name = value.name!!,
            lastModifiedDate = DateFormatter.format(value.lastModifiedDate, DATE_PATTERN),
            contentType = value.contentType!!,
            shared = value.shared,
            hasPublicLinks = value.hasPublicLinks,
            createdDate = value.createdDate,
            id = value.id,
            hash = value.hash,
            bytes = value.bytes,
            permissions = value.permissions?.bitmask ?: 0,
            isEditableOnline = value.isEditableOnline(),
            isFolder = value.isFolder()
        )
    }
}
