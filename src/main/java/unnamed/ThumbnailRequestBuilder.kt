/*
 * Groups file identities by account, making one thumbnail request per account.
 */
package unnamed

import tr.com.sysabex.data.network.ThumbnailsRequestEntity
import tr.com.sysabex.data.ui.FileIdentity

private object ThumbnailRequestBuilder : (@kotlin.ParameterName(name = "chunk") List<FileIdentity>) -> List<ThumbnailsRequestEntity> {
    override fun invoke(chunk: List<FileIdentity>): List<ThumbnailsRequestEntity> {
        // Groups keep first-seen order: (a1,u1),(a2,u2),(a1,u3) give a request for a1 with u1 and
        // u3, then one for a2 with u2. A null accountUuid or uuid throws.
        return chunk.groupBy { it.accountUuid }.entries.map { (key, value) ->
            ThumbnailsRequestEntity(key!!, value.map { it.uuid!! })
        }
    }
}
