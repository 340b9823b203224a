package unnamed;

import androidx.annotation.NonNull;

import tr.com.sysabex.ui.common.webview.WebViewException;

/**
 * Registers itself as its own listener and forwards web view errors and completion to the emitter.
 */
public final class WebViewEmitter extends PdfAwareWebViewClient implements WebViewCallback, WebViewListener {
    
    private Emitter emitter;
    
    public WebViewEmitter(final boolean openExternally) {
        super(openExternally, null, 2, null);
        setListener(this);
    }

    @Override
    public void onWebViewError(@NonNull final WebViewException exception) {
        Intrinsics.g(exception, "exception");
        // The emitter is read once into a local, so the check and the call use the same reference.
        // setEmitter must run before any callback.
        final Emitter emitter = this.emitter;
        Intrinsics.d(emitter);
        emitter.onError(exception);
    }

    @Override
    public void onWebViewComplete() {
        final Emitter emitter = this.emitter;
        Intrinsics.d(emitter);
        emitter.onComplete();
    }

    @Override
    public void setEmitter(@NonNull final Emitter emitter) {
        Intrinsics.g(emitter, "emitter");
        this.emitter = emitter;
    }
}
