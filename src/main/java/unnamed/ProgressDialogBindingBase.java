/*
 * Holds the description view of the download progress dialog and the two variables its layout
 * binds. The abstract setters are where a subclass receives a new indeterminate flag or progress
 * value.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base binding for R.layout.dialog_download_progress: the description and the progress state. */
public abstract class ProgressDialogBindingBase extends ViewDataBinding {
    public final TextView tvDescDialog;
    /**
     * Both fields stay false and 0 until a setter stores a value, as they have no initialiser.
     */
    protected boolean indeterminate;
    protected int progress;

    protected ProgressDialogBindingBase(Object bindingComponent, View root, int localFieldCount, TextView tvDescDialog) {
        super(bindingComponent, root, localFieldCount);
        this.tvDescDialog = tvDescDialog;
    }

    public abstract void setIndeterminate(boolean indeterminate);

    public abstract void setProgress(int progress);
}
