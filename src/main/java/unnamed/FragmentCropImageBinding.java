/*
 * Maps the crop layout's views by id and exposes the crop view and the two buttons, grouped in
 * Buttons. The public constructor collects the views with mapBindings, and the private one picks
 * them out by index. With no variables, every binding override does nothing or returns false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.canhub.cropper.CropImageView;
import com.sysabex.lifebox.business.R;

/** fragment_crop_image: the crop view and the save and cancel buttons below it. */
public class FragmentCropImageBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 1 to 3 match the indexes
     * the private constructor reads.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.iv_crop, 1);
        viewsWithIds.put(R.id.btn_save, 2);
        viewsWithIds.put(R.id.btn_cancel, 3);
    }

    /** The button row. */
    public static final class Buttons {
        public final TextView btnSave;
        public final TextView btnCancel;

        Buttons(TextView btnSave, TextView btnCancel) {
            this.btnSave = btnSave;
            this.btnCancel = btnCancel;
        }
    }

    public final CropImageView ivCrop;
    public final Buttons layoutButtons;

    public FragmentCropImageBinding(DataBindingComponent bindingComponent, View root) {
        // An array size of 4 gives slots 0 through 3, covering the highest mapped index of 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private FragmentCropImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ivCrop = (CropImageView) bindings[1];
        // The save and cancel buttons are reached through layoutButtons, not as fields of their
        // own.
        layoutButtons = new Buttons((TextView) bindings[2], (TextView) bindings[3]);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
