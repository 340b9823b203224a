/*
 * A predicate that keeps only thumbnail responses whose hasThumbnails returns true.
 */
package unnamed

import tr.com.sysabex.data.network.ThumbnailsResponseEntity

private object ThumbnailSuccessExtractor :
    (@kotlin.ParameterName(name = "item") ThumbnailsResponseEntity) -> Boolean {
    override fun invoke(result: ThumbnailsResponseEntity): Boolean {
        return result.hasThumbnails()
    }
}
