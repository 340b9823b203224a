/*
 * Data-binding class for the preview screen: a drag-to-dismiss root, an app bar holding three
 * included toolbar bindings, a progress bar and a pager. It watches the bound preview and the
 * three included bindings, and each change ORs a bit into dirtyFlags. executeBindings reads search
 * mode, PDF selection mode and whether the preview is a document to choose toolbar visibility,
 * compact mode and colours. Invalidation, pending-binding checks and the lifecycle owner are
 * passed down to the included bindings, whose own bindings run at the end of each pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.PreviewVo;
import tr.com.sysabex.ui.view.pulldismiss.DragDismissView;

public class FragmentPreviewBinding extends BaseFragmentBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // There are seven views in all. The app bar at index 1 holds the three included layouts at
        // indexes 3, 4 and 5, and the pager has no binding expression, so it is found by id and
        // placed at index 6.
        includes = new IncludedLayouts(7);
        int[] includeIndexes = new int[]{3, 4, 5};
        includes.setIncludes(1, new String[]{"include_toolbar_preview", "include_toolbar_pdf_search", "include_toolbar_pdf_selection"}, includeIndexes, new int[]{R.layout.include_toolbar_preview, R.layout.include_toolbar_pdf_search, R.layout.include_toolbar_pdf_selection});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.vp_preview, 6);
    }

    /**
     * Pending-change bits: 1, 2 and 8 come from the included preview toolbar, selection and search
     * bindings, and 4 from replacing the preview. 0x20, 0x40 and 0x80 come from preview fields 38,
     * 142 and 117, and 0x100 (256) from a full invalidate. Higher bits are added only to the local
     * copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public FragmentPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private FragmentPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the drag-dismiss root, 1 the app bar and 2 the progress bar. The 4 observable
        // slots cover the three included bindings and the preview.
        super(bindingComponent, root, 4, (AppBarLayout) bindings[1], (PreviewBinding) bindings[3], (SearchBindingBase) bindings[4], (ToolbarPdfSelectionBinding) bindings[5], (ProgressBar) bindings[2], (DragDismissView) bindings[0], (ViewPager2) bindings[6]);

        this.appBar.setTag(null);
        this.setContainedBinding(this.toolbarPreview);
        this.setContainedBinding(this.pdfSearch);
        this.setContainedBinding(this.pdfSelection);
        this.progressBar.setTag(null);
        this.dragDismissView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 256 so that only the full-refresh bit remains; masks 0x1E4, 0x1C4, 0x184,
            // 0x144, 0x124 and 0x104 all include it.
            this.dirtyFlags = 256L;
        }

        // The included bindings are invalidated too, so their own views are refreshed on their
        // next pass.
        this.toolbarPreview.invalidateAll();
        this.pdfSearch.invalidateAll();
        this.pdfSelection.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true if this binding or any included binding has work pending. The included
            // bindings are asked in order, and checking stops at the first true.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbarPreview.hasPendingBindings()) {
            return true;
        } else if (this.pdfSearch.hasPendingBindings()) {
            return true;
        } else {
            return this.pdfSelection.hasPendingBindings();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 128 sets the preview and id 127 the handler; any other id returns false.
        if (128 == variableId) {
            this.setPreview((PreviewVo) variable);
        } else {
            if (127 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setPreviewHandler((PreviewPresenter) variable);
        }

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so observation inside them follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarPreview.setLifecycleOwner(lifecycleOwner);
        this.pdfSearch.setLifecycleOwner(lifecycleOwner);
        this.pdfSelection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the preview toolbar binding, 1 the PDF selection binding, 2 the preview object
        // and 3 the PDF search binding.
        switch (localFieldId) {
            case 0:
                return this.onChangeToolbarPreview((PreviewBinding) object, fieldId);
            case 1:
                return this.onChangePdfSelection((ToolbarPdfSelectionBinding) object, fieldId);
            case 2:
                return this.onChangePreview((PreviewVo) object, fieldId);
            case 3:
                return this.onChangePdfSearch((SearchBindingBase) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbarPreview(PreviewBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangePdfSelection(ToolbarPdfSelectionBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangePreview(PreviewVo previewVo, int fieldId) {
        // Field 0 means the whole preview changed, so it marks the same bit as replacing it. Each
        // other recognised field marks only the bit for the views that depend on it.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 38) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == 142) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }

            return true;
        } else if (fieldId == 117) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangePdfSearch(SearchBindingBase object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setPreview(PreviewVo preview) {
        // Moves slot 2's registration to the new preview, so its field changes reach
        // onChangePreview.
        updateRegistration(2, preview);
        this.preview = preview;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    public void setPreviewHandler(PreviewPresenter previewHandler) {
        // Stores the handler without setting a dirty bit or requesting a rebind. executeBindings
        // does not read it, so no view changes.
        this.previewHandler = previewHandler;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so changes made during this pass wait
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean baseFragmentVoIsVisible = false;
        PreviewVo previewVo = this.preview;
        boolean previewVoIsSearchMode = false;
        boolean previewVoIsSearchModeInverse = false;
        boolean previewVoIsDocumentAndroidAttrColorScreenBackgroundJavaLangObjectAndroidColorBlack = false;
        int previewVoIsDocumentAndroidColorWhiteJavaLangObjectNull = 0;
        boolean previewVoIsPdfSelectionMode = false;
        boolean previewVoIsPdfSelectionModeInverse = false;
        int previewVoIsDocumentAndroidColorBlackAndroidColorWhite = 0;
        // 0x1E4 groups every bit that needs the preview's state: the preview being set, fields
        // 0x20, 0x40 and 0x80, and a full refresh. Example: a change marking only 0x20 passes here
        // and 0x124 but fails 0x1C4 and 0x184, so only the document colours are recomputed.
        if ((dirtyFlags & 0x1E4L) != 0) {
            if ((dirtyFlags & 0x1C4L) != 0) {
                if (previewVo != null) {
                    // read preview.isSearchMode()
                    previewVoIsSearchMode = previewVo.isSearchMode();
                }

                // read !preview.isSearchMode()
                previewVoIsSearchModeInverse = !previewVoIsSearchMode;
                // Bit 0x4000 (not in search mode) leads to the later read of PDF selection mode,
                // while 0x2000 (search mode) skips that read.
                if (previewVoIsSearchModeInverse) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (previewVo != null) {
                        // read preview.isPdfSelectionMode()
                        previewVoIsPdfSelectionMode = previewVo.isPdfSelectionMode();
                    }
            }
            if ((dirtyFlags & 0x124L) != 0) {


                    // A null preview counts as not a document, which gives a black background and
                    // a white spinner tint.
                    if (previewVo != null) {
                        // read preview.isDocument()
                        previewVoIsDocumentAndroidAttrColorScreenBackgroundJavaLangObjectAndroidColorBlack = previewVo.isDocument();
                    }
                    if((dirtyFlags & 0x124L) != 0) {
                        if(previewVoIsDocumentAndroidAttrColorScreenBackgroundJavaLangObjectAndroidColorBlack) {
                                // 0x1400 and 0xA00 record which colour branch was taken, and they
                                // are set only on the local copy.
                                dirtyFlags |= 0x1400L;
                        }
                        else {
                                dirtyFlags |= 0xA00L;
                        }
                    }

                    // read preview.isDocument() ? @color/screenBackground : @android:color/black
                    previewVoIsDocumentAndroidColorWhiteJavaLangObjectNull = previewVoIsDocumentAndroidAttrColorScreenBackgroundJavaLangObjectAndroidColorBlack ? getColorFromResource(this.dragDismissView, R.color.screenBackground) : getColorFromResource(this.dragDismissView, android.R.color.black);
                    // read preview.isDocument() ? @color/baseActionIconColor : @android:color/white
                    previewVoIsDocumentAndroidColorBlackAndroidColorWhite = previewVoIsDocumentAndroidAttrColorScreenBackgroundJavaLangObjectAndroidColorBlack ? getColorFromResource(this.progressBar, R.color.baseActionIconColor) : getColorFromResource(this.progressBar, android.R.color.white);


            }
        }
        // Selection mode is read here only outside search mode, because compact mode depends on it
        // only in that case.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (previewVo != null) {
                    // read preview.isPdfSelectionMode()
                    previewVoIsPdfSelectionMode = previewVo.isPdfSelectionMode();
                }

            // read !preview.isPdfSelectionMode()
            previewVoIsPdfSelectionModeInverse = !previewVoIsPdfSelectionMode;
        }
        if ((dirtyFlags & 0x1C4L) != 0) {

                // The toolbar is compact only when neither search mode nor PDF selection mode is
                // on. Example: search off and selection off gives true, while search on gives
                // false without selection mode being read.
                baseFragmentVoIsVisible = previewVoIsSearchModeInverse ? previewVoIsPdfSelectionModeInverse : false;
        }
        if ((dirtyFlags & 0x1C4L) != 0) {
            this.toolbarPreview.setCompact(baseFragmentVoIsVisible);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // The preview is passed down only when it is replaced or on a full refresh; changes to
            // its fields do not repeat this.
            this.toolbarPreview.setPreview(previewVo);
            this.pdfSearch.setPreview(previewVo);
            this.pdfSelection.setPreview(previewVo);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // Each included bar is shown only in its own mode: the search bar in search mode, and
            // the selection bar in PDF selection mode.
            this.pdfSearch.setVisible(previewVoIsSearchMode);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            this.pdfSelection.setVisible(previewVoIsPdfSelectionMode);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            // setIndeterminateTintList exists from API 21, so on older builds only the background
            // is updated.
            if (getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(previewVoIsDocumentAndroidColorBlackAndroidColorWhite));
            }
            ViewBindingAdapter.setBackground(this.dragDismissView, Converters.convertColorToDrawable(previewVoIsDocumentAndroidColorWhiteJavaLangObjectNull));
        }
        // The included bindings run last, so they apply the preview, visibility and compact values
        // set above in this same pass.
        executeBindingsOn(this.toolbarPreview);
        executeBindingsOn(this.pdfSearch);
        executeBindingsOn(this.pdfSelection);
    }

}
