package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tr.com.sysabex.data.ui.CounterItemVo;

/** Binding for the item_counter row, which shows how many files a list holds. */
public abstract class ItemCounterBinding extends ViewDataBinding {
    public final TextView counterText;
    protected CounterItemVo mVo;

    protected ItemCounterBinding(Object bindingComponent, View root, int localFieldCount, TextView counterText) {
        super(bindingComponent, root, localFieldCount);
        this.counterText = counterText;
    }

    public CounterItemVo getVo() {
        return mVo;
    }

    public abstract void setVo(CounterItemVo vo);
}
