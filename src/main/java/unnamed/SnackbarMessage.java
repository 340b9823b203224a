/*
 * Describes copy and move progress snackbars. Each message holds success and failure string
 * resource ids and builds either a plain or a counted progress text. When the operation ends,
 * dispatchResult posts a result event on the default EventBus. CopySnackbar posts a refresh event
 * for the source path, and MoveSnackbar posts a sticky event describing the move.
 */
package unnamed;

import android.content.Context;

import com.sysabex.lifebox.business.R;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import tr.com.sysabex.data.bus.FilesMovedEvent;
import tr.com.sysabex.data.bus.RefreshPageEvent;

public abstract class SnackbarMessage {

    /**
     * Copy operation: holds the paths that are sent in the refresh event.
     */
    public final static class CopySnackbar extends SnackbarMessage {
        private final String destinationPath;
        private final String sourcePath;

        public CopySnackbar(String sourcePath, String destinationPath) {

            // Copy success and failure string resource ids.
            super(R.string.business_app_copy_success_snackbar,
                    R.string.business_app_copy_fail_snackbar);

            this.sourcePath = sourcePath;
            this.destinationPath = destinationPath;

        }

        /**
         * If totalCount is 0, the text has no counter. Otherwise successCount is formatted first, then
         * totalCount: totalCount=5, successCount=2 passes (2, 5).
         */
        @Override
        public String buildMessage(Context context, int totalCount, int successCount) {
            RuntimeChecks.checkParameterNotNull(context, "context");
            String message;
            if (totalCount != 0) {
                String string = context.getString(R.string.business_app_copy_progress_snackbar_counter);
                RuntimeChecks.checkValueNotNull(string, "getString(...)");
                message = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(successCount), Integer.valueOf(totalCount)}, 2));
                RuntimeChecks.checkValueNotNull(message, "format(...)");
            } else {
                message = context.getString(R.string.business_app_copy_progress_snackbar);
                RuntimeChecks.checkNotNull(message);
            }
            return message;
        }

        @Override
        public void dispatchResult() {
            // A null sourcePath posts nothing; destinationPath may be null and is passed as is.
            if (sourcePath != null)
                EventBus.getDefault().post(new RefreshPageEvent(sourcePath, destinationPath));
        }
    }

    /**
     * Move operation: holds the target folder id, the names and the action items that are sent in
     * the moved event.
     */
    public final static class MoveSnackbar extends SnackbarMessage {
        private final String destinationName;
        private final String movedItemName;
        private final int targetFolderId;

        /**
         * Kept as the same list reference the caller passed in.
         */
        private final List actionItems;

        public MoveSnackbar(int targetFolderId, String movedItemName, String destinationName, List actionItems) {
            // Move success and failure string resource ids.
            super(R.string.business_app_move_success_snackbar,
                    R.string.business_app_move_fail_snackbar);

            this.targetFolderId = targetFolderId;
            this.movedItemName = movedItemName;
            this.destinationName = destinationName;
            this.actionItems = actionItems;
        }

        @Override
        public String buildMessage(Context context, int totalCount, int successCount) {
            RuntimeChecks.checkParameterNotNull(context, "context");
            String message;
            if (totalCount != 0) {
                String string = context.getString(R.string.business_app_move_progress_snackbar_counter);
                RuntimeChecks.checkValueNotNull(string, "getString(...)");
                message = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(successCount), Integer.valueOf(totalCount)}, 2));
                RuntimeChecks.checkValueNotNull(message, "format(...)");
            } else {
                message = context.getString(R.string.business_app_move_progress_snackbar);
                RuntimeChecks.checkNotNull(message);
            }
            return message;
        }

        @Override
        public void dispatchResult() {
            // Always posted, even when the names are null; sticky, as its subscribers take it.
            EventBus.getDefault().postSticky(new FilesMovedEvent(targetFolderId, movedItemName, destinationName, actionItems));
        }

    }

    /**
     * String resource ids fixed at construction and exposed through the getters.
     */
    private final int successMessageRes;
    private final int failureMessageRes;

    public SnackbarMessage(int successMessageRes, int failureMessageRes) {
        this.successMessageRes = successMessageRes;
        this.failureMessageRes = failureMessageRes;
    }

    public final int getSuccessMessageRes() {
        return this.successMessageRes;
    }

    public final int getFailureMessageRes() {
        return this.failureMessageRes;
    }


    /**
     * Called to publish the outcome; each subclass chooses its own event and whether it is sticky.
     */
    public abstract void dispatchResult();

    /**
     * totalCount selects the counter form when it is nonzero. Both values go to the format string.
     */
    public abstract String buildMessage(Context context, int totalCount, int successCount);

}
