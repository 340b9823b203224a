/*
 * Tells DiffUtil how two lists of uploading items line up. Two items match when both are
 * BottomSheetItemVo with the same id, and no matched item ever counts as unchanged. When the
 * caller disposes the Disposable held in the shared reference, the next comparison throws
 * InterruptThreadException, which stops the diff part way.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;
import tr.com.sysabex.data.ui.upload.BottomSheetItemVo;
import tr.com.sysabex.exceptions.InterruptThreadException;

/**
 * DiffUtil callback over two lists of uploading files. Items match by id; a disposed reference
 * stops a running diff.
 */
public final class UploadDiffCallback extends DiffUtil.Callback {
    private final List newList;
    private final List oldList;
    private final AtomicReference disposableReference;

    /**
     * The new list comes first here, the reverse of DiffUtil's old-then-new naming, so swapping
     * the arguments at a call site reverses every insert and removal.
     */
    public UploadDiffCallback(List newList, List oldList, AtomicReference disposableReference) {
        this.newList = newList;
        this.oldList = oldList;
        this.disposableReference = disposableReference;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Disposable disposable = (Disposable) disposableReference.get();
        // Checked on every item comparison, so a long diff ends soon after disposal; while the
        // reference holds null, the diff runs to the end.
        if (disposable != null && disposable.isDisposed()) {
            throw new InterruptThreadException("UploadDiffCallback calculation is disposed");
        }
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);
        // Items of any other type never match, so DiffUtil reports them as removed and inserted
        // rather than moved.
        return oldItem instanceof BottomSheetItemVo && newItem instanceof BottomSheetItemVo
                && ((BottomSheetItemVo) oldItem).getId() == ((BottomSheetItemVo) newItem).getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Always false, so every item kept in place is reported as changed and gets rebound.
        return false;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }
}
