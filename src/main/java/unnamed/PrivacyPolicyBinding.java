/*
 * Data-binding implementation for a privacy notice screen, with a root LinearLayout, an included
 * toolbar, a content frame, a WebView, a TextView and a ProgressBar. The only bound value is the
 * toolbar title, taken from a string resource. In the dirty flags, bit 2 marks the title for
 * rebinding and bit 1 records a change reported by the toolbar. executeBindings clears the flags,
 * sets the title if bit 2 was set and then runs the toolbar's own bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.sysabex.lifebox.business.R;

public class PrivacyPolicyBinding extends FragmentPrivacyNoticeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    static {
        // Six bound views in total, matching the 6 passed to mapBindings: index 0 is the root,
        // index 1 the included toolbar and indexes 2 to 5 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root at index 0 includes the toolbar layout as binding index 1.
        sIncludes.setIncludes(0, new String[]{"include_toolbar_with_home_button"}, new int[]{1}, new int[]{R.layout.include_toolbar_with_home_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_content, 2);
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.pb_load_page, 5);
    }

    public PrivacyPolicyBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 6-slot array laid out as in the static block, and the private
        // constructor casts it slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PrivacyPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields, matching localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1, (FrameLayout) bindings[2], (ToolbarBinding5) bindings[1], (ProgressBar) bindings[5], (TextView) bindings[4], (WebView) bindings[3]);
        // All bits are set at first; invalidateAll below narrows the value to 2.
        this.mDirtyFlags = -1;
        // Links the included toolbar binding to this binding as its container.
        this.setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    private boolean onChangeTitle(ToolbarBinding5 toolbarLayout, int fieldId) {
        // Field id 0 is the catch-all id for any property change; only that id marks this binding
        // dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so changes that arrive
            // during binding set fresh flags for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The title is set only after invalidateAll has set bit 2; the toolbar change bit 1 alone
        // does not trigger it.
        if ((dirtyFlags & 2) != 0) {
            this.toolbarLayout.setTitle(this.getRoot().getResources().getString(R.string.business_app_privacy_policy_page_title));
        }
        // The toolbar's bindings run on every pass, whatever the flags.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this binding.
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbarLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, yet every variable id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTitle((ToolbarBinding5) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included toolbar so its bindings follow the same lifecycle.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }
}
