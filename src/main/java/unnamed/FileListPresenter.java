package unnamed;

import java.util.List;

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
public final class FileListPresenter extends BaseFileActionsPresenter implements KoinComponent {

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
}
