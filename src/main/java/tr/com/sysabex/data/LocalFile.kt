/*
 * Holds one local file's details in a data class whose equality and copy include the private
 * fields.
 */
package tr.com.sysabex.data

import android.net.Uri

data class LocalFile(
    var uri: Uri? = null,
    private var path: String? = null,
    var name: String? = null,
    var length: Long = 0,
    var modifiedDate: Long = 0,
    var mimeType: String? = null,
    private var mediaStoreId: Long? = null,
)
