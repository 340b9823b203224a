package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tr.com.sysabex.ui.view.KeyboardSaverEditText;

/**
 * fragment_share_with_link's views and view model, under the names that its binding
 * (PrivateSharePasswordBinding) and the duration screen use; the toolbar is also includedLayout.
 * The views arrive as title, subtitle, root, password, password confirmation, toolbar, button
 * container, content container, duration list, snackbar container, scroll view.
 */
public abstract class BaseViewDataBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    /** The create-link action, enabled while the fields can still be edited (titleText). */
    public final TextView unlockedActionText;
    /** The share-link action, enabled once the link exists (subtitleText). */
    public final TextView lockedActionText;
    public final ConstraintLayout rootLayout;
    public final KeyboardSaverEditText etPassword;
    public final KeyboardSaverEditText etPasswordConfirm;
    public final IncludeToolbarPrivateShareBinding toolbar;
    public final IncludeToolbarPrivateShareBinding includedLayout;
    public final LinearLayout buttonContainer;
    public final LinearLayout contentContainer;
    public final LinearLayout llRoot;
    public final RecyclerView recyclerView;
    public final CoordinatorLayout coordinatorLayout;
    public final NestedScrollView scrollView;
    protected LinkShareViewModel viewModel;

    protected BaseViewDataBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
            TextView subtitleText, ConstraintLayout rootLayout, KeyboardSaverEditText etPassword,
            KeyboardSaverEditText etPasswordConfirm, IncludeToolbarPrivateShareBinding toolbar,
            LinearLayout buttonContainer, LinearLayout contentContainer, RecyclerView recyclerView,
            CoordinatorLayout coordinatorLayout, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.unlockedActionText = titleText;
        this.lockedActionText = subtitleText;
        this.rootLayout = rootLayout;
        this.etPassword = etPassword;
        this.etPasswordConfirm = etPasswordConfirm;
        this.toolbar = toolbar;
        this.includedLayout = toolbar;
        this.buttonContainer = buttonContainer;
        this.contentContainer = contentContainer;
        this.llRoot = contentContainer;
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
    }

    public LinkShareViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(LinkShareViewModel viewModel);
}
