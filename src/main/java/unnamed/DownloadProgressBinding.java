/*
 * Abstract data-binding class holding a progress value; concrete bindings supply
 * setDownloadProgress, and the constructor passes its arguments straight to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DownloadProgressBinding extends ViewDataBinding {
    protected int progress;

    protected DownloadProgressBinding(Object bindingComponent, View root,
                                      int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDownloadProgress(int downloadProgress);
}
