/*
 * Binds a DocumentPreviewVo to a preview layout made of a scroll view, a PDF view, a fragment
 * container, an image placeholder, two circular progress indicators and an included
 * download-progress layout. Setting the object, or a property change on it or on its nested
 * MediaItemVo, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits, reads only the values they cover and updates only the views whose masks they
 * hit. Bit 0x200 from invalidateAll is in every mask, so it refreshes all views. The included
 * binding is invalidated, given the lifecycle owner and executed along with this one.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.DocumentPreviewVo;
import tr.com.sysabex.data.ui.MediaItemVo;

public class DocumentPreviewBinding extends PdfPreviewBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Nine binding slots in all: the included download-progress layout lands in slot 8, inside
        // the view at slot 1, and no views are looked up by id.
        sIncludes.setIncludes(1, new String[] {"include_download_progress"},
                new int[] {8},
                new int[] {R.layout.include_download_progress});
        sViewsWithIds = null;
    }
    
    // views
    private final FrameLayout mboundView4;
    private final DownloadProgressBinding mboundView8;
    private final ImageView mboundView5;
    private final CircularProgressIndicator mboundView6;
    private final CircularProgressIndicator mboundView7;
    
    /**
     * Starts with every bit set, so bindings count as pending until the constructor's
     * invalidateAll narrows the flags to 0x200.
     */
    private long mDirtyFlags = -1L;
    
    public DocumentPreviewBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // mapBindings fills the nine-slot array that the private constructor then casts index by
        // index.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    
    private DocumentPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Two local fields are registered: id 0 for the DocumentPreviewVo and id 1 for its
        // MediaItemVo, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.fragment.app.FragmentContainerView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (tr.com.sysabex.ui.view.PdfNestedScrollView) bindings[0]
                , (com.github.barteksc.pdfviewer.view.PDFView) bindings[3]
        );
        this.scrollView.setTag(null);
        this.fragmentContainer.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (DownloadProgressBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[7];
        this.mboundView7.setTag(null);
        this.pdfView.setTag(null);
        this.progressContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x200 on its own falls inside every mask in
            // executeBindings and so refreshes all views.
            mDirtyFlags = 0x200L;
        }
        // The included binding keeps its own dirty state outside mDirtyFlags, so it has to be
        // invalidated separately.
        mboundView8.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so callers that wait on this binding
        // also wait for the download progress view.
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 40 belongs to this layout; any other id changes nothing and returns
        // false.
        if (40 == variableId) {
            setDocumentPreview((tr.com.sysabex.data.ui.DocumentPreviewVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setDocumentPreview(tr.com.sysabex.data.ui.DocumentPreviewVo DocumentPreview) {
        // Moves the listener for local field 0 to the new object before storing it, so later
        // property changes on it reach onChangeDocumentPreview.
        updateRegistration(0, DocumentPreview);
        this.documentPreview = DocumentPreview;
        synchronized (this) {
            // Bit 0x1 is part of every mask that reads documentPreview, so a new object rereads
            // all of its properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes with the same lifecycle owner.
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDocumentPreview((tr.com.sysabex.data.ui.DocumentPreviewVo) object, fieldId);
            case 1 :
                return onChangeMediaItemVo((tr.com.sysabex.data.ui.MediaItemVo) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property notification to the bits of the views that depend on it; returning true
     * requests a rebind, while false ignores the id. Id 0 sets 0x1, which refreshes everything. Id
     * 49 sets 0x14, which hits both the scroll view mask 0x205 and the loaded-state mask 0x219. Id
     * 39 hits only 0x219.
     */
    private boolean onChangeDocumentPreview(tr.com.sysabex.data.ui.DocumentPreviewVo DocumentPreview, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized (this) {
                    mDirtyFlags |= 0x14L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 102) {
            // 0x20 feeds only mask 0x221, the progress value of mboundView6.
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 134) {
            // 0x40 feeds mask 0x241, the visibility of mboundView6.
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 79) {
            // 0x80 feeds mask 0x281, the visibility of mboundView7.
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x2, which refreshes both the placeholder drawable (mask 0x203) and the download
     * progress (mask 0x303). Id 42 sets 0x100, which refreshes only the download progress.
     */
    private boolean onChangeMediaItemVo(tr.com.sysabex.data.ui.MediaItemVo MediaItemVo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means that changes arriving while the
            // views update set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean documentPreviewProgressVisible = false;
        MediaItemVo documentPreviewMediaItemVo = null;
        Drawable documentPreviewMediaItemVoDefaultDrawable = null;
        int documentPreviewMediaItemVoDownloadProgress = 0;
        boolean documentPreviewEditableHtml2 = false;
        boolean documentPreviewIndeterminateProgressVisible2 = false;
        int documentPreviewLoadProgress2 = 0;
        boolean documentPreviewIsDocumentLoaded2 = false;
        DocumentPreviewVo documentPreview = this.documentPreview;
        boolean documentPreviewEditableHtml2Vi = false;
        boolean notDocumentPreviewEditableHtml2 = false;
        boolean mboundView4Visible = false;
        int documentPreviewIsDocumentLoaded2Vi = 0;

        // 0x3ff is the union of every bit that invalidateAll, the setter and the change handlers
        // can set.
        if ((dirtyFlags & 0x3ffL) != 0) {

                if ((dirtyFlags & 0x241L) != 0) {
                    // read documentPreview.progressVisible
                    documentPreviewProgressVisible = (documentPreview != null) ? documentPreview.isProgressVisible() : false;
                }


                if ((dirtyFlags & 0x303L) != 0) {
                    if (documentPreview != null) {
                        // read documentPreview.mediaItemVo
                        documentPreviewMediaItemVo = documentPreview.getMediaItemVo();
                    }
                    // Re-registers local field 1 whenever the nested object may have been
                    // replaced, so change events follow the current MediaItemVo.
                    updateRegistration(1, documentPreviewMediaItemVo);

                    // The drawable is built from the root view's context only on replacement or
                    // invalidation, not on a download-progress-only change (0x100).
                    if ((dirtyFlags & 0x203L) != 0 && documentPreviewMediaItemVo != null) {
                        // read documentPreview.mediaItemVo.defaultDrawable
                        documentPreviewMediaItemVoDefaultDrawable = documentPreviewMediaItemVo.getDefaultDrawable(getRoot().getContext());
                    }
                    if (documentPreviewMediaItemVo != null) {
                        // read documentPreview.mediaItemVo.downloadProgress
                        documentPreviewMediaItemVoDownloadProgress = documentPreviewMediaItemVo.getDownloadProgress();
                    }
                }


                if ((dirtyFlags & 0x205L) != 0) {
                    // read documentPreview.editableHtml2
                    documentPreviewEditableHtml2 = (documentPreview != null) ? documentPreview.isEditableHtml() : false;
                }


                if ((dirtyFlags & 0x281L) != 0) {
                    // read documentPreview.indeterminateProgressVisible2
                    documentPreviewIndeterminateProgressVisible2 = (documentPreview != null) ? documentPreview.isIndeterminateProgressVisible() : false;
                }


                if ((dirtyFlags & 0x219L) != 0) {
                    // read documentPreview.isDocumentLoaded()
                    documentPreviewIsDocumentLoaded2 = (documentPreview != null) ? documentPreview.isDocumentLoaded() : false;
                    // the loaded state decides which editableHtml2 branch below is evaluated
                    dirtyFlags |= documentPreviewIsDocumentLoaded2 ? 0xa000L : 0x5000L;
                }


                if ((dirtyFlags & 0x221L) != 0) {
                    // read documentPreview.loadProgress2
                    documentPreviewLoadProgress2 = (documentPreview != null) ? documentPreview.getLoadProgress() : 0;
                }
        }

        // Both 0xa000 and 0x5000 overlap 0x6000, so isEditableHtml is read whichever way the
        // loaded state went; only the loaded case (0x2000) also computes its negation.
        if ((dirtyFlags & 0x6000L) != 0) {
            // read documentPreview.editableHtml2
            documentPreviewEditableHtml2Vi = (documentPreview != null) ? documentPreview.isEditableHtml() : false;

            if ((dirtyFlags & 0x2000L) != 0) {
                // read !documentPreview.editableHtml2
                notDocumentPreviewEditableHtml2 = !documentPreviewEditableHtml2Vi;
            }
        }

        // Loaded and not editable gives a negation of true and an editable flag forced to true, so
        // mboundView4 is hidden and progressContainer is VISIBLE. Not loaded but editable gives a
        // negation of false and an editable flag of true, so both are hidden, with
        // progressContainer INVISIBLE rather than GONE.
        if ((dirtyFlags & 0x219L) != 0) {
            if (!documentPreviewIsDocumentLoaded2) {
                notDocumentPreviewEditableHtml2 = false;
            }
            if (documentPreviewIsDocumentLoaded2) {
                documentPreviewEditableHtml2Vi = true;
            }
            dirtyFlags |= notDocumentPreviewEditableHtml2 ? 0x800L : 0x400L;
            // placeholder shows only while the document is neither loaded nor editable
            mboundView4Visible = !documentPreviewEditableHtml2Vi;
            documentPreviewIsDocumentLoaded2Vi = notDocumentPreviewEditableHtml2 ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0x205L) != 0) {
            // Scroll view visibility follows isEditableHtml, and it falls back to false when no
            // object is set.
            this.scrollView.setVisibility(VisibilityUtils.toVisibility(documentPreviewEditableHtml2));
        }
        if ((dirtyFlags & 0x303L) != 0) {
            // Pushes the progress into the included layout, sending 0 when there is no media item.
            this.mboundView8.setDownloadProgress(documentPreviewMediaItemVoDownloadProgress);
        }
        if ((dirtyFlags & 0x219L) != 0) {
            this.mboundView4.setVisibility(VisibilityUtils.toVisibility(mboundView4Visible));
            this.progressContainer.setVisibility(documentPreviewIsDocumentLoaded2Vi);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // With no media item the drawable stays null, which clears the image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, documentPreviewMediaItemVoDefaultDrawable);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.mboundView6.setProgress(documentPreviewLoadProgress2);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.mboundView6.setVisibility(VisibilityUtils.toVisibility(documentPreviewProgressVisible));
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.mboundView7.setVisibility(VisibilityUtils.toVisibility(documentPreviewIndeterminateProgressVisible2));
        }
        // Runs the included binding's pending work in the same pass, so its progress appears
        // together with this layout's changes.
        executeBindingsOn(mboundView8);
    }
}
