package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_document_web_view: the web view that shows a document as html.
 */
public abstract class DocumentWebViewBinding extends ViewDataBinding {
    public final WebView webView;

    protected DocumentWebViewBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
