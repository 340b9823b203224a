package unnamed;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import tr.com.sysabex.data.network.FolderCollectionEntity;
import tr.com.sysabex.data.ui.BaseSelectableItemVo;
import tr.com.sysabex.data.ui.FileActionVo;
import tr.com.sysabex.data.ui.SortItemVo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import tr.com.sysabex.data.UserSessionStorage;
import tr.com.sysabex.data.database.FileInfoDbo;
import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.network.FileInfoEntity;
import tr.com.sysabex.data.ui.FileInfoVo;
import tr.com.sysabex.data.ui.FileItemVo;
import tr.com.sysabex.data.ui.MediaItemVo;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;
import kotlin.Lazy;

/**
 * Presenter for the file list; dependencies come lazily from Koin, and the two schedulers are
 * picked by the "observe" and "io" qualifiers.
 */
public final class FileListPresenter extends BaseFileActionsPresenter implements KoinComponent, SelectionPresenter {

	private final Lazy stateStore$delegate;

	@Override
	public Koin getKoin() {
		return KoinComponent.DefaultImpls.getKoin(this);
	}

	public FileListPresenter() {
		KoinPlatformTools hub = KoinPlatformTools.INSTANCE;
		this.stateStore$delegate = LazyKt.a(hub.defaultLazyMode(), new StateStoreProvider(this, null, null));
	}

	private final FileSelectionPresenter getStateStore() {
		return (FileSelectionPresenter) this.stateStore$delegate.getValue();
	}

	private static final void invokeOnSuccess(Function1 block, Object o) {
		Intrinsics.g(block, "$tmp0");
		block.invoke(o);
	}

	private static final void invokeOnError(Function1 block, Object o) {
		Intrinsics.g(block, "$tmp0");
		block.invoke(o);
	}

	/**
	 * The list reloads its current page after a file action.
	 */
	@Override
	public void reload() {
		((FileListView) this.getViewState()).onItemsListed();
	}

	public final void showCreateNewFile() {
		// File creation is enabled only when the session lists the "CREATE_NEW_FILE" client
		// operation.
		boolean hasCreateNewFile = this.getSessionStorage().hasClientOperations("CREATE_NEW_FILE");
		((DeepLinkListener) this.getViewState()).onCreateNewDocumentFilePermission(hasCreateNewFile);
	}

