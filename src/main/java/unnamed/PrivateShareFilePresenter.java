/*
 * Drives the access-list screen of a shared file. Each public method either asks the view for a
 * confirmation state directly, or starts one repository call as an RxJava Completable or Single
 * and subscribes to it on the spot. Results reach the view through onAccessListLoaded,
 * onRemoveSuccess or onRoleChanged, and errors reach showError. The repository and widget loader
 * are pulled lazily from Koin's root scope, so neither is looked up until a method first needs it.
 * The methods share no state beyond these two lazy fields, so they can be called in any order.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.network.SharedFileAccessEntity;
import tr.com.sysabex.data.ui.PrivateShareFileAccessItemVo;
import tr.com.sysabex.ui.widget.FavoritesWidgetLoader;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;
import kotlin.Lazy;

/**
 * Presenter for the access list of a privately shared file. Every result and error goes to the
 * view state, cast to FileAccessView.
 */
public final class PrivateShareFilePresenter extends BaseKoinPresenter {
    /**
     * Kotlin Lazy that resolves FileRepository on its first getValue; read it only through
     * getFileRepository, which does the cast.
     */
    private final Lazy fileRepository;
    /**
     * Same lazy pattern for the widget loader, which only removeAccess uses and only when it is
     * asked to refresh the widget.
     */
    private final Lazy widgetLoader;

