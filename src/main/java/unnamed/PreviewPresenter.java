/*
 * Loads one page of files for a preview screen from a source picked by an action resource id, and
 * pushes the results to the view. Each loader turns page 0 into a first-page flag, shows progress
 * only for that page, maps the sort type to a field and an order, and hands a Single list of
 * network file entities to subscribeAndShow. There, ListPipeline first puts the page's non-folder,
 * non-online-editable files into the file selection cache, then shows the raw page, and then emits
 * those same files as media items inside a Pair for showItems. loadCachedItems instead replays the
 * cached records as media items.
 */
package unnamed;

import kotlin.Pair;
import com.sysabex.lifebox.business.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tr.com.sysabex.data.database.FileInfoDbo;
import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.ui.MediaItemVo;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import kotlin.Unit;

public final class PreviewPresenter extends BaseFileActionsPresenter {

    /**
     * The one path every page loader ends in. It transforms the page, hides progress, and routes
     * either the Pair to ResultConsumer or the error to the view.
     */
    private final void subscribeAndShow(Single items, final boolean isFirstPage, final int pageSize) {
        // ShowListCallback compares the raw page length against this page size to decide the flag
        // it passes to showItemsPage.
        final ListPipeline pipeline = new ListPipeline(pageSize);
        // observeOn comes after flatMap, so the pipeline's own work runs wherever the repository
        // emits. doOnEvent and both subscriber callbacks below run on the observe scheduler.
        Single mapToMedia = items
                .flatMap(v -> (SingleSource) pipeline.invoke(v))
                .observeOn(getObserveScheduler());

        final ErrorReset fallback = new ErrorReset();
        // doOnEvent fires on success and on error alike, so progress is hidden however the page
        // ends, and it runs before the subscriber sees the result. Later pages also hide progress
        // here, even though they never showed it.
        Single mapToMedia1 = mapToMedia.doOnEvent((first, second) -> fallback.invoke(first, second));

        // The first-page flag is captured once per call and goes to showItems with that call's
        // result.
        final ResultConsumer consumer = new ResultConsumer(isFirstPage);
        final ErrorConsumer errorConsumer = new ErrorConsumer();

        mapToMedia1.subscribe(
                v -> consumer.invoke(v),
                e -> errorConsumer.invoke(e)
        );
    }
    /**
     * Adds the previewable files of a loaded page to the file cache, after the files the list
     * screen put there, so the cache holds every file the preview pages through.
     */
    private final Completable fetchItems(List list) {
        // Each kept entity is converted to a database record, and the records go to selectFiles as
        // one list; an empty or fully filtered page still calls selectFiles with an empty list.
        // The Completable carries no data, so ListPipeline supplies the original page again after
        // it completes.
        return Observable.fromIterable((Iterable) list)
                .filter(v -> applyToBoolean(IsNonEditableFile.INSTANCE, v))
                .map(v -> (FileInfoDbo) TypeMapper.convertTo(v, FileInfoDbo.class))
                .toList()
                .doOnSuccess(files -> getFileSelectionPresenter().selectFiles((List) files))
                .ignoreElement();
    }

    /**
     * Identity function that toSingle uses to emit the original, unfiltered page once fetchItems
     * has completed.
     */
    private static final List keepList(List list) {
        return list;
    }
    /**
     * This and the adapters below run a Kotlin function object and cast its result to the type the
     * Rx lambda needs, so a function with a different result type fails with ClassCastException.
     */
    private static final void runCallback(Function1 $tmp0, Object p1) {
        $tmp0.invoke(p1);
    }

    private static final ObservableSource applyToSource(Function1 $tmp0, Object p1) {
        return (ObservableSource)$tmp0.invoke(p1);
    }
    /**
     * The Boolean result is unboxed here, so a function returning null would throw
     * NullPointerException.
     */
    private static final boolean applyToBoolean(Function1 $tmp0, Object p1) {
        return (Boolean)$tmp0.invoke(p1);
    }
    private static final MediaItemVo applyToMediaItem(Function1 $tmp0, Object p1) {
        return (MediaItemVo)$tmp0.invoke(p1);
    }
    private static final Pair applyToSnapshot(Function1 $tmp0, Object p1) {
        return (Pair)$tmp0.invoke(p1);
    }

