/*
 * Broadcasts file-screen view commands to every attached FileEventListener and also hands each
 * command to a presenter store. Each public method builds a matching BroadcastEvent that captures
 * its arguments, the listener method name and an adder class, and passes it to
 * presenterStore.beforeApply. It then calls the same method directly on each attached view and
 * finally calls afterApply. When no view is attached, only beforeApply runs. An event's dispatch
 * method can replay the command later by casting the target to FileEventListener and making the
 * same listener call.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import tr.com.sysabex.data.ui.FileInfoVo;
import tr.com.sysabex.data.ui.FileItemVo;
import tr.com.sysabex.data.ui.MediaItemVo;

public class FileEventBroadcaster extends MvpPresenterBase implements FileEventListener {

    /**
     * Carries no arguments, so a replay simply calls showAppRater.
     */
    public class AppRaterEvent extends BroadcastEvent {

        AppRaterEvent() {
            // The super arguments are the listener method name and an adder class. In this file
            // every event passes ChangeIconDialog.class, except ItemNotFoundEvent and
            // PlusActionsEvent, which pass ReplaceSameTypeAdder.class.
            super("showAppRater", ChangeIconDialog.class);
        }

        @Override
        public void dispatch(EventTarget target) {
            // Replay entry point. The target must be a FileEventListener, otherwise this cast
            // throws ClassCastException.
            dispatchTo((FileEventListener) target);
        }

        public void dispatchTo(FileEventListener fileEventListener) {
            fileEventListener.showAppRater();
        }
    }

    public class CreatePermissionEvent extends BroadcastEvent {

        /**
         * The field is final, so a replay applies the flag value that was current when the event
         * was made.
         */
        public final boolean enabled;

        CreatePermissionEvent(boolean enabled) {
            super("setCreateNewDocumentFilePermission", ChangeIconDialog.class);
            this.enabled = enabled;
        }

        @Override
        public void dispatch(EventTarget target) {
            dispatchTo((FileEventListener) target);
        }

        public void dispatchTo(FileEventListener fileEventListener) {
            fileEventListener.setCreateNewDocumentFilePermission(enabled);
        }
    }

    public class ErrorEvent extends BroadcastEvent {

        public final Throwable error;

        ErrorEvent(Throwable error) {
            super("showError", ChangeIconDialog.class);
            this.error = error;
        }

        @Override
        public void dispatch(EventTarget target) {
            dispatchTo((FileEventListener) target);
        }

        public void dispatchTo(FileEventListener fileEventListener) {
            fileEventListener.showError(error);
        }
    }

    public class FolderEvent extends BroadcastEvent {

        /**
         * Both value objects are kept as references for a later showFolder replay.
         */
        public final FileInfoVo fileInfo;
        public final FileItemVo fileItem;

        FolderEvent(FileInfoVo fileInfo, FileItemVo fileItem) {
            super("showFolder", ChangeIconDialog.class);
            this.fileInfo = fileInfo;
            this.fileItem = fileItem;
        }

        @Override
        public void dispatch(EventTarget target) {
            dispatchTo((FileEventListener) target);
        }

        public void dispatchTo(FileEventListener fileEventListener) {
            fileEventListener.showFolder(fileInfo, fileItem);
        }
    }

    public class ItemNotFoundEvent extends BroadcastEvent {

        public final boolean visible;

        ItemNotFoundEvent(boolean visible) {
            super("showItemNotFoundDialog", ReplaceSameTypeAdder.class);
            this.visible = visible;
        }

        @Override
        public void dispatch(EventTarget target) {
            dispatchTo((FileEventListener) target);
        }

        public void dispatchTo(FileEventListener fileEventListener) {
            fileEventListener.showItemNotFoundDialog(visible);
        }
    }

    public class PlusActionsEvent extends BroadcastEvent {

        /**
         * The list is stored by reference, not copied, so any change made to it after creation
         * shows up on replay.
         */
        public final List items;
        public final boolean animated;

        PlusActionsEvent(List items, boolean animated) {
            super("showPlusActionsPopupMenu", ReplaceSameTypeAdder.class);
            this.items = items;
            this.animated = animated;
        }

        @Override
        public void dispatch(EventTarget target) {
            dispatchTo((FileEventListener) target);
        }

        public void dispatchTo(FileEventListener fileEventListener) {
            fileEventListener.showPlusActionsPopupMenu(items, animated);
        }
    }

    public class PreloadDialogEvent extends BroadcastEvent {

        public final boolean showing;

        PreloadDialogEvent(boolean showing) {
            super("showPreloadDialog", ChangeIconDialog.class);
            this.showing = showing;
        }

        @Override
        public void dispatch(EventTarget target) {
            dispatchTo((FileEventListener) target);
        }

        public void dispatchTo(FileEventListener fileEventListener) {
            fileEventListener.showPreloadDialog(showing);
        }
    }

    public class SingleFileFolderEvent extends BroadcastEvent {

        public final FileInfoVo fileInfo;
        public final FileItemVo fileItem;

        SingleFileFolderEvent(FileInfoVo fileInfo, FileItemVo fileItem) {
            super("showSingleFileFolder", ChangeIconDialog.class);
            this.fileInfo = fileInfo;
            this.fileItem = fileItem;
        }

        @Override
        public void dispatch(EventTarget target) {
            dispatchTo((FileEventListener) target);
        }

        public void dispatchTo(FileEventListener fileEventListener) {
            fileEventListener.showSingleFileFolder(fileInfo, fileItem);
        }
    }

    public class SingleFilePreviewEvent extends BroadcastEvent {

        public final MediaItemVo mediaItem;

        SingleFilePreviewEvent(MediaItemVo mediaItem) {
            super("showSingleFilePreview", ChangeIconDialog.class);
            this.mediaItem = mediaItem;
        }

        @Override
        public void dispatch(EventTarget target) {
            dispatchTo((FileEventListener) target);
        }

        public void dispatchTo(FileEventListener fileEventListener) {
            fileEventListener.showSingleFilePreview(mediaItem);
        }
    }

    @Override
    public void showFolder(FileInfoVo fileInfo, FileItemVo fileItem) {

        final FolderEvent event = new FolderEvent(fileInfo, fileItem);

        // beforeApply runs before the attachment check, so the event reaches the store whether or
        // not any view is attached.
        presenterStore.beforeApply(event);

        // A null or empty attachedViews skips both the view calls and afterApply.
        if (attachedViews != null && !attachedViews.isEmpty()) {
            // The unchecked cast assumes every attached element is a FileEventListener; any other
            // element fails during iteration.
            for (FileEventListener listener : (Set<FileEventListener>) attachedViews) {
                listener.showFolder(fileInfo, fileItem);
            }
            // afterApply runs once, after the loop, and only when at least one view received the
            // call.
            presenterStore.afterApply(event);
        }
    }

    @Override
    public void showPreloadDialog(boolean showing) {

        final PreloadDialogEvent event = new PreloadDialogEvent(showing);

        // Follows the same order as showFolder, with the showing flag both captured in the event
        // and passed straight to each view.
        presenterStore.beforeApply(event);

        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileEventListener listener : (Set<FileEventListener>) attachedViews) {
                listener.showPreloadDialog(showing);
            }
            presenterStore.afterApply(event);
        }
    }

    @Override
    public void setCreateNewDocumentFilePermission(boolean enabled) {

        final CreatePermissionEvent event = new CreatePermissionEvent(enabled);

        // The enabled flag is in the event before any view sees it, so a replay applies the same
        // permission.
        presenterStore.beforeApply(event);

        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileEventListener listener : (Set<FileEventListener>) attachedViews) {
                listener.setCreateNewDocumentFilePermission(enabled);
            }
            presenterStore.afterApply(event);
        }
    }

    @Override
    public void showError(Throwable th) {

        final ErrorEvent event = new ErrorEvent(th);

        // The event holds the Throwable. With no view attached, the error is not shown at this
        // moment, but the event has still gone to beforeApply.
        presenterStore.beforeApply(event);

        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileEventListener listener : (Set<FileEventListener>) attachedViews) {
                listener.showError(th);
            }
            presenterStore.afterApply(event);
        }
    }

    @Override
    public void showSingleFileFolder(FileInfoVo fileInfo, FileItemVo fileItem) {

        final SingleFileFolderEvent event = new SingleFileFolderEvent(fileInfo, fileItem);

        // Mirrors showFolder but calls showSingleFileFolder on each listener.
        presenterStore.beforeApply(event);

        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileEventListener listener : (Set<FileEventListener>) attachedViews) {
                listener.showSingleFileFolder(fileInfo, fileItem);
            }
            presenterStore.afterApply(event);
        }
    }

    @Override
    public void showSingleFilePreview(MediaItemVo mediaItem) {

        final SingleFilePreviewEvent event = new SingleFilePreviewEvent(mediaItem);

        // The media item is captured for replay before delivery, as in the other methods.
        presenterStore.beforeApply(event);

        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileEventListener listener : (Set<FileEventListener>) attachedViews) {
                listener.showSingleFilePreview(mediaItem);
            }
            presenterStore.afterApply(event);
        }
    }

    @Override
    public void showPlusActionsPopupMenu(List actionItems, boolean forceConnect) {

        // The forceConnect argument is stored in the event's animated field, and that field is
        // what a replay passes as the second listener argument.
        final PlusActionsEvent event = new PlusActionsEvent(actionItems, forceConnect);

        presenterStore.beforeApply(event);

        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileEventListener listener : (Set<FileEventListener>) attachedViews) {
                listener.showPlusActionsPopupMenu(actionItems, forceConnect);
            }
            presenterStore.afterApply(event);
        }
    }

    @Override
    public void showAppRater() {

        final AppRaterEvent event = new AppRaterEvent();

        // The event carries nothing, yet it is still recorded and followed by afterApply like the
        // others.
        presenterStore.beforeApply(event);

        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileEventListener listener : (Set<FileEventListener>) attachedViews) {
                listener.showAppRater();
            }
            presenterStore.afterApply(event);
        }
    }

    @Override
    public void showItemNotFoundDialog(boolean visible) {

        final ItemNotFoundEvent event = new ItemNotFoundEvent(visible);

        // The store receives an event built with ReplaceSameTypeAdder.class here, unlike
        // showFolder or showError.
        presenterStore.beforeApply(event);

        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileEventListener listener : (Set<FileEventListener>) attachedViews) {
                listener.showItemNotFoundDialog(visible);
            }
            presenterStore.afterApply(event);
        }
    }
}
