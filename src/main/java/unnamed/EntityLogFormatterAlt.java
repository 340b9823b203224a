/*
 * Singleton with the same "{id=<id> name=<name>}" formatting as EntityLogFormatter. UploadQueue
 * uses it for the log line written after an insert.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.UploadFileEntity;

final class EntityLogFormatterAlt extends Lambda<CharSequence> implements Function1<UploadFileEntity, CharSequence> {
    public static final EntityLogFormatterAlt INSTANCE = new EntityLogFormatterAlt();

    EntityLogFormatterAlt() {
        // The arity of 1 matches Function1's single argument.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final CharSequence invoke(UploadFileEntity it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return "{id=" + it.getId() + " name=" + it.getName() + "}";
    }
}
