/*
 * Mirrors every FileActionListener call onto a set of views while recording it with a store. Each
 * public method builds a matching event that captures its arguments and passes it to
 * presenterStore.beforeApply. It then calls the same method with the same arguments on each entry
 * of the inherited attachedViews collection, in iteration order, and finally calls
 * presenterStore.afterApply. Because afterApply sits inside the attached-views check, a null or
 * empty view collection means the store sees only beforeApply for that event. Each event records
 * the listener method's name and an updater class tag, and its apply method replays the captured
 * call on a target cast to FileActionListener.
 */
package unnamed;

import android.net.Uri;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

import tr.com.sysabex.data.ui.BaseFileItemVo;
import tr.com.sysabex.data.ui.FileItemVo;

// Wraps each listener call in a command, passes it to the store and forwards it to every attached view.
public class FileActionBroadcaster extends MvpPresenterBase implements FileActionListener {

    /**
     * Captures the list given to onAddToFavoritesActionFinished, with the ListUpdater tag. The
     * field holds the caller's list reference, not a copy, so later changes to that list show
     * through the event.
     */
    public class AddToFavoritesFinishedEvent extends BroadcastEvent {
        public final List items;

        AddToFavoritesFinishedEvent(List items) {
            // The first argument is the name of the listener method this event replays. The second
            // is the updater class tag. Both go to the BroadcastEvent constructor, and the same
            // pattern repeats in every event below.
            super("onAddToFavoritesActionFinished", ListUpdater.class);

            this.items = items;
        }

        @Override
        public void apply(EventTarget target) {
            // The cast assumes any target passed to apply implements FileActionListener. Any other
            // EventTarget throws ClassCastException before dispatchTo runs.
            dispatchTo((FileActionListener) target);
        }

        /**
         * Public, so a caller that already holds a FileActionListener can replay the call directly
         * and skip the cast in apply.
         */
        public void dispatchTo(FileActionListener target) {
            target.onAddToFavoritesActionFinished(this.items);
        }
    }

    /**
     * Holds a Kotlin Function0 callback for applyPositiveAnnouncementAction. The event never calls
     * invoke() itself; dispatchTo only passes the same callback instance on to the target.
     */
    public class ApplyPositiveAnnouncementEvent extends BroadcastEvent {
        public final Function0 action;

        ApplyPositiveAnnouncementEvent(Function0 action) {
            super("applyPositiveAnnouncementAction", ListUpdater.class);

            this.action = action;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.applyPositiveAnnouncementAction(this.action);
        }
    }

    /**
     * Records the list given to deleteFilesFinished, tagged ListUpdater. Replaying it through
     * apply repeats the call with that same list object.
     */
    public class DeleteFilesFinishedEvent extends BroadcastEvent {
        public final List items;

        DeleteFilesFinishedEvent(List items) {
            super("deleteFilesFinished", ListUpdater.class);

            this.items = items;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.deleteFilesFinished(this.items);
        }
    }

    /**
     * Keeps the two strings given to onEndSharingFinished in argument order, first shareId and
     * then email, so a replay passes them back in that order. Null strings are stored and
     * forwarded unchanged.
     */
    public class EndSharingFinishedEvent extends BroadcastEvent {
        public final String shareId;
        public final String email;

        EndSharingFinishedEvent(String shareId, String email) {
            super("onEndSharingFinished", ListUpdater.class);

            this.shareId = shareId;
            this.email = email;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.onEndSharingFinished(this.shareId, this.email);
        }
    }

    /**
     * Carries no data, so every instance replays onFileDownloadError the same way. Only its name
     * string and ListUpdater tag set it apart.
     */
    public class FileDownloadErrorEvent extends BroadcastEvent {

        FileDownloadErrorEvent() {
            super("onFileDownloadError", ListUpdater.class);
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.onFileDownloadError();
        }
    }

    /**
     * Stores the Android Uri and the file name given to onFileDownloadedForPreview. Both are kept
     * as references and handed back to the target with no null check.
     */
    public class FileDownloadedForPreviewEvent extends BroadcastEvent {
        public final Uri uri;
        public final String fileName;

        FileDownloadedForPreviewEvent(Uri uri, String fileName) {
            super("onFileDownloadedForPreview", ListUpdater.class);

            this.uri = uri;
            this.fileName = fileName;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.onFileDownloadedForPreview(this.uri, this.fileName);
        }
    }

    /**
     * Wraps the single item passed to onFileRenamed. The field is typed FileItemVo, while the
     * sharing and rename-spotlight events take the wider BaseFileItemVo.
     */
    public class FileRenamedEvent extends BroadcastEvent {
        public final FileItemVo file;

        FileRenamedEvent(FileItemVo file) {
            super("onFileRenamed", ListUpdater.class);

            this.file = file;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.onFileRenamed(this.file);
        }
    }

    /**
     * Tagged ActionResultUpdater instead of ListUpdater; within this class only
     * TrashActionFinishedEvent shares that tag. It replays onFilesRestored with the captured list.
     */
    public class FilesRestoredEvent extends BroadcastEvent {
        public final List items;

        FilesRestoredEvent(List items) {
            super("onFilesRestored", ActionResultUpdater.class);

            this.items = items;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.onFilesRestored(this.items);
        }
    }

