package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Looks up FileHelper in the component's container, passing on the qualifier and parameters.
 * ProfilePhotoPresenter passes null for both.
 */
public final class FileHelperResolver extends Lambda implements Function0 {

    final l10 component;
    final kv0 qualifier;
    final Function0 parameters;

    public FileHelperResolver(l10 component,
                              kv0 qualifier,
                              Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    public final Object invoke() {
        l10 host = this.component;
        kv0 qual = this.qualifier;
        Function0 params = this.parameters;
        return host.b().e().e().e(Ax0.b(FileHelper.class), qual, params);
    }
}