	public final void loadMediaItem(String accountUuid, String uuid) {
		Intrinsics.g(accountUuid, "accountUuid");
		Intrinsics.g(uuid, "uuid");
		// The share lookup delivers its result on the observe scheduler, so the view callbacks
		// below run there.
		Single shares = this.getFileRepository().getPrivateShares(accountUuid, uuid).observeOn(this.getObserveScheduler());
		EventTarget view = this.getViewState();
		Intrinsics.f(view, "getViewState(...)");
		BaseListener listener = (BaseListener) view;
		// The view's loading state is tied to this request through ShowLoadingAction.
		Single sharesWithLoading = shares.compose(new ShowLoadingAction(listener));
		final class MediaItemLoader extends Lambda implements Function1 {
			MediaItemLoader() {
				super(1);
			}

			private static final MediaItemVo toMediaItem(FileInfoEntity fileInfoEntity) {
				Intrinsics.g(fileInfoEntity, "$fileInfoEntity");
				return (MediaItemVo) TypeMapper.convertTo(fileInfoEntity, MediaItemVo.class);
			}

			private static final void deliverMediaItem(Function1 block, Object o) {
				Intrinsics.g(block, "$tmp0");
				block.invoke(o);
			}

			private static final void deliverError(Function1 block, Object o) {
				Intrinsics.g(block, "$tmp0");
				block.invoke(o);
			}

			public final void onFileInfo(FileInfoEntity fileInfoEntity) {
				Intrinsics.g(fileInfoEntity, "fileInfoEntity");
				// Folders open as folders; other files open directly unless they are media,
				// documents or editable online, which take the store-and-map path.
				if (fileInfoEntity.isFolder()) {
					FileInfoVo folder = (FileInfoVo) TypeMapper.convertTo(fileInfoEntity, FileInfoVo.class);
					FileItemVo item = (FileItemVo) TypeMapper.convertTo(fileInfoEntity, FileItemVo.class);
					((DeepLinkListener) FileListPresenter.this.getViewState()).onFileOpened(folder, item);
				} else {
					FileUtils fileUtils = FileUtils.INSTANCE;
					if (!fileUtils.isMediaMime(fileInfoEntity.getContentType())
							&& !fileUtils.isDocument(fileInfoEntity.getContentType())
							&& !fileInfoEntity.isEditableOnline()) {
						FileItemVo item = (FileItemVo) TypeMapper.convertTo(fileInfoEntity, FileItemVo.class);
						FileInfoVo folder = (FileInfoVo) TypeMapper.convertTo(fileInfoEntity, FileInfoVo.class);
						((DeepLinkListener) FileListPresenter.this.getViewState()).onFileItemOpened(folder, item);
					} else {
						// Storing runs on the io scheduler, mapping to MediaItemVo follows, and
						// the result reaches the view on the observe scheduler.
						Single mediaItem = FileListPresenter.access$buildSaveAction(FileListPresenter.this, fileInfoEntity)
								.subscribeOn(FileListPresenter.access$getIoScheduler(FileListPresenter.this))
								.toSingle(() -> toMediaItem(fileInfoEntity))
								.observeOn(FileListPresenter.access$getObserveScheduler(FileListPresenter.this));
						Function1 opener = new MediaItemOpener(FileListPresenter.this);
						Consumer openConsumer = o -> deliverMediaItem(opener, o);
						Function1 errorHandler = new MediaItemErrorHandler(FileListPresenter.this);
						// Failures while storing or mapping reach the view's error display, the
						// same as load failures.
						mediaItem.subscribe(openConsumer, o -> deliverError(errorHandler, o));
					}
				}
			}

			@Override
			public Object invoke(Object p1) {
				this.onFileInfo((FileInfoEntity) p1);
				return Unit.INSTANCE;
			}
		}
		Function1 loader = new MediaItemLoader();
		Consumer onSuccess = o -> invokeOnSuccess(loader, o);
		final class LoadErrorHandler extends Lambda implements Function1 {
			LoadErrorHandler() {
				super(1);
			}

			@Override
			public Object invoke(Object p1) {
				this.invoke((Throwable) p1);
				return Unit.INSTANCE;
			}

			public final void invoke(Throwable it) {
				BaseListener errorView = (DeepLinkListener) FileListPresenter.this.getViewState();
				Intrinsics.d(it);
				errorView.showError(it);
			}
		}
		Function1 loadErrorHandler = new LoadErrorHandler();
		// Each call starts a new subscription, so every call yields its own result or error.
		sharesWithLoading.subscribe(onSuccess, o -> invokeOnError(loadErrorHandler, o));
	}

	public final void clearItems() {
		EventTarget view = this.getViewState();
		Intrinsics.f(view, "getViewState(...)");
		// No items, and the menu is not shown.
		((DeepLinkListener) view).onPopupItemsReady(null, false);
	}

	public final void hideProgress() {
		((DeepLinkListener) this.getViewState()).onItemNotFound(false);
	}

	public final void hideLoading() {
		EventTarget view = this.getViewState();
		Intrinsics.f(view, "getViewState(...)");
		// The linked item was not found: the screen says so.
		((DeepLinkListener) view).onItemNotFound(true);
	}

	public final void showItems(List items) {
		Intrinsics.g(items, "items");
		EventTarget view = this.getViewState();
		Intrinsics.f(view, "getViewState(...)");
		// The given items are shown in the menu.
		((DeepLinkListener) view).onPopupItemsReady(items, true);
	}