    /**
     * Argument-free event for onFilesRestoredShowToast. It is tagged ListUpdater, while
     * FilesRestoredEvent, which carries the restored list, uses ActionResultUpdater.
     */
    public class FilesRestoredToastEvent extends BroadcastEvent {

        FilesRestoredToastEvent() {
            super("onFilesRestoredShowToast", ListUpdater.class);
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.onFilesRestoredShowToast();
        }
    }

    /**
     * Pairs the received list with the forceRefresh flag so a replay of onItemsReceived keeps
     * both. The boolean is copied at construction; the list is shared by reference.
     */
    public class ItemsReceivedEvent extends BroadcastEvent {
        public final List items;
        public final boolean forceRefresh;

        ItemsReceivedEvent(List items, boolean forceRefresh) {
            super("onItemsReceived", ListUpdater.class);

            this.items = items;
            this.forceRefresh = forceRefresh;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.onItemsReceived(this.items, this.forceRefresh);
        }
    }

    /**
     * Same shape as EndSharingFinishedEvent, but it replays onLeaveSharingFinished. The strings
     * keep their argument positions, shareId first and email second.
     */
    public class LeaveSharingFinishedEvent extends BroadcastEvent {
        public final String shareId;
        public final String email;

        LeaveSharingFinishedEvent(String shareId, String email) {
            super("onLeaveSharingFinished", ListUpdater.class);

            this.shareId = shareId;
            this.email = email;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.onLeaveSharingFinished(this.shareId, this.email);
        }
    }

    /**
     * Captures the list for onRemoveFromFavoritesActionFinished. The name string given to super
     * matches the listener method that dispatchTo calls.
     */
    public class RemoveFromFavoritesFinishedEvent extends BroadcastEvent {
        public final List items;

        RemoveFromFavoritesFinishedEvent(List items) {
            super("onRemoveFromFavoritesActionFinished", ListUpdater.class);

            this.items = items;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.onRemoveFromFavoritesActionFinished(this.items);
        }
    }

    /**
     * Stores the count given to sendDeleteFilesAnalytics as a primitive copy. Zero or negative
     * values pass through to the target untouched, because nothing here checks the range.
     */
    public class SendDeleteFilesAnalyticsEvent extends BroadcastEvent {
        public final int count;

        SendDeleteFilesAnalyticsEvent(int count) {
            super("sendDeleteFilesAnalytics", ListUpdater.class);

            this.count = count;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.sendDeleteFilesAnalytics(this.count);
        }
    }

    /**
     * Keeps the isPermanent flag and the count for sendDeleteFilesPermanentlyAnalytics. dispatchTo
     * passes them in that order, matching the (boolean, int) listener signature.
     */
    public class SendDeleteFilesPermanentlyAnalyticsEvent extends BroadcastEvent {
        public final boolean isPermanent;
        public final int count;

        SendDeleteFilesPermanentlyAnalyticsEvent(boolean isPermanent, int count) {
            super("sendDeleteFilesPermanentlyAnalytics", ListUpdater.class);

            this.isPermanent = isPermanent;
            this.count = count;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.sendDeleteFilesPermanentlyAnalytics(this.isPermanent, this.count);
        }
    }

    /**
     * Argument-free event that replays sendDownloadAnalytics under the ListUpdater tag.
     */
    public class SendDownloadAnalyticsEvent extends BroadcastEvent {

        SendDownloadAnalyticsEvent() {
            super("sendDownloadAnalytics", ListUpdater.class);
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.sendDownloadAnalytics();
        }
    }

    /**
     * Argument-free and tagged ListUpdater, like the other error-analytics events below. It
     * replays sendDownloadErrorAnalytics.
     */
    public class SendDownloadErrorAnalyticsEvent extends BroadcastEvent {

        SendDownloadErrorAnalyticsEvent() {
            super("sendDownloadErrorAnalytics", ListUpdater.class);
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.sendDownloadErrorAnalytics();
        }
    }

    /**
     * Replays sendEndShareErrorAnalytics. With no state, two instances differ only by object
     * identity.
     */
    public class SendEndShareErrorAnalyticsEvent extends BroadcastEvent {

        SendEndShareErrorAnalyticsEvent() {
            super("sendEndShareErrorAnalytics", ListUpdater.class);
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.sendEndShareErrorAnalytics();
        }
    }

    /**
     * Argument-free event that replays sendLeaveShareErrorAnalytics.
     */
    public class SendLeaveShareErrorAnalyticsEvent extends BroadcastEvent {

        SendLeaveShareErrorAnalyticsEvent() {
            super("sendLeaveShareErrorAnalytics", ListUpdater.class);
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.sendLeaveShareErrorAnalytics();
        }
    }

    /**
     * Argument-free event that replays sendRenameErrorAnalytics.
     */
    public class SendRenameErrorAnalyticsEvent extends BroadcastEvent {

        SendRenameErrorAnalyticsEvent() {
            super("sendRenameErrorAnalytics", ListUpdater.class);
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.sendRenameErrorAnalytics();
        }
    }

