/*
 * Shows a FileActionVo by casting the presenter's view to FileListListener and calling
 * showFileAction.
 */
package unnamed

import tr.com.sysabex.data.ui.FileActionVo

internal class FileActionPresenterCallback(private val presenter: FileListPresenter) {
    fun present(vo: FileActionVo) {
        (presenter.view as FileListListener).showFileAction(vo)
    }
}