	private final Completable buildSaveAction(FileInfoEntity fileInfoEntity) {
		FileListPresenter presenter = this;
		// Nothing runs until the Completable is subscribed; only then is the store replaced.
		Completable saveAction = Completable.fromAction(() -> replaceFileInfo(presenter, fileInfoEntity));
		Intrinsics.f(saveAction, "fromAction(...)");
		return saveAction;
	}

	private static final void replaceFileInfo(FileListPresenter this$0, FileInfoEntity fileInfoEntity) {
		Intrinsics.g(this$0, "this$0");
		Intrinsics.g(fileInfoEntity, "$fileInfoEntity");
		// Clearing before inserting leaves the store holding exactly this one entry.
		this$0.getStateStore().clearSelection();
		FileInfoDbo fileInfoDbo = (FileInfoDbo) TypeMapper.convertTo(fileInfoEntity, FileInfoDbo.class);
		this$0.getStateStore().selectFiles(CollectionsKt.listOf(fileInfoDbo));
	}

	/**
	 * Static accessors used by the local loader class to reach the private getters and save
	 * action.
	 */
	public static final Scheduler access$getObserveScheduler(FileListPresenter presenter) {
		return presenter.getObserveScheduler();
	}

	public static final Scheduler access$getIoScheduler(FileListPresenter presenter) {
		return presenter.getIoScheduler();
	}

	public static final Completable access$buildSaveAction(FileListPresenter presenter, FileInfoEntity fileInfoEntity) {
		return presenter.buildSaveAction(fileInfoEntity);
	}

	//region File list

	/** Items a page of the folder listing holds. */
	private static final int PAGE_SIZE = 50;

	/** The running page request, so a new request or stopLoading can drop it. */
	private Disposable loadDisposable;

	/**
	 * The list's stored sort and arrangement for its action are handed to the view, which sets up
	 * its adapters and, the sort being new, asks for the first page.
	 */
	public final void attach(int action) {
		UserSessionStorage s = getSessionStorage();
		int sortType = action == 9 ? s.getMyDiskFilesSort() : action == 8 ? s.getSharedAreaFilesSort()
				: action == 6 ? s.getSharedWithMeFilesSort() : action == 7 ? s.getSharedByMeFilesSort()
				: action == 5 ? s.getTrashBinFilesSort() : action == 12 ? s.getFavoriteFilesSort()
				: action == 15 ? s.getLabelsFilesSort() : SortTypeMapper.INSTANCE.toSortMenuId(2);
		int arrangement = action == 9 ? s.getMyDiskFilesArrangement() : action == 8 ? s.getSharedAreaFilesArrangement()
				: action == 6 ? s.getSharedWithMeFilesArrangement() : action == 7 ? s.getSharedByMeFilesArrangement()
				: action == 5 ? s.getTrashBinFilesArrangement() : action == 12 ? s.getFavoriteFilesArrangement()
				: action == 15 ? s.getLabelsFilesArrangement() : action == 11 ? s.getSearchFilesArrangement()
				: action == 13 ? s.getRecentFilesArrangement() : 0;
		((FileListView) this.getViewState()).onViewSettingsChanged(sortType, arrangement);
	}

