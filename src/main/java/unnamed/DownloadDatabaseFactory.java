/*
 * Factory lambda that builds the download database singleton. createDownloadDatabase takes the
 * Android context from the scope and resolves UserSessionStorage from that same scope. It then
 * passes both to DatabaseModule.provideDownloadDatabase, and invoke adapts the two-argument call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import tr.com.sysabex.data.UserSessionStorage;
import tr.com.sysabex.db.download.DownloadDatabase;

final class DownloadDatabaseFactory extends Lambda implements Function2 {
    public static final DownloadDatabaseFactory instance = new DownloadDatabaseFactory();

    DownloadDatabaseFactory() {
        super(2);
    }

    public final DownloadDatabase createDownloadDatabase(Scope2 single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The ParametersHolder is checked for null but otherwise not used.
        return DatabaseModule.provideDownloadDatabase(AndroidContext.androidContext(single), (UserSessionStorage) single.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return createDownloadDatabase((Scope2) p1, (ParametersHolder) p2);
    }
}