    public PrivateShareFilePresenter() {
        KoinPlatformTools platformTools = KoinPlatformTools.INSTANCE;
        // Each lambda asks the Koin root scope for its type with no qualifier and no parameters,
        // so it gets the unqualified binding registered there, such as the FileRepository
        // singleton that ServiceModule declares.
        this.fileRepository = LazyKt.lazy(platformTools.defaultLazyMode(), new Function0<FileRepository>() {

            @Override
            public final FileRepository invoke() {
                return (FileRepository) PrivateShareFilePresenter.this.getKoin().getScopeRegistry().getRootScope()
                        .get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null);
            }
        });
        this.widgetLoader = LazyKt.lazy(platformTools.defaultLazyMode(), new Function0<FavoritesWidgetLoader>() {

            @Override
            public final FavoritesWidgetLoader invoke() {
                return (FavoritesWidgetLoader) PrivateShareFilePresenter.this.getKoin().getScopeRegistry().getRootScope()
                        .get(Reflection.getOrCreateKotlinClass(FavoritesWidgetLoader.class), null, null);
            }
        });
    }

    private final FavoritesWidgetLoader getWidgetLoader() {
        return (FavoritesWidgetLoader) this.widgetLoader.getValue();
    }

    private final FileRepository getFileRepository() {
        return (FileRepository) this.fileRepository.getValue();
    }

    public final void removeAccess(String fileAccountUuid, String fileUuid, long accessId, String accessItemId,
            boolean refreshWidget) {
        // The repository call is fetchFileVersion with the access id; nothing runs until subscribe
        // at the end of the method.
        Completable completable = getFileRepository().fetchFileVersion(fileAccountUuid, fileUuid, accessId);
        FileAccessView view = (FileAccessView) getViewState();
        // compose applies a transformer built from the view to the Completable before the error
        // hook and the subscriber are attached.
        Completable withLoading = completable.compose(new ViewStateSubscribeAction(view));
        Function1<Throwable, Unit> onRemoveFailed = new Function1<Throwable, Unit>() {

            @Override
            public final Unit invoke(Throwable it) {
                ((FileAccessView) PrivateShareFilePresenter.this.getViewState()).onRemoveFailure();
                return Unit.INSTANCE;
            }
        };
        // doOnError runs before the subscriber's error callback, so a failed removal calls
        // onRemoveFailure and then showError with the same Throwable.
        Completable withErrorCallback = withLoading.doOnError(error -> onRemoveFailed.invoke(error));
        // On success the view gets back the accessItemId passed in, which is never sent to the
        // repository; the widget reload runs only when refreshWidget is true.
        Action onRemoved = () -> {
            ((FileAccessView) getViewState()).onRemoveSuccess(accessItemId);
            if (refreshWidget) {
                getWidgetLoader().startLoad();
            }
        };
        Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {

            @Override
            public final Unit invoke(Throwable it) {
                FileAccessView accessView = (FileAccessView) PrivateShareFilePresenter.this.getViewState();
                accessView.showError(it);
                return Unit.INSTANCE;
            }
        };
        withErrorCallback.subscribe(onRemoved, error -> onError.invoke(error));
    }

    /**
     * Asks for the confirmation with no item and false, whereas showAccessItem passes the chosen
     * item and true.
     */
    public final void showEmptyAccessItem() {
        ((FileAccessView) getViewState()).showRemoveConfirmation(null, false);
    }

    /**
     * fileUuid and fileContentType are copied onto every item, because the mapped items otherwise lack
     * them. isRefresh is passed to the view unchanged.
     */
    public final void loadAccessList(String fileAccountUuid, String fileUuid, String fileContentType, String userAccountUuid,
            String userType, boolean isRefresh) {
        // shareFileWithUser yields a Single of a raw List of SharedFileAccessEntity; the steps
        // below flatten it, map it, fill in file fields and gather it again.
        Single accessSingle = getFileRepository().shareFileWithUser(fileAccountUuid, fileUuid, userAccountUuid, userType);
        FileAccessView view = (FileAccessView) getViewState();
        Single withLoading = accessSingle.compose(new ShowLoadingAction(view));
        Function1<List, ObservableSource> toEntities = new Function1<List, ObservableSource>() {

            @Override
            public final ObservableSource invoke(List list) {
                return Observable.fromIterable(list);
            }
        };
        // flatMapObservable turns the list into one emission per entity so each one can be mapped
        // on its own; an empty list produces no emissions.
        Observable entities = withLoading.flatMapObservable(o -> toEntities.invoke((List) o));
        Function1<SharedFileAccessEntity, PrivateShareFileAccessItemVo> toItemVo = new Function1<SharedFileAccessEntity, PrivateShareFileAccessItemVo>() {

            @Override
            public final PrivateShareFileAccessItemVo invoke(SharedFileAccessEntity entity) {
                // TypeMapper.convertTo builds each view object from its entity.
                return (PrivateShareFileAccessItemVo) TypeMapper.convertTo(entity, PrivateShareFileAccessItemVo.class);
            }
        };
        Observable items = entities.map(o -> toItemVo.invoke((SharedFileAccessEntity) o));
        Function1<PrivateShareFileAccessItemVo, Unit> fillFileInfo = new Function1<PrivateShareFileAccessItemVo, Unit>() {

            @Override
            public final Unit invoke(PrivateShareFileAccessItemVo vo) {
                vo.setFileUuid(fileUuid);
                vo.setFileContentType(fileContentType);
                return Unit.INSTANCE;
            }
        };
        // toList gathers the items in emission order and still emits when nothing came through, so
        // an empty access list reaches the view as an empty list rather than as no call at all.
        // Example: three entities give a list of three items, each carrying the same fileUuid and
        // fileContentType.
        Single itemList = items.doOnNext(o -> fillFileInfo.invoke((PrivateShareFileAccessItemVo) o)).toList();
        Function1<List, Unit> onListLoaded = new Function1<List, Unit>() {

            @Override
            public final Unit invoke(List list) {
                FileAccessView accessView = (FileAccessView) PrivateShareFilePresenter.this.getViewState();
                accessView.onAccessListLoaded(list, isRefresh);
                return Unit.INSTANCE;
            }
        };
        Consumer onLoaded = o -> onListLoaded.invoke((List) o);
        Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {

            @Override
            public final Unit invoke(Throwable it) {
                FileAccessView accessView = (FileAccessView) PrivateShareFilePresenter.this.getViewState();
                accessView.showError(it);
                return Unit.INSTANCE;
            }
        };
        // A failure anywhere in the chain, from the repository call through mapping, ends in
        // showError and skips onAccessListLoaded.
        itemList.subscribe(onLoaded, o -> onError.invoke((Throwable) o));
    }

    public final void showAccessItem(PrivateShareFileAccessItemVo item) {
        ((FileAccessView) getViewState()).showRemoveConfirmation(item, true);
    }

    public final void updateRole(String fileAccountUuid, String fileUuid, long accessId, String newRole) {
        // Sends the new role with the access id. On success the view receives the same newRole
        // string that was passed in, not a value read back from the server.
        Completable completable = getFileRepository().updateFileRole(fileAccountUuid, fileUuid, accessId, newRole);
        FileAccessView view = (FileAccessView) getViewState();
        Completable withLoading = completable.compose(new ViewStateSubscribeAction(view));
        Action onRoleUpdated = () -> ((FileAccessView) getViewState()).onRoleChanged(newRole);
        Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {

            @Override
            public final Unit invoke(Throwable it) {
                FileAccessView accessView = (FileAccessView) PrivateShareFilePresenter.this.getViewState();
                accessView.showError(it);
                return Unit.INSTANCE;
            }
        };
        withLoading.subscribe(onRoleUpdated, error -> onError.invoke(error));
    }
}