	/**
	 * Loads a page of the list from its action's source (the folder, shared with me or by me,
	 * favourites, recents, the picked label, the search's matches, the trash bin) with the vo's sort.
	 * A refresh lists the first page; a reload (goToLastScrollingPosition) lists again every page
	 * loaded so far and replaces them in place; otherwise the next page follows the old list.
	 */
	public final void loadItems(List oldList, FileActionVo fileActionVo, int spanCount, boolean isRefresh, boolean goToLastScrollingPosition) {
		if (fileActionVo.getAction() == 10 && fileActionVo.getCurrentFolderUuid() == null) {
			// A linked file (no folder): the page shows the file alone (DeepLinkFileInfoFragment.onItemsListed)
			((FileListView) this.getViewState()).onItemsListed();
			return;
		}
		int dataItems = 0;
		for (Object item : oldList) {
			if (((BaseSelectableItemVo) item).isDataItem()) {
				dataItems++;
			}
		}
		final boolean firstPage = isRefresh || goToLastScrollingPosition || dataItems == 0;
		int loadedPages = Math.max(1, (dataItems + PAGE_SIZE - 1) / PAGE_SIZE);
		final int pageSize = firstPage && !isRefresh ? loadedPages * PAGE_SIZE : PAGE_SIZE;
		final int page = firstPage ? 0 : dataItems / PAGE_SIZE;
		DisposableExtensions.disposeQuietly(loadDisposable);
		FileListPresenterView view = (FileListPresenterView) this.getViewState();
		loadDisposable = Single.defer(() -> buildPage(oldList, fileActionVo, firstPage, page, pageSize))
				.subscribeOn(getIoScheduler())
				.observeOn(getObserveScheduler())
				.flatMapCompletable(completable -> (Completable) completable)
				.doOnSubscribe(d -> view.setProgressVisible(true))
				.doFinally(() -> view.setProgressVisible(false))
				.subscribe(() -> { }, view::showError);
	}

	/** Whether a page request is still running. */
	public final boolean isLoading() {
		return loadDisposable != null && !loadDisposable.isDisposed();
	}

	/** The page of the list's source, mapped to the completable that hands the list to the view. */
	private Single<Completable> buildPage(List oldList, FileActionVo vo, boolean firstPage, int page, int pageSize) {
		int sortType = vo.getSortTypeVo().getSortType();
		String field = SortTypeMapper.getSortField(sortType);
		String order = SortTypeMapper.getSortOrder(sortType);
		String accountUuid = vo.getAccountUuid() != null ? vo.getAccountUuid() : getSessionStorage().getAccountUuid();
		String folderUuid = vo.isRoot(vo) ? null : vo.getCurrentFolderUuid();
		Ref.IntRef offset = new Ref.IntRef();
		offset.element = pageSize;
		FileRepository repository = getFileRepository();
		int action = vo.getAction();
		if (action == 11) {
			return repository.searchFiles(SearchRequestFactory.toSearchRequest(vo.getSearchParameters(), page, pageSize))
					.map(response -> Completable.fromAction(() -> ((FileListPresenterView) getViewState())
									.onSelectionCountChanged(response.getItemsCount().getAllFiles()))
							.subscribeOn(getObserveScheduler())
							.andThen(new SearchResponseMapper(pageSize, offset, this, oldList, firstPage, vo).toSearchPage(response)));
		}
		if (folderUuid == null && (action == 12 || action == 13 || action == 15)) {
			Single<List<FileInfoEntity>> list = action == 12 ? repository.listNamedFiles(accountUuid, field, order, page, pageSize, false)
					: action == 13 ? repository.listRecentFiles(accountUuid, page, pageSize, false)
					: repository.listFilesByType(page, pageSize, field, order, getSessionStorage().getLabelFilteringType().getUuid());
			return list.map(files -> Completable.wrap(new ListPageMapper(pageSize, offset, this, oldList, firstPage, vo).toListPage(files)));
		}
		Single<FolderCollectionEntity> folder = action == 5 ? repository.listTrashedFiles(accountUuid, folderUuid, field, order, page, pageSize)
				: folderUuid == null && action == 6 ? repository.listStarred(page, pageSize, field, order, false)
				: folderUuid == null && action == 7 ? repository.listFavorites(page, pageSize, field, order, false)
				: repository.listSharedFiles(accountUuid, folderUuid, field, order, page, pageSize, false, false);
		return folder.map(collection -> new FolderCollectionSliceMapper(pageSize, pageSize, this, oldList, firstPage, vo).invoke(collection));
	}

