/*
 * Base for upload list rows, each with a fixed int type and data-binding change notification.
 */
package tr.com.sysabex.data.ui.upload;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.BaseObservable;

@StabilityInferred(parameters = 1)
public abstract class BaseLoadItemVo extends BaseObservable {
    public static final int $stable = 0;
    /**
     * Set once by subclasses: 0 for UploadItemVo and 1 for OverwriteAllHeaderItemVo.
     */
    private final int type;
    
    public BaseLoadItemVo(int type) {
        super();
        this.type = type;
    }
    
    public final int getType() {
        return type;
    }
}
