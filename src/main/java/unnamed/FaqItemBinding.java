/*
 * Data-binding base for a FAQ list row with a question text view. It holds the FAQ item, the
 * listener and the selected flag that subclasses set. The static inflate methods build it from the
 * item_faq layout; the three-argument form uses the default binding component from
 * DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

import tr.com.sysabex.data.ui.FaqItemVo;

public abstract class FaqItemBinding extends ViewDataBinding {
    protected FaqItemVo faqItem;
    public final TextView questionView;
    protected FaqItemListener listener;
    protected boolean selected;

    public abstract void setFaqItem(FaqItemVo faqItemVo);

    public abstract void setListener(FaqItemListener faqItemListener);

    public abstract void setSelected(boolean selected);

    /**
     * Only questionView is a bound view, and it is final and assigned once here.
     */
    protected FaqItemBinding(Object bindingComponent, View root, int localFieldCount, TextView questionView) {
        super(bindingComponent, root, localFieldCount);
        this.questionView = questionView;
    }

    public static FaqItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FaqItemBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static FaqItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast works only if item_faq is a data-binding layout whose generated class extends
        // FaqItemBinding. attachToParent decides whether the inflated root is added to parent.
        return (FaqItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_faq, parent, attachToParent, component);
    }
}