	/**
	 * Hands the view its list: on a first page (or a reload) the list's header rows, a new-folder
	 * row being typed and the page; otherwise the old list and the page after it.
	 */
	public final Completable createPage(List items, List page, boolean isFirstPage, FileActionVo action, boolean hasMore, boolean fromCache, boolean fromStart) {
		return Completable.fromAction(() -> {
			List pageItems = new ArrayList<>();
			for (Object entity : page) {
				pageItems.add(TypeMapper.convertTo(entity, FileItemVo.class));
			}
			List newList;
			if (isFirstPage) {
				newList = (List) new SortItemsBuilder(true, false, action.getAction(), action, this, items).invoke(pageItems);
			} else {
				newList = new ArrayList<>(items);
				newList.addAll(pageItems);
			}
			((FileListPresenterView) getViewState()).showFiles(newList, isFirstPage, hasMore, fromCache);
		}).subscribeOn(getObserveScheduler());
	}

	public static Completable createPage(FileListPresenter presenter, List items, List page, boolean isFirstPage, FileActionVo action, boolean hasMore, boolean fromCache, boolean fromStart) {
		return presenter.createPage(items, page, isFirstPage, action, hasMore, fromCache, fromStart);
	}

	/**
	 * The folder's path (the server lists it from the disk's root to the folder) goes to the view
	 * nearest first, with the folder's own entry, whose name and permissions the list takes.
	 */
	public final Completable updateFolderItemsFor(FolderCollectionEntity collection) {
		return Completable.fromAction(() -> {
			List<FileInfoEntity> path = collection.getParentFolderList();
			if (path == null || path.isEmpty()) return;
			List<FileActionVo> parents = new ArrayList<>();
			for (FileInfoEntity entity : path) {
				parents.add(0, FileActionConverter.INSTANCE.invoke(entity));
			}
			FileListView view = (FileListView) getViewState();
			view.onParentFoldersLoaded(parents);
			FileInfoEntity current = path.get(path.size() - 1);
			if (!"00000000-0000-0000-0000-000000000000".equals(current.getUuid())) {
				view.onFolderInfoLoaded(TypeMapper.convertTo(current, FileInfoVo.class));
			}
		}).subscribeOn(getObserveScheduler());
	}

	public static Completable updateFolderItemsFor(FileListPresenter presenter, FolderCollectionEntity collection) {
		return presenter.updateFolderItemsFor(collection);
	}

	/** Loads the folder again from its first page. */
	public final void reloadItems(FileActionVo fileActionVo, List items, int spanCount) {
		loadItems(items, fileActionVo, spanCount, true, true);
	}

	public final void stopLoading() {
		DisposableExtensions.disposeQuietly(loadDisposable);
		((FileListPresenterView) this.getViewState()).setProgressVisible(false);
	}

	/** The running diff: a newer list drops it, as both were compared with the same shown list. */
	private Disposable diffDisposable;

	/** Compares the lists off the main thread; the view applies the result. */
	public final void calculateDiff(List oldList, List newList) {
		List oldItems = new ArrayList<>(oldList);
		DisposableExtensions.disposeQuietly(diffDisposable);
		diffDisposable = Single.fromCallable(() -> DiffUtil.calculateDiff(new DiffUtil.Callback() {
					@Override
					public int getOldListSize() {
						return oldItems.size();
					}

					@Override
					public int getNewListSize() {
						return newList.size();
					}

					@Override
					public boolean areItemsTheSame(int oldPosition, int newPosition) {
						BaseSelectableItemVo oldItem = (BaseSelectableItemVo) oldItems.get(oldPosition);
						BaseSelectableItemVo newItem = (BaseSelectableItemVo) newList.get(newPosition);
						return oldItem.getType() == newItem.getType() && Intrinsics.areEqual(oldItem.getUuid(), newItem.getUuid());
					}

					@Override
					public boolean areContentsTheSame(int oldPosition, int newPosition) {
						return oldItems.get(oldPosition) == newList.get(newPosition);
					}
				}))
				.subscribeOn(getIoScheduler())
				.observeOn(getObserveScheduler())
				.subscribe(result -> ((FileListView) this.getViewState()).onListDiffCalculated(result, newList),
						throwable -> ((FileListView) this.getViewState()).showError(throwable));
	}

