/*
 * Concrete data binding for the preview toolbar layout. The three setters, for the click listener,
 * the preview and the compact flag, each store their value, set a dirty bit and request a rebind.
 * executeBindings later reads and clears those bits and updates only the views whose inputs
 * changed. The preview is also observed, so property changes on it set finer dirty bits through
 * onFieldChange. Bit 0x20 marks a full rebind, which is when click callbacks and toolbar themes
 * are applied; both clickable icons forward clicks to the same listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.PreviewVo;

public class PreviewToolbarBinding extends PreviewBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;
    private final ImageView rightIcon;
    private final TextView titleView;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    /**
     * Pending-change mask: 0x1 is the preview object, 0x2 the click listener, 0x4 the compact
     * flag, 0x8 a preview property feeding the dark-toolbar styling, 0x10 one feeding the name,
     * and 0x20 a full rebind. It starts at -1, so hasPendingBindings reports true even before the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PreviewToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 7 views into an array whose indices the private
        // constructor relies on. No include table or id map is supplied for this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PreviewToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: only the preview, which setPreview
        // registers as slot 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (Toolbar) bindings[1]
            , (Toolbar) bindings[4]
            , (TextView) bindings[3]
            );
        // Views carry binding tags until mapBindings has located them; clearing the tags
        // afterwards leaves no markers behind.
        this.imageView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightIcon = (ImageView) bindings[2];
        this.rightIcon.setTag(null);
        this.titleView = (TextView) bindings[6];
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        this.bottomToolbar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        // Source id 1 is wired to the right icon and id 2 to the image view in executeBindings.
        // Both ids end at the same listener in _internalCallbackOnClick.
        mCallback1 = new ClickHandler(this, 2);
        // Queues the first bind with the full-rebind bit, so the initial pass applies themes,
        // callbacks and every data-derived value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x20 alone already passes every mask test in
                // executeBindings, because each of 0x39, 0x29, 0x24, 0x31 and 0x20 includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that the variable does not belong to
        // this layout.
        if (14 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (128 == variableId) {
            setPreview((PreviewVo) variable);
        }
        else if (91 == variableId) {
            // The cast unboxes a Boolean, so passing null for this id throws NullPointerException.
            setCompact((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Bit 0x2 is not part of any mask tested in executeBindings, so no view is updated for a
        // new listener. It takes effect on the next click, when _internalCallbackOnClick reads
        // mClickListener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setPreview(PreviewVo Preview) {
        // Moves the property-change observer from the previous preview to this one, so the new
        // object's changes arrive at onFieldChange as slot 0.
        updateRegistration(0, Preview);
        this.mPreview = Preview;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setCompact(boolean Compact) {
        this.mCompact = Compact;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePreview((PreviewVo) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and sets 0x1, which affects both the styling and
     * the name. The two other ids set only the bit for their own part. Returning true lets the
     * base class schedule a rebind, and any other id is ignored.
     */
    private boolean onChangePreview(PreviewVo Preview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the mask together under the lock means a change made while
            // bindings run sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PreviewVo preview = mPreview;
        boolean compact = mCompact;
        int toolbarTitleTextColor;
        int toolbarDarkBackgroundColor;
        int titleViewTextColor;
        int backButtonTint;
        int rightIconTint;
        int toolbarBackgroundColor;
        String previewName;
        int previewNameVisibility;
        int toolbarVisibility;
        int toolbarDarkVisibility;

        // 0x39 is the union of the styling mask 0x29 (0x1 | 0x8 | 0x20) and the name mask 0x31
        // (0x1 | 0x10 | 0x20), so preview data is read only when one of them is dirty.
        if ((dirtyFlags & 0x39L) != 0) {
            long darkToolbarDirty = dirtyFlags & 0x29L;
            if (darkToolbarDirty != 0) {
                boolean shouldShowDarkToolbar;
                String previewContentType;
                // A null preview is styled as light: the dark flag reads false and there is no
                // content type.
                if (preview != null) {
                    shouldShowDarkToolbar = preview.getShouldShowDarkToolbar();
                    previewContentType = preview.getContentType();
                } else {
                    shouldShowDarkToolbar = false;
                    previewContentType = null;
                }
                if (darkToolbarDirty != 0) {
                    dirtyFlags |= shouldShowDarkToolbar ? 699008L : 349504L;
                }
                // In dark mode, titles and icon tints are white, the top toolbar is VISIBLE and
                // bottomToolbar is INVISIBLE. In light mode, they use titleColor, the lighter
                // bottom background, and the reverse visibilities, so exactly one toolbar shows.
                toolbarTitleTextColor = shouldShowDarkToolbar ? ViewDataBinding.getColorFromResource(this.titleText, android.R.color.white) : ViewDataBinding.getColorFromResource(this.titleText, R.color.titleColor);
                toolbarVisibility = shouldShowDarkToolbar ? View.VISIBLE : View.INVISIBLE;
                toolbarDarkBackgroundColor = shouldShowDarkToolbar ? ViewDataBinding.getColorFromResource(this.bottomToolbar, R.color.preview_toolbar_color) : ViewDataBinding.getColorFromResource(this.bottomToolbar, R.color.preview_toolbar_light);
                titleViewTextColor = shouldShowDarkToolbar ? ViewDataBinding.getColorFromResource(this.titleView, android.R.color.white) : ViewDataBinding.getColorFromResource(this.titleView, R.color.titleColor);
                toolbarDarkVisibility = shouldShowDarkToolbar ? View.INVISIBLE : View.VISIBLE;
                backButtonTint = shouldShowDarkToolbar ? ViewDataBinding.getColorFromResource(this.imageView, android.R.color.white) : ViewDataBinding.getColorFromResource(this.imageView, R.color.titleColor);
                rightIconTint = shouldShowDarkToolbar ? ViewDataBinding.getColorFromResource(this.rightIcon, android.R.color.white) : ViewDataBinding.getColorFromResource(this.rightIcon, R.color.titleColor);
                // The top toolbar colour comes from the preview itself, using the context, the
                // dark flag and the content type. Without a preview it is 0, which
                // convertColorToDrawable turns into a transparent colour drawable.
                toolbarBackgroundColor = preview != null ? preview.getDarkToolbarBackgroundColor(getRoot().getContext(), shouldShowDarkToolbar, previewContentType) : 0;
            } else {
                // These zeros are never applied: the view updates for these values sit under the
                // same 0x29 mask, which is clear on this path. The same holds for the name
                // defaults and the outer else branch.
                backButtonTint = 0;
                rightIconTint = 0;
                toolbarBackgroundColor = 0;
                toolbarTitleTextColor = 0;
                toolbarDarkBackgroundColor = 0;
                titleViewTextColor = 0;
                toolbarVisibility = 0;
                toolbarDarkVisibility = 0;
            }
            long nameDirty = dirtyFlags & 0x31L;
            if (nameDirty != 0) {
                if (preview != null) {
                    previewName = preview.getName();
                } else {
                    previewName = null;
                }
                // A null name hides both title views with INVISIBLE, which keeps their layout
                // space; a present name shows them.
                boolean previewNameIsNull = previewName == null;
                if (nameDirty != 0) {
                    dirtyFlags |= previewNameIsNull ? 2097152L : 1048576L;
                }
                // read preview.name == null ? View.INVISIBLE : View.VISIBLE
                previewNameVisibility = previewNameIsNull ? View.INVISIBLE : View.VISIBLE;
            } else {
                previewName = null;
                previewNameVisibility = 0;
            }
        } else {
            toolbarVisibility = 0;
            backButtonTint = 0;
            rightIconTint = 0;
            toolbarBackgroundColor = 0;
            toolbarDarkVisibility = 0;
            toolbarTitleTextColor = 0;
            previewName = null;
            toolbarDarkBackgroundColor = 0;
            titleViewTextColor = 0;
            previewNameVisibility = 0;
        }
        // Runs only when 0x20 is set, that is after invalidateAll. It wires both click callbacks
        // and applies the popup and toolbar themes to the top toolbar (true) and bottomToolbar
        // (false) once, not on each data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
            this.rightIcon.setOnClickListener(mCallback2);
            ViewBindings.setPreviewPopupTheme(this.toolbar, true);
            ViewBindings.applyPreviewToolbarTheme(this.toolbar, true);
            ViewBindings.setPreviewPopupTheme(this.bottomToolbar, false);
            ViewBindings.applyPreviewToolbarTheme(this.bottomToolbar, false);
        }
        // Writes every dark-toolbar value computed above, including backgrounds turned into colour
        // drawables and the paired visibilities.
        if ((dirtyFlags & 0x29L) != 0) {
            ViewBindings.setImageTint(this.imageView, backButtonTint);
            ViewBindings.setImageTint(this.rightIcon, rightIconTint);
            this.titleView.setTextColor(titleViewTextColor);
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(toolbarBackgroundColor));
            this.toolbar.setVisibility(toolbarVisibility);
            ViewBindingAdapter.setBackground(this.bottomToolbar, Converters.convertColorToDrawable(toolbarDarkBackgroundColor));
            this.bottomToolbar.setVisibility(toolbarDarkVisibility);
            this.titleText.setTextColor(toolbarTitleTextColor);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // 0x24 means the compact flag changed or a full rebind was requested;
            // BindingConversions decides which visibility the flag maps to for the root frame.
            this.mboundView0.setVisibility(BindingConversions.toVisibility(compact));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // titleView and titleText always receive the same name and the same visibility.
            TextViewBindingAdapter.setText(this.titleView, previewName);
            this.titleView.setVisibility(previewNameVisibility);
            TextViewBindingAdapter.setText(this.titleText, previewName);
            this.titleText.setVisibility(previewNameVisibility);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both source ids forward the clicked view to the same listener, and a null listener turns
        // the click into a no-op. An unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // The field is read once into a local, so a concurrent setClickListener cannot
                // swap in null between the check and the call.
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
