/*
 * Data binding that copies fields of a SharedLinkItemPrivateShareVo into ten views and routes two
 * click sources to a SharedLinkListener. Setters record what changed as bits in mDirtyFlags (0x1
 * vo, 0x2 listener, 0x4 full rebind) and then request a rebind. executeBindings later takes and
 * clears those bits and updates only the views they cover. The vo is observed through registration
 * slot 0, so its own change notifications return through onFieldChange and mark it dirty again.
 * Click handlers read mVo and mListener when the click happens, not when the views are bound.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tr.com.sysabex.data.ui.SharedLinkItemPrivateShareVo;

public class SharedLinkPrivateShareBinding extends ItemSharedLinkBinding implements ClickHandler.ClickCallback {

    /**
     * Passed to mapBindings as null, so no included layouts or separately id-mapped views are
     * collected.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView emailText;
    @NonNull
    private final android.widget.LinearLayout linkLayout;
    @NonNull
    private final android.widget.TextView sharedDateText;
    @NonNull
    private final android.widget.TextView sizeText;
    @NonNull
    private final android.widget.TextView typeText;
    @NonNull
    private final android.widget.LinearLayout detailsLayout;
    @NonNull
    private final android.widget.ImageView thumbnailView;
    @NonNull
    private final android.view.View divider;
    @NonNull
    private final android.widget.LinearLayout shareLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * mCallback6 carries source id 1 and mCallback7 carries source id 2; both call back into
     * _internalCallbackOnClick, which switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public SharedLinkPrivateShareBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks root and returns ten views, which the private constructor takes as
        // indices 0 to 9 in order, so the layout and this count must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SharedLinkPrivateShareBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 1 is the number of observed-object slots, matching the single slot 0 that setVo
        // registers.
        super(bindingComponent, root, 1
        );
        // Each view's tag is cleared once the view has been picked out of the array.
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.emailText = (android.widget.TextView) bindings[1];
        this.emailText.setTag(null);
        this.linkLayout = (android.widget.LinearLayout) bindings[2];
        this.linkLayout.setTag(null);
        this.sharedDateText = (android.widget.TextView) bindings[3];
        this.sharedDateText.setTag(null);
        this.sizeText = (android.widget.TextView) bindings[4];
        this.sizeText.setTag(null);
        this.typeText = (android.widget.TextView) bindings[5];
        this.typeText.setTag(null);
        this.detailsLayout = (android.widget.LinearLayout) bindings[6];
        this.detailsLayout.setTag(null);
        this.thumbnailView = (android.widget.ImageView) bindings[7];
        this.thumbnailView.setTag(null);
        this.divider = (android.view.View) bindings[8];
        this.divider.setTag(null);
        this.shareLayout = (android.widget.LinearLayout) bindings[9];
        this.shareLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickHandler(this, 2);
        mCallback6 = new ClickHandler(this, 1);
        // Schedules the first full bind, which is the only pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 on its own already makes executeBindings
                // refresh every view.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 100 and 101 return false, so the caller knows this layout has no such
        // variable.
        if (100 == variableId) {
            setVo((SharedLinkItemPrivateShareVo) variable);
        }
        else if (101 == variableId) {
            setListener((SharedLinkListenerHolder.SharedLinkListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable SharedLinkItemPrivateShareVo Vo) {
        // Moves observation slot 0 to the new vo before storing it, so property changes from that
        // vo reach onFieldChange.
        updateRegistration(0, Vo);
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable SharedLinkListenerHolder.SharedLinkListener Listener) {
        // Only bit 0x2 is set, and executeBindings never tests it, so no view changes. The new
        // listener takes effect on the next click because clicks read mListener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; change reports for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onVoChanged((SharedLinkItemPrivateShareVo) object, fieldId);
        }
        return false;
    }
    private boolean onVoChanged(SharedLinkItemPrivateShareVo Vo, int fieldId) {
        // Only field id 0 marks the vo dirty; notifications for a single named property return
        // false and trigger no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
    
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so changes that arrive while views are being
        // updated set fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Getters
        java.lang.String vo$email = null;
        java.lang.String vo$sharedDate = null;
        java.lang.String vo$size = null;
        java.lang.String vo$uploadedDate = null;
        java.lang.String vo$link = null;
        int vo$iconTint = 0;
        boolean vo$passwordRequired = false;
        boolean vo$linkVisible = false;
        SharedLinkItemPrivateShareVo vo = mVo;

        // 0x5 covers a vo change (0x1) or a full rebind (0x4); a listener-only change (0x2) skips
        // all view updates.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null vo every value keeps its default: null texts, tint 0 and both
                // booleans false.
                if (vo != null) {
                    // read vo.passwordRequired
                    vo$passwordRequired = vo.isPasswordRequired();
                    // read vo.email
                    vo$email = vo.getEmail();
                    // read vo.sharedDate
                    vo$sharedDate = vo.getCreatedDateText();
                    // read vo.size
                    vo$size = vo.getAccessCountText(getRoot().getContext());
                    // read vo.uploadedDate
                    vo$uploadedDate = vo.getExpirationText(getRoot().getContext());
                    // read vo.link
                    vo$link = vo.getLink();
                    // read vo.iconTint
                    vo$iconTint = vo.getCopyLinkColor(getRoot().getContext());
                }
                // read vo.link != null
                vo$linkVisible = (vo$link) != (null);
        }
        // batch finished

        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, vo$email);
            // linkLayout follows passwordRequired, while detailsLayout and divider share the
            // link-is-present value. When link is null, as with a null vo, both get the false
            // mapping.
            this.linkLayout.setVisibility(BindingConversions.toVisibility(vo$passwordRequired));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sharedDateText, vo$sharedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, vo$size);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, vo$uploadedDate);
            this.detailsLayout.setVisibility(BindingConversions.toVisibility(vo$linkVisible));
            ViewBindings.setImageTint(this.thumbnailView, vo$iconTint);
            this.divider.setVisibility(BindingConversions.toVisibility(vo$linkVisible));
        }
        // Listeners are attached only on the 0x4 pass, so setVo and setListener never replace
        // them.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.detailsLayout.setOnClickListener(mCallback6);
            this.shareLayout.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listeners
        SharedLinkListenerHolder.SharedLinkListener listener = mListener;
        // vo.link
        java.lang.String voLink = null;
        // vo != null
        boolean voJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // mVo and mListener are copied once, so each branch works on a single snapshot even if a
        // setter runs meanwhile.
        SharedLinkItemPrivateShareVo vo = mVo;



        // Source 1 comes from detailsLayout and needs both a listener and a vo; it passes the vo's
        // link, which may be null. Source 2 comes from shareLayout and needs only the listener; it
        // passes vo even when vo is null.
        switch(sourceId) {
            case 1: {
                // vo != null
                voJavaLangObjectNull = (vo) != (null);


                listenerJavaLangObjectNull = ((listener) != (null)) && (voJavaLangObjectNull);
                if (listenerJavaLangObjectNull) {

                    // vo.link
                    voLink = vo.getLink();


                    listener.onLinkClick(voLink);
                }
                break;
            }
            case 2: {
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onItemClick(vo);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