	/** Drops the given items from the list (by uuid) and lets the view apply the change. */
	public final void removeItems(List removed, List items, boolean hasMore) {
		List<String> uuids = new ArrayList<>();
		for (Object item : removed) {
			uuids.add(((tr.com.sysabex.data.ui.BaseFileItemVo) item).getUuid());
		}
		List newList = new ArrayList<>();
		for (Object item : items) {
			if (!uuids.contains(((BaseSelectableItemVo) item).getUuid())) {
				newList.add(item);
			}
		}
		calculateDiff(items, newList);
	}

	/** The sort choice is kept for the list's action, so attach reads it back. */
	public final void changeSortType(int sortType, int action) {
		UserSessionStorage s = getSessionStorage();
		if (action == 9) s.setMyDiskFilesSort(sortType);
		else if (action == 8) s.setSharedAreaFilesSort(sortType);
		else if (action == 6) s.setSharedWithMeFilesSort(sortType);
		else if (action == 7) s.setSharedByMeFilesSort(sortType);
		else if (action == 5) s.setTrashBinFilesSort(sortType);
		else if (action == 12) s.setFavoriteFilesSort(sortType);
		else if (action == 15) s.setLabelsFilesSort(sortType);
		((FileListView) this.getViewState()).onSortTypeChanged(sortType);
	}

	/** The arrangement is kept for the list's action, so attach reads it back. */
	public final void changeArrangement(int arrangement, int action, List items) {
		UserSessionStorage s = getSessionStorage();
		if (action == 9) s.setMyDiskFilesArrangement(arrangement);
		else if (action == 8) s.setSharedAreaFilesArrangement(arrangement);
		else if (action == 6) s.setSharedWithMeFilesArrangement(arrangement);
		else if (action == 7) s.setSharedByMeFilesArrangement(arrangement);
		else if (action == 5) s.setTrashBinFilesArrangement(arrangement);
		else if (action == 12) s.setFavoriteFilesArrangement(arrangement);
		else if (action == 15) s.setLabelsFilesArrangement(arrangement);
		else if (action == 11) s.setSearchFilesArrangement(arrangement);
		else if (action == 13) s.setRecentFilesArrangement(arrangement);
		((FileListView) this.getViewState()).onArrangementChanged(arrangement);
	}

	public final void selectSortItem(SortItemVo sortItemVo) {
		((FileListView) this.getViewState()).showSortMenu(sortItemVo, true);
	}

	public final void onSortPopupDismissed() {
		((FileListView) this.getViewState()).showSortMenu(null, false);
	}

	public final void setNewFolderMode(boolean enabled) {
		((FileListView) this.getViewState()).onNewFolderModeChanged(enabled);
	}

	/** Drops the moved items (by uuid) from the list the view shows. */
	public final void removeMovedItems(List items, boolean hasMore, List movedUuids) {
		List newList = new ArrayList<>();
		for (Object item : items) {
			if (!movedUuids.contains(((BaseSelectableItemVo) item).getUuid())) {
				newList.add(item);
			}
		}
		calculateDiff(items, newList);
	}

	/** A file of the open folder changed on the server: the folder is listed again. */
	public final void onCurrentFolderChanged(String accountUuid, String folderUuid, String fileUuid) {
		((FileListView) this.getViewState()).onItemsListed();
	}

	/** A shared link of a listed item went away: the list is listed again. */
	public final void onPrivateShareLinkDeleted() {
		((FileListView) this.getViewState()).onItemsListed();
	}

	/** The labels dialog closed, so the view's labels state is reset. */
	public final void onLabelsDialogDismissed() {
		((LabelsView) this.getViewState()).showLabelsDialog(null, null, false);
	}

	/** Pages the preview loaded are appended to the list, which then shows whether more follow. */
	public final void reloadFolder(FileActionVo fileActionVo, List items, List newItems, boolean hasNextPage) {
		List newList = new ArrayList<>(items);
		newList.addAll(newItems);
		((FileListPresenterView) this.getViewState()).showFiles(newList, false, hasNextPage, false);
	}

