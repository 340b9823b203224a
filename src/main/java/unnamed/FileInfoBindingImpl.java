/*
 * Binds a file-or-folder info screen: it fills name, size, dates, titles, folder-size texts, a
 * progress indicator and sharing views from a FileInfoVo, and drives two included layouts (a
 * toolbar and a private-share section). Setters and observer callbacks only OR bits into
 * mDirtyFlags and request a rebind; executeBindings later snapshots and clears those bits and
 * refreshes only the views whose mask intersects them. Bit 0x4000 is part of every mask, so
 * invalidateAll, which the constructor calls, refreshes everything on the first pass. All access
 * to mDirtyFlags happens under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sysabex.lifebox.business.R;

import java.util.List;

import tr.com.sysabex.data.ui.FileInfoVo;
import tr.com.sysabex.data.ui.SharingContactVo;
import tr.com.sysabex.data.ui.SharingInfoVo;

public class FileInfoBindingImpl extends FileInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen binding slots; the toolbar include at slot 0 lands in binding 12 and the
        // private-share include at slot 1 in binding 13, which the private constructor casts back
        // out.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"include_toolbar_with_home_button"}, new int[]{12}, new int[]{R.layout.include_toolbar_with_home_button});
        sIncludes.setIncludes(1, new String[]{"include_sharing_info_private_share"}, new int[]{13}, new int[]{R.layout.include_sharing_info_private_share});
        sViewsWithIds = null;
    }

    private final LinearLayout rootContainer;
    private final TextView modifiedDateText;
    private final View sharingContactsView;
    private final TextView infoTitleText;
    private final TextView fileNameText;
    private final TextView folderSizeTitleText;
    private final TextView folderSizeValueText;
    private final CircularProgressIndicator progressIndicator;
    private final TextView infoItemLabel;
    private final TextView fileSizeText;
    private final TextView createdDateText;
    private long mDirtyFlags;

    public FileInfoBindingImpl(@Nullable DataBindingComponent dataBind, @NonNull View view) {
        this(dataBind, view, ViewDataBinding.mapBindings(dataBind, view, 14, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private FileInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local field ids, matching cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4,
                (PrivateShareBinding) bindings[13], (ToolbarBinding5) bindings[12], (LinearLayout) bindings[1]);

        // Immediately replaced by invalidateAll at the end of the constructor, which leaves
        // exactly the refresh-all bit 0x4000.
        mDirtyFlags = -1;

        // Registers the included bindings as children so their pending work counts in
        // hasPendingBindings and their bindings run after this one's.
        setContainedBinding(this.privateShareBinding);
        setContainedBinding(this.toolbarBinding);
        this.containerLayout.setTag(null);

        rootContainer = (LinearLayout) bindings[0];
        rootContainer.setTag(null);
        modifiedDateText = (TextView) bindings[10];
        modifiedDateText.setTag(null);
        sharingContactsView = (View) bindings[11];
        sharingContactsView.setTag(null);
        infoTitleText = (TextView) bindings[2];
        infoTitleText.setTag(null);
        fileNameText = (TextView) bindings[3];
        fileNameText.setTag(null);
        folderSizeTitleText = (TextView) bindings[4];
        folderSizeTitleText.setTag(null);
        folderSizeValueText = (TextView) bindings[5];
        folderSizeValueText.setTag(null);
        progressIndicator = (CircularProgressIndicator) bindings[6];
        progressIndicator.setTag(null);
        infoItemLabel = (TextView) bindings[7];
        infoItemLabel.setTag(null);
        fileSizeText = (TextView) bindings[8];
        fileSizeText.setTag(null);
        createdDateText = (TextView) bindings[9];
        createdDateText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setToolbarVisible(Boolean prop) {
        this.toolbarVisible = prop;
        synchronized (this) {
            // Bit 0x10 feeds only the 0x4010 mask, the container visibility.
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setFileInfo(FileInfoVo param) {
        // Observes the new FileInfoVo under local id 3, so its property changes arrive in
        // onFileInfoChanged.
        updateRegistration(3, param);
        this.fileInfo = param;
        synchronized (this) {
            // Bit 0x8 appears in every fileInfo-dependent mask, so replacing the object refreshes
            // all file views and the sharing section.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean toolbarVisible = this.toolbarVisible;
        SharingPresenter sharingPresenter = this.sharingPresenter;
        FileInfoVo fileInfo = this.fileInfo;

        int containerLayoutVisibility = 0;
        // Refreshes only when the toolbar flag changed or all were invalidated.
        long flags = dirtyFlags & 0x4010L;
        if (flags != 0) {
            // A null Boolean unboxes to false. Example: toolbarVisible null gives visibility 4
            // (View.INVISIBLE), so the container keeps its space but is hidden.
            boolean toolbarVisibleV = ViewDataBinding.safeUnbox(toolbarVisible);
            if ((dirtyFlags & 0x4010L) != 0) {
                // Records which branch was taken in the local copy only; these high bits never
                // reach mDirtyFlags.
                dirtyFlags |= toolbarVisibleV ? 0x100000L : 0x80000L;
            }

            if (!toolbarVisibleV) containerLayoutVisibility = 4;
            else containerLayoutVisibility = 0;
        }

        String fileSizeOrFolderChildCount = null, fileName = null, createdDateText = null, modifiedDateText = null,
                folderSizeText = null, infoTitle = null, infoPageTitle = null, infoItemLabel = null;
        boolean isSharingContactsVisible = false, isFolderSizeTitleVisible = false,
                isFolderSizeValueVisible = false, folderSizeReceived = false, isFolder = false;
        long createdDate = 0, modifiedDate = 0;
        SharingInfoVo sharingInfoVo = null;
        Long folderSize = null;

        // 0x7f8c is the union of every fileInfo and sharing-info bit plus 0x4000; when none is
        // set, all derived values keep their null or false defaults.
        if ((dirtyFlags & 0x7f8cL) != 0) {
            if ((dirtyFlags & 0x4008L) != 0) {
                if (fileInfo != null) {
                    // The text is produced by FileInfoVo with the root view's Context, so resource
                    // lookup happens there.
                    fileSizeOrFolderChildCount = fileInfo.getFileSizeOrFolderChildCount(getRoot().getContext());
                    fileName = fileInfo.getFileName();
                }
            }

            // Field 28 (bit 0x1000) or a new fileInfo recomputes only the created-date text.
            if ((dirtyFlags & 0x5008L) != 0) {
                if (fileInfo != null) createdDate = fileInfo.getCreatedDate();
                if (fileInfo != null) {
                    createdDateText = fileInfo.getFileInfoDateText(createdDate);
                }
            }

            String sharingStatus = null;
            List<SharingContactVo> contacts = null;

            // Mask 0x418c covers replacing fileInfo (0x8), replacing the sharing info or fileInfo
            // field 154 (0x4), and sharing-info fields 24 and 164 (0x80, 0x100).
            if ((dirtyFlags & 0x418cL) != 0) {

                if (fileInfo != null) {
                    sharingInfoVo = fileInfo.getSharingInfoVo();
                }
                // Re-registers observation on whatever sharing info the current fileInfo holds, so
                // a swapped SharingInfoVo routes its changes to onSharingInfoChanged (local id 2).
                updateRegistration(2, sharingInfoVo);

                if (sharingInfoVo != null) {
                    sharingStatus = sharingInfoVo.getStatus();
                    contacts = sharingInfoVo.getContacts();
                }
                if (sharingInfoVo != null) {
                    // Visibility comes from the sharing info's own rule on its contacts and
                    // status; with no sharing info it stays false and the contacts view is hidden.
                    isSharingContactsVisible = sharingInfoVo.isSharingContactsVisible(contacts, sharingStatus);
                }
            }
            // Field 109 (bit 0x2000) or a new fileInfo recomputes only the modified-date text.
            if ((dirtyFlags & 0x6008L) != 0) {

                if (fileInfo != null) {
                    modifiedDate = fileInfo.getModifiedDate();
                }
                if (fileInfo != null) {
                    modifiedDateText = fileInfo.getFileInfoDateText(modifiedDate);
                }
            }

            // isFolder is needed for titles (field 63, bit 0x200) and for the progress indicator
            // (fields 66 and 67); a null fileInfo counts as a file.
            if ((dirtyFlags & 0x4e08L) != 0) {
                if (fileInfo != null) {
                    isFolder = fileInfo.isFolder();
                }

                if ((dirtyFlags & 0x4208L) != 0) {
                    dirtyFlags |= isFolder ? 0x4410000L : 0x2208000L;
                }
                if ((dirtyFlags & 0x4e08L) != 0) {
                    // Bit 0x1000000 marks the folder case so the folder size is read again below.
                    dirtyFlags |= isFolder ? 0x1000000L : 0x800000L;
                }

                if ((dirtyFlags & 0x4208L) != 0) {
                    // The toolbar title string is loaded from the root's resources, the two label
                    // strings from their own TextViews' resources; all three switch on isFolder.
                    final int title_stringRes = isFolder ? R.string.folder_info : R.string.file_info;
                    infoTitle = getRoot().getResources().getString(title_stringRes);

                    final int item_stringRes = isFolder ? R.string.business_app_info_page_item : R.string.business_app_info_page_size;

                    infoItemLabel = this.infoItemLabel.getResources().getString(item_stringRes);

                    final int stringRes = isFolder ? R.string.business_app_info_page_title_for_folders :
                            R.string.business_app_info_page_title_for_files;
                    infoPageTitle = infoTitleText.getResources().getString(stringRes);
                }
            }

            // Fields 66 and 67 (0x400, 0x800) are the folder-size inputs; both visibilities are
            // derived from the same size and received flag so they stay consistent.
            if ((dirtyFlags & 0x4c08L) != 0) {
                if (fileInfo != null) {
                    folderSizeReceived = fileInfo.isFolderSizeReceived();
                    folderSize = fileInfo.getFolderSize();
                }

                if (fileInfo != null) {

                    if (fileInfo != null) {
                        isFolderSizeValueVisible = fileInfo.isFolderSizeValueVisible(folderSize, folderSizeReceived);
                    }

                    if (fileInfo != null) {
                        isFolderSizeTitleVisible = fileInfo.isFolderSizeTitleVisible(folderSize, folderSizeReceived);
                    }
                }

                // Only field 66 or a full refresh rebuilds the size text itself; field 67 alone
                // changes visibilities but leaves the text.
                if ((dirtyFlags & 0x4408L) != 0) {
                    if (fileInfo != null) folderSizeText = fileInfo.getFolderSizeText(getRoot().getContext(), folderSize);
                }
            }
        }

        boolean isFolderSizeNull = false;
        if ((dirtyFlags & 0x1000000L) != 0) {
            // Re-reads the size from fileInfo; without a fileInfo the local value, null by
            // default, makes isFolderSizeNull true.
            Long currentFolderSize = fileInfo != null ? fileInfo.getFolderSize() : folderSize;
            isFolderSizeNull = currentFolderSize == null;
        }

        boolean isFolderSizeNotReceived = false;
        // Example: a folder with a null size sets 0x40000, so the received flag is read next; a
        // file or a known size sets 0x20000 and the indicator stays hidden.
        if ((dirtyFlags & 0x4e08L) != 0) dirtyFlags |= isFolder && isFolderSizeNull ? 0x40000L : 0x20000L;

        if ((dirtyFlags & 0x40000L) != 0) {
            if (fileInfo != null) folderSizeReceived = fileInfo.isFolderSizeReceived();
            isFolderSizeNotReceived = !folderSizeReceived;

        }
        // The progress indicator shows for a folder whose size is unknown and not yet received.
        boolean isProgressIndicatorVisible = false;
        flags = dirtyFlags & 0x4e08L;
        if (flags != 0) {
            if (isFolder && isFolderSizeNull) isProgressIndicatorVisible = isFolderSizeNotReceived;
        }

        if ((dirtyFlags & 0x4040L) != 0) {
            // The presenter goes only to the included private-share binding; it is refreshed on
            // bit 0x40 or a full refresh.
            privateShareBinding.setViewModel(sharingPresenter);
        }
        if ((dirtyFlags & 0x400cL) != 0) {
            // The included section gets the same sharing info that drove the contacts visibility;
            // it is null when fileInfo or its sharing info is null.
            privateShareBinding.setSharingInfoVo(sharingInfoVo);
        }
        if ((dirtyFlags & 0x4208L) != 0) {
            toolbarBinding.setTitle(infoTitle);
            TextViewBindingAdapter.setText(this.infoTitleText, infoPageTitle);
            TextViewBindingAdapter.setText(this.infoItemLabel, infoItemLabel);
        }

        if ((dirtyFlags & 0x4010L) != 0) {

            // Hides or shows the included container (binding 1), not the root.
            containerLayout.setVisibility(containerLayoutVisibility);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            TextViewBindingAdapter.setText(this.modifiedDateText, modifiedDateText);
        }
        if ((dirtyFlags & 0x418cL) != 0) {

            this.sharingContactsView.setVisibility(VisibilityUtils.toVisibility(isSharingContactsVisible));
        }

        if ((dirtyFlags & 0x4008L) != 0) {

            TextViewBindingAdapter.setText(fileNameText, fileName);
            TextViewBindingAdapter.setText(fileSizeText, fileSizeOrFolderChildCount);
        }

        if ((dirtyFlags & 0x4c08L) != 0) {

            folderSizeTitleText.setVisibility(VisibilityUtils.toVisibility(isFolderSizeTitleVisible));
            folderSizeValueText.setVisibility(VisibilityUtils.toVisibility(isFolderSizeValueVisible));
        }

        if ((dirtyFlags & 0x4408L) != 0) {

            TextViewBindingAdapter.setText(folderSizeValueText, folderSizeText);
        }

        if ((dirtyFlags & 0x4e08L) != 0) {

            progressIndicator.setVisibility(VisibilityUtils.toVisibility(isProgressIndicatorVisible));
        }

        if ((dirtyFlags & 0x5008L) != 0) {

            TextViewBindingAdapter.setText(this.createdDateText, createdDateText);
        }

        // Included layouts run after this binding has pushed new values into them, so they render
        // the values set in this pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(privateShareBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own dirty bits are checked first; otherwise the answer depends on either included
            // binding having work.
            if (mDirtyFlags != 0) return true;
        }
        if (toolbarBinding.hasPendingBindings()) return true;
        if (privateShareBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: any earlier bits are dropped because 0x4000 already selects
            // every view.
            mDirtyFlags = 16384L;
        }
        toolbarBinding.invalidateAll();
        privateShareBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setSharingPresenter(SharingPresenter prop) {
        this.sharingPresenter = prop;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    public void setHandler(@Nullable FileDetailsPresenter Handler) {
        // Only stores the handler: no dirty bit is set and no rebind is requested.
        this.handler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true means a dirty bit was set and the framework should rebind; unknown ids
        // return false.
        switch (localFieldId) {
            case 0:
                return onToolbarBindingChanged((ToolbarBinding5) object, fieldId);
            case 1:
                return onSharingBindingChanged((PrivateShareBinding) object, fieldId);
            case 2:
                return onSharingInfoChanged((SharingInfoVo) object, fieldId);
            case 3:
                return onFileInfoChanged((FileInfoVo) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onToolbarBindingChanged(ToolbarBinding5 Binding, int fieldId) {
        // Field 0 means the whole observed object reported a change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSharingBindingChanged(PrivateShareBinding Binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onSharingInfoChanged(SharingInfoVo SharingInfo, int fieldId) {
        // Bits 0x4, 0x80 and 0x100 all lie in the 0x418c sharing mask, so any of these changes
        // recomputes the contacts visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 24) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 164) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onFileInfoChanged(FileInfoVo FileInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 63) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 66) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 67) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 109) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 154) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both included bindings so their LiveData observers follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        privateShareBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids that match none of the four variables return false, telling the caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (33 == variableId) {
            setToolbarVisible((Boolean) variable);
        } else if (127 == variableId) {
            setHandler((FileDetailsPresenter) variable);
        } else if (107 == variableId) {
            setSharingPresenter((SharingPresenter) variable);
        } else if (59 == variableId) {
            setFileInfo((FileInfoVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
