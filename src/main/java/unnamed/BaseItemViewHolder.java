package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import tr.com.sysabex.data.ui.ViewPosition;

/**
 * A file row whose place on screen a preview can return to: the position of its icon, and a
 * way to wait until the row is attached and laid out.
 */
public abstract class BaseItemViewHolder<B extends ViewDataBinding> extends BaseViewHolder {
    public BaseItemViewHolder(B binding) {
        super(binding.getRoot());
    }

    public abstract ViewPosition getViewPosition();

    public abstract boolean isViewAttached();

    /** Runs the block with the row's view once it is attached, at once when it already is. */
    public abstract void whenAttached(Function1<? super View, Unit> block);
}