	//region Selection, thumbnails and folder actions

	private boolean selectionMode;
	private boolean dragMode;
	private boolean skeletonVisible;

	/** Ids whose thumbnails were asked for already, so a list that comes back is not asked again. */
	private final java.util.Set<Long> requestedThumbnails = new java.util.HashSet<>();

	@Override
	public void startSelection(boolean enable) {
		this.selectionMode = enable;
		((FileListView) getViewState()).setActionMode(enable);
	}

	@Override
	public void setDragMode(boolean enable) {
		this.dragMode = enable;
	}

	/** Whether a skeleton is on screen; a sync lists the whole first page either way, which takes it down. */
	public final void setSkeletonVisible(boolean visible) {
		this.skeletonVisible = visible;
	}

	/** The account's usage is loaded again for a view that shows it. */
	@Override
	public void refreshUsage() {
		if (!(getViewState() instanceof UsageListener)) return;
		UsageListener view = (UsageListener) getViewState();
		AccountRepository repository = (AccountRepository) getKoin().getScopeRegistry().getRootScope()
				.get(KReflection.createKotlinClass(AccountRepository.class), null, null);
		repository.getUserAccount(getSessionStorage().getCompanyUuid(), getSessionStorage().getAccountUuid())
				.map(entity -> (tr.com.sysabex.data.ui.BaseUsageVo) UsageMapper.INSTANCE.invoke(entity))
				.observeOn(getObserveScheduler())
				.subscribe(view::onUsageLoaded, view::showError);
	}

	/** A leaving view drops the running page request. */
	public final void onViewPaused() {
		stopLoading();
	}

	/** The open folder's first page is listed again (a list shown again after back shows its skeleton until then). */
	public final void syncItems(FileActionVo fileActionVo, List items, int spanCount, boolean goToLastScrollingPosition) {
		loadItems(items, fileActionVo, spanCount, true, goToLastScrollingPosition);
	}

	/** Thumbnails are asked for, per account, for the files that have none and were not asked yet. */
	public final void loadThumbnails(List items) {
		java.util.Map<String, List<String>> uuidsByAccount = new java.util.HashMap<>();
		for (Object o : items) {
			if (!(o instanceof FileItemVo)) continue;
			FileItemVo item = (FileItemVo) o;
			if (item.getThumbnail() != null || item.getUuid() == null || !requestedThumbnails.add(item.getId())) continue;
			uuidsByAccount.computeIfAbsent(item.getAccountUuid(), k -> new ArrayList<>()).add(item.getUuid());
		}
		if (uuidsByAccount.isEmpty()) return;
		List<tr.com.sysabex.data.network.ThumbnailsRequestEntity> requests = new ArrayList<>();
		for (java.util.Map.Entry<String, List<String>> e : uuidsByAccount.entrySet()) {
			requests.add(new tr.com.sysabex.data.network.ThumbnailsRequestEntity(e.getKey(), e.getValue()));
		}
		FileListPresenterView view = (FileListPresenterView) getViewState();
		getFileRepository().deleteItems(requests)
				.map(responses -> {
					List<tr.com.sysabex.data.ui.ThumbnailVo> thumbnails = new ArrayList<>();
					for (tr.com.sysabex.data.network.ThumbnailsResponseEntity r : responses) {
						if (!r.hasThumbnails()) continue;
						thumbnails.add(new tr.com.sysabex.data.ui.ThumbnailVo(r.getId(), r.getThumbnails().getThumbnailSmall(),
								r.getThumbnails().getThumbnailMedium(), r.getThumbnails().getThumbnailLarge(), null));
					}
					return thumbnails;
				})
				.observeOn(getObserveScheduler())
				.subscribe(view::onThumbnailsLoaded, view::showError);
	}

