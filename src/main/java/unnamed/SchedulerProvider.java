/*
 * Zero-argument function that resolves an RxJava Scheduler from the Koin root scope of the given
 * component, using the stored qualifier and parameters. FileDetailsPresenter passes the observe
 * qualifier and wraps this in a lazy.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import io.reactivex.rxjava3.core.Scheduler;

public final class SchedulerProvider
extends Lambda
implements Function0 {
    final KoinComponent koinComponent;
    final Qualifier qualifier;
    final Function0 parameters;

    public SchedulerProvider(KoinComponent $receiver, Qualifier $qualifier, Function0 $parameters) {
        super(0);
        this.koinComponent = $receiver;
        this.qualifier = $qualifier;
        this.parameters = $parameters;
    }

    @Override
    public final Object invoke() {
        KoinComponent $this$inject$iv = this.koinComponent;
        Qualifier qualifier$iv = this.qualifier;
        Function0 parameters$iv = this.parameters;
        // Every invoke asks Koin again; the lazy in the caller holds the result after the first
        // call.
        return $this$inject$iv.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Scheduler.class), qualifier$iv, parameters$iv);
    }

    /**
     * The dispatcher that the widget loader's scope and the remote-config callbacks run on: the
     * one for blocking disk and network work.
     */
    public static CoroutineDispatcher getDispatcherType() {
        return Dispatchers.getIO();
    }
}
