/*
 * Rejects an entity whose status is "TRASHED" by throwing TrashedFileException; other statuses
 * return normally.
 */
package unnamed

import tr.com.sysabex.data.network.FileInfoEntity
import tr.com.sysabex.exceptions.TrashedFileException

private object TrashedStatusChecker {
    fun ensureNotTrashed(entity: FileInfoEntity) {
        if (entity.status == "TRASHED") {
            throw TrashedFileException()
        }
    }
}
