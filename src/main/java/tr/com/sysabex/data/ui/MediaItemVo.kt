/*
 * Adds media behaviour to a selectable data item. Each thumbnail or download URL is paired with a
 * cache key built from a prefix, the uuid and the hash. The content type is mapped to a numeric
 * item type, and download progress is kept as a bindable property that starts at -1.
 */
package tr.com.sysabex.data.ui

import android.util.Pair

import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.Bindable

import org.parceler.Parcel

import unnamed.DelegateFactory
import unnamed.FileUtils

@Parcel
@StabilityInferred(parameters = 0)
open class MediaItemVo : BaseSelectableItemVo() {

    /**
     * Concatenates prefix, uuid, "_" and hash. For example, prefix "large_", uuid "u1" and hash
     * "h9" give "large_u1_h9".
     */
    private fun getCacheKey(prefix: String): String {
        return prefix + uuid + "_" + hash
    }

    /**
     * Is null when downloadUrl is null. Otherwise it pairs the URL with its download key.
     */
    val downloadUrlWithCacheKey: Pair<String, String>?
        get() = downloadUrl?.let { Pair(it, getCacheKey(CACHE_PREFIX_DOWNLOAD_URL)) }

    val largeUrlWithCacheKey: Pair<String?, String>
        get() = Pair(thumbnailLarge, getCacheKey(CACHE_PREFIX_LARGE))

    val mediumUrlWithCacheKey: Pair<String?, String>
        get() {
            // When there is no medium thumbnail, this falls back to the large URL and the large
            // key, so the key always matches the URL it travels with.
            val pair = if (thumbnailMedium != null) {
                Pair(thumbnailMedium, CACHE_PREFIX_MEDIUM + uuid + "_" + hash)
            } else {
                Pair(thumbnailLarge, CACHE_PREFIX_LARGE + uuid + "_" + hash)
            }
            return pair
        }

    override val type: Int
        get() = if (FileUtils.isAudio(contentType)) {
            6
        } else if (FileUtils.isVideoMime(contentType)) {
            3
        } else {
            // images and all other data items share the same type
            if (FileUtils.isImage(contentType)) {
                2
            } else {
                2
            }
        }

    @get:Bindable
    var downloadProgress: Int by DelegateFactory.bindable(-1, 42)

    override val isDataItem: Boolean
        get() = true

    companion object {

        private const val CACHE_PREFIX_DOWNLOAD_URL = "download_url_"
        private const val CACHE_PREFIX_LARGE = "large_"
        private const val CACHE_PREFIX_MEDIUM = "medium_"
    }
}
