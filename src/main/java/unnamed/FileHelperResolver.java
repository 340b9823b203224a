package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Looks up the TempFileManager in the component's container, passing on the qualifier and parameters.
 * ProfilePhotoPresenter passes null for both.
 */
public final class FileHelperResolver extends Lambda implements Function0 {

    final KoinComponent component;
    final Qualifier qualifier;
    final Function0 parameters;

    public FileHelperResolver(KoinComponent component,
                              Qualifier qualifier,
                              Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    public final Object invoke() {
        KoinComponent host = this.component;
        Qualifier qual = this.qualifier;
        Function0 params = this.parameters;
        return host.getKoin().getScopeRegistry().getRootScope().get(KReflection.createKotlinClass(TempFileManager.class), qual, params);
    }
}
