/*
 * Holds download progress for a group of files in an expandable view, in a form Parceler can copy.
 * Counts, progress, and the error and intermediate-progress flags sit in PropertyDelegate objects
 * behind @Bindable getters. The finished and restoring flags are plain fields.
 * getDownloadCountText combines the two counts and declares them as dependencies, so a binding to
 * it follows changes in either.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.Bindable;

import kotlin.reflect.KProperty;

import org.parceler.Parcel;

import unnamed.KReflection;
import unnamed.PropertyDelegate;
import unnamed.PropertyDelegates;
import unnamed.PropertyRef;

@Parcel
@StabilityInferred(parameters = 0)
public final class DownloadingViewVo extends ExpandableBottomVo {

    /**
     * Slots 0 to 4 are totalFilesCount, downloadedFilesCount, progress, isErrorState and
     * isIntermediateProgress. Each accessor uses its own fixed index, so the array and those
     * indexes must change together.
     */
    static final /* synthetic */ KProperty[] $$delegatedProperties = {KReflection.property1(new PropertyRef(DownloadingViewVo.class, "totalFilesCount", "getTotalFilesCount()I", 0)), KReflection.property1(new PropertyRef(DownloadingViewVo.class, "downloadedFilesCount", "getDownloadedFilesCount()I", 0)), KReflection.property1(new PropertyRef(DownloadingViewVo.class, "progress", "getProgress()I", 0)), KReflection.property1(new PropertyRef(DownloadingViewVo.class, "isErrorState", "isErrorState()Z", 0)), KReflection.property1(new PropertyRef(DownloadingViewVo.class, "isIntermediateProgress", "isIntermediateProgress()Z", 0))};
    public static final int $stable = 8;
    /**
     * Plain fields whose setters only assign, without going through a delegate. Both default to
     * false, and both are carried by the Parcelable wrapper.
     */
    private boolean isFinished;
    private boolean isRestoringState;
    /**
     * All five delegates start at 0 or false, so a new instance shows no files, no progress and no
     * error. The second argument goes to PropertyDelegates.create unchanged.
     */
    private final PropertyDelegate totalFilesCount$delegate = PropertyDelegates.create(0, 177);
    private final PropertyDelegate downloadedFilesCount$delegate = PropertyDelegates.create(0, 43);
    private final PropertyDelegate progress$delegate = PropertyDelegates.create(0, 133);
    private final PropertyDelegate isErrorState$delegate = PropertyDelegates.create(false, 52);
    private final PropertyDelegate isIntermediateProgress$delegate = PropertyDelegates.create(false, 80);

    @Bindable
    public final int getTotalFilesCount() {
        // Casting to Number and calling intValue unboxes the value the delegate holds.
        return ((Number) this.totalFilesCount$delegate.getValue(this, $$delegatedProperties[0])).intValue();
    }

    public final void setTotalFilesCount(int totalFilesCount) {
        this.totalFilesCount$delegate.setValue(this, $$delegatedProperties[0], totalFilesCount);
    }

    @Bindable
    public final int getDownloadedFilesCount() {
        return ((Number) this.downloadedFilesCount$delegate.getValue(this, $$delegatedProperties[1])).intValue();
    }

    public final void setDownloadedFilesCount(int downloadedFilesCount) {
        this.downloadedFilesCount$delegate.setValue(this, $$delegatedProperties[1], downloadedFilesCount);
    }

    @Bindable
    public final int getProgress() {
        return ((Number) this.progress$delegate.getValue(this, $$delegatedProperties[2])).intValue();
    }

    public final void setProgress(int progress) {
        this.progress$delegate.setValue(this, $$delegatedProperties[2], progress);
    }

    @Bindable
    public final boolean isErrorState() {
        return ((Boolean) this.isErrorState$delegate.getValue(this, $$delegatedProperties[3])).booleanValue();
    }

    public final void setErrorState(boolean isErrorState) {
        this.isErrorState$delegate.setValue(this, $$delegatedProperties[3], isErrorState);
    }

    /**
     * The annotation lists totalFilesCount and downloadedFilesCount as the properties this derived
     * value depends on.
     */
    @Bindable({"totalFilesCount", "downloadedFilesCount"})
    public final String getDownloadCountText() {
        // Puts the downloaded count first, then the total. With 3 of 10 files done this returns
        // "3/10", and a fresh instance returns "0/0".
        return getDownloadedFilesCount() + "/" + getTotalFilesCount();
    }

    public final boolean isFinished() {
        return this.isFinished;
    }

    public final void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    @Bindable
    public final boolean isIntermediateProgress() {
        return ((Boolean) this.isIntermediateProgress$delegate.getValue(this, $$delegatedProperties[4])).booleanValue();
    }

    public final void setIntermediateProgress(boolean isIntermediateProgress) {
        this.isIntermediateProgress$delegate.setValue(this, $$delegatedProperties[4], isIntermediateProgress);
    }

    public final boolean isRestoringState() {
        return this.isRestoringState;
    }

    public final void setRestoringState(boolean isRestoringState) {
        this.isRestoringState = isRestoringState;
    }
}
