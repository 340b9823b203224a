/*
 * Holds the views of dialog_create_folder that callers read directly (the name field and the
 * cancel button) and the FileDetailsViewModel the layout is bound to; inflate builds the concrete
 * binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

/** Binding of dialog_create_folder: the folder name field and the cancel button. */
public abstract class CreateFolderBinding extends ViewDataBinding {
    public final EditText etFilename;
    public final Button cancelButton;
    protected FileDetailsViewModel viewModel;

    protected CreateFolderBinding(Object bindingComponent, View root, int localFieldCount, EditText etFilename, Button cancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.etFilename = etFilename;
        this.cancelButton = cancelButton;
    }

    public abstract void setViewModel(FileDetailsViewModel viewModel);

    public FileDetailsViewModel getViewModel() {
        return viewModel;
    }

    public static CreateFolderBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and unattached, so the root gets no layout parameters from a
        // container and the caller must add it; no binding component is passed.
        return new DialogCreateFolderBinding(null, inflater.inflate(R.layout.dialog_create_folder, null, false));
    }
}
