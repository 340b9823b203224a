/*
 * Zero-argument function resolving a LocalFileResolver from the Koin root scope of the stored
 * component. The presenter keeps the result behind a Lazy and hands it to SyncRecordMapper when
 * mapping uris to uploads.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/*
 * Resolves the UploadConfig from the root scope of the component's Koin.
 */
public final class ScreenQueue extends Lambda implements Function0 {
    final KoinComponent component;
    final Qualifier qualifier;
    final Function0 parameters;

    public ScreenQueue(KoinComponent component, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return component.getKoin().getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(LocalFileResolver.class), qualifier, parameters);
    }
}
