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
        getViewState().onFileClicked(mediaFile);
    }

    public final void showMessage(String action, boolean show, int duration, String message) {
        Intrinsics.g(action, "title");
        getViewState().openFile(action, show, duration, message);
    }

    public final void handleAction(String action) {
        // For upload or search the pending flag is toggled, not set, so two such calls in a row
        // leave it where it started.
        if (Intrinsics.b(action, "upload") || Intrinsics.b(action, "search")) {
            getSessionStorage().setWidgetAction(action);
            getSessionStorage().setWidgetActionPending(!getSessionStorage().isWidgetActionPending());
        }

        // Runs for every action, including ones that did not change the flag.
        if (getSessionStorage().isWidgetActionPending()) {
            getWidgetController().startLoad();
            getViewState().onSelectionCleared();
        } else {
            getViewState().hideLoading();
        }
    }

    public final void updateSearchText() {
        FileActionsView view = (FileActionsView) getViewState();
        String searchText = getSessionStorage().getSearchText();
        // The view never receives null; a missing search text is sent as "".
        if (searchText == null) {
            searchText = "";
        }
        view.showError(searchText);
    }

    public final void updateSelection() {
        getViewState().setSelectionMode(getSessionStorage().getSelectionMode());
    }

    public final void updateMode() {
        getViewState().showMessage(getSessionStorage().getMode());
    }
}