    /**
     * Stores the success flag and count for sendRestoreAnalytics. For example, a call with (false,
     * 3) yields an event whose dispatchTo later calls sendRestoreAnalytics(false, 3) on the
     * target.
     */
    public class SendRestoreAnalyticsEvent extends BroadcastEvent {
        public final boolean isSuccess;
        public final int count;

        SendRestoreAnalyticsEvent(boolean isSuccess, int count) {
            super("sendRestoreAnalytics", ListUpdater.class);

            this.isSuccess = isSuccess;
            this.count = count;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.sendRestoreAnalytics(this.isSuccess, this.count);
        }
    }

    /**
     * Argument-free event that replays sendShareCopyErrorAnalytics.
     */
    public class SendShareCopyErrorAnalyticsEvent extends BroadcastEvent {

        SendShareCopyErrorAnalyticsEvent() {
            super("sendShareCopyErrorAnalytics", ListUpdater.class);
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.sendShareCopyErrorAnalytics();
        }
    }

    /**
     * The only event in this class tagged CacheUpdater. It keeps the list given to setCachedItems
     * and replays it to the target unchanged.
     */
    public class SetCachedItemsEvent extends BroadcastEvent {
        public final List items;

        SetCachedItemsEvent(List items) {
            super("setCachedItems", CacheUpdater.class);

            this.items = items;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.setCachedItems(this.items);
        }
    }

    /**
     * Stores the visibility flag for setSwipeProgressVisible. A replay passes the recorded true or
     * false value, not the target's current state.
     */
    public class SetSwipeProgressVisibleEvent extends BroadcastEvent {
        public final boolean visible;

        SetSwipeProgressVisibleEvent(boolean visible) {
            super("setSwipeProgressVisible", ListUpdater.class);

            this.visible = visible;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.setSwipeProgressVisible(this.visible);
        }
    }

    /**
     * The name string is the listener method shareFilesInternalApps, not a form of the class name.
     * The list is forwarded unchanged.
     */
    public class ShareFilesInternalEvent extends BroadcastEvent {
        public final List items;

        ShareFilesInternalEvent(List items) {
            super("shareFilesInternalApps", ListUpdater.class);

            this.items = items;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.shareFilesInternalApps(this.items);
        }
    }

    /**
     * Argument-free event that replays showAppRater.
     */
    public class ShowAppRaterEvent extends BroadcastEvent {

        ShowAppRaterEvent() {
            super("showAppRater", ListUpdater.class);
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.showAppRater();
        }
    }

    /**
     * Tagged DialogUpdater; it keeps the item list and the isPermanent flag for showDeleteDialog
     * and returns them in that order.
     */
    public class ShowDeleteDialogEvent extends BroadcastEvent {
        public final List items;
        public final boolean isPermanent;

        ShowDeleteDialogEvent(List items, boolean isPermanent) {
            super("showDeleteDialog", DialogUpdater.class);

            this.items = items;
            this.isPermanent = isPermanent;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.showDeleteDialog(this.items, this.isPermanent);
        }
    }

    /**
     * Argument-free event that replays showDeleteToast under the ListUpdater tag.
     */
    public class ShowDeleteToastEvent extends BroadcastEvent {

        ShowDeleteToastEvent() {
            super("showDeleteToast", ListUpdater.class);
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.showDeleteToast();
        }
    }

    /**
     * Keeps the visible flag for showDownloadProgressDialog. Like ShowPreloadDialogEvent it
     * carries the ListUpdater tag, while the other Show…DialogEvent classes here use
     * DialogUpdater.
     */
    public class ShowDownloadProgressDialogEvent extends BroadcastEvent {
        public final boolean visible;

        ShowDownloadProgressDialogEvent(boolean visible) {
            super("showDownloadProgressDialog", ListUpdater.class);

            this.visible = visible;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.showDownloadProgressDialog(this.visible);
        }
    }

    /**
     * Stores the item and the isOwner flag for showEndSharingDialog, tagged DialogUpdater.
     */
    public class ShowEndSharingDialogEvent extends BroadcastEvent {
        public final BaseFileItemVo item;
        public final boolean isOwner;

        ShowEndSharingDialogEvent(BaseFileItemVo item, boolean isOwner) {
            super("showEndSharingDialog", DialogUpdater.class);

            this.item = item;
            this.isOwner = isOwner;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.showEndSharingDialog(this.item, this.isOwner);
        }
    }

    /**
     * Holds the Throwable passed to showError. The target gets the same exception object, so its
     * stack trace still points to where it was created.
     */
    public class ShowErrorEvent extends BroadcastEvent {
        public final Throwable error;

        ShowErrorEvent(Throwable error) {
            super("showError", ListUpdater.class);

            this.error = error;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.showError(this.error);
        }
    }

    /**
     * Counterpart of ShowEndSharingDialogEvent for showLeaveSharingDialog. It stores the item and
     * then the isOwner flag, in call order.
     */
    public class ShowLeaveSharingDialogEvent extends BroadcastEvent {
        public final BaseFileItemVo item;
        public final boolean isOwner;

        ShowLeaveSharingDialogEvent(BaseFileItemVo item, boolean isOwner) {
            super("showLeaveSharingDialog", DialogUpdater.class);

            this.item = item;
            this.isOwner = isOwner;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.showLeaveSharingDialog(this.item, this.isOwner);
        }
    }

