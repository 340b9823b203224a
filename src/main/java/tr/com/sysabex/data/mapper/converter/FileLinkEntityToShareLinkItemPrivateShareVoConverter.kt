/*
 * Maps a file link entity to a private-share list item, formatting the sharing and expiration
 * dates as day.month.year in the locale supplied by LocaleProvider.
 */
package tr.com.sysabex.data.mapper.converter

import java.text.SimpleDateFormat
import tr.com.sysabex.data.mapper.SimpleConverter
import tr.com.sysabex.data.network.FileLinkEntity
import tr.com.sysabex.data.ui.SharedLinkItemPrivateShareVo
import unnamed.LocaleProvider

class FileLinkEntityToShareLinkItemPrivateShareVoConverter :
    SimpleConverter<FileLinkEntity, SharedLinkItemPrivateShareVo>(FileLinkEntity::class.java, SharedLinkItemPrivateShareVo::class.java) {

    override fun convert(value: FileLinkEntity): SharedLinkItemPrivateShareVo {
        // A fresh SimpleDateFormat is built on each call rather than kept in a field.
        val format = SimpleDateFormat(DATE_FORMAT, LocaleProvider.locale)
        // A missing expiration date stays null instead of becoming text, whereas sharingDate is
        // always formatted.
        val expirationDate: String? = value.expirationDate?.let { format.format(it) }
        val sharingDate = format.format(value.sharingDate)
        // A null passwordRequired is shown as false.
        return SharedLinkItemPrivateShareVo(
            value.aclId,
            value.contactInfo.name,
            sharingDate,
            expirationDate,
            value.accessCount,
            value.maxAccessCount,
            value.passwordRequired ?: false,
            value.link
        )
    }

    companion object {
        private const val DATE_FORMAT = "dd.MM.yyyy"
    }
}
