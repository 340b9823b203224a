package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base binding for R.layout.dialog_deleted_account: the bound name and the OK button. */
public abstract class DialogDeletedAccountBinding extends ViewDataBinding {
    public final TextView tvOk;
    protected String name;

    protected DialogDeletedAccountBinding(Object bindingComponent, View root, int localFieldCount, TextView tvOk) {
        super(bindingComponent, root, localFieldCount);
        this.tvOk = tvOk;
    }

    public abstract void setName(String name);
}
