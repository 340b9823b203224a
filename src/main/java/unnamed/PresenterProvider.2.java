/*
 * Deferred lookup that, when invoked, resolves a FileSelectionPresenter through a Koin component
 * with a stored qualifier and parameter supplier.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PresenterProvider extends Lambda implements Function0 {
    final Function0 $parameters;
    final Qualifier $qualifier;
    final KoinComponent $this_viewModel;

    public PresenterProvider(KoinComponent $receiver, Qualifier $qualifier, Function0 $parameters) {
        super(0);
        this.$this_viewModel = $receiver;
        this.$qualifier = $qualifier;
        this.$parameters = $parameters;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KoinComponent $this$inject$iv = this.$this_viewModel;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        // Passes FileSelectionPresenter's Kotlin class, the qualifier and the parameters into a
        // call chain that starts at the stored component. A null qualifier or parameter supplier
        // is passed through unchanged.
        return $this$inject$iv.b().e().e().e(KReflection.createKotlinClass(FileSelectionPresenter.class), qualifier, parameters);
    }
}
