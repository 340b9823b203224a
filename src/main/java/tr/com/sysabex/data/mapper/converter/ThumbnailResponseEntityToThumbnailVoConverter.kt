/*
 * Maps a thumbnail response to a view object that holds all three size URLs plus an expiration
 * time read from the temp_url_expires query parameter of one of them.
 */
package tr.com.sysabex.data.mapper.converter

import android.net.Uri
import java.util.concurrent.TimeUnit
import tr.com.sysabex.data.mapper.SimpleConverter
import tr.com.sysabex.data.network.ThumbnailsResponseEntity
import tr.com.sysabex.data.ui.ThumbnailVo

class ThumbnailResponseEntityToThumbnailVoConverter : SimpleConverter<ThumbnailsResponseEntity, ThumbnailVo>(ThumbnailsResponseEntity::class.java, ThumbnailVo::class.java) {

    private companion object {
        private const val URL_PARAMETER_EXPIRATION_DATE = "temp_url_expires"
    }

    override fun convert(value: ThumbnailsResponseEntity): ThumbnailVo {
        // Prefers the large URL, then medium, then small. The expiration is read only from the URL
        // chosen here.
        val thumbnailUrl = value.thumbnails?.thumbnailLarge ?: value.thumbnails?.thumbnailMedium ?: value.thumbnails?.thumbnailSmall
        // This is null when no URL exists or the parameter is absent. A value of 1700 seconds
        // becomes 1700000 milliseconds. A non-numeric parameter makes toLong throw
        // NumberFormatException.
        val expirationDate = thumbnailUrl?.let {
            Uri.parse(it)
                .getQueryParameter(URL_PARAMETER_EXPIRATION_DATE)
                ?.toLong()
                ?.let { seconds ->
                    TimeUnit.SECONDS.toMillis(seconds)
                }
        }

        return ThumbnailVo(
            value.id,
            value.thumbnails?.thumbnailSmall,
            value.thumbnails?.thumbnailMedium,
            value.thumbnails?.thumbnailLarge,
            expirationDate
        )
    }
}
