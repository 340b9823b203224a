package unnamed;

import tr.com.sysabex.data.database.FileInfoDbo;
import tr.com.sysabex.data.mapper.TypeMapper;
import tr.com.sysabex.data.ui.FavoriteWidgetItemVo;
import tr.com.sysabex.data.ui.MediaItemVo;
import tr.com.sysabex.ui.widget.FavoritesWidgetLoader;
import kotlin.Lazy;

/**
 * Presenter for the favorites widget; most of its state is read from session storage.
 */
public final class WidgetViewModel extends BaseKoinPresenter implements KoinComponent {

    private final Lazy widgetController;
    private final Lazy favoriteRepo;

    public WidgetViewModel() {
        KoinPlatformTools platform = KoinPlatformTools.INSTANCE;
        // Both dependencies are resolved from Koin on first getValue, not when the presenter is
        // built.
        this.widgetController = LazyKt.lazy(platform.defaultLazyMode(), new WidgetControllerProvider(this, null, null));
        this.favoriteRepo = LazyKt.lazy(platform.defaultLazyMode(), new FavoriteRepoProvider(this, null, null));
    }

    @Override
    public FileActionsView getView() {
        return (FileActionsView) getViewState();
    }

    private final FavoritesWidgetLoader getWidgetController() {
        return (FavoritesWidgetLoader) widgetController.getValue();
    }

    private final FileSelectionPresenter getFavoriteRepo() {
        return (FileSelectionPresenter)favoriteRepo.getValue();
    }

    public final void addFavorite(FavoriteWidgetItemVo favoriteWidgetItemVo) {
        Intrinsics.g(favoriteWidgetItemVo, "favoriteWidgetItemVo");
        // The selection is cleared first so that the new favorite is the only selected file.
        getFavoriteRepo().clearSelection();
        // The item is converted to FileInfoDbo, and that result is converted again to MediaItemVo.
        FileInfoDbo fileInfoDbo = TypeMapper.convertTo(favoriteWidgetItemVo, FileInfoDbo.class);
        getFavoriteRepo().selectFiles(CollectionsKt.listOf(fileInfoDbo));
        MediaItemVo mediaFile = TypeMapper.convertTo(fileInfoDbo, MediaItemVo.class);
        getView().onFileClicked(mediaFile);
    }

    public final void showMessage(String action, boolean show, int duration, String message) {
        Intrinsics.g(action, "title");
        getView().openFile(action, show, duration, message);
    }

    public final void handleAction(String action) {
        // An upload or search shortcut records where it came from and, with no account signed in,
        // that the shortcut's error dialog is to be shown.
        if (Intrinsics.b(action, "upload") || Intrinsics.b(action, "search")) {
            getSessionStorage().setUnauthorizedNavigationErrorType(action);
            getSessionStorage().setShouldShowShortcutErrorDialogIfHasNoAccount(!getSessionStorage().hasAccount());
        }

        // Runs for every action: with an account the widget loads and the pages are built,
        // without one the app goes back to the start.
        if (getSessionStorage().hasAccount()) {
            getWidgetController().startLoad();
            getView().onSelectionCleared();
        } else {
            getView().hideLoading();
        }
    }

    /** Reloads the widget and rebuilds the pages, so every list loads again. */
    public final void refresh() {
        getWidgetController().startLoad();
        getView().onSelectionCleared();
    }

    public final void updateSearchText() {
        FileActionsView view = getView();
        String searchText = getSessionStorage().getParentAccountStatus();
        // The view never receives null; a missing account status is sent as "".
        if (searchText == null) {
            searchText = "";
        }
        view.showError(searchText);
    }

    public final void updateSelection() {
        getView().setSelectionMode(getSessionStorage().isAdminUser());
    }

    public final void updateMode() {
        getView().showMessage(getSessionStorage().getCompanyUuid());
    }
}
