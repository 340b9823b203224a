/*
 * Holds the views of the FAQ fragment layout, a toolbar binding and a recycler list, and inflates
 * that layout through data binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysabex.lifebox.business.R;

public abstract class FaqFragmentBinding extends ViewDataBinding {
    @NonNull
    public final HomeButtonToolbarBinding toolbar;
    @NonNull
    public final RecyclerView faqList;

    protected FaqFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            HomeButtonToolbarBinding toolbar, RecyclerView faqList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.faqList = faqList;
    }

    @NonNull
    public static FaqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FaqFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates fragment_faq with no parent view and without attaching it, so the caller must
        // place the returned root. The one-argument form passes the default binding component.
        return ViewDataBinding.<FaqFragmentBinding>inflateInternal(inflater, R.layout.fragment_faq, null, false, component);
    }

}
