package unnamed

import tr.com.sysabex.data.ui.FileIdentity

/** A host that follows the file or folder its current screen shows. */
interface IdentityListener {
    fun onFileIdentityChanged(fileIdentity: FileIdentity?)
}
