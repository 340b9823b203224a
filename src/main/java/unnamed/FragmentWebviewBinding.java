/*
 * Binds the web view screen. mapBindings builds the included toolbar binding at slot 1 and finds
 * the frame, web view and progress bar by id. The only bound value is the toolbar title: setting
 * it marks both this binding and the toolbar dirty, and each pass pushes the title into the
 * toolbar and runs the toolbar's bindings right away. Pending state, invalidation and the
 * lifecycle owner are all forwarded to the toolbar, so the two act as one binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysabex.lifebox.business.R;

/** fragment_webview: the toolbar with its title, the web view and its progress bar. */
public class FragmentWebviewBinding extends ViewDataBinding {
    /**
     * Five slots: the root, the included toolbar binding, and three views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The include sits under slot 0, the root, and its binding fills slot 1.
        includedLayouts.setIncludes(0, new String[]{"include_toolbar_with_home_button"}, new int[]{1},
                new int[]{R.layout.include_toolbar_with_home_button});
        viewsWithIds.put(R.id.fl_content, 2);
        viewsWithIds.put(R.id.web_view, 3);
        viewsWithIds.put(R.id.progress_bar, 4);
    }

    public final HomeButtonToolbarBinding toolbar;
    public final FrameLayout flContent;
    public final WebView webView;
    public final ProgressBar progressBar;
    private String toolbarTitle;
    /**
     * Starts true, so the first pass writes the title even if it was never set.
     */
    private boolean dirty = true;

    public FragmentWebviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private FragmentWebviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        toolbar = (HomeButtonToolbarBinding) bindings[1];
        flContent = (FrameLayout) bindings[2];
        webView = (WebView) bindings[3];
        progressBar = (ProgressBar) bindings[4];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    public String getToolbarTitle() {
        return toolbarTitle;
    }

    public void setToolbarTitle(String toolbarTitle) {
        this.toolbarTitle = toolbarTitle;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        toolbar.setTitle(toolbarTitle);
        // Runs the toolbar's pending bindings now instead of waiting for its own scheduled pass,
        // so the new title appears in the same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirty) return true;
        }
        // Reports pending work when either this binding or the toolbar still has unbound changes.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        // Invalidating the toolbar as well forces its views to be rewritten on the next pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner for any lifecycle-aware values it binds.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
