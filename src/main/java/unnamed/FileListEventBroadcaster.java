/*
 * Fans out each FileListListener call made on the broadcaster to every listener in the inherited
 * attachedViews set, and wraps that fan-out in an event object passed to the inherited
 * eventDispatcher. Each interface method builds its own inner event class from its arguments and
 * passes it to eventDispatcher.begin. Only when attachedViews is non-null and non-empty does it
 * loop over the set, call the same method with the same arguments on each listener, and then pass
 * the same event object to eventDispatcher.end. The event classes keep those arguments in final
 * fields, so dispatch can cast any EventTarget to FileListListener and replay the original call
 * through deliver. Each event also passes its method name and one of five class literals
 * (ListUpdater, ReplaceSameTypeAdder, FileListStateHandler, ScreenInitializer,
 * ToggleActionModeReducer) to the BroadcastEvent constructor.
 */
package unnamed;

import android.net.Uri;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function0;

import tr.com.sysabex.data.bus.OpenFavoriteFolderEvent;
import tr.com.sysabex.data.ui.BaseFileItemVo;
import tr.com.sysabex.data.ui.BaseSelectableItemVo;
import tr.com.sysabex.data.ui.FileActionVo;
import tr.com.sysabex.data.ui.FileInfoVo;
import tr.com.sysabex.data.ui.FileItemVo;
import tr.com.sysabex.data.ui.SortItemVo;

/**
 * Queues every call as an event and forwards it to all attached listeners.
 */
public class FileListEventBroadcaster extends MvpPresenterBase implements FileListListener {

