package unnamed;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

/** A web view client as the source of a Completable: the page's end or error goes to the emitter. */
public interface WebViewCallback extends CompletableOnSubscribe {
    void setEmitter(CompletableEmitter emitter);

    @Override
    default void subscribe(CompletableEmitter emitter) {
        setEmitter(emitter);
    }
}
