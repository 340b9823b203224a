package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Which presenter fields each view holder class has (its ItemProvider) and which view state each
 * presenter class speaks through (its AbstractProvider, or the view interface that a recording
 * proxy stands for). One line per class, by name, so a holder that is not built yet costs nothing.
 */
public final class MvpBindings {
    private static final Map<String, String> BINDINGS = new HashMap<>();
    private static final Map<String, String> VIEW_STATES = new HashMap<>();

    static {
        VIEW_STATES.put("unnamed.SessionNamePresenter", "unnamed.RootScreenCallbacks");
        BINDINGS.put("unnamed.BaseActivity", "unnamed.ComponentPropertyBindings");
        BINDINGS.put("unnamed.DownloadProgressActivity", "unnamed.DownloadPresenterBindings");
        BINDINGS.put("tr.com.sysabex.ui.view.BaseUploadActivity", "unnamed.PresenterBindings");
        BINDINGS.put("tr.com.sysabex.ui.main.MainActivity", "unnamed.MainActivityPresenterBindings");
        BINDINGS.put("unnamed.LoginFragment", "unnamed.PresenterBindingList");
        BINDINGS.put("tr.com.sysabex.ui.startup.LoginFragment", "unnamed.StartupPresenterBindings");
        BINDINGS.put("tr.com.sysabex.ui.accounts.switchaccount.AccountFragment", "unnamed.AccountFragmentBindings");
        BINDINGS.put("tr.com.sysabex.ui.deeplinks.AppLinkingActivity", "unnamed.AppLinkingBindings");
        BINDINGS.put("unnamed.EulaFragment", "unnamed.PresenterProvider");
        BINDINGS.put("unnamed.BaseFileListFragment", "unnamed.FileListPresenterBindings");
        BINDINGS.put("unnamed.SettingsFragment", "unnamed.PresenterFactory");
        BINDINGS.put("unnamed.ProfilePhotoFragment", "unnamed.PresenterProvider2");
        BINDINGS.put("unnamed.BasePreviewFragment", "unnamed.PreviewItemProvider");
        BINDINGS.put("unnamed.DocumentPreviewFragment", "unnamed.DocumentPreviewBindings");
        BINDINGS.put("tr.com.sysabex.ui.preview.PreviewFragment", "unnamed.PreviewPresenterBindings");
        BINDINGS.put("tr.com.sysabex.ui.settings.agreement.AgreementFragment", "unnamed.AgreementFieldProviders");
        BINDINGS.put("tr.com.sysabex.ui.share.ShareActivity", "unnamed.SharePresenterProvider");
        BINDINGS.put("tr.com.sysabex.ui.main.trash.TrashBinActivity", "unnamed.TrashBinActivityBindings");
        BINDINGS.put("tr.com.sysabex.ui.main.trash.TrashBinFragment", "unnamed.TrashBinFragmentBindings");
        BINDINGS.put("tr.com.sysabex.ui.main.info.FileInfoFragment", "unnamed.FileInfoFragmentBindings");
        BINDINGS.put("tr.com.sysabex.ui.main.managestorage.ManageStorageFragment", "unnamed.ManageStorageFragmentBindings");
        BINDINGS.put("unnamed.RootFragment", "unnamed.RootFragmentBindings");
        VIEW_STATES.put("unnamed.PasscodePresenter", "unnamed.PasscodeListener");
        VIEW_STATES.put("unnamed.DownloadPresenter", "unnamed.DownloadingFilesView");
        VIEW_STATES.put("unnamed.UploadPresenter", "unnamed.UploadView");
        VIEW_STATES.put("unnamed.WidgetViewModel", "unnamed.FileActionsView");
        VIEW_STATES.put("unnamed.AppIconPresenter", "unnamed.ChangeIconListener");
        VIEW_STATES.put("unnamed.FilesNotifierListener", "unnamed.FileChangedListener");
        VIEW_STATES.put("unnamed.FileOperationFragment", "unnamed.OperationStatusListener");
        VIEW_STATES.put("unnamed.EulaPresenter", "unnamed.EulaView");
        VIEW_STATES.put("unnamed.BusinessLogoutHandler", "unnamed.BusinessLogoutView");
        VIEW_STATES.put("unnamed.TermsPresenter2", "unnamed.LoginView");
        VIEW_STATES.put("unnamed.TermsPresenter", "unnamed.SelectionListener");
        VIEW_STATES.put("unnamed.DownloadEulaPresenter", "unnamed.SwitchAccountView");
        VIEW_STATES.put("unnamed.BaseFileActionsPresenter", "unnamed.FileActionsListener");
        VIEW_STATES.put("unnamed.PreviewPresenter", "unnamed.FileActionListener");
        VIEW_STATES.put("unnamed.ErrorHandlingViewModel", "unnamed.FileVersionView");
        VIEW_STATES.put("unnamed.FileDetailsPresenter", "unnamed.FileDetailsView");
        VIEW_STATES.put("unnamed.FolderNamePresenter", "unnamed.NewFolderView");
        VIEW_STATES.put("unnamed.FileSelectionPresenterHost", "unnamed.PreviewCacheView");
        VIEW_STATES.put("unnamed.FileListPresenter", "unnamed.FileListPresenterView");
        VIEW_STATES.put("unnamed.TrashBinPresenter", "unnamed.TrashBinListener");
        VIEW_STATES.put("unnamed.TrashBinActivityPresenter", "unnamed.EmptyStateListener");
        VIEW_STATES.put("unnamed.UsageViewController", "unnamed.UsageListener");
        BINDINGS.put("tr.com.sysabex.ui.privateshare.fileaccess.PrivateShareFileAccessFragment", "unnamed.PrivateShareFileAccessBindings");
        VIEW_STATES.put("unnamed.SettingsPresenter", "unnamed.SettingsView");
        VIEW_STATES.put("unnamed.PrivateShareFilePresenter", "unnamed.FileAccessView");
        BINDINGS.put("unnamed.UploadBottomSheetDialogFragment", "unnamed.UploadBottomSheetPresenter$Binding");
        VIEW_STATES.put("unnamed.UploadBottomSheetPresenter", "unnamed.UploadBottomSheetView");
        VIEW_STATES.put("unnamed.UploadFilesPresenter", "unnamed.UploadFilesView");
        VIEW_STATES.put("unnamed.ShareExtensionPresenter", "unnamed.Refreshable");
        VIEW_STATES.put("unnamed.MediaDetailViewModel", "unnamed.PreviewView");
        VIEW_STATES.put("unnamed.ToggleController", "unnamed.SelectionListener2");
    }

    private MvpBindings() {
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to create " + className, e);
        }
    }

    /** The bindings of a holder class and of all its superclasses, superclass fields first. */
    public static List<ValueBinding> bindingsFor(Class holderClass) {
        List<ValueBinding> bindings = new ArrayList<>();
        for (Class c = holderClass; c != null && c != Object.class; c = c.getSuperclass()) {
            String provider = BINDINGS.get(c.getName());
            if (provider != null) {
                bindings.addAll(0, ((ItemProvider) create(provider)).getItems());
            }
        }
        return bindings;
    }

    static Object viewStateFor(Class presenterClass) {
        for (Class c = presenterClass; c != null && c != Object.class; c = c.getSuperclass()) {
            String state = VIEW_STATES.get(c.getName());
            if (state != null) {
                try {
                    Class type = Class.forName(state);
                    return type.isInterface() ? type : ((AbstractProvider) create(state)).getProvider();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return BaseListener.class;
    }
}
