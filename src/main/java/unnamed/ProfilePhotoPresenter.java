/*
 * Presenter for a profile screen that drives ProfileView through RxJava chains. loadProfile maps
 * account details into a ProfileVo and then adds quota figures from a second request through
 * loadQuotaIntoProfile. uploadProfilePhoto resolves the picked Uri to a File, uploads it, records
 * the returned photo in the session, and feeds the response through the same quota step.
 * deleteProfilePhoto clears the stored photo once the delete completes. The four dependencies are
 * Koin lookups wrapped in Lazy, so none is resolved until a method first needs it.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.UserSessionStorage;
import tr.com.sysabex.data.network.AccountInfoEntity;
import tr.com.sysabex.data.ui.ProfileVo;
import tr.com.sysabex.exceptions.ChangeProfilePhotoException;
import tr.com.sysabex.ui.widget.FavoritesWidgetLoader;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Lazy;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.Completable;

public final class ProfilePhotoPresenter extends BaseFragment3 implements KoinComponent {

    /**
     * AccountRepository from RepositoryResolver; it issues the account, quota, upload and delete
     * requests.
     */
    private final Lazy repository;

    /**
     * UserSessionStorage that supplies the company and account UUIDs and holds the profile photo
     * value that upload and delete update.
     */
    private final Lazy sessionStorage;

    /**
     * TempFileManager that resolveFile uses to obtain the File that gets uploaded.
     */
    private final Lazy fileHelper;

    /**
     * FavoritesWidgetLoader whose startLoad() runs after a successful upload or delete.
     */
    private final Lazy progressWidget;

    public ProfilePhotoPresenter() {
        KoinPlatformTools platform = KoinPlatformTools.INSTANCE;
        // Each field holds the object its resolver looks up through this presenter's getKoin()
        // container. The getters below cast getValue() to the concrete type.
        repository = LazyKt.lazy(platform.defaultLazyMode(), new RepositoryResolver(this, null, null));
        sessionStorage = LazyKt.lazy(platform.defaultLazyMode(), new SessionStorageResolver(this, null, null));
        fileHelper = LazyKt.lazy(platform.defaultLazyMode(), new FileHelperResolver(this, null, null));
        progressWidget = LazyKt.lazy(platform.defaultLazyMode(), new WidgetResolver(this, null, null));
    }

    /**
     * Static access to the private loadQuotaIntoProfile for the anonymous Function1 objects in
     * loadProfile and uploadProfilePhoto.
     */
    public static final Single buildProfileUpdate(ProfilePhotoPresenter p, ProfileVo vo) {
        return p.loadQuotaIntoProfile(vo);
    }

    public static final FavoritesWidgetLoader getProgressWidgetOf(ProfilePhotoPresenter p) {
        return p.getProgressWidget();
    }

    public static final UserSessionStorage getSessionStorageOf(ProfilePhotoPresenter p) {
        return p.getSessionStorage();
    }

    /**
     * Requests quota data for the session's company and account and lets QuotaMapper write it into
     * profile. The result emits that same ProfileVo instance, now carrying used, total and
     * unlimited-storage values. The request's item must be an AccountQuotaInfoEntity, because
     * QuotaMapper casts to it.
     */
    private final Single loadQuotaIntoProfile(ProfileVo profile) {
        Single accountInfo =
                getRepository().getUserAccount(getSessionStorage().getCompanyUuid(),
                        getSessionStorage().getAccountUuid());
        Function1 quotaMapper = new QuotaMapper(profile);
        Single mapped = accountInfo.map(value -> invokeMapper(quotaMapper, value));
        Intrinsics.checkNotNullExpressionValue(mapped, "map(...)");
        return mapped;
    }

    /**
     * Each of these small static helpers adapts a Kotlin Function1 to an Rx callback: it rejects a
     * null function and casts the result to what the Rx operator expects.
     */
    private static final ProfileVo invokeMapper(Function1 tmp0, Object p1) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (ProfileVo) tmp0.invoke(p1);
    }

    /**
     * Runs from doOnComplete, so the stored photo becomes an empty string only once the delete
     * request completes, and before completeUpload runs downstream.
     */
    private static final void clearStoredName(ProfilePhotoPresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getSessionStorage().setProfilePhoto("");
    }

    /**
     * Completion callback of deleteProfilePhoto: it notifies the view first and then reloads the
     * widget.
     */
    private static final void completeUpload(ProfilePhotoPresenter this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ProfileView) this$0.getViewState()).onPhotoDeleted();
        this$0.getProgressWidget().startLoad();
    }

    private static final void invokeSubscriber(Function1 tmp0, Object p1) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p1);
    }

    /**
     * Subscribes immediately. On failure the session keeps its photo, and the view receives a new
     * ChangeProfilePhotoException instead of the original Throwable.
     */
    public final void deleteProfilePhoto() {
        ProfilePhotoPresenter self = this;

        Completable withName =
                getRepository().getAccountObservable()
                        .doOnComplete(() -> clearStoredName(self));

        EventTarget viewState = getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        Completable subscribed =
                withName.compose(new ViewStateSubscribeAction((BaseListener) viewState));

        Function1 onPhotoDeleted =
                (Function1) new Function1() {
                    public Object invoke(Object value) {
                        this.invoke((Throwable) value);
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void invoke(Throwable throwable) {
                        ((ProfileView) ProfilePhotoPresenter.this.getViewState()).showError(new ChangeProfilePhotoException());
                    }
                };

        // Completion goes to completeUpload; errors go to the handler held in onPhotoDeleted,
        // which only shows the error.
        subscribed.subscribe(() -> completeUpload(self), value -> invokeSubscriber(onPhotoDeleted, value));
    }

    private final AccountRepository getRepository() {
        return (AccountRepository) repository.getValue();
    }

    /**
     * Sends a null item list with false to the view, the counterpart of showPopupMenu.
     */
    public final void dismissPopupMenu() {
        EventTarget viewState = getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        ((ProfileView) viewState).onPopupItemsLoaded(null, false);
    }

    private final FavoritesWidgetLoader getProgressWidget() {
        return (FavoritesWidgetLoader) progressWidget.getValue();
    }

    /**
     * Account details are mapped to a ProfileVo first and the quota request runs only after that.
     * A failure in either request reaches loadErrorHandler, and onProfileLoaded is not called.
     */
    public final void loadProfile() {
        // Only the account UUID is used here; the quota step later reads both the company and
        // account UUIDs.
        Single accountInfo =
                getRepository().getAccountDetails(getSessionStorage().getAccountUuid());
        Function1 accountMapper = AccountProfileMapper.instance;
        Single mapped =
                accountInfo.map(value -> invokeAccountProfileMapper(accountMapper, value));
        Function1 profileUpdateMapper =
                new Function1() {
                    public Object invoke(Object value) {
                        return this.buildUpdate((ProfileVo) value);
                    }

                    public final SingleSource buildUpdate(ProfileVo profileVo) {
                        return buildProfileUpdate(ProfilePhotoPresenter.this, profileVo);
                    }
                };

        // flatMap starts the quota request only after the account mapping emits, and passes the
        // mutated ProfileVo downstream.
        Single flatMapped =
                mapped.flatMap(value -> flatMapProfile(profileUpdateMapper, value));

        EventTarget viewState = getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        // ShowLoadingAction gets the view state fetched now, before subscription.
        Single withState =
                flatMapped.compose(new ShowLoadingAction((BaseListener) viewState));

        Function1 profileViewUpdater =
                (Function1) new Function1() {
                    public Object invoke(Object value) {
                        this.update((ProfileVo) value);
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void update(ProfileVo profileVo) {
                        ((ProfileView) ProfilePhotoPresenter.this.getViewState()).onProfileLoaded(profileVo);
                    }
                };
        Consumer consumer = value -> invokeOnNext(profileViewUpdater, value);

        Function1 loadErrorHandler =
                (Function1) new Function1() {
                    public Object invoke(Object value) {
                        this.invoke((Throwable) value);
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void invoke(Throwable throwable) {
                        ((ProfileView) ProfilePhotoPresenter.this.getViewState()).showError(throwable);
                    }
                };

        // The ProfileVo that reaches onProfileLoaded already carries the quota values.
        withState.subscribe(consumer, value -> invokeOnError(loadErrorHandler, value));
    }

    /**
     * Requires a non-null list, which is passed to the view with true; dismissPopupMenu sends null
     * and false.
     */
    public final void showPopupMenu(List popupMenuItems) {
        Intrinsics.checkNotNullParameter(popupMenuItems, "popupMenuItems");
        EventTarget viewState = getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        ((ProfileView) viewState).onPopupItemsLoaded(popupMenuItems, true);
    }

    /**
     * A Uri that FileUtils accepts as the app's own provider goes to getLocalFile; any other Uri
     * goes to createTempFile together with the media type.
     */
    private final File resolveFile(Uri photoUri, String mediaType) {
        if (FileUtils.INSTANCE.isAppProviderUri(photoUri)) {
            return getFileHelper().getLocalFile(photoUri);
        } else {
            return getFileHelper().createTempFile(photoUri, mediaType);
        }
    }

    private final TempFileManager getFileHelper() {
        return (TempFileManager) fileHelper.getValue();
    }

    private static final ProfileVo invokeAccountProfileMapper(Function1 tmp0, Object p1) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (ProfileVo) tmp0.invoke(p1);
    }

    private static final SingleSource flatMapProfile(Function1 tmp0, Object p1) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p1);
    }

    private static final void invokeOnNext(Function1 tmp0, Object p1) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p1);
    }

    private static final void invokeOnError(Function1 tmp0, Object p1) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p1);
    }

    private final UserSessionStorage getSessionStorage() {
        return (UserSessionStorage) sessionStorage.getValue();
    }

    /**
     * invokeUpdate, invokeUpdateError, invokeAccountInfo, flatMapUpdate and mapAccountInfo serve
     * uploadProfilePhoto; the helpers above serve loadProfile and deleteProfilePhoto.
     */
    private static final void invokeUpdate(Function1 tmp0, Object p1) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p1);
    }

    private static final void invokeUpdateError(Function1 tmp0, Object p1) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p1);
    }

    private static final void invokeAccountInfo(Function1 tmp0, Object p1) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p1);
    }

    private static final SingleSource flatMapUpdate(Function1 tmp0, Object p1) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (SingleSource) tmp0.invoke(p1);
    }

    private static final ProfileVo mapAccountInfo(Function1 tmp0, Object p1) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (ProfileVo) tmp0.invoke(p1);
    }

    /**
     * Both arguments must be non-null. resolveFile runs right away on the calling thread, before
     * the upload Single is built.
     */
    public final void uploadProfilePhoto(Uri photoUri, String mediaType) {
        Intrinsics.checkNotNullParameter(photoUri, "photoUri");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        File file = resolveFile(photoUri, mediaType);
        Single uploaded = getRepository().uploadFile(file, mediaType);

        Function1 sessionNameUpdater =
                (Function1) new Function1() {
                    public Object invoke(Object value) {
                        this.updateSession((AccountInfoEntity) value);
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void updateSession(AccountInfoEntity accountInfo) {
                        UserSessionStorage storage = ProfilePhotoPresenter.this.getSessionStorage();
                        String photo = accountInfo.getProfilePhoto();
                        // A null photo is stored as an empty string, the same value
                        // deleteProfilePhoto writes.
                        if (photo == null) {
                            photo = "";
                        }
                        storage.setProfilePhoto(photo);
                    }
                };

        // doOnSuccess runs before map and flatMap, so the session keeps the new photo even if the
        // later quota request fails.
        Single fetched =
                uploaded.doOnSuccess(value -> invokeAccountInfo(sessionNameUpdater, value));

        // AccountInfoProfileMapper turns the upload response into a ProfileVo, which the quota
        // step then fills in.
        Function1 infoMapper = AccountInfoProfileMapper.instance;

        Single mapped =
                fetched.map(value -> mapAccountInfo(infoMapper, value));

        Function1 profileUpdateMapper =
                new Function1() {
                    public Object invoke(Object value) {
                        return this.buildUpdate((ProfileVo) value);
                    }

                    public final SingleSource buildUpdate(ProfileVo profileVo) {
                        return buildProfileUpdate(ProfilePhotoPresenter.this, profileVo);
                    }
                };

        Single flatMapped =
                mapped.flatMap(value -> flatMapUpdate(profileUpdateMapper, value));

        EventTarget viewState = getViewState();
        Intrinsics.checkNotNullExpressionValue(viewState, "getViewState(...)");
        Single withState =
                flatMapped.compose(new ShowLoadingAction((BaseListener) viewState));

        // On success the handler first shows the profile, then signals the avatar change, then
        // starts the widget load.
        Function1 successHandler =
                (Function1) new Function1() {
                    public Object invoke(Object value) {
                        this.update((ProfileVo) value);
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void update(ProfileVo profileVo) {
                        ProfileView view = (ProfileView) ProfilePhotoPresenter.this.getViewState();
                        view.onProfileLoaded(profileVo);
                        ((ProfileView) ProfilePhotoPresenter.this.getViewState()).onAvatarChanged();
                        ProfilePhotoPresenter.getProgressWidgetOf(ProfilePhotoPresenter.this).startLoad();
                    }
                };
        Consumer consumer = value -> invokeUpdate(successHandler, value);

        Function1 errorHandler =
                (Function1) new Function1() {
                    public Object invoke(Object value) {
                        this.invoke((Throwable) value);
                        return kotlin.Unit.INSTANCE;
                    }

                    public final void invoke(Throwable throwable) {
                        ((ProfileView) ProfilePhotoPresenter.this.getViewState()).showError(throwable);
                    }
                };

        // Errors from the upload, the mapping or the quota request all reach showError with the
        // original Throwable.
        withState.subscribe(consumer, value -> invokeUpdateError(errorHandler, value));
    }

    /**
     * Container that the resolvers query through host.getKoin() when they look up dependencies.
     */
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
