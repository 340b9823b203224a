/*
 * Web view client that reports its result to an RxJava CompletableEmitter: it registers itself as
 * its own listener and forwards the error and completion callbacks to the emitter stored by
 * setEmitter. setEmitter must be called before either callback fires, since both use the stored
 * emitter.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.CompletableEmitter;

import tr.com.sysabex.ui.common.webview.WebViewException;

public final class WebViewEmitter extends PdfAwareWebViewClient implements WebViewCallback, WebViewListener {
    
    private CompletableEmitter emitter;
    
    public WebViewEmitter(final boolean openExternally) {
        super(openExternally, null);
        // Passing this to setListener routes the base client's events to the callbacks below.
        setListener(this);
    }

    @Override
    public void onWebViewError(@NonNull final WebViewException exception) {
        Intrinsics.g(exception, "exception");
        final CompletableEmitter emitter = this.emitter;
        Intrinsics.d(emitter);
        emitter.onError(exception);
    }

    @Override
    public void onWebViewComplete() {
        final CompletableEmitter emitter = this.emitter;
        Intrinsics.d(emitter);
        emitter.onComplete();
    }

    @Override
    public void setEmitter(@NonNull final CompletableEmitter emitter) {
        Intrinsics.g(emitter, "emitter");
        this.emitter = emitter;
    }
}
