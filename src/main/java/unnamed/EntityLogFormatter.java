/*
 * Singleton function that formats an UploadFileEntity as "{id=<id> name=<name>}". UploadQueue uses
 * it to join its entity list in the log line written before an insert.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.data.network.UploadFileEntity;

final class EntityLogFormatter extends Lambda<CharSequence> implements Function1<UploadFileEntity, CharSequence> {
    public static final EntityLogFormatter INSTANCE = new EntityLogFormatter();

    EntityLogFormatter() {
        // The arity of 1 matches Function1's single argument.
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final CharSequence invoke(UploadFileEntity it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return "{id=" + it.getId() + " name=" + it.getName() + "}";
    }
}
