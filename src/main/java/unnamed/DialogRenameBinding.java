/*
 * Holds the rename dialog's views and a slot for its RenameViewModel. The subclass generated for
 * the layout passes the views in through the constructor and implements setViewModel to fill
 * mViewModel, which getViewModel then reads back. inflate is the way to build it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.ui.view.KeyboardSaverEditText;

/** Binding for R.layout.dialog_rename_file: the file's icon, its new name and the rename button. */
public abstract class DialogRenameBinding extends ViewDataBinding {
    public final KeyboardSaverEditText nameInput;
    public final ImageView btnClose;
    public final ImageView fileIconView;
    public final TextView renameButton;
    public final TextView errorText;
    public final TextView tvTitle;
    /**
     * This stays null until a subclass's setViewModel stores a model here, so getViewModel can
     * return null.
     */
    protected RenameViewModel mViewModel;

    protected DialogRenameBinding(Object component, View root, int localFieldCount, KeyboardSaverEditText nameInput, ImageView btnClose, ImageView fileIconView, TextView renameButton, TextView errorText, TextView tvTitle) {
        super(component, root, localFieldCount);
        this.nameInput = nameInput;
        this.btnClose = btnClose;
        this.fileIconView = fileIconView;
        this.renameButton = renameButton;
        this.errorText = errorText;
        this.tvTitle = tvTitle;
    }

    public RenameViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(RenameViewModel viewModel);

    public static DialogRenameBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root is left unattached, and the caller
        // adds it to the dialog.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_rename_file, null, false);
    }
}