    private final void loadFavorites(String accountUuid, int sortType, int page, int pageSize) {
        boolean isFirstPage;
        // Only page 0 counts as the first page. For page 1 and up, false goes both to
        // setProgressVisible and, later, to showItems.
        if (page == 0) {
            isFirstPage = true;
        } else {
            isFirstPage = false;
        }
        ((FileActionListener) getView()).setProgressVisible(isFirstPage);
        // SortTypeMapper splits one sort type into a field string and an order string, and every
        // sorted loader builds the same pair this way.
        String sortBy = SortTypeMapper.getSortField(sortType);
        String sortOrder = SortTypeMapper.getSortOrder(sortType);
        // Favorites use listNamedFiles, which returns the entity list directly, so no unwrapping
        // mapper is needed.
        subscribeAndShow(getFileRepository().listNamedFiles(accountUuid, sortBy, sortOrder, page, pageSize, false), isFirstPage, pageSize);
    }

    private final void loadFolder(String accountUuid, String folderUuid, int sortType, int page, int pageSize) {
        // Serves both the folder and my-disk actions, and loadSharedArea reaches it too.
        boolean isFirstPage = page == 0;
        ((FileActionListener) getView()).setProgressVisible(isFirstPage);
        String sortBy = SortTypeMapper.getSortField(sortType);
        String sortOrder = SortTypeMapper.getSortOrder(sortType);
        Single folder = getFileRepository().listSharedFiles(accountUuid, folderUuid, sortBy, sortOrder, page, pageSize, false, false);
        // listSharedFiles yields a folder collection, and FolderFilesMapper unwraps its file list
        // before the shared pipeline.
        Single files = folder.map(v -> (List) FolderFilesMapper.INSTANCE.invoke(v));
        subscribeAndShow(files, isFirstPage, pageSize);
    }

    /**
     * Takes no account argument: the label comes from the session's label filter.
     */
    private final void loadLabels(int sortType, int page, int pageSize) {
        boolean isFirstPage;
        if (page == 0) {
            isFirstPage = true;
        } else {
            isFirstPage = false;
        }
        ((FileActionListener) getView()).setProgressVisible(isFirstPage);
        String sortBy = SortTypeMapper.getSortField(sortType);
        String sortOrder = SortTypeMapper.getSortOrder(sortType);
        // Unlike the other repository calls, listFilesByType takes page and size first and no
        // account uuid, and the label uuid is read from session storage each time this runs.
        subscribeAndShow(getFileRepository().listFilesByType(page, pageSize, sortBy, sortOrder, getSessionStorage().getLabelFilteringType().getUuid()), isFirstPage, pageSize);
    }

    private final void loadRecents(String accountUuid, int page, int pageSize) {
        boolean isFirstPage;
        if (page == 0) {
            isFirstPage = true;
        } else {
            isFirstPage = false;
        }
        ((FileActionListener) getView()).setProgressVisible(isFirstPage);
        // Recents take no sort type, so the repository gets only account, page, size and the
        // trailing false.
        subscribeAndShow(getFileRepository().listRecentFiles(accountUuid, page, pageSize, false), isFirstPage, pageSize);
    }

    /**
     * Always lists under the session's company (shared-area) account, whatever account uuid the caller had.
     */
    private final void loadSharedArea(String folderUuid, int sortType, int page, int pageSize) {
        // Drops any account uuid the caller had; the folder uuid, sort and paging pass through to
        // loadFolder unchanged.
        loadFolder(getSessionStorage().getCompanyUuid(), folderUuid, sortType, page, pageSize);
    }

