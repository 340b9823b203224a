/*
 * Data binding base for the dialog that names a file before it is uploaded. It exposes the name
 * field and both buttons and keeps the bound RenameAndUploadFileDialogVo, and inflate builds it
 * without a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.RenameAndUploadFileDialogVo;
import tr.com.sysabex.ui.view.KeyboardSaverEditText;

/** Binding for R.layout.dialog_rename_uploading_file: the name of a file about to be uploaded. */
public abstract class BaseBinding2 extends ViewDataBinding {
    public final KeyboardSaverEditText etName;
    public final ImageView cancelButton;
    public final TextView confirmButton;
    /**
     * Protected so subclasses can store it; getVo returns null until one does.
     */
    protected RenameAndUploadFileDialogVo vo;

    protected BaseBinding2(Object component, View root, int localFieldCount, KeyboardSaverEditText etName, ImageView cancelButton, TextView confirmButton) {
        super(component, root, localFieldCount);
        this.etName = etName;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public RenameAndUploadFileDialogVo getVo() {
        return vo;
    }

    public abstract void setVo(RenameAndUploadFileDialogVo vo);

    public static BaseBinding2 inflate(LayoutInflater inflater) {
        // The null parent and false attach flag leave the caller to place the root view itself,
        // for example as a dialog's content.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_rename_uploading_file, null, false);
    }
}
