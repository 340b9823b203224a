/*
 * Observable upload state: file counts, a progress value, an error flag, and flags for finished,
 * restoring and the expand button. Counts, progress and the error flag live in observable
 * delegates exposed as @Bindable getters so bound views can react; the other flags are plain
 * fields whose setters send no notification. @Parcel marks it for Parceler, whose wrapper rebuilds
 * it with the no-argument constructor and the public setters.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.Bindable;

import kotlin.reflect.KProperty;

import org.parceler.Parcel;

import unnamed.KReflection;
import unnamed.MutablePropertyReference1Impl;
import unnamed.ObservableDelegate;
import unnamed.PropertyDelegates;

@StabilityInferred(parameters = 0)
@Parcel
public final class UploadingViewVo extends ExpandableBottomVo {
    public static final int $stable = 8;
    private boolean isExpandButtonVisible;
    private final ObservableDelegate isErrorState$delegate;
    private boolean isFinished;
    private int lastVisiblePosition;
    private final ObservableDelegate progress$delegate;
    private boolean isRestoringState;
    private final ObservableDelegate totalFilesCount$delegate;
    private final ObservableDelegate uploadedFilesCount$delegate;

    /**
     * Index 0 is totalFilesCount, 1 uploadedFilesCount, 2 progress, 3 isErrorState; each accessor
     * reads and writes its delegate with the reference at its own index.
     */
    static final KProperty[] $$delegatedProperties = {KReflection.getMutableProperty1(new MutablePropertyReference1Impl(UploadingViewVo.class, "totalFilesCount", "getTotalFilesCount()I", 0)), KReflection.getMutableProperty1(new MutablePropertyReference1Impl(UploadingViewVo.class, "uploadedFilesCount", "getUploadedFilesCount()I", 0)), KReflection.getMutableProperty1(new MutablePropertyReference1Impl(UploadingViewVo.class, "progress", "getProgress()I", 0)), KReflection.getMutableProperty1(new MutablePropertyReference1Impl(UploadingViewVo.class, "isErrorState", "isErrorState()Z", 0))};

    @Bindable
    public final int getTotalFilesCount() {
        return ((Number) this.totalFilesCount$delegate.getValue(this, $$delegatedProperties[0])).intValue();
    }

    public final void setTotalFilesCount(int totalFilesCount) {
        this.totalFilesCount$delegate.setValue(this, $$delegatedProperties[0], Integer.valueOf(totalFilesCount));
    }

    @Bindable
    public final int getUploadedFilesCount() {
        return ((Number) this.uploadedFilesCount$delegate.getValue(this, $$delegatedProperties[1])).intValue();
    }

    public final void setUploadedFilesCount(int uploadedFilesCount) {
        this.uploadedFilesCount$delegate.setValue(this, $$delegatedProperties[1], Integer.valueOf(uploadedFilesCount));
    }

    @Bindable
    public final int getProgress() {
        return ((Number) this.progress$delegate.getValue(this, $$delegatedProperties[2])).intValue();
    }

    public final void setProgress(int progress) {
        this.progress$delegate.setValue(this, $$delegatedProperties[2], Integer.valueOf(progress));
    }

    public final boolean isFinished() {
        return this.isFinished;
    }

    /**
     * Plain field: changing it sends no change notification, unlike the delegate-backed
     * properties.
     */
    public final void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    /**
     * Declared dependent on both counts, so data binding refreshes it when either changes.
     * Example: 3 uploaded of 10 gives "3/10"; a fresh object gives "0/0".
     */
    @Bindable({"totalFilesCount", "uploadedFilesCount"})
    public final String getUploadCountText() {
        return getUploadedFilesCount() + "/" + getTotalFilesCount();
    }

    public final boolean isRestoringState() {
        return this.isRestoringState;
    }

    public final void setRestoringState(boolean isRestoringState) {
        this.isRestoringState = isRestoringState;
    }

    public final int getLastVisiblePosition() {
        return this.lastVisiblePosition;
    }

    public final void setLastVisiblePosition(int lastVisiblePosition) {
        this.lastVisiblePosition = lastVisiblePosition;
    }

    @Bindable
    public final boolean isErrorState() {
        return ((Boolean) this.isErrorState$delegate.getValue(this, $$delegatedProperties[3])).booleanValue();
    }

    public final void setErrorState(boolean isErrorState) {
        this.isErrorState$delegate.setValue(this, $$delegatedProperties[3], Boolean.valueOf(isErrorState));
    }

    public final boolean isExpandButtonVisible() {
        return this.isExpandButtonVisible;
    }

    /**
     * Plain field like isFinished; views bound to it are not told when it changes.
     */
    public final void setExpandButtonVisible(boolean isExpandButtonVisible) {
        this.isExpandButtonVisible = isExpandButtonVisible;
    }

    /**
     * Counts and progress start at 0 and the error flag at false; the expand button starts
     * visible, while finished, restoring and last position keep their defaults of false and 0.
     */
    public UploadingViewVo() {
        Integer initialValue = 0;
        this.totalFilesCount$delegate = PropertyDelegates.create(initialValue, 177);
        this.uploadedFilesCount$delegate = PropertyDelegates.create(initialValue, 182);
        this.progress$delegate = PropertyDelegates.create(initialValue, 133);
        this.isErrorState$delegate = PropertyDelegates.create(Boolean.FALSE, 52);
        this.isExpandButtonVisible = true;
    }
}
