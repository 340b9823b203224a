/*
 * Implements the data binding for a toolbar layout with three variables: visible, selected and
 * title. Each setter stores its value, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits and pushes only the changed values into the
 * views. Visibility switches the right icon against a sibling view, selection picks the right
 * icon's drawable, and the title goes to an included title binding. That included binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.sysabex.lifebox.business.R;

public class ActivityToolbarBinding extends BaseToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 1 means visible changed, 2 selected, 4 title and 8 a full invalidation; any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags;
    private final View mboundView3;
    private final LinearLayout mboundView4;
    private final TitleBinding mboundView41;
    private final LinearLayout mboundView5;

    static {
        // The include_toolbar_title layout sits inside the view in slot 1, and its binding is
        // stored in slot 4 of the bindings array.
        includedLayouts.setIncludes(1, new String[]{"include_toolbar_title"}, new int[]{4}, new int[]{R.layout.include_toolbar_title});
        viewIdMap = new SparseIntArray();
        // The toolbar and back icon carry no binding tag, so mapBindings finds them by id and puts
        // them in slots 5 and 6.
        viewIdMap.put(R.id.toolbar, 5);
        viewIdMap.put(R.id.iv_toolbar_back, 6);
    }

    public ActivityToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 7-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private ActivityToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[6], (Toolbar) bindings[5]);
        // invalidateAll at the end of this constructor replaces this value with 8.
        this.mDirtyFlags = -1L;
        // The binding tag is removed once mapBindings has used it to find this view.
        this.ivToolbarRight.setTag(null);
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        this.mboundView4 = rootLayout;
        rootLayout.setTag(null);
        LinearLayout toolbarLayout = (LinearLayout) bindings[1];
        this.mboundView5 = toolbarLayout;
        toolbarLayout.setTag(null);
        TitleBinding titleBinding = (TitleBinding) bindings[4];
        this.mboundView41 = titleBinding;
        // Marks this binding as the title binding's container, so rebind requests from the title
        // binding are routed through this one.
        setContainedBinding(titleBinding);
        View boundView = (View) bindings[3];
        this.mboundView3 = boundView;
        boundView.setTag(null);
        setRootTag(root);
        // Forces a first full bind of every variable and of the included title binding.
        invalidateAll();
    }

    @Override
    public void setSelected(Boolean mSelected) {
        this.mSelected = mSelected;
        // The bit is set under the lock because executeBindings reads and clears the flags under
        // the same lock, possibly on another thread; requestRebind then schedules a binding pass
        // instead of running it now.
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean mVisible) {
        this.mVisible = mVisible;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        this.notifyPropertyChanged(173);
        super.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if(121 == variableId) {
            this.setVisible((Boolean)variable);
            return true;
        }
        if(120 == variableId) {
            this.setSelected((Boolean)variable);
            return true;
        }
        if(173 == variableId) {
            this.setTitle(((String)variable));
            return true;
        }
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough, because bit 8 is part of every mask that
            // executeBindings tests (9, 0xa and 0xc).
            this.mDirtyFlags = 8;
        }
        this.mboundView41.invalidateAll();
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
        }
        if(this.mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so that its own expressions observe under that
        // lifecycle too.
        this.mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override  // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and clearing under the lock means a setter called during this pass
        // sets fresh bits and causes another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean visible = this.mVisible;
        Boolean selected = this.mSelected;
        String title = this.mTitle;
        long visibleFlags = dirtyFlags & 9L;
        int rightVisibility = 0;
        int boundViewVisibility;
        // If visible is true, the right icon gets 0 (VISIBLE) and the slot-3 view gets 8 (GONE).
        // If visible is false or null (safeUnbox turns null into false), the icon gets 8 and the
        // slot-3 view gets 0, so the two are never shown together.
        if (visibleFlags != 0L) {
            boolean safeUnboxVisible = ViewDataBinding.safeUnbox(visible);
            if (visibleFlags != 0L) {
                dirtyFlags |= safeUnboxVisible ? 544L : 272L;
            }
            int visibility = safeUnboxVisible ? 0 : 8;
            if (safeUnboxVisible) {
                rightVisibility = 8;
            }
            boundViewVisibility = rightVisibility;
            rightVisibility = visibility;
        } else {
            boundViewVisibility = 0;
        }
        long selectedFlags = dirtyFlags & 0xaL;
        Drawable rightDrawable;
        if (selectedFlags != 0L) {
            boolean safeUnboxSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedFlags != 0L) {
                dirtyFlags |= safeUnboxSelected ? 128L : 64L;
            }
            Context context;
            int drawableRes;
            // true selects ic_plus_top_bar_selected; false or null selects ic_plus_top_bar. The
            // drawable is loaded with the icon's own context so that theme attributes resolve.
            if (safeUnboxSelected) {
                context = this.ivToolbarRight.getContext();
                drawableRes = R.drawable.ic_plus_top_bar_selected;
            } else {
                context = this.ivToolbarRight.getContext();
                drawableRes = R.drawable.ic_plus_top_bar;
            }
            rightDrawable = AppCompatResources.getDrawable(context, drawableRes);
        } else {
            rightDrawable = null;
        }
        long titleFlags = 0xcL & dirtyFlags;
        // Each view is updated only when its bit or bit 8 is set; for example, after setTitle
        // alone the flags are 4, so only the title is pushed.
        if ((9L & dirtyFlags) != 0L) {
            this.ivToolbarRight.setVisibility(rightVisibility);
            this.mboundView3.setVisibility(boundViewVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivToolbarRight, rightDrawable);
        }
        if (titleFlags != 0L) {
            this.mboundView41.setTitle(title);
        }
        // The included binding's pending work runs now, after its title has been set, within this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.mboundView41);
    }
}
