/*
 * Abstract base for a binding whose only exposed view is a progress bar; a subclass passes the bar
 * and its count of observed fields through the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout fragment_progress: a progress bar in a frame.
 */
public abstract class FragmentProgressBinding extends ViewDataBinding {
    public final ProgressBar pbLoad;

    protected FragmentProgressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ProgressBar pbLoad) {
        super(bindingComponent, root, localFieldCount);
        this.pbLoad = pbLoad;
    }
}
