/*
 * Snapshot of a file task's progress, with hand-written equality, hashing and toString that cover
 * all six fields, and two flags derived from the status string. taskStatus and failedAmount are
 * private, so callers learn the outcome through isFinished and isSuccess.
 */
package tr.com.sysabex.data.network

class TaskStatusEntity(
    val taskUuid: String,
    private val taskStatus: String,
    val fileOperationType: String,
    val totalAmount: Int,
    val completedAmount: Int,
    private val failedAmount: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskStatusEntity) return false

        if (taskUuid != other.taskUuid) return false
        if (taskStatus != other.taskStatus) return false
        if (fileOperationType != other.fileOperationType) return false
        if (totalAmount != other.totalAmount) return false
        if (completedAmount != other.completedAmount) return false
        if (failedAmount != other.failedAmount) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the multiply-by-31 scheme in the same order as equals, so equal
        // instances hash equally.
        var result = taskUuid.hashCode()
        result = 31 * result + taskStatus.hashCode()
        result = 31 * result + fileOperationType.hashCode()
        result = 31 * result + totalAmount
        result = 31 * result + completedAmount
        result = 31 * result + failedAmount
        return result
    }

    override fun toString(): String {
        return "TaskStatusEntity(taskUuid=$taskUuid, taskStatus=$taskStatus, fileOperationType=$fileOperationType, totalAmount=$totalAmount, completedAmount=$completedAmount, failedAmount=$failedAmount)"
    }

    /**
     * True only for the exact strings SUCCESS or FAILED; any other value, including a different
     * letter case, counts as unfinished.
     */
    val isFinished: Boolean
        get() = taskStatus == TASK_STATUS_SUCCESS || taskStatus == TASK_STATUS_FAILED


    val isSuccess: Boolean
        get() = taskStatus == TASK_STATUS_SUCCESS

    private companion object {
        private const val TASK_STATUS_SUCCESS = "SUCCESS"
        private const val TASK_STATUS_FAILED = "FAILED"
    }

}
