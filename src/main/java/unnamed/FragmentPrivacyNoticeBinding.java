/*
 * Abstract binding exposing the views of the privacy-notice layout: a container, an included
 * toolbar binding, a progress bar, a text view and a web view. Both inflate methods create it
 * without a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysabex.lifebox.business.R;

public abstract class FragmentPrivacyNoticeBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TextView noticeText;
    public final ProgressBar progressBar;
    public final ToolbarBinding5 toolbarLayout;
    public final WebView webView;

    protected FragmentPrivacyNoticeBinding(Object _bindingComponent, View _root, int localFieldCount, FrameLayout container, ToolbarBinding5 toolbarLayout, ProgressBar progressBar, TextView noticeText, WebView webView) {
        super(_bindingComponent, _root, localFieldCount);
        this.container = container;
        this.toolbarLayout = toolbarLayout;
        this.progressBar = progressBar;
        this.noticeText = noticeText;
        this.webView = webView;
    }

    /**
     * Uses the default binding component.
     */
    public static FragmentPrivacyNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPrivacyNoticeBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToParent false means the root gets no layout params from a
        // parent; the caller adds it to a hierarchy itself.
        return (FragmentPrivacyNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_privacy_notice, null, false, bindingComponent);
    }
}
