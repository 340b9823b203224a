/*
 * Binds a version-history screen layout to a VersioningViewModel through Android data binding,
 * with an included toolbar binding nested inside it. Each observed source sets its own bit in
 * mDirtyFlags when it changes. executeBindings takes and clears those bits under the lock, reads
 * only the view model values that the set bits need, and re-registers observers on them. It then
 * writes only the views whose mask matches. invalidateAll sets 0x200, which every incoming-flag
 * mask in executeBindings contains, so it forces a full pass. The toolbar binding is invalidated,
 * queried for pending work, given the lifecycle owner and executed together with this binding.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.sysabex.lifebox.business.R;

import java.util.List;

import tr.com.sysabex.data.ui.FileVersionInfoVo;
import tr.com.sysabex.data.ui.FileVersionParametersVo;
import tr.com.sysabex.ui.view.recycler.EndlessRecyclerView;

public class VersionHistoryBinding extends FileVersionFragmentBinding {

    /**
     * Maps layout index 1 to the included toolbar layout bound at index 10; filled in the static
     * block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to fixed indices 11 to 13 in the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views without a public field in the superclass, kept so executeBindings can update them
     * directly.
     */
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final TextView mboundView3;
    private final ImageView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView8;
    private final LinearLayout mboundView9;
    /**
     * Bit set of pending changes, read and written only under synchronized(this): 0x2 fileInfo
     * LiveData, 0x4 params object, 0x8 loading status, 0x10 file parameters LiveData, 0x20
     * versions, 0x40 fileInfo value, 0x80 view model, 0x100 fileInfo field 111, 0x200 full
     * invalidation.
     */
    private long mDirtyFlags;

    public VersionHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 14 views of the inflated layout into an array whose indices
        // match the casts in the private constructor and the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private VersionHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observer slots, matching the registration ids 0 to 6 that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 7
                , (CoordinatorLayout) bindings[13]
                , (ImageView) bindings[7]
                , (ToolbarVersionHistoryBinding) bindings[10]
                , (EndlessRecyclerView) bindings[11]
                , (View) bindings[12]
        );
        // All bits are set here, but invalidateAll at the end of the constructor replaces this
        // with 0x200 before any binding runs.
        this.mDirtyFlags = -1L;
        // The layout tags that mapBindings used to locate views are cleared once each view has
        // been captured.
        this.image.setTag(null);
        // Links the included toolbar binding to this one as a contained binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, since 0x200 alone already selects every
            // branch of executeBindings.
            mDirtyFlags = 512L;
        }
        // The toolbar binding keeps its own dirty state, so it must be invalidated separately.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding's LiveData observers follow the same lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 188 is accepted; any other id returns false so the caller knows this
        // binding did not take it.
        if (188 == variableId) {
            setViewModel((VersioningViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings; returning true marks the binding dirty and triggers a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarVersionHistoryBinding) object, fieldId);
            case 1:
                return onChangeViewModelFileInfo((MutableLiveData) object, fieldId);
            case 2:
                return onChangeParams((FileVersionParametersVo) object, fieldId);
            case 3:
                return onChangeViewModelLoadingStatus((MediatorLiveData) object, fieldId);
            case 4:
                return onChangeViewModelFileParameters((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelVersions((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelFileInfoValue((FileVersionInfoVo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarVersionHistoryBinding toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Like the other change handlers, this acts only on fieldId 0, which means the whole value
     * changed: it sets this source's bit (here 0x2) and returns true, while other field ids return
     * false and cause no rebind.
     */
    private boolean onChangeViewModelFileInfo(MutableLiveData viewModelFileInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeParams(FileVersionParametersVo params, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingStatus(MediatorLiveData viewModelLoadingStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFileParameters(MutableLiveData viewModelFileParameters, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVersions(MutableLiveData viewModelVersions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFileInfoValue(FileVersionInfoVo viewModelFileInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 111) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes arriving during this pass set fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VersioningViewModel viewModel = mViewModel;
        List viewModelVersionsValue = null;
        String viewModelFileInfoUploaderText;
        Drawable viewModelFileInfoDefaultDrawable;
        String viewModelFileInfoModifiedDetail;
        boolean viewModelFileInfoHasUploader;
        boolean viewModelFileInfoHasFileVersionsEnabledPermission;
        String viewModelFileInfoName;
        int viewModelLoadingStatusVisibility;
        String viewModelFileParametersDescription;
        boolean viewModelFileParametersDisabled;

        // 0x3fe covers every source bit from 0x2 to 0x200; when none are set, all values fall to
        // the defaults in the final else and only the toolbar bindings run.
        if ((dirtyFlags & 0x3feL) != 0L) {
            // 0x3e2 includes the versions bit 0x20 because image visibility needs the permission
            // to be recomputed whenever the versions list changes.
            if ((dirtyFlags & 0x3e2L) != 0L) {
                LiveData viewModelFileInfo;
                if (viewModel != null) {
                    // read viewModel.fileInfo
                    viewModelFileInfo = viewModel.getFileInfo();
                } else {
                    viewModelFileInfo = null;
                }
                // Moves the slot-1 observer to the current fileInfo LiveData, or clears it when
                // the view model is null, so a replaced view model stops driving this view.
                updateLiveDataRegistration(1, viewModelFileInfo);
                FileVersionInfoVo viewModelFileInfoValue;
                if (viewModelFileInfo != null) {
                    // read viewModel.fileInfo.getValue()
                    viewModelFileInfoValue = (FileVersionInfoVo) viewModelFileInfo.getValue();
                } else {
                    viewModelFileInfoValue = null;
                }
                // Observing the value itself lets its own property changes arrive through
                // onChangeViewModelFileInfoValue as bits 0x40 or 0x100.
                updateRegistration(6, viewModelFileInfoValue);
                // 0x2c2 selects the drawable and text values, which are computed together and
                // written together at the end.
                if ((dirtyFlags & 0x2c2L) != 0L) {
                    String viewModelFileInfoUploader;
                    if (viewModelFileInfoValue != null) {
                        viewModelFileInfoUploaderText = viewModelFileInfoValue.getRestoreDetailText(getRoot().getContext());
                        viewModelFileInfoUploader = viewModelFileInfoValue.getUploadedBy();
                        viewModelFileInfoDefaultDrawable = viewModelFileInfoValue.getDefaultDrawable(getRoot().getContext());
                        viewModelFileInfoModifiedDetail = viewModelFileInfoValue.getModifiedDetailText(getRoot().getContext());
                    } else {
                        viewModelFileInfoDefaultDrawable = null;
                        viewModelFileInfoUploaderText = null;
                        viewModelFileInfoModifiedDetail = null;
                        viewModelFileInfoUploader = null;
                    }
                    // A non-null uploader is what makes the uploader text in mboundView8 visible.
                    if (viewModelFileInfoUploader != null) {
                        viewModelFileInfoHasUploader = true;
                    } else {
                        viewModelFileInfoHasUploader = false;
                    }
                } else {
                    viewModelFileInfoDefaultDrawable = null;
                    viewModelFileInfoUploaderText = null;
                    viewModelFileInfoModifiedDetail = null;
                    viewModelFileInfoHasUploader = false;
                }
                // 0x2e2 is the image-visibility mask: fileInfo, versions, fileInfo value, view
                // model or full invalidation.
                long permissionFlags = dirtyFlags & 0x2e2L;
                if (permissionFlags != 0L) {
                    if (viewModelFileInfoValue != null) {
                        // The result of hasPermission with argument 16 decides whether the
                        // versions list is read at all.
                        viewModelFileInfoHasFileVersionsEnabledPermission = viewModelFileInfoValue.hasPermission(16);
                    } else {
                        viewModelFileInfoHasFileVersionsEnabledPermission = false;
                    }
                    if (permissionFlags != 0L) {
                        if (viewModelFileInfoHasFileVersionsEnabledPermission) {
                            // The derived bit 0x2000 is set only in this pass, when the permission
                            // holds; it gates reading viewModel.versions below.
                            dirtyFlags |= 0x2000L;
                        } else {
                            dirtyFlags |= 0x1000L;
                        }
                    }
                } else {
                    viewModelFileInfoHasFileVersionsEnabledPermission = false;
                }
                // The name uses mask 0x3c2, which adds the field-111 bit 0x100 to the usual
                // fileInfo bits.
                viewModelFileInfoName = (dirtyFlags & 0x3c2L) != 0L && viewModelFileInfoValue != null ? viewModelFileInfoValue.getName() : null;
            } else {
                viewModelFileInfoName = null;
                viewModelFileInfoDefaultDrawable = null;
                viewModelFileInfoUploaderText = null;
                viewModelFileInfoModifiedDetail = null;
                viewModelFileInfoHasUploader = false;
                viewModelFileInfoHasFileVersionsEnabledPermission = false;
            }
            // 0x288 selects loading status changes, a new view model or full invalidation.
            long loadingFlags = dirtyFlags & 0x288L;
            if (loadingFlags != 0L) {
                LiveData viewModelLoadingStatus;
                if (viewModel != null) {
                    // read viewModel.loadingStatus
                    viewModelLoadingStatus = viewModel.getLoadingStatus();
                } else {
                    viewModelLoadingStatus = null;
                }
                updateLiveDataRegistration(3, viewModelLoadingStatus);
                // safeUnbox turns a null Boolean into false, so a missing view model or value
                // makes the loading container INVISIBLE.
                boolean viewModelLoadingStatusValue = ViewDataBinding.safeUnbox(viewModelLoadingStatus != null ? (Boolean) viewModelLoadingStatus.getValue() : null);
                if (loadingFlags != 0L) {
                    dirtyFlags |= viewModelLoadingStatusValue ? 2048L : 1024L;
                }
                if (!viewModelLoadingStatusValue) {
                    viewModelLoadingStatusVisibility = View.INVISIBLE;
                } else {
                    viewModelLoadingStatusVisibility = View.VISIBLE;
                }
            } else {
                viewModelLoadingStatusVisibility = 0;
            }
            // 0x294 selects the params object, the file parameters LiveData, the view model or
            // full invalidation.
            if ((dirtyFlags & 0x294L) != 0L) {
                LiveData viewModelFileParameters;
                if (viewModel != null) {
                    // read viewModel.fileParameters
                    viewModelFileParameters = viewModel.getFileParameters();
                } else {
                    viewModelFileParameters = null;
                }
                updateLiveDataRegistration(4, viewModelFileParameters);
                FileVersionParametersVo params;
                if (viewModelFileParameters != null) {
                    // read viewModel.fileParameters.getValue()
                    params = (FileVersionParametersVo) viewModelFileParameters.getValue();
                } else {
                    params = null;
                }
                // Observing the params object in slot 2 lets its changes arrive as bit 0x4.
                updateRegistration(2, params);
                boolean paramsHasFileVersionsEnabled;
                if (params != null) {
                    paramsHasFileVersionsEnabled = params.isFileVersionsEnabled();
                    viewModelFileParametersDescription = params.getVersionLimitText(getRoot().getContext());
                } else {
                    viewModelFileParametersDescription = null;
                    paramsHasFileVersionsEnabled = false;
                }
                // True when params is null or versioning is not enabled; it drives the visibility
                // of mboundView9.
                viewModelFileParametersDisabled = !paramsHasFileVersionsEnabled;
            } else {
                viewModelFileParametersDescription = null;
                viewModelFileParametersDisabled = false;
            }
        } else {
            viewModelFileInfoName = null;
            viewModelFileInfoDefaultDrawable = null;
            viewModelFileInfoUploaderText = null;
            viewModelFileInfoModifiedDetail = null;
            viewModelFileParametersDescription = null;
            viewModelFileInfoHasUploader = false;
            viewModelLoadingStatusVisibility = 0;
            viewModelFileParametersDisabled = false;
            viewModelFileInfoHasFileVersionsEnabledPermission = false;
        }

        // the versions list is only read while the file grants the versions permission
        boolean imageVisible;
        // Entered only when the permission was computed as granted earlier in this pass; otherwise
        // versions is neither read nor registered.
        if ((dirtyFlags & 0x2000L) != 0L) {
            LiveData viewModelVersions;
            if (viewModel != null) {
                // read viewModel.versions
                viewModelVersions = viewModel.getVersions();
            } else {
                viewModelVersions = null;
            }
            updateLiveDataRegistration(5, viewModelVersions);
            if (viewModelVersions != null) {
                // read viewModel.versions.getValue()
                viewModelVersionsValue = (List) viewModelVersions.getValue();
            }
            // A null list gives true and an empty list gives false; for example, a list of 3
            // versions gives true.
            imageVisible = !(viewModelVersionsValue != null ? viewModelVersionsValue.isEmpty() : false);
        } else {
            imageVisible = false;
        }
        long imageFlags = dirtyFlags & 0x2e2L;
        // This forces the image hidden whenever the permission is missing; when imageFlags is 0
        // the value is not written anyway.
        if (imageFlags == 0L || !viewModelFileInfoHasFileVersionsEnabledPermission) {
            imageVisible = false;
        }
        if (imageFlags != 0L) {
            this.image.setVisibility(VisibilityUtils.toVisibility(imageVisible));
        }
        // The title comes from a string resource rather than the view model, so it is set only on
        // full invalidation.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.business_app_versions_listing_page_title));
        }
        if ((dirtyFlags & 0x288L) != 0L) {
            // Each view write below uses the same mask as the read that produced its value, so no
            // view is written with an unread default.
            this.mboundView2.setVisibility(viewModelLoadingStatusVisibility);
        }
        if ((dirtyFlags & 0x294L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelFileParametersDescription);
            this.mboundView9.setVisibility(VisibilityUtils.toVisibility(viewModelFileParametersDisabled));
        }
        if ((dirtyFlags & 0x2c2L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelFileInfoDefaultDrawable);
            TextViewBindingAdapter.setText(this.mboundView6, viewModelFileInfoModifiedDetail);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelFileInfoUploaderText);
            this.mboundView8.setVisibility(VisibilityUtils.toVisibility(viewModelFileInfoHasUploader));
        }
        if ((dirtyFlags & 0x3c2L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelFileInfoName);
        }
        // Runs the toolbar's pending bindings after this one, so a title set above is applied in
        // the same pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }


    @Override
    public void setViewModel(VersioningViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    static {
        // Sizes the tables for 14 views, matching the count in the public constructor; the ids
        // below land at indices 11, 12 and 13, which the private constructor casts to the
        // recycler, close view and coordinator layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"include_toolbar_version_history"}, new int[]{10}, new int[]{com.sysabex.lifebox.business.R.layout.include_toolbar_version_history});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sysabex.lifebox.business.R.id.rv_file_version, 11);
        sViewsWithIds.put(com.sysabex.lifebox.business.R.id.v_close_context, 12);
        sViewsWithIds.put(com.sysabex.lifebox.business.R.id.cl_snackbar_container, 13);
    }

}
