package unnamed;

import kotlin.jvm.functions.Function0;

public final class EulaRepositoryProvider
extends Lambda
implements Function0 {
    final KoinComponent koin;
    final Qualifier qualifier;
    final Function0 parameters;

    /**
     * Lazily resolves the TempFileManager from the Koin root scope. EulaPresenter passes a null
     * qualifier and null parameters.
     */
    public EulaRepositoryProvider(KoinComponent koinComponent, Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.koin = koinComponent;
        this.qualifier = koinQualifier;
        this.parameters = function0;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.koin;
        Qualifier koinQualifier = this.qualifier;
        Function0 function0 = this.parameters;
        return koinComponent.getKoin().getScopeRegistry().getRootScope().get(KReflection.createKotlinClass(TempFileManager.class), koinQualifier, function0);
    }
}