    private final void loadShared(String accountUuid, String folderUuid, int sortType, int page, int pageSize, int action) {
        boolean isFirstPage = page == 0;
        ((FileActionListener) getView()).setProgressVisible(isFirstPage);
        String sortBy = SortTypeMapper.getSortField(sortType);
        String sortOrder = SortTypeMapper.getSortOrder(sortType);
        Single files;
        // With no folder uuid, the action picks a top-level list: shared-by-me reads listFavorites
        // and shared-with-me reads listStarred, each unwrapped by its own mapper, and any other
        // action throws. With a folder uuid, the action is ignored and the folder's contents come
        // from listSharedFiles.
        if (folderUuid == null) {
            switch (action) {
                case R.id.action_preview_shared_by_me:
                    {
                        Single shared = getFileRepository().listFavorites(page, pageSize, sortBy, sortOrder, false);
                        files = shared.map(v -> (List) SharedByMeFilesMapper.INSTANCE.invoke(v));
                        break;
                    }
                case R.id.action_preview_shared_with_me:
                    {
                        Single shared = getFileRepository().listStarred(page, pageSize, sortBy, sortOrder, false);
                        files = shared.map(v -> (List) SharedWithMeFilesMapper.INSTANCE.invoke(v));
                        break;
                    }
                default:
                    throw new RuntimeException("Wrong preview action " + action);
            }
        } else {
            FileRepository repository = getFileRepository();
            // The account uuid must not be null on the folder branch, although the top-level
            // branch never reads it.
            Intrinsics.checkNotNull(accountUuid);
            Single folder = repository.listSharedFiles(accountUuid, folderUuid, sortBy, sortOrder, page, pageSize, false, false);
            files = folder.map(v -> (List) SharedFolderFilesMapper.INSTANCE.invoke(v));
        }
        subscribeAndShow(files, isFirstPage, pageSize);
    }

    private final void loadTrash(String accountUuid, String folderUuid, int sortType, int page, int pageSize) {
        boolean isFirstPage;
        if (page == 0) {
            isFirstPage = true;
        } else {
            isFirstPage = false;
        }
        ((FileActionListener) getView()).setProgressVisible(isFirstPage);
        String sortBy = SortTypeMapper.getSortField(sortType);
        String sortOrder = SortTypeMapper.getSortOrder(sortType);
        Single trash = getFileRepository().listTrashedFiles(accountUuid, folderUuid, sortBy, sortOrder, page, pageSize);
        // The trash call returns a folder collection that TrashFilesMapper unwraps, and unlike the
        // other folder listings it takes no trailing boolean flags.
        Single files = trash.map(v -> (List) TrashFilesMapper.INSTANCE.invoke(v));
        subscribeAndShow(files, isFirstPage, pageSize);
    }

    public final void loadCachedItems() {
        // Single.just reads the selection presenter's file list now, at call time, not at
        // subscription.
        Single cached = Single.just(getFileSelectionPresenter().getFiles());
        // Unlike page loads, this stream has no observeOn and no progress handling, so the whole
        // conversion and showCachedItems run on the calling thread, with every cached record shown
        // in one list.
        Single mediaItems = cached
                .flatMapObservable(v -> (ObservableSource) ListToFlow.INSTANCE.invoke(v))
                .map(v -> (MediaItemVo) DboToMediaItem.INSTANCE.invoke(v))
                .toList();

        final CachedItemsConsumer consumer = new CachedItemsConsumer();
        final ErrorConsumer errorConsumer = new ErrorConsumer();

        mediaItems.subscribe(
                v -> consumer.invoke(v),
                e -> errorConsumer.invoke(e)
        );
    }

    /**
     * The preview keeps its pages itself and changes them in place (moved, trashed or deleted
     * items), so there is nothing to load again.
     */
    @Override
    public void reload() {
    }

    /**
     * Dispatches on the preview action id. An unknown id throws before any progress change or
     * request is made, while the shared-area action ignores accountUuid.
     */
    public final void loadItems(String accountUuid, String folderUuid, int sortType, int page, int pageSize, int action) {
        switch (action) {
            case R.id.action_preview_favorites:
                loadFavorites(accountUuid, sortType, page, pageSize);
                break;
            case R.id.action_preview_folder:
            case R.id.action_preview_my_disk:
                loadFolder(accountUuid, folderUuid, sortType, page, pageSize);
                break;
            case R.id.action_preview_labels:
                loadLabels(sortType, page, pageSize);
                break;
            case R.id.action_preview_recents:
                loadRecents(accountUuid, page, pageSize);
                break;
            case R.id.action_preview_shared_area:
                loadSharedArea(folderUuid, sortType, page, pageSize);
                break;
            case R.id.action_preview_shared_by_me:
            case R.id.action_preview_shared_with_me:
                loadShared(accountUuid, folderUuid, sortType, page, pageSize, action);
                break;
            case R.id.action_preview_trash_files:
                loadTrash(accountUuid, folderUuid, sortType, page, pageSize);
                break;
            default:
                throw new RuntimeException("Wrong preview action " + action);
        }
    }

