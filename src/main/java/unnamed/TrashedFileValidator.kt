/*
 * Throws TrashedFileException when an entity's status equals "TRASHED", so an Rx chain fails
 * there.
 */
package unnamed

import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.exceptions.TrashedFileException

internal object TrashedFileValidator {
    fun ensureNotTrashed(entity: FileInfoEntity) {
        if (entity.status == "TRASHED") {
            throw TrashedFileException()
        }
    }
}
