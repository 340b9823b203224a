/*
 * Binds the create-folder dialog to a FileDetailsViewModel in both directions. Text typed in the
 * name field is written to the file-name live data, and the file name and error code flow back
 * into the field, the error text and the field's background. A dirty flag guarded by the object
 * lock marks a pending rebind: setViewModel, live data changes and invalidateAll set it, and
 * executeBindings clears it before reading the view model.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.sysabex.lifebox.business.R;

/**
 * dialog_create_folder: the name field writes the view model's file name, the create button asks
 * the view model to create the folder, and an error code shows its message under the field.
 */
public class DialogCreateFolderBinding extends CreateFolderBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills; the constructor reads slots 1 to
     * 4 from here.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.et_folder_name, 1);
        viewIds.put(R.id.tv_create_folder_error, 2);
        viewIds.put(R.id.btn_create_folder_cancel, 3);
        viewIds.put(R.id.btn_create_folder_confirm, 4);
    }

    private final TextView errorText;
    private boolean dirty = true;

    public DialogCreateFolderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private DialogCreateFolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (EditText) bindings[1], (Button) bindings[3]);
        ((View) bindings[0]).setTag(null);
        errorText = (TextView) bindings[2];
        ((Button) bindings[4]).setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.loadFileDetails();
            }
        });
        etFilename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writing only when the text differs stops the echo with executeBindings: its
                // setText fires this watcher again, and an equal value ends the loop.
                if (viewModel != null && !s.toString().equals(viewModel.getFileNameLiveData().getValue())) {
                    viewModel.getFileNameLiveData().setValue(s.toString());
                }
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(FileDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        // Local fields 0 and 1 observe the file name and the error code; passing null when there
        // is no view model drops the old observers.
        updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getFileNameLiveData());
        updateLiveDataRegistration(1, viewModel == null ? null : viewModel.getErrorCodeLiveData());
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variableId is accepted; null clears the view model, and any other type is refused.
        if (variable instanceof FileDetailsViewModel || variable == null) {
            setViewModel((FileDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        FileDetailsViewModel vm = viewModel;
        if (vm == null) {
            return;
        }
        String name = vm.getFileNameLiveData().getValue();
        // The field is set only when its text differs, so a rebind caused by the user's own typing
        // leaves the field and its cursor alone.
        if (name != null && !name.equals(etFilename.getText().toString())) {
            etFilename.setText(name);
        }
        Integer errorCode = vm.getErrorCodeLiveData().getValue();
        // A null error code hides and clears the error text; any code shows the view model's
        // message for it, and getDialogBackground is asked with true.
        errorText.setVisibility(errorCode == null ? View.GONE : View.VISIBLE);
        errorText.setText(errorCode == null ? null : vm.getErrorMessage(errorCode));
        etFilename.setBackground(vm.getDialogBackground(errorCode != null));
    }
}
