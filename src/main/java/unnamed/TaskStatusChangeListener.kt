package unnamed

import tr.com.sysabex.data.network.TaskStatusEntity

/** Told by the files notifier when an observed task changes its status on the server. */
interface TaskStatusChangeListener {
    fun onTaskStatusChanged(event: TaskStatusEntity)
}
