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
        BINDINGS.put("unnamed.BaseActivity", "unnamed.ComponentPropertyBindings");
        BINDINGS.put("unnamed.LoginFragment", "unnamed.PresenterBindingList");
        BINDINGS.put("unnamed.EulaFragment", "unnamed.PresenterProvider");
        BINDINGS.put("unnamed.BaseFileListFragment", "unnamed.FileListPresenterBindings");
        BINDINGS.put("unnamed.SettingsFragment", "unnamed.PresenterFactory");
        BINDINGS.put("unnamed.ProfilePhotoFragment", "unnamed.PresenterProvider2");
        BINDINGS.put("unnamed.BasePreviewFragment", "unnamed.PreviewItemProvider");
        BINDINGS.put("unnamed.DocumentPreviewFragment", "unnamed.DocumentPreviewBindings");
        BINDINGS.put("tr.com.sysabex.ui.preview.PreviewFragment", "unnamed.PreviewPresenterBindings");
        BINDINGS.put("tr.com.sysabex.ui.settings.agreement.AgreementFragment", "unnamed.AgreementFieldProviders");
        BINDINGS.put("tr.com.sysabex.ui.share.ShareActivity", "unnamed.SharePresenterProvider");
        VIEW_STATES.put("unnamed.PasscodePresenter", "unnamed.PasscodeListener");
        VIEW_STATES.put("unnamed.BaseFileActionsPresenter", "unnamed.FileActionsListener");
        VIEW_STATES.put("unnamed.FileDetailsPresenter", "unnamed.FileDetailsView");
        VIEW_STATES.put("unnamed.FolderNamePresenter", "unnamed.NewFolderView");
        VIEW_STATES.put("unnamed.FileSelectionPresenterHost", "unnamed.PreviewCacheView");
        VIEW_STATES.put("unnamed.FileListPresenter", "unnamed.FileListPresenterView");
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
