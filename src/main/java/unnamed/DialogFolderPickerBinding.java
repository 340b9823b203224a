/*
 * Binds the folder-picker dialog to a FolderBrowserViewModel. Four live data values drive the
 * title text, whether the submit button is enabled, whether the second image button shows and
 * which icon the navigation button draws. setViewModel moves the observers to the new view model's
 * live data and requests a rebind; any change marks the binding dirty, and executeBindings reads
 * all four again. The path view, folder list and buttons are public fields, so their setup is left
 * to the owner.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.ui.view.BreadcrumbTextView;
import tr.com.sysabex.ui.view.recycler.EndlessRecyclerView;

/**
 * Binding of dialog_folder_picker: the navigation and new folder buttons, the title, the folder
 * path, the folder list and the submit button. The title, the navigation icon, the new folder
 * button and the submit button follow the view model's live data.
 */
public class DialogFolderPickerBinding extends ViewDataBinding {
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots are the array indexes the constructor reads; for example, the navigation button
        // lands in slot 1 and becomes btnConfirm, while slot 0 and slot 2 are filled without an id
        // here.
        viewIds.put(R.id.btn_folder_picker_navigation, 1);
        viewIds.put(R.id.btn_folder_picker_new_folder, 3);
        viewIds.put(R.id.tv_folder_picker_path, 4);
        viewIds.put(R.id.rv_folders, 5);
        viewIds.put(R.id.btn_folder_picker_submit, 6);
    }

    public final ConstraintLayout clContext;
    public final ImageView btnConfirm;
    public final ImageView btnCancel;
    public final BreadcrumbTextView tvPath;
    public final EndlessRecyclerView rvFolders;
    public final Button btnUpload;
    private final TextView titleText;
    private FolderBrowserViewModel viewModel;
    private boolean dirty = true;

    public DialogFolderPickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private DialogFolderPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, ids 0 to 3, one for each live data registered in setViewModel.
        super(bindingComponent, root, 4);
        clContext = (ConstraintLayout) bindings[0];
        clContext.setTag(null);
        btnConfirm = (ImageView) bindings[1];
        titleText = (TextView) bindings[2];
        titleText.setTag(null);
        btnCancel = (ImageView) bindings[3];
        tvPath = (BreadcrumbTextView) bindings[4];
        rvFolders = (EndlessRecyclerView) bindings[5];
        btnUpload = (Button) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(FolderBrowserViewModel viewModel) {
        this.viewModel = viewModel;
        // With a null view model every registration is dropped, so no stale live data keeps
        // marking the binding dirty.
        updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getTitleMediator());
        updateLiveDataRegistration(1, viewModel == null ? null : viewModel.getSubmitEnabled());
        updateLiveDataRegistration(2, viewModel == null ? null : viewModel.getNewFolderVisible());
        updateLiveDataRegistration(3, viewModel == null ? null : viewModel.getBackButtonVisible());
        invalidateAll();
    }

    public FolderBrowserViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variableId is accepted; null clears the view model, and any other type is refused.
        if (variable instanceof FolderBrowserViewModel || variable == null) {
            setViewModel((FolderBrowserViewModel) variable);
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
        FolderBrowserViewModel vm = viewModel;
        if (vm == null) {
            return;
        }
        // A null title leaves the text view empty.
        titleText.setText(vm.getTitleMediator().getValue());
        // A null value counts as false, so before getSubmitEnabled emits, the submit button is
        // disabled and btnCancel is hidden.
        btnUpload.setEnabled(Boolean.TRUE.equals(vm.getSubmitEnabled().getValue()));
        btnCancel.setVisibility(Boolean.TRUE.equals(vm.getNewFolderVisible().getValue()) ? View.VISIBLE : View.GONE);
        // The back-button flag picks the navigation icon, read with the root view's context and
        // null as the second argument.
        btnConfirm.setImageDrawable(vm.getNavigationIcon(getRoot().getContext(), null,
                Boolean.TRUE.equals(vm.getBackButtonVisible().getValue())));
    }
}
