/*
 * Resolves the FilesNotifier from the root scope of the component's Koin container, using the
 * qualifier and parameters captured at construction. FilesNotifierListener uses an instance of it,
 * with both set to null, as the initializer of its lazy filesNotifier field.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import tr.com.sysabex.filesnotifier.FilesNotifier;

public final class FilesNotifierInitializer extends Lambda implements Function0 {

    final KoinComponent $this_inject;
    final Qualifier $qualifier;
    final Function0 $parameters;
   
    public FilesNotifierInitializer(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = component;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }
    
    @Override
    public final Object invoke() {
        KoinComponent $this$inject = this.$this_inject;
        Qualifier qualifier = this.$qualifier;
        Function0 parameters = this.$parameters;
        return $this$inject.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(FilesNotifier.class), qualifier, parameters);
    }
}
