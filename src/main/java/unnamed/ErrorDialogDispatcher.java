/*
 * View-state proxy for FileVersionView that wraps each of three dialog requests in a command
 * object. It queues that command, then calls the same method directly on every attached view. Each
 * command carries a fixed tag and the ReplaceSameTypeAdder strategy class. When the queue later
 * applies a command, apply casts the view to FileVersionView and replays the stored arguments.
 * beforeApply runs on every call, but afterApply runs only when at least one view is attached.
 */
package unnamed;

import java.util.Set;

public class ErrorDialogDispatcher extends MvpViewState implements FileVersionView {

    public class ShowErrorDialogEvent extends ViewCommand {

        /**
         * Title, message, icon and action ids are boxed Integers, so each can be null. message
         * carries literal text alongside messageResId.
         */
        public final Integer titleResId;
        public final Integer messageResId;
        public final String message;
        public final Integer iconResId;
        public final int style;
        public final Integer actionResId;
        public final Throwable throwable;
        public final boolean cancelable;

        ShowErrorDialogEvent(Integer titleResId, Integer messageResId, String message, Integer iconResId, int style, Integer actionResId, Throwable throwable, boolean cancelable) {
            // The tag and strategy class go to ViewCommand. The tag matches the view method that
            // this command replays.
            super("showErrorDialog", ReplaceSameTypeAdder.class);
            this.titleResId = titleResId;
            this.messageResId = messageResId;
            this.message = message;
            this.iconResId = iconResId;
            this.style = style;
            this.actionResId = actionResId;
            this.throwable = throwable;
            this.cancelable = cancelable;
        }

        @Override
        public void apply(MvpView view) {
            // Called when the queue applies this command to a view. The cast requires every view
            // of this state to be a FileVersionView.
            notify((FileVersionView) view);
        }

        public void notify(FileVersionView fileVersionView) {
            fileVersionView.showErrorDialog(this.titleResId, this.messageResId, this.message, this.iconResId, this.style, this.actionResId, this.throwable, this.cancelable);
        }
    }

    public class ShowInternetErrorDialogEvent extends ViewCommand {

        public final Throwable throwable;
        public final boolean cancelable;

        ShowInternetErrorDialogEvent(Throwable throwable, boolean cancelable) {
            super("showInternetErrorDialog", ReplaceSameTypeAdder.class);
            this.throwable = throwable;
            this.cancelable = cancelable;
        }

        @Override
        public void apply(MvpView view) {
            notify((FileVersionView) view);
        }

        public void notify(FileVersionView fileVersionView) {
            fileVersionView.showInternetErrorDialog(this.throwable, this.cancelable);
        }
    }

    public class ShowQuotaFullDialogEvent extends ViewCommand {

        public final Throwable throwable;
        public final String message;
        public final boolean cancelable;

        ShowQuotaFullDialogEvent(Throwable throwable, String message, boolean cancelable) {
            super("showQuotaIsFullDialog", ReplaceSameTypeAdder.class);
            this.throwable = throwable;
            this.message = message;
            this.cancelable = cancelable;
        }

        @Override
        public void apply(MvpView view) {
            notify((FileVersionView) view);
        }

        public void notify(FileVersionView fileVersionView) {
            fileVersionView.showQuotaIsFullDialog(this.throwable, this.message, this.cancelable);
        }
    }

    @Override
    public void showQuotaIsFullDialog(Throwable throwable, String message, boolean cancelable) {
        ShowQuotaFullDialogEvent cachedEvent = new ShowQuotaFullDialogEvent(throwable, message, cancelable);
        // Queued before dispatch, so the command is recorded even when no view is attached yet.
        viewCommands.beforeApply(cachedEvent);
        Set set = views;
        // With no views the method returns before afterApply. afterApply is therefore reached only
        // once at least one view has been shown the dialog.
        if (set == null || set.isEmpty()) {
            return;
        }
        // The raw set is cast so that each attached view gets the direct call with the original
        // arguments rather than the command object.
        for (FileVersionView fileVersionView : (Set<FileVersionView>) views) {
            fileVersionView.showQuotaIsFullDialog(throwable, message, cancelable);
        }
        viewCommands.afterApply(cachedEvent);
    }

    @Override
    public void showInternetErrorDialog(Throwable throwable, boolean cancelable) {
        // Same queue-then-dispatch sequence as showQuotaIsFullDialog, with the internet error
        // command.
        ShowInternetErrorDialogEvent cachedEvent = new ShowInternetErrorDialogEvent(throwable, cancelable);
        viewCommands.beforeApply(cachedEvent);
        Set set = views;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (FileVersionView fileVersionView : (Set<FileVersionView>) views) {
            fileVersionView.showInternetErrorDialog(throwable, cancelable);
        }
        viewCommands.afterApply(cachedEvent);
    }

    @Override
    public void showErrorDialog(Integer titleResId, Integer messageResId, String message, Integer iconResId, int style, Integer actionResId, Throwable throwable, boolean cancelable) {
        // Same queue-then-dispatch sequence, carrying all eight dialog arguments in the command.
        ShowErrorDialogEvent cachedEvent = new ShowErrorDialogEvent(titleResId, messageResId, message, iconResId, style, actionResId, throwable, cancelable);
        viewCommands.beforeApply(cachedEvent);
        Set set = views;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (FileVersionView fileVersionView : (Set<FileVersionView>) views) {
            fileVersionView.showErrorDialog(titleResId, messageResId, message, iconResId, style, actionResId, throwable, cancelable);
        }
        viewCommands.afterApply(cachedEvent);
    }
}
