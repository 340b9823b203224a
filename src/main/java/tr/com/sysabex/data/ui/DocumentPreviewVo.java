/*
 * Tracks the loading state of a document preview built around one MediaItemVo. The item is fixed
 * at construction. Load progress and four flags sit in PropertyDelegate objects, each read and
 * written through its own index into $$delegatedProperties. Unlike the other view objects here, it
 * extends BaseBindableObservable and carries no @Parcel annotation.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.reflect.KProperty;

import tr.com.sysabex.util.android.databinding.BaseBindableObservable;

import unnamed.Intrinsics;
import unnamed.KReflection;
import unnamed.PropertyDelegate;
import unnamed.PropertyDelegates;
import unnamed.PropertyRef;

@StabilityInferred(parameters = 0)
public class DocumentPreviewVo extends BaseBindableObservable {

    /**
     * Index 0 is loadProgress, followed by isIndeterminateProgressVisible, isProgressVisible,
     * isDocumentLoaded and isEditableHtml. Each accessor reads its own slot, so reordering this
     * array would mix up the properties.
     */
    static final /* synthetic */ KProperty[] $$delegatedProperties = {KReflection.property1(new PropertyRef(DocumentPreviewVo.class, "loadProgress", "getLoadProgress()I", 0)), KReflection.property1(new PropertyRef(DocumentPreviewVo.class, "isIndeterminateProgressVisible", "isIndeterminateProgressVisible()Z", 0)), KReflection.property1(new PropertyRef(DocumentPreviewVo.class, "isProgressVisible", "isProgressVisible()Z", 0)), KReflection.property1(new PropertyRef(DocumentPreviewVo.class, "isDocumentLoaded", "isDocumentLoaded()Z", 0)), KReflection.property1(new PropertyRef(DocumentPreviewVo.class, "isEditableHtml", "isEditableHtml()Z", 0))};
    public static final int $stable = 8;
    private final MediaItemVo mediaItemVo;
    /**
     * Starts at -1, and every flag except the indeterminate one starts false. A new preview
     * therefore reads as no progress value, indeterminate indicator on, and nothing loaded.
     */
    private final PropertyDelegate loadProgress$delegate = PropertyDelegates.create(-1, 102);
    private final PropertyDelegate isIndeterminateProgressVisible$delegate = PropertyDelegates.create(true, 79);
    private final PropertyDelegate isProgressVisible$delegate = PropertyDelegates.create(false, 134);
    private final PropertyDelegate isDocumentLoaded$delegate = PropertyDelegates.create(false, 39);
    private final PropertyDelegate isEditableHtml$delegate = PropertyDelegates.create(false, 49);

    public DocumentPreviewVo(MediaItemVo mediaItemVo) {
        // A null item fails here at construction, so getMediaItemVo never returns null.
        Intrinsics.checkNotNullParameter(mediaItemVo, "mediaItemVo");
        this.mediaItemVo = mediaItemVo;
    }

    public final MediaItemVo getMediaItemVo() {
        return this.mediaItemVo;
    }

    public final int getLoadProgress() {
        // The delegate returns a boxed value; casting to Number and calling intValue unboxes it.
        return ((Number) this.loadProgress$delegate.getValue(this, $$delegatedProperties[0])).intValue();
    }

    public final void setLoadProgress(int loadProgress) {
        this.loadProgress$delegate.setValue(this, $$delegatedProperties[0], loadProgress);
    }

    public final boolean isIndeterminateProgressVisible() {
        return ((Boolean) this.isIndeterminateProgressVisible$delegate.getValue(this, $$delegatedProperties[1])).booleanValue();
    }

    public final void setIndeterminateProgressVisible(boolean isIndeterminateProgressVisible) {
        this.isIndeterminateProgressVisible$delegate.setValue(this, $$delegatedProperties[1], isIndeterminateProgressVisible);
    }

    public final boolean isProgressVisible() {
        return ((Boolean) this.isProgressVisible$delegate.getValue(this, $$delegatedProperties[2])).booleanValue();
    }

    public final void setProgressVisible(boolean isProgressVisible) {
        this.isProgressVisible$delegate.setValue(this, $$delegatedProperties[2], isProgressVisible);
    }

    public final boolean isDocumentLoaded() {
        return ((Boolean) this.isDocumentLoaded$delegate.getValue(this, $$delegatedProperties[3])).booleanValue();
    }

    public final void setDocumentLoaded(boolean isDocumentLoaded) {
        this.isDocumentLoaded$delegate.setValue(this, $$delegatedProperties[3], isDocumentLoaded);
    }

    public final boolean isEditableHtml() {
        return ((Boolean) this.isEditableHtml$delegate.getValue(this, $$delegatedProperties[4])).booleanValue();
    }

    public final void setEditableHtml(boolean isEditableHtml) {
        this.isEditableHtml$delegate.setValue(this, $$delegatedProperties[4], isEditableHtml);
    }
}
