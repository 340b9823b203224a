/*
 * Abstract data-binding base that exposes the layout's status ImageView and holds an accountStatus
 * string, which concrete subclasses must accept through setAccountStatus.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class AccountStatusBinding extends ViewDataBinding {
    protected AccountStatusBinding(Object bindingComponent, View root, int localFieldCount, ImageView statusIcon) {
        super(bindingComponent, root, localFieldCount);
        this.statusIcon = statusIcon;
    }
    
    public abstract void setAccountStatus(String accountStatus);
    
    public final ImageView statusIcon;
    protected String accountStatus;
}