	private static List<tr.com.sysabex.data.network.MoveAndCopyFileEntity> toMoveEntities(List items) {
		List<tr.com.sysabex.data.network.MoveAndCopyFileEntity> entities = new ArrayList<>();
		for (Object o : items) {
			BaseSelectableItemVo item = (BaseSelectableItemVo) o;
			entities.add(new tr.com.sysabex.data.network.MoveAndCopyFileEntity(item.getAccountUuid(), item.getUuid(), item.getName()));
		}
		return entities;
	}

	/** The selected items are moved into the folder they were dropped on; the list is listed again. */
	public final void moveToFolder(List selectedItems, BaseSelectableItemVo targetFolder) {
		FileListPresenterView view = (FileListPresenterView) getViewState();
		getFileRepository().moveFiles(new tr.com.sysabex.data.network.MoveAndCopyFilesCollectionEntity(
						targetFolder.getAccountUuid(), targetFolder.getUuid(), toMoveEntities(selectedItems)))
				.observeOn(getObserveScheduler())
				.subscribe(view::onItemsListed, view::showError);
	}

	/** A copy of the item is made in its own folder; the list is listed again. */
	public final void makeCopy(tr.com.sysabex.data.ui.BaseFileItemVo item) {
		FileListPresenterView view = (FileListPresenterView) getViewState();
		List single = new ArrayList<>();
		single.add(item);
		getFileRepository().copyFiles(new tr.com.sysabex.data.network.MoveAndCopyFilesCollectionEntity(
						item.getAccountUuid(), item.getParent(), toMoveEntities(single)))
				.observeOn(getObserveScheduler())
				.subscribe(task -> view.onItemsListed(), view::showError);
	}

	/** The folder item is opened as the list's folder. */
	public final void openFolder(String accountUuid, String uuid, int folderTypeId) {
		FileActionVo vo = new FileActionVo();
		vo.setAccountUuid(accountUuid);
		vo.setCurrentFolderUuid(uuid);
		vo.setAction(folderTypeId);
		((FileListPresenterView) getViewState()).onOpenFolderRequested(vo);
	}

	/** The folder that holds the item is opened; the item's info names it. */
	public final void openParentFolder(String accountUuid, String uuid, int folderTypeId) {
		FileListPresenterView view = (FileListPresenterView) getViewState();
		getFileRepository().getItem(accountUuid, uuid)
				.observeOn(getObserveScheduler())
				.subscribe(info -> openFolder(accountUuid, ((FileInfoEntity) info).getParentFileUuid(), folderTypeId), view::showError);
	}

	/**
	 * The account's labels are loaded for the labels dialog of the items; none gives its own dialog. A label that
	 * all the items carry starts checked, one that only some carry starts partly checked.
	 */
	public final void loadLabels(List fileItems) {
		FileListPresenterView view = (FileListPresenterView) getViewState();
		getFileRepository().fetchRoot()
				.observeOn(getObserveScheduler())
				.subscribe(fetched -> {
					List<tr.com.sysabex.data.network.LabelTypeEntity> labels = (List<tr.com.sysabex.data.network.LabelTypeEntity>) fetched;
					if (labels.isEmpty()) {
						view.showNoLabelsDialog();
						return;
					}
					List<tr.com.sysabex.data.ui.LabelItemVo> items = new ArrayList<>();
					for (tr.com.sysabex.data.network.LabelTypeEntity label : labels) {
						tr.com.sysabex.data.ui.LabelItemVo item = TypeMapper.convertTo(label, tr.com.sysabex.data.ui.LabelItemVo.class);
						int carrying = 0;
						for (Object file : fileItems) {
							for (tr.com.sysabex.data.ui.LabelTypeVo type : ((tr.com.sysabex.data.ui.BaseFileItemVo) file).getLabelTypes()) {
								if (label.getUuid().equals(type.getUuid())) carrying++;
							}
						}
						item.setSelectionState(carrying == 0 ? LabelSelection.UNSELECTED : carrying == fileItems.size() ? LabelSelection.SELECTED : LabelSelection.INDETERMINATE);
						items.add(item);
					}
					view.showLabelsDialog(fileItems, items, true);
				}, view::showError);
	}

	//endregion

	//endregion File list
}
