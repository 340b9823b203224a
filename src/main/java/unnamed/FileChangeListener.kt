package unnamed

import tr.com.sysabex.data.ui.FileChangedEvent

/** Told by the files notifier when a watched file changes on the server. */
interface FileChangeListener {
    fun onFileChanged(event: FileChangedEvent)
}
