/*
 * Binds the new-document dialog to a CreateNewDocumentViewModel. The document type picks the icon
 * and title, the name field writes into the file-name live data, an error code shows its message,
 * and the loading flag shows a progress bar while disabling the create button. The constructor
 * wires the text watcher and click listener once; each executeBindings pass registers the three
 * live data observers and redraws every view from the current values. A synchronized dirty flag
 * records that a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sysabex.lifebox.business.R;

/**
 * Binding for R.layout.dialog_create_new_document_file: the document type's icon and title, the
 * name field (written back to fileNameLiveData), the error for errorLiveData's code, the create
 * button and the progress shown while loadingLiveData is true.
 */
public class DialogCreateNewDocumentFileBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The dismiss button is the only view mapped by id; it lands in slot 7 of the eight-slot
        // array that mapBindings fills.
        sViewsWithIds.put(R.id.dismiss_button, 7);
    }

    public final ImageView dismissButton;
    private final ImageView iconView;
    private final TextView titleView;
    private final EditText nameInput;
    private final TextView errorText;
    private final Button createButton;
    private final ProgressBar progressBar;
    private CreateNewDocumentViewModel mViewModel;
    private boolean mDirty = true;

    public DialogCreateNewDocumentFileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogCreateNewDocumentFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        dismissButton = (ImageView) bindings[7];
        iconView = (ImageView) bindings[1];
        titleView = (TextView) bindings[2];
        nameInput = (EditText) bindings[3];
        errorText = (TextView) bindings[4];
        createButton = (Button) bindings[5];
        progressBar = (ProgressBar) bindings[6];
        // Clears the tags of slots 0 to 6; slot 7, the dismiss button, keeps its tag.
        for (int i = 0; i < 7; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Every edit is written to fileNameLiveData without comparing first;
        // TextViewBindingAdapter.setText in executeBindings skips equal text, which keeps the echo
        // from looping.
        TextViewBindingAdapter.setTextWatcher(nameInput, null, null, text -> {
            if (mViewModel != null) {
                mViewModel.getFileNameLiveData().setValue(text.toString());
            }
        }, null);
        createButton.setOnClickListener(v -> {
            if (mViewModel != null) {
                mViewModel.createDocument();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    public CreateNewDocumentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Observers are registered only in executeBindings, so they follow this view model from the
     * next rebind on.
     */
    public void setViewModel(CreateNewDocumentViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always refuses, so a view model passed through setVariable is ignored; only setViewModel
        // sets it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
        CreateNewDocumentViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Registered on each pass, so the three observers always point at the current view model's
        // live data.
        updateLiveDataRegistration(0, viewModel.getFileNameLiveData());
        updateLiveDataRegistration(1, viewModel.getErrorLiveData());
        updateLiveDataRegistration(2, viewModel.getLoadingLiveData());

        String documentType = viewModel.getDocumentFileType();
        iconView.setImageDrawable(viewModel.getDocumentIcon(documentType));
        titleView.setText(viewModel.getDocumentTitle(documentType));
        TextViewBindingAdapter.setText(nameInput, viewModel.getFileNameLiveData().getValue());

        Integer errorCode = viewModel.getErrorLiveData().getValue();
        String errorMessage = errorCode == null ? null : viewModel.getErrorMessage(errorCode);
        errorText.setText(errorMessage);
        errorText.setVisibility(errorMessage == null ? View.GONE : View.VISIBLE);

        // A null loading value counts as false, so the button stays enabled and the progress bar
        // hidden until loading is set to true.
        boolean loading = Boolean.TRUE.equals(viewModel.getLoadingLiveData().getValue());
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        createButton.setEnabled(!loading);
    }
}
