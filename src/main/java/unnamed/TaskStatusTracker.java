/*
 * Turns task status updates for file operations into FileOperationStatusVo events on a subject
 * that observers read on the UI scheduler. Each task starts with startTask, which stores the
 * task's parameters by uuid, marks the task current, emits a starting event and registers this
 * tracker with the notifier. Later notifier callbacks pass through emitStatus. A pause flag set by
 * markPaused is copied into every later event until the next startTask.
 */
package unnamed;

import java.util.HashMap;

import tr.com.sysabex.data.network.TaskStatusEntity;
import tr.com.sysabex.data.ui.FileOperationStatusVo;
import tr.com.sysabex.filesnotifier.FilesNotifier;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class TaskStatusTracker implements TaskStatusChangeListener {

    private final FilesNotifier filesNotifier;
    private final Scheduler uiScheduler;
    private final PublishSubject<FileOperationStatusVo> statusSubject;
    private Disposable disposable;
    /**
     * Copied into the hide-progress flag of each status emitStatus builds; only startTask resets
     * it.
     */
    private boolean pendingCancel;
    private final HashMap operationParams;
    private String currentTaskUuid;

    public TaskStatusTracker(FilesNotifier filesNotifier, Scheduler uiScheduler) {
        Intrinsics.g(filesNotifier, "filesNotifier");
        Intrinsics.g(uiScheduler, "uiScheduler");
        this.filesNotifier = filesNotifier;
        this.uiScheduler = uiScheduler;
        this.statusSubject = PublishSubject.create();
        this.operationParams = new HashMap();
    }

    /**
     * Builds the status from the parameters stored for uuid, and completedAmount fills the success
     * count; a finished task emits twice, the second copy with taskComplete set.
     */
    private void emitStatus(String uuid, boolean finished, boolean success, int totalAmount, int completedAmount) {
        boolean currentOperationTask = Intrinsics.b(this.currentTaskUuid, uuid);
        Object params = this.operationParams.get(uuid);
        Intrinsics.d(params);
        SnackbarMessage w = (SnackbarMessage) params;
        FileOperationStatusVo vo = new FileOperationStatusVo(w, finished, success, this.pendingCancel, false, currentOperationTask, false, totalAmount, completedAmount);
        statusSubject.onNext(vo);
        if (finished) {
            statusSubject.onNext(vo.copy(vo.getTaskOperationParameters(), vo.isFinished(), vo.isSuccessful(), vo.getHideProgressSnackbarForTask(), true, vo.isCurrentOperationTask(), vo.isNewTask(), vo.getTotalCount(), vo.getSuccessCount()));
            // Only the current task's entry is removed, so a finished task that is no longer
            // current, for instance after clear, keeps its parameters in the map.
            if (Intrinsics.b(currentTaskUuid, uuid)) {
                operationParams.remove(uuid);
                currentTaskUuid = null;
            }
        }
    }

    @Override
    public void onTaskStatusChanged(TaskStatusEntity taskStatusEntity) {
        Intrinsics.g(taskStatusEntity, "taskStatusEntity");
        if (taskStatusEntity.isFinished()) {
            // The notifier drops the task before the final events go out.
            this.filesNotifier.removeTaskRoom(taskStatusEntity.getTaskUuid());
        }
        this.emitStatus(taskStatusEntity.getTaskUuid(), taskStatusEntity.isFinished(), taskStatusEntity.isSuccess(), taskStatusEntity.getTotalAmount(), taskStatusEntity.getCompletedAmount());
    }

    public final void clear() {
        this.currentTaskUuid = null;
        DisposableExtensions.disposeQuietly(this.disposable);
    }

    public final Observable observeStatus() {
        // A PublishSubject replays nothing, so subscribers see only events emitted after they
        // subscribe.
        return this.statusSubject.observeOn(this.uiScheduler);
    }

    public final void markPaused(FileOperationStatusVo statusVo) {
        Intrinsics.g(statusVo, "statusVo");
        this.pendingCancel = true;
        this.statusSubject.onNext(statusVo.copy(statusVo.getTaskOperationParameters(), statusVo.isFinished(), statusVo.isSuccessful(), true, statusVo.getTaskComplete(), statusVo.isCurrentOperationTask(), statusVo.isNewTask(), statusVo.getTotalCount(), statusVo.getSuccessCount()));
    }

    public final void startTask(SnackbarMessage taskOperationParameters, String accountUuid, String taskUuid) {
        Intrinsics.g(taskOperationParameters, "taskOperationParameters");
        Intrinsics.g(accountUuid, "accountUuid");
        Intrinsics.g(taskUuid, "taskUuid");
        this.currentTaskUuid = taskUuid;
        this.pendingCancel = false;
        this.operationParams.put(taskUuid, taskOperationParameters);
        // The first event has zero counts and marks the task as both current and new.
        FileOperationStatusVo vo = new FileOperationStatusVo(taskOperationParameters, false, false, false, false, true, true, 0, 0);
        statusSubject.onNext(vo);
        filesNotifier.observeTask(accountUuid, taskUuid, this);
    }
}
