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
	 * Loads the next page of the folder (or the first, on a refresh or an empty list) with the
	 * vo's sort, and hands the list to the view: a sort row and the files on the first page, the
	 * old list and the new files after it.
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
		final boolean firstPage = isRefresh || dataItems == 0;
		final int page = firstPage ? 0 : dataItems / PAGE_SIZE;
		int sortType = fileActionVo.getSortTypeVo().getSortType();
		String field = SortTypeMapper.getSortField(sortType);
		String order = SortTypeMapper.getSortOrder(sortType);
		String accountUuid = fileActionVo.getAccountUuid() != null ? fileActionVo.getAccountUuid() : getSessionStorage().getAccountUuid();
		String folderUuid = fileActionVo.getCurrentFolderUuid();
		DisposableExtensions.disposeQuietly(loadDisposable);
		FileListPresenterView view = (FileListPresenterView) this.getViewState();
		loadDisposable = Single.fromCallable(() -> (FolderCollectionEntity) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
						(scope, continuation) -> getFileRepository().listFolderEntries(accountUuid, folderUuid, field, order, page, PAGE_SIZE, false, continuation)))
				.map(collection -> {
					List<FileInfoEntity> entities = collection.getFileList() != null ? collection.getFileList() : new ArrayList<>();
					List newList = new ArrayList<>();
					if (firstPage) {
						newList.add(new SortItemVo(fileActionVo.getSortTypeVo(), null));
					} else {
						newList.addAll(oldList);
					}
					for (FileInfoEntity entity : entities) {
						newList.add(TypeMapper.convertTo(entity, FileItemVo.class));
					}
					return new Object[]{newList, entities.size() == PAGE_SIZE};
				})
				.subscribeOn(getIoScheduler())
				.observeOn(getObserveScheduler())
				.doOnSubscribe(d -> view.setProgressVisible(true))
				.doFinally(() -> view.setProgressVisible(false))
				.subscribe(result -> view.showFiles((List) ((Object[]) result)[0], firstPage, (Boolean) ((Object[]) result)[1], false), view::showError);
	}

	/** Loads the folder again from its first page. */
	public final void reloadItems(FileActionVo fileActionVo, List items, int spanCount) {
		loadItems(items, fileActionVo, spanCount, true, true);
	}

	public final void stopLoading() {
		DisposableExtensions.disposeQuietly(loadDisposable);
		((FileListPresenterView) this.getViewState()).setProgressVisible(false);
	}

	/** Compares the lists off the main thread; the view applies the result. */
	public final void calculateDiff(List oldList, List newList) {
		List oldItems = new ArrayList<>(oldList);
		Single.fromCallable(() -> DiffUtil.calculateDiff(new DiffUtil.Callback() {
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

	public final void changeSortType(int sortType, int action) {
		((FileListView) this.getViewState()).onSortTypeChanged(sortType);
	}

	public final void changeArrangement(int arrangement, int action, List items) {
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
