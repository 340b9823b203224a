/*
 * DiffUtil callback that compares old and new media item lists, matching download items by UUID
 * and version id. For each matching pair it copies status, progress and error type from the old
 * item into the new one, so the new list carries over the existing download state. Each
 * areItemsTheSame call first checks the shared Disposable and aborts the diff with
 * InterruptThreadException once that Disposable is disposed, which lets a cancelled calculation
 * stop early.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import tr.com.sysabex.data.ui.DownloadBottomSheetItemVo;
import tr.com.sysabex.data.ui.upload.BaseLoadItemVo;
import tr.com.sysabex.exceptions.InterruptThreadException;
import io.reactivex.rxjava3.disposables.Disposable;

public final class MediaItemDiffCallback extends DiffUtil.Callback {

    private final List newList;
    private final List oldList;
    /**
     * Holds the Disposable of the running diff work; while it holds null, the calculation is never
     * interrupted.
     */
    private final AtomicReference disposableReference;

    public MediaItemDiffCallback(List newList, List oldList, AtomicReference disposableReference) {
        Intrinsics.checkNotNullParameter(newList, "newList");
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(disposableReference, "disposableReference");
        this.newList = newList;
        this.oldList = oldList;
        this.disposableReference = disposableReference;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Always false, so DiffUtil reports every matched item as changed and the adapter rebinds
        // it.
        return false;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Disposable disposableRef = (Disposable) this.disposableReference.get();
        if ((disposableRef != null) && disposableRef.isDisposed()) {
            // Throwing unwinds out of the whole diff calculation.
            throw new InterruptThreadException("MediaItemDiffUtil calculation is disposed");
        } else {
            Object oldItem = this.oldList.get(oldItemPosition);
            Object newItem = this.newList.get(newItemPosition);
            // Items that are not DownloadBottomSheetItemVo never match and are treated as a
            // removal plus an insertion. The state copy below mutates new items during the diff
            // itself, once for each matching pair that DiffUtil checks.
            if (oldItem instanceof DownloadBottomSheetItemVo && newItem instanceof DownloadBottomSheetItemVo && Intrinsics.areEqual(((DownloadBottomSheetItemVo) oldItem).getUuid(), ((DownloadBottomSheetItemVo) newItem).getUuid()) && Intrinsics.areEqual(((DownloadBottomSheetItemVo) oldItem).getVersionId(), ((DownloadBottomSheetItemVo) newItem).getVersionId())) {
                ((DownloadBottomSheetItemVo) newItem).setStatus(((DownloadBottomSheetItemVo) oldItem).getStatus());
                ((DownloadBottomSheetItemVo) newItem).setProgress(((DownloadBottomSheetItemVo) oldItem).getProgress());
                ((DownloadBottomSheetItemVo) newItem).setErrorType(((DownloadBottomSheetItemVo) oldItem).getErrorType());
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }
}
