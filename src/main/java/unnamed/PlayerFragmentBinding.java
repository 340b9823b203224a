/*
 * Binds a player screen layout to a MediaItemVo, pushing the item's download progress into an
 * included progress layout, while the PlayerView is taken from the layout by id. setMediaItem and
 * change callbacks from the item set bits in mDirtyFlags under a lock. executeBindings takes and
 * clears those bits, reads the progress once, and hands it to the included binding, which then
 * runs its own pending bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.ui.PlayerView;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.MediaItemVo;

public class PlayerFragmentBinding extends MediaItemPlayerBinding  {

    /**
     * Index 1 of the four-slot bindings array holds one include, stored at index 2; index 3 is the
     * player view found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"include_download_progress"},
            new int[] {2},
            new int[] {R.layout.include_download_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exo_player, 3);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    private final android.widget.FrameLayout mboundView1;
    private final DownloadProgressBinding mboundView1Binding;


    public PlayerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The size 4 covers the root at 0, the tagged FrameLayout at 1, the include at 2 and the
        // player view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlayerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One registration slot, which setMediaItem fills as slot 0.
        super(bindingComponent, root, 1
            , (PlayerView) bindings[3]
        );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView1Binding = (DownloadProgressBinding) bindings[2];
        // Makes the progress binding route its rebind requests through this binding.
        setContainedBinding(this.mboundView1Binding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own forces a full refresh, because executeBindings tests the mask
                // 0x7, which includes it.
                mDirtyFlags = 0x4L;
        }

        // The included binding has separate dirty state, so it is invalidated on its own.
        mboundView1Binding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1Binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 106 is the id that setMediaItem notifies; other ids return false, and a non-MediaItemVo
        // value throws ClassCastException.
        if (106 == variableId) {
            setMediaItem((MediaItemVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1Binding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVo((MediaItemVo) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 (whole object) sets 0x1 and id 42 sets 0x2; both fall inside mask 0x7, so either
     * one re-reads the download progress, and any other id is ignored.
     */
    private boolean onChangeVo(MediaItemVo Vo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMediaItem(MediaItemVo Vo) {
        // Registers the new item in slot 0, which replaces the observer on the previous item.
        updateRegistration(0, Vo);
        this.mMediaItem = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock lets changes that arrive during binding
        // wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxMediaItemDownloadProgress = 0;
        MediaItemVo mediaItem = this.mMediaItem;
        // dirty flag decode
        if ((dirtyFlags & 0x7L) != 0) {
            // A null item yields 0; for example, setMediaItem(null) sets 0x1, 0x1 & 0x7 is
            // nonzero, and the progress binding receives 0 instead of keeping its old value.
            androidxDatabindingViewDataBindingSafeUnboxMediaItemDownloadProgress = mediaItem != null ? mediaItem.getDownloadProgress() : 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1Binding.setDownloadProgress(androidxDatabindingViewDataBindingSafeUnboxMediaItemDownloadProgress);
        }
        // Runs the progress binding's pending updates in this pass, so the new value is applied at
        // once.
        ViewDataBinding.executeBindingsOn(mboundView1Binding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mediaItem
        flag 1 (0x2L): mediaItem.downloadProgress
        flag 2 (0x4L): null
    flag mapping end*/
}
