/*
 * ResultReceiver that completes the task of a TaskCompletionSource when a result arrives through
 * the given handler.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

final class TaskResultReceiver extends ResultReceiver {
    final TaskCompletionSource taskSource;

    TaskResultReceiver(GmsClient client, Handler handler, TaskCompletionSource source) {
        super(handler);
        this.taskSource = source;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        // The result code and bundle are ignored. trySetResult stores null, and if the task has
        // already finished it returns false instead of throwing.
        taskSource.trySetResult(null);
    }
}