    /**
     * Keeps the visible flag for showPreloadDialog, tagged ListUpdater.
     */
    public class ShowPreloadDialogEvent extends BroadcastEvent {
        public final boolean visible;

        ShowPreloadDialogEvent(boolean visible) {
            super("showPreloadDialog", ListUpdater.class);

            this.visible = visible;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.showPreloadDialog(this.visible);
        }
    }

    /**
     * Arguments run flag first and item second, matching showRenameSpotlight(boolean,
     * BaseFileItemVo). This is the reverse of the sharing-dialog events, which take the item
     * first.
     */
    public class ShowRenameSpotlightEvent extends BroadcastEvent {
        public final boolean visible;
        public final BaseFileItemVo item;

        ShowRenameSpotlightEvent(boolean visible, BaseFileItemVo item) {
            super("showRenameSpotlight", DialogUpdater.class);

            this.visible = visible;
            this.item = item;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.showRenameSpotlight(this.visible, this.item);
        }
    }

    /**
     * Stores the items and forceShow flag for showRestoreDialog, tagged DialogUpdater.
     */
    public class ShowRestoreDialogEvent extends BroadcastEvent {
        public final List items;
        public final boolean forceShow;

        ShowRestoreDialogEvent(List items, boolean forceShow) {
            super("showRestoreDialog", DialogUpdater.class);

            this.items = items;
            this.forceShow = forceShow;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.showRestoreDialog(this.items, this.forceShow);
        }
    }

    /**
     * Carries only the granted flag for showStoragePermissionDialog, tagged DialogUpdater.
     */
    public class ShowStoragePermissionDialogEvent extends BroadcastEvent {
        public final boolean granted;

        ShowStoragePermissionDialogEvent(boolean granted) {
            super("showStoragePermissionDialog", DialogUpdater.class);

            this.granted = granted;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.showStoragePermissionDialog(this.granted);
        }
    }

    /**
     * Stores the items and the isSwipe flag for showSwipeTrashDialog, in call order.
     */
    public class ShowSwipeTrashDialogEvent extends BroadcastEvent {
        public final List items;
        public final boolean isSwipe;

        ShowSwipeTrashDialogEvent(List items, boolean isSwipe) {
            super("showSwipeTrashDialog", DialogUpdater.class);

            this.items = items;
            this.isSwipe = isSwipe;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.showSwipeTrashDialog(this.items, this.isSwipe);
        }
    }

    /**
     * Stores the items and the showConfirm flag for showTrashDialog, tagged DialogUpdater.
     */
    public class ShowTrashDialogEvent extends BroadcastEvent {
        public final List items;
        public final boolean showConfirm;

        ShowTrashDialogEvent(List items, boolean showConfirm) {
            super("showTrashDialog", DialogUpdater.class);

            this.items = items;
            this.showConfirm = showConfirm;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.showTrashDialog(this.items, this.showConfirm);
        }
    }

    /**
     * Keeps the list for showTrashToast, tagged ListUpdater.
     */
    public class ShowTrashToastEvent extends BroadcastEvent {
        public final List items;

        ShowTrashToastEvent(List items) {
            super("showTrashToast", ListUpdater.class);

            this.items = items;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.showTrashToast(this.items);
        }
    }

    /**
     * requestCode is a boxed Integer, so a null value is stored and forwarded as null; this class
     * never unboxes it. The Function0 is passed on without being invoked.
     */
    public class ShowWarningDialogBeforeShareEvent extends BroadcastEvent {
        public final boolean canCancel;
        public final Integer requestCode;
        public final Function0 action;

        ShowWarningDialogBeforeShareEvent(boolean canCancel, Integer requestCode, Function0 action) {
            super("showWarningDialogBeforeShare", DialogUpdater.class);

            this.canCancel = canCancel;
            this.requestCode = requestCode;
            this.action = action;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.showWarningDialogBeforeShare(this.canCancel, this.requestCode, this.action);
        }
    }

    /**
     * Keeps the enabled flag for toggleActionMode. It carries the DialogUpdater tag even though
     * the listener method is not named as a dialog.
     */
    public class ToggleActionModeEvent extends BroadcastEvent {
        public final boolean enabled;

        ToggleActionModeEvent(boolean enabled) {
            super("toggleActionMode", DialogUpdater.class);

            this.enabled = enabled;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.toggleActionMode(this.enabled);
        }
    }

    /**
     * Captures the list for trashActionFinished under the ActionResultUpdater tag, the same tag as
     * FilesRestoredEvent.
     */
    public class TrashActionFinishedEvent extends BroadcastEvent {
        public final List items;

        TrashActionFinishedEvent(List items) {
            super("trashActionFinished", ActionResultUpdater.class);

            this.items = items;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.trashActionFinished(this.items);
        }
    }

    /**
     * Holds three values for updateAdapter and passes them back as items, notifyChanged, animate.
     * For example, updateAdapter(list, true, false) replays with those same three arguments.
     */
    public class UpdateAdapterEvent extends BroadcastEvent {
        public final List items;
        public final boolean notifyChanged;
        public final boolean animate;

        UpdateAdapterEvent(List items, boolean notifyChanged, boolean animate) {
            super("updateAdapter", ListUpdater.class);

            this.items = items;
            this.notifyChanged = notifyChanged;
            this.animate = animate;
        }