    /**
     * Builds the event before checking for listeners, so eventDispatcher.begin receives it even
     * when nothing is attached. In that case end is skipped and the call reaches no listener.
     */
    @Override
    public void showRenameSpotlight(boolean shouldShow, BaseFileItemVo fileItem) {
        // The event holds the same flag and the same fileItem reference that the listeners get
        // below, so a replay through deliver repeats this exact call.
        ShowRenameSpotlightEvent event = new ShowRenameSpotlightEvent(shouldShow, fileItem);
        // begin runs before the guard, so it is the one step that happens on every call whether or
        // not any view is attached.
        eventDispatcher.begin(event);
        // The null check comes first so isEmpty is never called on a missing set. With zero
        // listeners the method returns after begin, and no end follows for this event.
        if (attachedViews != null && !attachedViews.isEmpty()) {
            // The raw attachedViews set is cast so that its elements are treated as
            // FileListListener. If one listener throws, the loop stops, later listeners are not
            // called, and end is not reached.
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.showRenameSpotlight(shouldShow, fileItem);
            }
            // end receives the very object given to begin, which lets the two calls of one
            // broadcast be matched. It runs once per broadcast, not once per listener.
            eventDispatcher.end(event);
        }
    }

    /**
     * Forwards the single moveToFolder flag unchanged. The broadcaster adds no analytics logic of
     * its own, so what gets recorded depends entirely on the listeners.
     */
    @Override
    public void sendDragAndDropMoveToFolderAnalytics(boolean moveToFolder) {
        SendDragAndDropMoveAnalyticsEvent event = new SendDragAndDropMoveAnalyticsEvent(moveToFolder);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.sendDragAndDropMoveToFolderAnalytics(moveToFolder);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Takes no arguments, so its event carries only what it passes to BroadcastEvent. Replaying it
     * later through deliver gives the same call as the loop below.
     */
    @Override
    public void sendRenameErrorAnalytics() {
        SendRenameErrorAnalyticsEvent event = new SendRenameErrorAnalyticsEvent();
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.sendRenameErrorAnalytics();
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Follows the same begin, fan-out, end sequence as the other methods. With three attached
     * listeners, sendLeaveShareErrorAnalytics runs three times between one begin and one end.
     */
    @Override
    public void sendLeaveShareErrorAnalytics() {
        SendLeaveShareErrorAnalyticsEvent event = new SendLeaveShareErrorAnalyticsEvent();
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.sendLeaveShareErrorAnalytics();
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * itemCountFromFileList is a boxed Integer passed through as is, so a null count reaches every
     * listener as null. shareAction is stored and forwarded but never invoked here; running it is
     * left to a listener.
     */
    @Override
    public void showWarningDialogBeforeShare(boolean isFromAllDownload, Integer itemCountFromFileList, Function0 shareAction) {
        ShowWarningDialogBeforeShareEvent event = new ShowWarningDialogBeforeShareEvent(isFromAllDownload, itemCountFromFileList, shareAction);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.showWarningDialogBeforeShare(isFromAllDownload, itemCountFromFileList, shareAction);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Both raw lists go to the listeners and into the event by reference. A listener that mutates
     * selectedItems or labelList therefore changes what the stored event will later deliver.
     */
    @Override
    public void showLabelsBottomSheetMenu(List selectedItems, List labelList, boolean hideMySalesTab) {
        ShowLabelsBottomSheetEvent event = new ShowLabelsBottomSheetEvent(selectedItems, labelList, hideMySalesTab);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.showLabelsBottomSheetMenu(selectedItems, labelList, hideMySalesTab);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * The count is forwarded with no range check, so a zero or negative itemCount reaches
     * listeners unchanged.
     */
    @Override
    public void updateSearchItemCount(int itemCount) {
        UpdateSearchItemCountEvent event = new UpdateSearchItemCountEvent(itemCount);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.updateSearchItemCount(itemCount);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * This is one of four calls whose event is built with FileListStateHandler rather than
     * ListUpdater. The thumbnail list is shared with the event, not copied.
     */
    @Override
    public void applyThumbnails(List thumbnailItems) {
        ApplyThumbnailsEvent event = new ApplyThumbnailsEvent(thumbnailItems);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.applyThumbnails(thumbnailItems);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Showing and hiding both go through this one path. The two cases build the same event type
     * and differ only in its shouldShow field.
     */
    @Override
    public void showNewFolderItem(boolean shouldShow) {
        ShowNewFolderItemEvent event = new ShowNewFolderItemEvent(shouldShow);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.showNewFolderItem(shouldShow);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Passes the moved items together with their destination folder. A null movedToFolder is not
     * checked here and is handed on to each listener as null.
     */
    @Override
    public void onItemsMoved(List movedItems, BaseSelectableItemVo movedToFolder) {
        ItemsMovedEvent event = new ItemsMovedEvent(movedItems, movedToFolder);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.onItemsMoved(movedItems, movedToFolder);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Sends the sort descriptor and the action-mode flag in a single call, so each listener sees
     * both values from the same moment.
     */
    @Override
    public void showSortPopupMenu(SortItemVo sortAndOrder, boolean isOnActionMode) {
        ShowSortPopupMenuEvent event = new ShowSortPopupMenuEvent(sortAndOrder, isOnActionMode);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.showSortPopupMenu(sortAndOrder, isOnActionMode);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * The arrangementIcon int is not interpreted here. Whatever value the caller gives reaches
     * every listener and the event unchanged.
     */
    @Override
    public void setArrangement(int arrangementIcon) {
        SetArrangementEvent event = new SetArrangementEvent(arrangementIcon);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.setArrangement(arrangementIcon);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Like setArrangement, this passes an int the broadcaster does not interpret, and its event is
     * built with ReplaceSameTypeAdder.
     */
    @Override
    public void setSort(int selectedSort) {
        SetSortEvent event = new SetSortEvent(selectedSort);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.setSort(selectedSort);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Builds an event with no fields. begin still receives it even when no view is attached to
     * show the dialog.
     */
    @Override
    public void showEmptyLabelsDialog() {
        ShowEmptyLabelsDialogEvent event = new ShowEmptyLabelsDialogEvent();
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.showEmptyLabelsDialog();
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Both true and false travel the same path. A hide request made while no listener is attached
     * reaches begin and nothing else.
     */
    @Override
    public void setSwipeProgressVisible(boolean isVisible) {
        SetSwipeProgressVisibleEvent event = new SetSwipeProgressVisibleEvent(isVisible);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.setSwipeProgressVisible(isVisible);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * This is the only call whose event is built with ToggleActionModeReducer. Listeners get the
     * list and then three booleans in the order scrollTop, isFiltered, isFromDownloadCompleted;
     * swapping two of the booleans at a call site would still compile.
     */
    @Override
    public void updateAdapter(List items, boolean scrollTop, boolean isFiltered, boolean isFromDownloadCompleted) {
        UpdateAdapterEvent event = new UpdateAdapterEvent(items, scrollTop, isFiltered, isFromDownloadCompleted);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.updateAdapter(items, scrollTop, isFiltered, isFromDownloadCompleted);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Its event is built with FileListStateHandler, as are the events of applyThumbnails,
     * trashActionFinished and onFilesRestored.
     */
    @Override
    public void setEndlessScrollEnable(boolean enable) {
        SetEndlessScrollEnableEvent event = new SetEndlessScrollEnableEvent(enable);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.setEndlessScrollEnable(enable);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Takes no arguments, and nothing here merges repeated calls. Two quick refreshScreen calls
     * give two begin/end pairs and two refreshes per listener.
     */
    @Override
    public void refreshScreen() {
        RefreshScreenEvent event = new RefreshScreenEvent();
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.refreshScreen();
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * This is the only call whose event uses ScreenInitializer. The two padding ints are forwarded
     * in the order received, parent padding first and item padding second.
     */
    @Override
    public void initializeScreen(int listParentHorizontalPadding, int listItemHorizontalPadding) {
        InitializeScreenEvent event = new InitializeScreenEvent(listParentHorizontalPadding, listItemHorizontalPadding);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.initializeScreen(listParentHorizontalPadding, listItemHorizontalPadding);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Forwards a DiffUtil.DiffResult computed elsewhere together with its list. Every listener
     * gets the same DiffResult object, and nothing here checks that newItems matches it.
     */
    @Override
    public void applyDiffResult(DiffUtil.DiffResult diffResult, List newItems) {
        ApplyDiffResultEvent event = new ApplyDiffResultEvent(diffResult, newItems);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.applyDiffResult(diffResult, newItems);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * The list is called deletedItems both here and in the event, even though the method concerns
     * trashing. The event is built with FileListStateHandler.
     */
    @Override
    public void trashActionFinished(List deletedItems) {
        TrashActionFinishedEvent event = new TrashActionFinishedEvent(deletedItems);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.trashActionFinished(deletedItems);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Carries the same FileActionVo type as onCurrentFolderError. The two are told apart only by
     * which method is called and which event class is built.
     */
    @Override
    public void onFolderDetailsReceived(FileActionVo directoryByPathResponse) {
        FolderDetailsReceivedEvent event = new FolderDetailsReceivedEvent(directoryByPathResponse);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.onFolderDetailsReceived(directoryByPathResponse);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * A call with no arguments whose event uses ListUpdater. Whether a rater is shown is left
     * entirely to the listeners.
     */
    @Override
    public void showAppRater() {
        ShowAppRaterEvent event = new ShowAppRaterEvent();
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.showAppRater();
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Each call begins a fresh OpenRootFolderEvent. Nothing here drops a call while an earlier one
     * is still being handled.
     */
    @Override
    public void openRootFolder() {
        OpenRootFolderEvent event = new OpenRootFolderEvent();
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.openRootFolder();
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * The counterpart of onRemoveFromFavoritesActionFinished. It forwards the list of items that
     * were favorited, by reference.
     */
    @Override
    public void onAddToFavoritesActionFinished(List favoriteItems) {
        AddToFavoritesActionFinishedEvent event = new AddToFavoritesActionFinishedEvent(favoriteItems);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.onAddToFavoritesActionFinished(favoriteItems);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Matches onAddToFavoritesActionFinished in shape and uses the same ListUpdater class for its
     * event.
     */
    @Override
    public void onRemoveFromFavoritesActionFinished(List unfavoriteItems) {
        RemoveFromFavoritesActionFinishedEvent event = new RemoveFromFavoritesActionFinishedEvent(unfavoriteItems);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.onRemoveFromFavoritesActionFinished(unfavoriteItems);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Forwards the new action-mode state with a ReplaceSameTypeAdder event. updateAdapter's event,
     * not this one, is the one built with ToggleActionModeReducer.
     */
    @Override
    public void toggleActionMode(boolean isActionModeActive) {
        ToggleActionModeEvent event = new ToggleActionModeEvent(isActionModeActive);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.toggleActionMode(isActionModeActive);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * The parameter already uses the name event, so the wrapper is named event1. begin and end
     * receive the wrapper, while listeners receive the original OpenFavoriteFolderEvent.
     */
    @Override
    public void handleOpenFavoriteFolderEvent(OpenFavoriteFolderEvent event) {
        OpenFavoriteFolderHandlerEvent event1 = new OpenFavoriteFolderHandlerEvent(event);
        eventDispatcher.begin(event1);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.handleOpenFavoriteFolderEvent(event);
            }
            eventDispatcher.end(event1);
        }
    }

    /**
     * The item and the isBasic flag reach each listener as a pair. The item is not null-checked
     * before it is forwarded.
     */
    @Override
    public void showEndSharingDialog(BaseFileItemVo shareItem, boolean isBasic) {
        ShowEndSharingDialogEvent event = new ShowEndSharingDialogEvent(shareItem, isBasic);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.showEndSharingDialog(shareItem, isBasic);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Same shape as showEndSharingDialog, but it builds ShowLeaveSharingDialogEvent and calls
     * showLeaveSharingDialog on listeners.
     */
    @Override
    public void showLeaveSharingDialog(BaseFileItemVo leaveItem, boolean isBasic) {
        ShowLeaveSharingDialogEvent event = new ShowLeaveSharingDialogEvent(leaveItem, isBasic);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.showLeaveSharingDialog(leaveItem, isBasic);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * The parent folder list is forwarded by reference. An empty list is passed on like any other
     * and is not filtered out.
     */
    @Override
    public void updateParentFolderList(List parentFolderList) {
        UpdateParentFolderListEvent event = new UpdateParentFolderListEvent(parentFolderList);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.updateParentFolderList(parentFolderList);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Takes a FileInfoVo, unlike the two folder callbacks that take FileActionVo. Its event uses
     * ReplaceSameTypeAdder.
     */
    @Override
    public void updateFolderDetails(FileInfoVo folderDetails) {
        UpdateFolderDetailsEvent event = new UpdateFolderDetailsEvent(folderDetails);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.updateFolderDetails(folderDetails);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Forwards the failed response object unchanged. The broadcaster does not inspect it to decide
     * whether to notify anyone.
     */
    @Override
    public void onCurrentFolderError(FileActionVo directoryByPathResponse) {
        CurrentFolderErrorEvent event = new CurrentFolderErrorEvent(directoryByPathResponse);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.onCurrentFolderError(directoryByPathResponse);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * The Function0 is handed to listeners without being run here. With two listeners, each
     * receives the same action object and could run it once, giving two runs.
     */
    @Override
    public void applyPositiveAnnouncementAction(Function0 action) {
        ApplyPositiveAnnouncementActionEvent event = new ApplyPositiveAnnouncementActionEvent(action);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.applyPositiveAnnouncementAction(action);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * The boolean both opens and closes the preload dialog through one event type, built with
     * ListUpdater.
     */
    @Override
    public void showPreloadDialog(boolean isShowDialog) {
        ShowPreloadDialogEvent event = new ShowPreloadDialogEvent(isShowDialog);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.showPreloadDialog(isShowDialog);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Forwards the renamed FileItemVo, a narrower type than the BaseFileItemVo used by the dialog
     * calls.
     */
    @Override
    public void onFileRenamed(FileItemVo itemVo) {
        FileRenamedEvent event = new FileRenamedEvent(itemVo);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.onFileRenamed(itemVo);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * The Uri and the file name are forwarded as a pair. Neither is checked for null or emptiness
     * here.
     */
    @Override
    public void onFileDownloadedForPreview(Uri contentUri, String fileName) {
        FileDownloadedForPreviewEvent event = new FileDownloadedForPreviewEvent(contentUri, fileName);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.onFileDownloadedForPreview(contentUri, fileName);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * The share list is passed by reference to every listener, so all listeners see one shared
     * list instance.
     */
    @Override
    public void shareFilesInternalApps(List shareItems) {
        ShareFilesInternalAppsEvent event = new ShareFilesInternalAppsEvent(shareItems);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.shareFilesInternalApps(shareItems);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Takes no arguments. It differs from sendDownloadErrorAnalytics only in the event class and
     * the listener method it reaches.
     */
    @Override
    public void sendDownloadAnalytics() {
        SendDownloadAnalyticsEvent event = new SendDownloadAnalyticsEvent();
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.sendDownloadAnalytics();
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * The error counterpart of sendDownloadAnalytics. It carries no details of the error itself.
     */
    @Override
    public void sendDownloadErrorAnalytics() {
        SendDownloadErrorAnalyticsEvent event = new SendDownloadErrorAnalyticsEvent();
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.sendDownloadErrorAnalytics();
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * isStarted both opens and closes the progress dialog through the same event type.
     */
    @Override
    public void showDownloadProgressDialog(boolean isStarted) {
        ShowDownloadProgressDialogEvent event = new ShowDownloadProgressDialogEvent(isStarted);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.showDownloadProgressDialog(isStarted);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Takes no arguments and follows the same ListUpdater pattern as the other analytics calls
     * without arguments.
     */
    @Override
    public void sendShareCopyErrorAnalytics() {
        SendShareCopyErrorAnalyticsEvent event = new SendShareCopyErrorAnalyticsEvent();
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.sendShareCopyErrorAnalytics();
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Forwards whether the request follows a download action. Its event uses ReplaceSameTypeAdder,
     * like the other dialog calls.
     */
    @Override
    public void showStoragePermissionDialog(boolean isAfterDownloadAction) {
        ShowStoragePermissionDialogEvent event = new ShowStoragePermissionDialogEvent(isAfterDownloadAction);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.showStoragePermissionDialog(isAfterDownloadAction);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Passes the share link and file name in that order. Both are Strings, so swapping them at a
     * call site would still compile.
     */
    @Override
    public void onEndSharingFinished(String shareLink, String fileName) {
        EndSharingFinishedEvent event = new EndSharingFinishedEvent(shareLink, fileName);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.onEndSharingFinished(shareLink, fileName);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Same two-String shape as onEndSharingFinished; the link comes first and the name second.
     */
    @Override
    public void onLeaveSharingFinished(String shareLink, String fileName) {
        LeaveSharingFinishedEvent event = new LeaveSharingFinishedEvent(shareLink, fileName);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.onLeaveSharingFinished(shareLink, fileName);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Takes no arguments and uses a ListUpdater event, like the other error analytics calls.
     */
    @Override
    public void sendEndShareErrorAnalytics() {
        SendEndShareErrorAnalyticsEvent event = new SendEndShareErrorAnalyticsEvent();
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.sendEndShareErrorAnalytics();
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Together with showSwipeTrashDialog, this forwards a list plus isBasic. The two differ only
     * in the event class and the listener method reached.
     */
    @Override
    public void showTrashDialog(List trashItems, boolean isBasic) {
        ShowTrashDialogEvent event = new ShowTrashDialogEvent(trashItems, isBasic);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.showTrashDialog(trashItems, isBasic);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * The swipe counterpart of showTrashDialog. Its event is also built with ReplaceSameTypeAdder.
     */
    @Override
    public void showSwipeTrashDialog(List trashItems, boolean isBasic) {
        ShowSwipeTrashDialogEvent event = new ShowSwipeTrashDialogEvent(trashItems, isBasic);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.showSwipeTrashDialog(trashItems, isBasic);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Forwards the items to delete and the isBasic flag. An empty list is passed on like any
     * other.
     */
    @Override
    public void showDeleteDialog(List deleteItems, boolean isBasic) {
        ShowDeleteDialogEvent event = new ShowDeleteDialogEvent(deleteItems, isBasic);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.showDeleteDialog(deleteItems, isBasic);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Unlike trashActionFinished, its event uses ListUpdater rather than FileListStateHandler,
     * although both carry a deletedItems list.
     */
    @Override
    public void deleteFilesFinished(List deletedItems) {
        DeleteFilesFinishedEvent event = new DeleteFilesFinishedEvent(deletedItems);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.deleteFilesFinished(deletedItems);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Passes the trashed items to listeners. The toast that shows them comes from the listeners,
     * not from this class.
     */
    @Override
    public void showTrashToast(List trashItems) {
        ShowTrashToastEvent event = new ShowTrashToastEvent(trashItems);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.showTrashToast(trashItems);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * With two listeners attached this gives one begin, two showDeleteToast calls and one end.
     * With none, only begin runs.
     */
    @Override
    public void showDeleteToast() {
        ShowDeleteToastEvent event = new ShowDeleteToastEvent();
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.showDeleteToast();
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Forwards the items to restore with isBasic, using a ReplaceSameTypeAdder event like the
     * trash and delete dialogs.
     */
    @Override
    public void showRestoreDialog(List restoreItems, boolean isBasic) {
        ShowRestoreDialogEvent event = new ShowRestoreDialogEvent(restoreItems, isBasic);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.showRestoreDialog(restoreItems, isBasic);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Its event uses FileListStateHandler. The separate toast for the same outcome travels through
     * onFilesRestoredShowToast.
     */
    @Override
    public void onFilesRestored(List restoredItems) {
        FilesRestoredEvent event = new FilesRestoredEvent(restoredItems);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.onFilesRestored(restoredItems);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Takes no arguments and is kept apart from onFilesRestored, so a caller can trigger the toast
     * without sending the item list again.
     */
    @Override
    public void onFilesRestoredShowToast() {
        FilesRestoredShowToastEvent event = new FilesRestoredShowToastEvent();
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.onFilesRestoredShowToast();
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Forwards the all-selected flag with a count. The count is not checked against the selection,
     * so all selected with zero items passes through as is.
     */
    @Override
    public void sendMoveAnalytics(boolean isAllSelected, int itemCount) {
        SendMoveAnalyticsEvent event = new SendMoveAnalyticsEvent(isAllSelected, itemCount);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.sendMoveAnalytics(isAllSelected, itemCount);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Same two-value shape as sendMoveAnalytics, with a SendRestoreAnalyticsEvent.
     */
    @Override
    public void sendRestoreAnalytics(boolean isAllSelected, int itemCount) {
        SendRestoreAnalyticsEvent event = new SendRestoreAnalyticsEvent(isAllSelected, itemCount);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.sendRestoreAnalytics(isAllSelected, itemCount);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Forwards only a count, unlike the permanent-delete variant, which also carries
     * isAllSelected.
     */
    @Override
    public void sendDeleteFilesAnalytics(int itemCount) {
        SendDeleteFilesAnalyticsEvent event = new SendDeleteFilesAnalyticsEvent(itemCount);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.sendDeleteFilesAnalytics(itemCount);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Carries both the all-selected flag and the count. Both are passed in that order to each
     * listener.
     */
    @Override
    public void sendDeleteFilesPermanentlyAnalytics(boolean isAllSelected, int itemCount) {
        SendDeleteFilesPermanentlyAnalyticsEvent event = new SendDeleteFilesPermanentlyAnalyticsEvent(isAllSelected, itemCount);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.sendDeleteFilesPermanentlyAnalytics(isAllSelected, itemCount);
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Takes no arguments, so listeners learn only that a download failed, not why.
     */
    @Override
    public void onFileDownloadError() {
        FileDownloadErrorEvent event = new FileDownloadErrorEvent();
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.onFileDownloadError();
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Takes no arguments and uses a ListUpdater event. Everything the method name describes
     * happens in the listeners.
     */
    @Override
    public void ignoreServerAndShowSingleDeeplinkFile() {
        IgnoreServerDeeplinkEvent event = new IgnoreServerDeeplinkEvent();
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.ignoreServerAndShowSingleDeeplinkFile();
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Takes no arguments, so listeners are not told which items were copied.
     */
    @Override
    public void onMakeACopyActionFinished() {
        MakeACopyActionFinishedEvent event = new MakeACopyActionFinishedEvent();
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.onMakeACopyActionFinished();
            }
            eventDispatcher.end(event);
        }
    }

    /**
     * Forwards the Throwable itself without logging or wrapping it. Each listener receives the
     * same exception object.
     */
    @Override
    public void showError(Throwable error) {
        ShowErrorEvent event = new ShowErrorEvent(error);
        eventDispatcher.begin(event);
        if (attachedViews != null && !attachedViews.isEmpty()) {
            for (FileListListener listener : (Set<FileListListener>) attachedViews) {
                listener.showError(error);
            }
            eventDispatcher.end(event);
        }
    }


    /**
     * Replays openRootFolder and carries no state. Like most events here that have no arguments,
     * it is built with ListUpdater.
     */
    public class OpenRootFolderEvent extends BroadcastEvent {
        /**
         * The constructor is package-private, so only code in package unnamed can build this
         * event, and as an inner class it needs an enclosing broadcaster instance.
         */
        OpenRootFolderEvent() {
            super("openRootFolder", ListUpdater.class);
        }

        /**
         * The cast runs before deliver. A target that is not a FileListListener throws
         * ClassCastException here, and no listener method is called.
         */
        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        /**
         * Public, so code that already holds a FileListListener can replay the event without going
         * through dispatch and its cast.
         */
        public void deliver(FileListListener listener) {
            listener.openRootFolder();
        }
    }

    /**
     * Stores the restore list and isBasic so that deliver can repeat showRestoreDialog with the
     * same values.
     */
    public class ShowRestoreDialogEvent extends BroadcastEvent {
        ShowRestoreDialogEvent(List restoreItems, boolean isBasic) {
            super("showRestoreDialog", ReplaceSameTypeAdder.class);
            this.restoreItems = restoreItems;
            this.isBasic = isBasic;
        }

        /**
         * This is the caller's list instance, not a copy, so changes made to it after the call
         * show up when deliver runs.
         */
        public final List restoreItems;
        public final boolean isBasic;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.showRestoreDialog(restoreItems, isBasic);
        }
    }

    /**
     * Carries no state. deliver repeats ignoreServerAndShowSingleDeeplinkFile on whatever listener
     * it is handed.
     */
    public class IgnoreServerDeeplinkEvent extends BroadcastEvent {
        IgnoreServerDeeplinkEvent() {
            super("ignoreServerAndShowSingleDeeplinkFile", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.ignoreServerAndShowSingleDeeplinkFile();
        }
    }

    /**
     * Carries no data. Dispatching it twice to one listener calls onMakeACopyActionFinished twice.
     */
    public class MakeACopyActionFinishedEvent extends BroadcastEvent {
        MakeACopyActionFinishedEvent() {
            super("onMakeACopyActionFinished", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.onMakeACopyActionFinished();
        }
    }

    /**
     * Wraps a single FileInfoVo and is built with ReplaceSameTypeAdder.
     */
    public class UpdateFolderDetailsEvent extends BroadcastEvent {
        UpdateFolderDetailsEvent(FileInfoVo folderDetails) {
            super("updateFolderDetails", ReplaceSameTypeAdder.class);
            this.folderDetails = folderDetails;
        }

        /**
         * Final, so once the event is built it always delivers the details it was built with,
         * though the object they point to can still change.
         */
        public final FileInfoVo folderDetails;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.updateFolderDetails(folderDetails);
        }
    }

    /**
     * Holds the arrangement int and is built with ReplaceSameTypeAdder, like SetSortEvent.
     */
    public class SetArrangementEvent extends BroadcastEvent {
        SetArrangementEvent(int arrangementIcon) {
            super("setArrangement", ReplaceSameTypeAdder.class);
            this.arrangementIcon = arrangementIcon;
        }

        public final int arrangementIcon;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.setArrangement(arrangementIcon);
        }
    }

    /**
     * Keeps both lists and the flag so that deliver passes all three in the original order.
     */
    public class ShowLabelsBottomSheetEvent extends BroadcastEvent {
        ShowLabelsBottomSheetEvent(List selectedItems, List labelList, boolean hideMySalesTab) {
            super("showLabelsBottomSheetMenu", ReplaceSameTypeAdder.class);
            this.selectedItems = selectedItems;
            this.labelList = labelList;
            this.hideMySalesTab = hideMySalesTab;
        }

        public final List selectedItems;
        public final List labelList;
        public final boolean hideMySalesTab;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.showLabelsBottomSheetMenu(selectedItems, labelList, hideMySalesTab);
        }
    }

    /**
     * Shares its list-and-isBasic shape and ReplaceSameTypeAdder with the swipe, delete and
     * restore dialog events.
     */
    public class ShowTrashDialogEvent extends BroadcastEvent {
        ShowTrashDialogEvent(List trashItems, boolean isBasic) {
            super("showTrashDialog", ReplaceSameTypeAdder.class);
            this.trashItems = trashItems;
            this.isBasic = isBasic;
        }

        public final List trashItems;
        public final boolean isBasic;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.showTrashDialog(trashItems, isBasic);
        }
    }

    /**
     * Built with ListUpdater, unlike TrashActionFinishedEvent, even though both hold a
     * deletedItems list.
     */
    public class DeleteFilesFinishedEvent extends BroadcastEvent {
        DeleteFilesFinishedEvent(List deletedItems) {
            super("deleteFilesFinished", ListUpdater.class);
            this.deletedItems = deletedItems;
        }

        public final List deletedItems;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.deleteFilesFinished(deletedItems);
        }
    }

    /**
     * One of the four events built with FileListStateHandler; deliver replays trashActionFinished.
     */
    public class TrashActionFinishedEvent extends BroadcastEvent {
        TrashActionFinishedEvent(List deletedItems) {
            super("trashActionFinished", FileListStateHandler.class);
            this.deletedItems = deletedItems;
        }

        public final List deletedItems;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.trashActionFinished(deletedItems);
        }
    }

    /**
     * Stores only the visibility flag, so a replay gives the same show or hide as the original
     * call.
     */
    public class SetSwipeProgressVisibleEvent extends BroadcastEvent {
        SetSwipeProgressVisibleEvent(boolean isVisible) {
            super("setSwipeProgressVisible", ListUpdater.class);
            this.isVisible = isVisible;
        }

        public final boolean isVisible;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.setSwipeProgressVisible(isVisible);
        }
    }

    /**
     * Holds the trashed items for showTrashToast and is built with ListUpdater.
     */
    public class ShowTrashToastEvent extends BroadcastEvent {
        ShowTrashToastEvent(List trashItems) {
            super("showTrashToast", ListUpdater.class);
            this.trashItems = trashItems;
        }

        public final List trashItems;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.showTrashToast(trashItems);
        }
    }

    /**
     * Built with FileListStateHandler; it keeps restoredItems by reference.
     */
    public class FilesRestoredEvent extends BroadcastEvent {
        FilesRestoredEvent(List restoredItems) {
            super("onFilesRestored", FileListStateHandler.class);
            this.restoredItems = restoredItems;
        }

        public final List restoredItems;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.onFilesRestored(restoredItems);
        }
    }

    /**
     * Carries no fields. deliver calls showEmptyLabelsDialog on the listener it is given.
     */
    public class ShowEmptyLabelsDialogEvent extends BroadcastEvent {
        ShowEmptyLabelsDialogEvent() {
            super("showEmptyLabelsDialog", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.showEmptyLabelsDialog();
        }
    }

    /**
     * The only event built with ScreenInitializer. It keeps both paddings in the order the
     * constructor received them.
     */
    public class InitializeScreenEvent extends BroadcastEvent {
        InitializeScreenEvent(int listParentHorizontalPadding, int listItemHorizontalPadding) {
            super("initializeScreen", ScreenInitializer.class);
            this.listParentHorizontalPadding = listParentHorizontalPadding;
            this.listItemHorizontalPadding = listItemHorizontalPadding;
        }

        /**
         * Parent padding goes first both here and in deliver, so the constructor and deliver must
         * keep the same argument order.
         */
        public final int listParentHorizontalPadding;
        public final int listItemHorizontalPadding;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.initializeScreen(listParentHorizontalPadding, listItemHorizontalPadding);
        }
    }

    /**
     * Wraps the parent folder list for updateParentFolderList and is built with
     * ReplaceSameTypeAdder.
     */
    public class UpdateParentFolderListEvent extends BroadcastEvent {
        UpdateParentFolderListEvent(List parentFolderList) {
            super("updateParentFolderList", ReplaceSameTypeAdder.class);
            this.parentFolderList = parentFolderList;
        }

        public final List parentFolderList;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.updateParentFolderList(parentFolderList);
        }
    }

    /**
     * Built with FileListStateHandler; it carries the thumbnail list unchanged.
     */
    public class ApplyThumbnailsEvent extends BroadcastEvent {
        ApplyThumbnailsEvent(List thumbnailItems) {
            super("applyThumbnails", FileListStateHandler.class);
            this.thumbnailItems = thumbnailItems;
        }

        public final List thumbnailItems;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.applyThumbnails(thumbnailItems);
        }
    }

    /**
     * Holds a primitive count, so a replay always delivers the value from the moment of the call.
     */
    public class UpdateSearchItemCountEvent extends BroadcastEvent {
        UpdateSearchItemCountEvent(int itemCount) {
            super("updateSearchItemCount", ListUpdater.class);
            this.itemCount = itemCount;
        }

        public final int itemCount;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.updateSearchItemCount(itemCount);
        }
    }

    /**
     * Keeps the action without running it. Each deliver passes the same Function0 on, so it is up
     * to the listener whether and how often it runs.
     */
    public class ApplyPositiveAnnouncementActionEvent extends BroadcastEvent {
        ApplyPositiveAnnouncementActionEvent(Function0 action) {
            super("applyPositiveAnnouncementAction", ListUpdater.class);
            this.action = action;
        }

        /**
         * Raw Function0, so any zero-argument function type can be stored; its return value is
         * never read here.
         */
        public final Function0 action;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.applyPositiveAnnouncementAction(action);
        }
    }

    /**
     * Stores the after-download flag for showStoragePermissionDialog and is built with
     * ReplaceSameTypeAdder.
     */
    public class ShowStoragePermissionDialogEvent extends BroadcastEvent {
        ShowStoragePermissionDialogEvent(boolean isAfterDownloadAction) {
            super("showStoragePermissionDialog", ReplaceSameTypeAdder.class);
            this.isAfterDownloadAction = isAfterDownloadAction;
        }

        public final boolean isAfterDownloadAction;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.showStoragePermissionDialog(isAfterDownloadAction);
        }
    }

    /**
     * The only event built with ToggleActionModeReducer. It stores the list and three flags in the
     * order updateAdapter takes them.
     */
    public class UpdateAdapterEvent extends BroadcastEvent {
        UpdateAdapterEvent(List items, boolean scrollTop, boolean isFiltered, boolean isFromDownloadCompleted) {
            super("updateAdapter", ToggleActionModeReducer.class);
            this.items = items;
            this.scrollTop = scrollTop;
            this.isFiltered = isFiltered;
            this.isFromDownloadCompleted = isFromDownloadCompleted;
        }

        /**
         * The list is held by reference. The flags are primitives, so their values are fixed when
         * the event is built.
         */
        public final List items;
        public final boolean scrollTop;
        public final boolean isFiltered;
        public final boolean isFromDownloadCompleted;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.updateAdapter(items, scrollTop, isFiltered, isFromDownloadCompleted);
        }
    }

    /**
     * Keeps the sort descriptor object and the action-mode flag for showSortPopupMenu.
     */
    public class ShowSortPopupMenuEvent extends BroadcastEvent {
        ShowSortPopupMenuEvent(SortItemVo sortAndOrder, boolean isOnActionMode) {
            super("showSortPopupMenu", ReplaceSameTypeAdder.class);
            this.sortAndOrder = sortAndOrder;
            this.isOnActionMode = isOnActionMode;
        }

        public final SortItemVo sortAndOrder;
        public final boolean isOnActionMode;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.showSortPopupMenu(sortAndOrder, isOnActionMode);
        }
    }

    /**
     * Holds the FileActionVo response for onFolderDetailsReceived. CurrentFolderErrorEvent has the
     * same field but replays a different method.
     */
    public class FolderDetailsReceivedEvent extends BroadcastEvent {
        FolderDetailsReceivedEvent(FileActionVo directoryByPathResponse) {
            super("onFolderDetailsReceived", ListUpdater.class);
            this.directoryByPathResponse = directoryByPathResponse;
        }

        public final FileActionVo directoryByPathResponse;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.onFolderDetailsReceived(directoryByPathResponse);
        }
    }

    /**
     * Wraps the renamed FileItemVo and replays onFileRenamed.
     */
    public class FileRenamedEvent extends BroadcastEvent {
        FileRenamedEvent(FileItemVo itemVo) {
            super("onFileRenamed", ListUpdater.class);
            this.itemVo = itemVo;
        }

        public final FileItemVo itemVo;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.onFileRenamed(itemVo);
        }
    }

    /**
     * Built with ReplaceSameTypeAdder and keeps the boolean state for toggleActionMode.
     */
    public class ToggleActionModeEvent extends BroadcastEvent {
        ToggleActionModeEvent(boolean isActionModeActive) {
            super("toggleActionMode", ReplaceSameTypeAdder.class);
            this.isActionModeActive = isActionModeActive;
        }

        public final boolean isActionModeActive;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.toggleActionMode(isActionModeActive);
        }
    }

    /**
     * Keeps the DiffResult together with the list it was computed for, so a replay hands both to
     * the listener as one pair.
     */
    public class ApplyDiffResultEvent extends BroadcastEvent {
        ApplyDiffResultEvent(DiffUtil.DiffResult diffResult, List newItems) {
            super("applyDiffResult", ListUpdater.class);
            this.diffResult = diffResult;
            this.newItems = newItems;
        }

        /**
         * The same DiffResult object is passed to each listener that receives this event.
         */
        public final DiffUtil.DiffResult diffResult;

        public final List newItems;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.applyDiffResult(diffResult, newItems);
        }
    }

    /**
     * Stores the item and isBasic for showLeaveSharingDialog; its shape matches
     * ShowEndSharingDialogEvent.
     */
    public class ShowLeaveSharingDialogEvent extends BroadcastEvent {
        ShowLeaveSharingDialogEvent(BaseFileItemVo leaveItem, boolean isBasic) {
            super("showLeaveSharingDialog", ReplaceSameTypeAdder.class);
            this.leaveItem = leaveItem;
            this.isBasic = isBasic;
        }

        public final BaseFileItemVo leaveItem;
        public final boolean isBasic;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.showLeaveSharingDialog(leaveItem, isBasic);
        }
    }

    /**
     * Holds the favorited items by reference for onAddToFavoritesActionFinished.
     */
    public class AddToFavoritesActionFinishedEvent extends BroadcastEvent {
        AddToFavoritesActionFinishedEvent(List favoriteItems) {
            super("onAddToFavoritesActionFinished", ListUpdater.class);
            this.favoriteItems = favoriteItems;
        }

        public final List favoriteItems;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.onAddToFavoritesActionFinished(favoriteItems);
        }
    }

    /**
     * Keeps isAllSelected and itemCount in the order sendDeleteFilesPermanentlyAnalytics expects.
     */
    public class SendDeleteFilesPermanentlyAnalyticsEvent extends BroadcastEvent {
        SendDeleteFilesPermanentlyAnalyticsEvent(boolean isAllSelected, int itemCount) {
            super("sendDeleteFilesPermanentlyAnalytics", ListUpdater.class);
            this.isAllSelected = isAllSelected;
            this.itemCount = itemCount;
        }

        public final boolean isAllSelected;
        public final int itemCount;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.sendDeleteFilesPermanentlyAnalytics(isAllSelected, itemCount);
        }
    }

    /**
     * Holds only a count, without the all-selected flag that the permanent-delete event carries.
     */
    public class SendDeleteFilesAnalyticsEvent extends BroadcastEvent {
        SendDeleteFilesAnalyticsEvent(int itemCount) {
            super("sendDeleteFilesAnalytics", ListUpdater.class);
            this.itemCount = itemCount;
        }

        public final int itemCount;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.sendDeleteFilesAnalytics(itemCount);
        }
    }

    /**
     * Keeps the share list for shareFilesInternalApps and is built with ListUpdater.
     */
    public class ShareFilesInternalAppsEvent extends BroadcastEvent {
        ShareFilesInternalAppsEvent(List shareItems) {
            super("shareFilesInternalApps", ListUpdater.class);
            this.shareItems = shareItems;
        }

        public final List shareItems;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.shareFilesInternalApps(shareItems);
        }
    }

    /**
     * Stores the shouldShow flag and is built with ReplaceSameTypeAdder.
     */
    public class ShowNewFolderItemEvent extends BroadcastEvent {
        ShowNewFolderItemEvent(boolean shouldShow) {
            super("showNewFolderItem", ReplaceSameTypeAdder.class);
            this.shouldShow = shouldShow;
        }

        public final boolean shouldShow;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.showNewFolderItem(shouldShow);
        }
    }

    /**
     * Carries no data; deliver repeats onFilesRestoredShowToast.
     */
    public class FilesRestoredShowToastEvent extends BroadcastEvent {
        FilesRestoredShowToastEvent() {
            super("onFilesRestoredShowToast", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.onFilesRestoredShowToast();
        }
    }

    /**
     * Carries no data and replays sendEndShareErrorAnalytics.
     */
    public class SendEndShareErrorAnalyticsEvent extends BroadcastEvent {
        SendEndShareErrorAnalyticsEvent() {
            super("sendEndShareErrorAnalytics", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.sendEndShareErrorAnalytics();
        }
    }

    /**
     * Holds the flag and the file item so that deliver can repeat showRenameSpotlight exactly.
     */
    public class ShowRenameSpotlightEvent extends BroadcastEvent {
        ShowRenameSpotlightEvent(boolean shouldShow, BaseFileItemVo fileItem) {
            super("showRenameSpotlight", ReplaceSameTypeAdder.class);
            this.shouldShow = shouldShow;
            this.fileItem = fileItem;
        }

        public final boolean shouldShow;
        public final BaseFileItemVo fileItem;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.showRenameSpotlight(shouldShow, fileItem);
        }
    }

    /**
     * Stores the flag, the count and the share action for showWarningDialogBeforeShare, in that
     * order.
     */
    public class ShowWarningDialogBeforeShareEvent extends BroadcastEvent {
        ShowWarningDialogBeforeShareEvent(boolean isFromAllDownload, Integer itemCountFromFileList, Function0 shareAction) {
            super("showWarningDialogBeforeShare", ReplaceSameTypeAdder.class);
            this.isFromAllDownload = isFromAllDownload;
            this.itemCountFromFileList = itemCountFromFileList;
            this.shareAction = shareAction;
        }

        public final boolean isFromAllDownload;
        /**
         * Boxed, so it can hold null, and that null is passed to the listener unchanged.
         */
        public final Integer itemCountFromFileList;

        /**
         * Kept as a reference only; this event never invokes it.
         */
        public final Function0 shareAction;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.showWarningDialogBeforeShare(isFromAllDownload, itemCountFromFileList, shareAction);
        }
    }

    /**
     * Holds the sort int for setSort and is built with ReplaceSameTypeAdder.
     */
    public class SetSortEvent extends BroadcastEvent {
        SetSortEvent(int selectedSort) {
            super("setSort", ReplaceSameTypeAdder.class);
            this.selectedSort = selectedSort;
        }

        public final int selectedSort;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.setSort(selectedSort);
        }
    }

    /**
     * Keeps the delete list and isBasic for showDeleteDialog.
     */
    public class ShowDeleteDialogEvent extends BroadcastEvent {
        ShowDeleteDialogEvent(List deleteItems, boolean isBasic) {
            super("showDeleteDialog", ReplaceSameTypeAdder.class);
            this.deleteItems = deleteItems;
            this.isBasic = isBasic;
        }

        public final List deleteItems;
        public final boolean isBasic;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.showDeleteDialog(deleteItems, isBasic);
        }
    }

    /**
     * Carries no data; deliver repeats onFileDownloadError.
     */
    public class FileDownloadErrorEvent extends BroadcastEvent {
        FileDownloadErrorEvent() {
            super("onFileDownloadError", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.onFileDownloadError();
        }
    }

    /**
     * Wraps the incoming OpenFavoriteFolderEvent rather than being it, so the dispatcher sees the
     * wrapper while listeners get the inner event.
     */
    public class OpenFavoriteFolderHandlerEvent extends BroadcastEvent {
        OpenFavoriteFolderHandlerEvent(OpenFavoriteFolderEvent event) {
            super("handleOpenFavoriteFolderEvent", ListUpdater.class);
            this.event = event;
        }

        /**
         * Named event, the same as the outer method's parameter, and holds that same object.
         */
        public final OpenFavoriteFolderEvent event;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.handleOpenFavoriteFolderEvent(event);
        }
    }

    /**
     * Carries no data and replays sendShareCopyErrorAnalytics.
     */
    public class SendShareCopyErrorAnalyticsEvent extends BroadcastEvent {
        SendShareCopyErrorAnalyticsEvent() {
            super("sendShareCopyErrorAnalytics", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.sendShareCopyErrorAnalytics();
        }
    }

    /**
     * Carries no data and replays showAppRater.
     */
    public class ShowAppRaterEvent extends BroadcastEvent {
        ShowAppRaterEvent() {
            super("showAppRater", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.showAppRater();
        }
    }

    /**
     * Carries no data. Each dispatch to a listener causes one refreshScreen call on it.
     */
    public class RefreshScreenEvent extends BroadcastEvent {
        RefreshScreenEvent() {
            super("refreshScreen", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.refreshScreen();
        }
    }

    /**
     * Keeps the moved items and the destination folder, so a replay moves the same pair.
     */
    public class ItemsMovedEvent extends BroadcastEvent {
        ItemsMovedEvent(List movedItems, BaseSelectableItemVo movedToFolder) {
            super("onItemsMoved", ListUpdater.class);
            this.movedItems = movedItems;
            this.movedToFolder = movedToFolder;
        }

        public final List movedItems;
        public final BaseSelectableItemVo movedToFolder;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.onItemsMoved(movedItems, movedToFolder);
        }
    }

    /**
     * Stores the trash list and isBasic for showSwipeTrashDialog and is built with
     * ReplaceSameTypeAdder.
     */
    public class ShowSwipeTrashDialogEvent extends BroadcastEvent {
        ShowSwipeTrashDialogEvent(List trashItems, boolean isBasic) {
            super("showSwipeTrashDialog", ReplaceSameTypeAdder.class);
            this.trashItems = trashItems;
            this.isBasic = isBasic;
        }

        public final List trashItems;
        public final boolean isBasic;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.showSwipeTrashDialog(trashItems, isBasic);
        }
    }

    /**
     * Holds the show flag for showPreloadDialog and is built with ListUpdater, unlike the dialog
     * events that use ReplaceSameTypeAdder.
     */
    public class ShowPreloadDialogEvent extends BroadcastEvent {
        ShowPreloadDialogEvent(boolean isShowDialog) {
            super("showPreloadDialog", ListUpdater.class);
            this.isShowDialog = isShowDialog;
        }

        public final boolean isShowDialog;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.showPreloadDialog(isShowDialog);
        }
    }

    /**
     * Keeps the Throwable so that a replay passes the same exception object on.
     */
    public class ShowErrorEvent extends BroadcastEvent {
        ShowErrorEvent(Throwable error) {
            super("showError", ListUpdater.class);
            this.error = error;
        }

        /**
         * Holds the exception reference only; nothing here rethrows or inspects it.
         */
        public final Throwable error;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.showError(error);
        }
    }

    /**
     * Carries no data and replays showDeleteToast.
     */
    public class ShowDeleteToastEvent extends BroadcastEvent {
        ShowDeleteToastEvent() {
            super("showDeleteToast", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.showDeleteToast();
        }
    }

    /**
     * Stores the shared item and isBasic for showEndSharingDialog.
     */
    public class ShowEndSharingDialogEvent extends BroadcastEvent {
        ShowEndSharingDialogEvent(BaseFileItemVo shareItem, boolean isBasic) {
            super("showEndSharingDialog", ReplaceSameTypeAdder.class);
            this.shareItem = shareItem;
            this.isBasic = isBasic;
        }

        public final BaseFileItemVo shareItem;
        public final boolean isBasic;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.showEndSharingDialog(shareItem, isBasic);
        }
    }

    /**
     * Keeps the Uri and the file name in the order onFileDownloadedForPreview takes them.
     */
    public class FileDownloadedForPreviewEvent extends BroadcastEvent {
        FileDownloadedForPreviewEvent(Uri contentUri, String fileName) {
            super("onFileDownloadedForPreview", ListUpdater.class);
            this.contentUri = contentUri;
            this.fileName = fileName;
        }

        public final Uri contentUri;
        public final String fileName;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.onFileDownloadedForPreview(contentUri, fileName);
        }
    }

    /**
     * Holds the unfavorited items by reference for onRemoveFromFavoritesActionFinished.
     */
    public class RemoveFromFavoritesActionFinishedEvent extends BroadcastEvent {
        RemoveFromFavoritesActionFinishedEvent(List unfavoriteItems) {
            super("onRemoveFromFavoritesActionFinished", ListUpdater.class);
            this.unfavoriteItems = unfavoriteItems;
        }

        public final List unfavoriteItems;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.onRemoveFromFavoritesActionFinished(unfavoriteItems);
        }
    }

    /**
     * Carries no data and replays sendDownloadErrorAnalytics.
     */
    public class SendDownloadErrorAnalyticsEvent extends BroadcastEvent {
        SendDownloadErrorAnalyticsEvent() {
            super("sendDownloadErrorAnalytics", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.sendDownloadErrorAnalytics();
        }
    }

    /**
     * Keeps isAllSelected and itemCount for sendRestoreAnalytics, the same shape as
     * SendMoveAnalyticsEvent.
     */
    public class SendRestoreAnalyticsEvent extends BroadcastEvent {
        SendRestoreAnalyticsEvent(boolean isAllSelected, int itemCount) {
            super("sendRestoreAnalytics", ListUpdater.class);
            this.isAllSelected = isAllSelected;
            this.itemCount = itemCount;
        }

        public final boolean isAllSelected;
        public final int itemCount;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.sendRestoreAnalytics(isAllSelected, itemCount);
        }
    }

    /**
     * Holds the FileActionVo for onCurrentFolderError; its field matches
     * FolderDetailsReceivedEvent's.
     */
    public class CurrentFolderErrorEvent extends BroadcastEvent {
        CurrentFolderErrorEvent(FileActionVo directoryByPathResponse) {
            super("onCurrentFolderError", ListUpdater.class);
            this.directoryByPathResponse = directoryByPathResponse;
        }

        public final FileActionVo directoryByPathResponse;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.onCurrentFolderError(directoryByPathResponse);
        }
    }

    /**
     * Stores the single moveToFolder flag and replays sendDragAndDropMoveToFolderAnalytics.
     */
    public class SendDragAndDropMoveAnalyticsEvent extends BroadcastEvent {
        SendDragAndDropMoveAnalyticsEvent(boolean moveToFolder) {
            super("sendDragAndDropMoveToFolderAnalytics", ListUpdater.class);
            this.moveToFolder = moveToFolder;
        }

        public final boolean moveToFolder;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.sendDragAndDropMoveToFolderAnalytics(moveToFolder);
        }
    }

    /**
     * Keeps the selection flag and count for sendMoveAnalytics.
     */
    public class SendMoveAnalyticsEvent extends BroadcastEvent {
        SendMoveAnalyticsEvent(boolean isAllSelected, int itemCount) {
            super("sendMoveAnalytics", ListUpdater.class);
            this.isAllSelected = isAllSelected;
            this.itemCount = itemCount;
        }

        public final boolean isAllSelected;
        public final int itemCount;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.sendMoveAnalytics(isAllSelected, itemCount);
        }
    }

    /**
     * Carries no data and replays sendRenameErrorAnalytics.
     */
    public class SendRenameErrorAnalyticsEvent extends BroadcastEvent {
        SendRenameErrorAnalyticsEvent() {
            super("sendRenameErrorAnalytics", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.sendRenameErrorAnalytics();
        }
    }

    /**
     * Stores the two Strings with the link first, matching the order onEndSharingFinished takes.
     */
    public class EndSharingFinishedEvent extends BroadcastEvent {
        EndSharingFinishedEvent(String shareLink, String fileName) {
            super("onEndSharingFinished", ListUpdater.class);
            this.shareLink = shareLink;
            this.fileName = fileName;
        }

        public final String shareLink;

        public final String fileName;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.onEndSharingFinished(shareLink, fileName);
        }
    }

    /**
     * Carries no data and replays sendLeaveShareErrorAnalytics.
     */
    public class SendLeaveShareErrorAnalyticsEvent extends BroadcastEvent {
        SendLeaveShareErrorAnalyticsEvent() {
            super("sendLeaveShareErrorAnalytics", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.sendLeaveShareErrorAnalytics();
        }
    }

    /**
     * Same two-String layout as EndSharingFinishedEvent, but it replays onLeaveSharingFinished.
     */
    public class LeaveSharingFinishedEvent extends BroadcastEvent {
        LeaveSharingFinishedEvent(String shareLink, String fileName) {
            super("onLeaveSharingFinished", ListUpdater.class);
            this.shareLink = shareLink;
            this.fileName = fileName;
        }

        public final String shareLink;

        public final String fileName;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.onLeaveSharingFinished(shareLink, fileName);
        }
    }

    /**
     * Holds the started flag, so one event type covers both opening and closing the progress
     * dialog.
     */
    public class ShowDownloadProgressDialogEvent extends BroadcastEvent {
        ShowDownloadProgressDialogEvent(boolean isStarted) {
            super("showDownloadProgressDialog", ListUpdater.class);
            this.isStarted = isStarted;
        }

        public final boolean isStarted;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.showDownloadProgressDialog(isStarted);
        }
    }

    /**
     * Carries no data and replays sendDownloadAnalytics.
     */
    public class SendDownloadAnalyticsEvent extends BroadcastEvent {
        SendDownloadAnalyticsEvent() {
            super("sendDownloadAnalytics", ListUpdater.class);
        }

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.sendDownloadAnalytics();
        }
    }

    /**
     * The fourth event built with FileListStateHandler. It keeps the enable flag for
     * setEndlessScrollEnable.
     */
    public class SetEndlessScrollEnableEvent extends BroadcastEvent {
        SetEndlessScrollEnableEvent(boolean enable) {
            super("setEndlessScrollEnable", FileListStateHandler.class);
            this.enable = enable;
        }

        public final boolean enable;

        @Override
        public void dispatch(EventTarget listener) {
            deliver((FileListListener) listener);
        }

        public void deliver(FileListListener listener) {
            listener.setEndlessScrollEnable(enable);
        }
    }
}