    /**
     * Sends the full cached media list to the view in one call.
     */
    private class CachedItemsConsumer extends Lambda implements Function1 {
        CachedItemsConsumer() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((List) o);
            return Unit.INSTANCE;
        }

        public final void invoke(List list) {
            ((FileActionListener) PreviewPresenter.this.getView()).showCachedItems(list);
        }
    }

    /**
     * The shared error sink for page loads and cached loads alike; the view gets the throwable
     * unchanged.
     */
    private class ErrorConsumer extends Lambda implements Function1 {
        ErrorConsumer() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((Throwable) o);
            return Unit.INSTANCE;
        }
        public final void invoke(Throwable throwable) {
            ((FileActionListener) PreviewPresenter.this.getView()).showError(throwable);
        }
    }

    /**
     * Unpacks the pipeline's Pair, whose first element is the media item list and whose second is
     * a Boolean. Both go to showItems with the first-page flag fixed when this consumer was built.
     */
    private class ResultConsumer extends Lambda implements Function1 {
        private final boolean isFirstPage;

        ResultConsumer(boolean isFirstPage) {
            super(1);
            this.isFirstPage = isFirstPage;
        }


        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object o) {
            show((Pair) o);
            return Unit.INSTANCE;

        }

        public final void show(Pair tn) {
            ((FileActionListener) PreviewPresenter.this.getView()).showItems((List)tn.getFirst(), isFirstPage, (Boolean) tn.getSecond());
        }
    }

    /**
     * Ignores both the result and the error and only hides progress. It is attached through
     * doOnEvent, so it runs once however the Single ends.
     */
    private class ErrorReset extends Lambda implements Function2 {
        ErrorReset() {
            super(2);
        }

        @Override // kotlin.jvm.functions.Function2
        public Object invoke(Object o, Object o2) {
            onEvent((Pair) o, (Throwable) o2);
            return Unit.INSTANCE;

        }

        public final void onEvent(Pair tn, Throwable th) {
            ((FileActionListener) PreviewPresenter.this.getView()).setProgressVisible(false);
        }
    }

    /**
     * Turns one raw page into the Pair that ResultConsumer shows. The order matters: fetchItems
     * must complete before anything is emitted, so the cache is filled before the view hears of
     * the page.
     */
    private class ListPipeline extends Lambda implements Function1 {
        private final int pageSize;

        ListPipeline(int pageSize) {
            super(1);
            this.pageSize = pageSize;
        }

        @Override
        public Object invoke(Object p1) {
            return g((List) p1);
        }

        public SingleSource g(final List list) {
            // The same predicate filters both the cache and the media list, so they hold the same
            // files. For example, a 20-entity page with 3 folders and 2 online-editable files
            // gives 15 cached records and 15 media items, while showItemsPage gets all 20 and,
            // with pageSize 20, the value true.
            final Function1 showPage = new ShowListCallback(PreviewPresenter.this, list, pageSize);
            final Function1 wrapResult = new PageResultWrapper(list, pageSize);
            // scheduleDirect posts showItemsPage as its own task on the observe scheduler instead
            // of running it in the stream, so it runs on that scheduler whatever thread the
            // repository used.
            return fetchItems((List) list).toSingle(() -> keepList(list))
                    .doOnSuccess(v -> getObserveScheduler().scheduleDirect(() -> runCallback(showPage, v)))
                    .flatMapObservable(v -> applyToSource(ToObservableList.INSTANCE, v))
                    .filter(v -> applyToBoolean(IsNonEditableFile.INSTANCE, v))
                    .map(v -> applyToMediaItem(EntityToMediaItem.INSTANCE, v))
                    .toList()
                    .map(v -> applyToSnapshot(wrapResult, v));
        }
    }
}