        @Override
        public void apply(EventTarget target) {
            dispatchTo((FileActionListener) target);
        }

        public void dispatchTo(FileActionListener target) {
            target.updateAdapter(this.items, this.notifyChanged, this.animate);
        }
    }

    /**
     * The event is built and handed to beforeApply before any view check, so the store sees every
     * call, even when no view is attached.
     */
    @Override
    public void showTrashToast(List list) {
        ShowTrashToastEvent showtrashtoastevent = new ShowTrashToastEvent(list);
        presenterStore.beforeApply(showtrashtoastevent);
        // The null test stops iterator() from throwing NullPointerException. An empty collection
        // skips the whole block, including afterApply.
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            // The for header's update clause makes the call. Each pass fetches and casts the next
            // view in the body, then the update clause calls showTrashToast on it, so each view is
            // called once, in iterator order.
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.showTrashToast(list))
                fileactionlistener = (FileActionListener)iterator.next();

            // Runs only after every view has been called. With a null or empty attachedViews it is
            // never reached for this event.
            presenterStore.afterApply(showtrashtoastevent);
        }
    }

    /**
     * Uses the same beforeApply, views, afterApply sequence as showTrashToast. Nothing here
     * catches exceptions, so if one view throws, later views are skipped and afterApply never
     * runs.
     */
    @Override
    public void onFilesRestored(List list) {
        FilesRestoredEvent filesrestoredevent = new FilesRestoredEvent(list);
        presenterStore.beforeApply(filesrestoredevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.onFilesRestored(list))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(filesrestoredevent);
        }
    }

    /**
     * Every view receives the same list instance that the event stored. A view that removes
     * entries changes what later views and the stored event see.
     */
    @Override
    public void deleteFilesFinished(List list) {
        DeleteFilesFinishedEvent deletefilesfinishedevent = new DeleteFilesFinishedEvent(list);
        presenterStore.beforeApply(deletefilesfinishedevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.deleteFilesFinished(list))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(deletefilesfinishedevent);
        }
    }

    /**
     * With two attached views the order is beforeApply, then the first view, then the second, then
     * afterApply. No view is called before the store has seen the event.
     */
    @Override
    public void sendDownloadErrorAnalytics() {
        SendDownloadErrorAnalyticsEvent senddownloaderroranalyticsevent = new SendDownloadErrorAnalyticsEvent();
        presenterStore.beforeApply(senddownloaderroranalyticsevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            // Each element is cast to FileActionListener. An attached view of another type throws
            // ClassCastException partway through the loop.
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.sendDownloadErrorAnalytics())
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(senddownloaderroranalyticsevent);
        }
    }

    /**
     * The flag is forwarded as isOwner. Views and the event get the same item reference and the
     * same boolean.
     */
    @Override
    public void showLeaveSharingDialog(BaseFileItemVo basefileitemvo, boolean flag) {
        ShowLeaveSharingDialogEvent showleavesharingdialogevent = new ShowLeaveSharingDialogEvent(basefileitemvo, flag);
        presenterStore.beforeApply(showleavesharingdialogevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.showLeaveSharingDialog(basefileitemvo, flag))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(showleavesharingdialogevent);
        }
    }

    /**
     * Forwards the argument-free sendDownloadAnalytics to each view. The new event is created on
     * every call, so the store never receives the same instance twice.
     */
    @Override
    public void sendDownloadAnalytics() {
        SendDownloadAnalyticsEvent senddownloadanalyticsevent = new SendDownloadAnalyticsEvent();
        presenterStore.beforeApply(senddownloadanalyticsevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.sendDownloadAnalytics())
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(senddownloadanalyticsevent);
        }
    }

    /**
     * Passes the visible flag straight through. Each view and the stored event get an identical
     * copy of the boolean.
     */
    @Override
    public void showDownloadProgressDialog(boolean flag) {
        ShowDownloadProgressDialogEvent showdownloadprogressdialogevent = new ShowDownloadProgressDialogEvent(flag);
        presenterStore.beforeApply(showdownloadprogressdialogevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.showDownloadProgressDialog(flag))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(showdownloadprogressdialogevent);
        }
    }

    /**
     * Tagged DialogUpdater through its event. The dispatch itself is the same loop as every other
     * method here.
     */
    @Override
    public void toggleActionMode(boolean flag) {
        ToggleActionModeEvent toggleactionmodeevent = new ToggleActionModeEvent(flag);
        presenterStore.beforeApply(toggleactionmodeevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.toggleActionMode(flag))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(toggleactionmodeevent);
        }
    }

    /**
     * The only method whose event carries the CacheUpdater tag. Views receive the list exactly as
     * passed, with no filtering or copying.
     */
    @Override
    public void setCachedItems(List list) {
        SetCachedItemsEvent setcacheditemsevent = new SetCachedItemsEvent(list);
        presenterStore.beforeApply(setcacheditemsevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.setCachedItems(list))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(setcacheditemsevent);
        }
    }

    /**
     * The Function0 reaches every view as the same instance. If several views invoke it, it runs
     * once per invoking view, since nothing here guards repeat calls.
     */
    @Override
    public void applyPositiveAnnouncementAction(Function0 function0) {
        ApplyPositiveAnnouncementEvent applypositiveannouncementevent = new ApplyPositiveAnnouncementEvent(function0);
        presenterStore.beforeApply(applypositiveannouncementevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.applyPositiveAnnouncementAction(function0))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(applypositiveannouncementevent);
        }
    }

    /**
     * Hands the renamed FileItemVo to each view in turn. A null item is not checked here and is
     * passed along as null.
     */
    @Override
    public void onFileRenamed(FileItemVo filitemvo) {
        FileRenamedEvent filerenamedeevent = new FileRenamedEvent(filitemvo);
        presenterStore.beforeApply(filerenamedeevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.onFileRenamed(filitemvo))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(filerenamedeevent);
        }
    }

    /**
     * Forwards the list to shareFilesInternalApps on each view. The event keeps the list reference
     * for any later replay.
     */
    @Override
    public void shareFilesInternalApps(List list) {
        ShareFilesInternalEvent sharefilesinternaleventt = new ShareFilesInternalEvent(list);
        presenterStore.beforeApply(sharefilesinternaleventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.shareFilesInternalApps(list))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(sharefilesinternaleventt);
        }
    }

    /**
     * Argument-free forwarding. When no view is attached, only beforeApply runs, and the analytics
     * call reaches no view.
     */
    @Override
    public void sendEndShareErrorAnalytics() {
        SendEndShareErrorAnalyticsEvent sendendshareerroranalyticseventt = new SendEndShareErrorAnalyticsEvent();
        presenterStore.beforeApply(sendendshareerroranalyticseventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.sendEndShareErrorAnalytics())
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(sendendshareerroranalyticseventt);
        }
    }

    /**
     * Arguments keep their order: the first string becomes the event's shareId and the second its
     * email. Views receive them in that same order.
     */
    @Override
    public void onLeaveSharingFinished(String s, String s1) {
        LeaveSharingFinishedEvent leavesharingfinishedeventt = new LeaveSharingFinishedEvent(s, s1);
        presenterStore.beforeApply(leavesharingfinishedeventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.onLeaveSharingFinished(s, s1))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(leavesharingfinishedeventt);
        }
    }

    /**
     * Forwards the flag and count as given. For example, (true, 0) reaches each view as
     * sendDeleteFilesPermanentlyAnalytics(true, 0), with no check that the count is positive.
     */
    @Override
    public void sendDeleteFilesPermanentlyAnalytics(boolean flag, int i) {
        SendDeleteFilesPermanentlyAnalyticsEvent senddeletefilespermanentlyanalyticseventt = new SendDeleteFilesPermanentlyAnalyticsEvent(flag, i);
        presenterStore.beforeApply(senddeletefilespermanentlyanalyticseventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.sendDeleteFilesPermanentlyAnalytics(flag, i))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(senddeletefilespermanentlyanalyticseventt);
        }
    }

    /**
     * Argument-free forwarding of onFilesRestoredShowToast. Its event is tagged ListUpdater,
     * unlike the ActionResultUpdater tag on onFilesRestored.
     */
    @Override
    public void onFilesRestoredShowToast() {
        FilesRestoredToastEvent filesrestoredtoasteventt = new FilesRestoredToastEvent();
        presenterStore.beforeApply(filesrestoredtoasteventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.onFilesRestoredShowToast())
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(filesrestoredtoasteventt);
        }
    }

    /**
     * The Uri and the name go to every view unchanged. Several views may each act on the same
     * preview download.
     */
    @Override
    public void onFileDownloadedForPreview(Uri uri, String s) {
        FileDownloadedForPreviewEvent filedownloadedforprevieweventt = new FileDownloadedForPreviewEvent(uri, s);
        presenterStore.beforeApply(filedownloadedforprevieweventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.onFileDownloadedForPreview(uri, s))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(filedownloadedforprevieweventt);
        }
    }

    /**
     * Argument-free forwarding of sendShareCopyErrorAnalytics through the shared beforeApply,
     * loop, afterApply sequence.
     */
    @Override
    public void sendShareCopyErrorAnalytics() {
        SendShareCopyErrorAnalyticsEvent sendsharecopyerroranalyticseventt = new SendShareCopyErrorAnalyticsEvent();
        presenterStore.beforeApply(sendsharecopyerroranalyticseventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.sendShareCopyErrorAnalytics())
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(sendsharecopyerroranalyticseventt);
        }
    }

    /**
     * Forwards the visible flag to showPreloadDialog on each attached view.
     */
    @Override
    public void showPreloadDialog(boolean flag) {
        ShowPreloadDialogEvent showpreloaddialogevent = new ShowPreloadDialogEvent(flag);
        presenterStore.beforeApply(showpreloaddialogevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.showPreloadDialog(flag))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(showpreloaddialogevent);
        }
    }

    /**
     * One of two methods whose event uses the ActionResultUpdater tag. Dispatch order to the views
     * is unaffected by the tag.
     */
    @Override
    public void trashActionFinished(List list) {
        TrashActionFinishedEvent trashactionfinishedeventt = new TrashActionFinishedEvent(list);
        presenterStore.beforeApply(trashactionfinishedeventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.trashActionFinished(list))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(trashactionfinishedeventt);
        }
    }

    /**
     * The same Throwable reaches every view and the stored event. If a view rethrows it, the loop
     * ends and afterApply is skipped.
     */
    @Override
    public void showError(Throwable throwable) {
        ShowErrorEvent showerrorevent = new ShowErrorEvent(throwable);
        presenterStore.beforeApply(showerrorevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.showError(throwable))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(showerrorevent);
        }
    }

    /**
     * The count is forwarded as a primitive. Each view and the event see the value as it was when
     * the call began.
     */
    @Override
    public void sendDeleteFilesAnalytics(int i) {
        SendDeleteFilesAnalyticsEvent senddeletefilesanalyticseventt = new SendDeleteFilesAnalyticsEvent(i);
        presenterStore.beforeApply(senddeletefilesanalyticseventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.sendDeleteFilesAnalytics(i))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(senddeletefilesanalyticseventt);
        }
    }

    /**
     * Forwards the items and showConfirm flag, in that order, to every view.
     */
    @Override
    public void showTrashDialog(List list, boolean flag) {
        ShowTrashDialogEvent showtrashdialogevent = new ShowTrashDialogEvent(list, flag);
        presenterStore.beforeApply(showtrashdialogevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.showTrashDialog(list, flag))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(showtrashdialogevent);
        }
    }

    /**
     * No arguments. Each view gets onFileDownloadError once, after beforeApply has recorded the
     * new event.
     */
    @Override
    public void onFileDownloadError() {
        FileDownloadErrorEvent filedownloadeerrorevent = new FileDownloadErrorEvent();
        presenterStore.beforeApply(filedownloadeerrorevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.onFileDownloadError())
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(filedownloadeerrorevent);
        }
    }

    /**
     * Forwards the swipe progress flag to each view. Calling with the same value twice creates two
     * separate events.
     */
    @Override
    public void setSwipeProgressVisible(boolean flag) {
        SetSwipeProgressVisibleEvent setswipeprogressvisibleevent = new SetSwipeProgressVisibleEvent(flag);
        presenterStore.beforeApply(setswipeprogressvisibleevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.setSwipeProgressVisible(flag))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(setswipeprogressvisibleevent);
        }
    }

    /**
     * Second argument forwarded as isOwner, following the same order as showLeaveSharingDialog.
     */
    @Override
    public void showEndSharingDialog(BaseFileItemVo basefileitemvo, boolean flag) {
        ShowEndSharingDialogEvent showendsharingdialogevent = new ShowEndSharingDialogEvent(basefileitemvo, flag);
        presenterStore.beforeApply(showendsharingdialogevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.showEndSharingDialog(basefileitemvo, flag))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(showendsharingdialogevent);
        }
    }

    /**
     * Forwards the favorites result list. Each view gets the identical reference held by the
     * event.
     */
    @Override
    public void onAddToFavoritesActionFinished(List list) {
        AddToFavoritesFinishedEvent addtofavoritesfinishedeventt = new AddToFavoritesFinishedEvent(list);
        presenterStore.beforeApply(addtofavoritesfinishedeventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.onAddToFavoritesActionFinished(list))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(addtofavoritesfinishedeventt);
        }
    }

    /**
     * Forwards the items and forceShow flag to showRestoreDialog on each view.
     */
    @Override
    public void showRestoreDialog(List list, boolean flag) {
        ShowRestoreDialogEvent showrestoredialogevent = new ShowRestoreDialogEvent(list, flag);
        presenterStore.beforeApply(showrestoredialogevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.showRestoreDialog(list, flag))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(showrestoredialogevent);
        }
    }

    /**
     * Forwards the items and isPermanent flag to showDeleteDialog, tagged DialogUpdater via the
     * event.
     */
    @Override
    public void showDeleteDialog(List list, boolean flag) {
        ShowDeleteDialogEvent showdeletedialogevent = new ShowDeleteDialogEvent(list, flag);
        presenterStore.beforeApply(showdeletedialogevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.showDeleteDialog(list, flag))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(showdeletedialogevent);
        }
    }

    /**
     * Forwards the items and isSwipe flag to each view in iteration order.
     */
    @Override
    public void showSwipeTrashDialog(List list, boolean flag) {
        ShowSwipeTrashDialogEvent showswipetrashdialogevent = new ShowSwipeTrashDialogEvent(list, flag);
        presenterStore.beforeApply(showswipetrashdialogevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.showSwipeTrashDialog(list, flag))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(showswipetrashdialogevent);
        }
    }

    /**
     * Argument-free; every attached view gets showAppRater once per call.
     */
    @Override
    public void showAppRater() {
        ShowAppRaterEvent showapparatereventt = new ShowAppRaterEvent();
        presenterStore.beforeApply(showapparatereventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.showAppRater())
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(showapparatereventt);
        }
    }

    /**
     * Forwards the list and forceRefresh flag. With an empty attachedViews collection the list
     * reaches only the store, through beforeApply.
     */
    @Override
    public void onItemsReceived(List list, boolean flag) {
        ItemsReceivedEvent itemsreceivedeventt = new ItemsReceivedEvent(list, flag);
        presenterStore.beforeApply(itemsreceivedeventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.onItemsReceived(list, flag))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(itemsreceivedeventt);
        }
    }

    /**
     * Forwards the success flag and count unchanged; the event keeps both for replay.
     */
    @Override
    public void sendRestoreAnalytics(boolean flag, int i) {
        SendRestoreAnalyticsEvent sendrestoreanalyticseventt = new SendRestoreAnalyticsEvent(flag, i);
        presenterStore.beforeApply(sendrestoreanalyticseventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.sendRestoreAnalytics(flag, i))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(sendrestoreanalyticseventt);
        }
    }

    /**
     * Forwards the first string as shareId and the second as email, the same ordering as
     * onLeaveSharingFinished.
     */
    @Override
    public void onEndSharingFinished(String s, String s1) {
        EndSharingFinishedEvent endsharingfinishedeventt = new EndSharingFinishedEvent(s, s1);
        presenterStore.beforeApply(endsharingfinishedeventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.onEndSharingFinished(s, s1))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(endsharingfinishedeventt);
        }
    }

    /**
     * Forwards the granted flag to each view's showStoragePermissionDialog.
     */
    @Override
    public void showStoragePermissionDialog(boolean flag) {
        ShowStoragePermissionDialogEvent showstoragepermissiondialogevent = new ShowStoragePermissionDialogEvent(flag);
        presenterStore.beforeApply(showstoragepermissiondialogevent);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.showStoragePermissionDialog(flag))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(showstoragepermissiondialogevent);
        }
    }

    /**
     * Argument-free forwarding of showDeleteToast to every attached view.
     */
    @Override
    public void showDeleteToast() {
        ShowDeleteToastEvent showdeletetoasteventt = new ShowDeleteToastEvent();
        presenterStore.beforeApply(showdeletetoasteventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.showDeleteToast())
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(showdeletetoasteventt);
        }
    }

    /**
     * Forwards the list for the favorites-removal result. The event stores the same reference.
     */
    @Override
    public void onRemoveFromFavoritesActionFinished(List list) {
        RemoveFromFavoritesFinishedEvent removefromfavoritesfinishedeventt = new RemoveFromFavoritesFinishedEvent(list);
        presenterStore.beforeApply(removefromfavoritesfinishedeventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.onRemoveFromFavoritesActionFinished(list))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(removefromfavoritesfinishedeventt);
        }
    }

    /**
     * requestCode may be null; it is passed as a boxed Integer to the event and to each view, so
     * no unboxing can throw here.
     */
    @Override
    public void showWarningDialogBeforeShare(boolean flag, Integer integer, Function0 function0) {
        ShowWarningDialogBeforeShareEvent showwarningdialogbeforeshareeventt = new ShowWarningDialogBeforeShareEvent(flag, integer, function0);
        presenterStore.beforeApply(showwarningdialogbeforeshareeventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.showWarningDialogBeforeShare(flag, integer, function0))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(showwarningdialogbeforeshareeventt);
        }
    }

    /**
     * Argument-free forwarding of sendRenameErrorAnalytics.
     */
    @Override
    public void sendRenameErrorAnalytics() {
        SendRenameErrorAnalyticsEvent sendrenameerroranalyticseventt = new SendRenameErrorAnalyticsEvent();
        presenterStore.beforeApply(sendrenameerroranalyticseventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.sendRenameErrorAnalytics())
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(sendrenameerroranalyticseventt);
        }
    }

    /**
     * Forwards all three values in order. For example, updateAdapter(list, false, true) reaches
     * each view as exactly that call.
     */
    @Override
    public void updateAdapter(List list, boolean flag, boolean flag1) {
        UpdateAdapterEvent updateadaptereventt = new UpdateAdapterEvent(list, flag, flag1);
        presenterStore.beforeApply(updateadaptereventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.updateAdapter(list, flag, flag1))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(updateadaptereventt);
        }
    }

    /**
     * Argument-free forwarding of sendLeaveShareErrorAnalytics to every attached view.
     */
    @Override
    public void sendLeaveShareErrorAnalytics() {
        SendLeaveShareErrorAnalyticsEvent sendleaveshareerroranalyticseventt = new SendLeaveShareErrorAnalyticsEvent();
        presenterStore.beforeApply(sendleaveshareerroranalyticseventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.sendLeaveShareErrorAnalytics())
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(sendleaveshareerroranalyticseventt);
        }
    }

    /**
     * Keeps the flag-then-item order of showRenameSpotlight when building the event and calling
     * each view.
     */
    @Override
    public void showRenameSpotlight(boolean flag, BaseFileItemVo basefileitemvo) {
        ShowRenameSpotlightEvent showrenamespotlighteventt = new ShowRenameSpotlightEvent(flag, basefileitemvo);
        presenterStore.beforeApply(showrenamespotlighteventt);
        if(attachedViews != null && !attachedViews.isEmpty()) {
            FileActionListener fileactionlistener;
            for(Iterator iterator = attachedViews.iterator(); iterator.hasNext(); fileactionlistener.showRenameSpotlight(flag, basefileitemvo))
                fileactionlistener = (FileActionListener)iterator.next();

            presenterStore.afterApply(showrenamespotlighteventt);
        }
    }
}
