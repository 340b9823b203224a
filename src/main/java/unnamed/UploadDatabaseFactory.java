/*
 * Factory lambda that builds the upload database singleton. createUploadDatabase takes the Android
 * context from the scope and resolves UserSessionStorage from that same scope. It then passes both
 * to DatabaseModule.provideUploadDatabase, and invoke adapts the two-argument call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import tr.com.sysabex.data.UserSessionStorage;
import tr.com.sysabex.db.upload.UploadDatabase;

final class UploadDatabaseFactory extends Lambda implements Function2 {
    public static final UploadDatabaseFactory instance = new UploadDatabaseFactory();

    UploadDatabaseFactory() {
        super(2);
    }

    public final UploadDatabase createUploadDatabase(Scope2 single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return DatabaseModule.provideUploadDatabase(AndroidContext.androidContext(single), (UserSessionStorage) single.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return createUploadDatabase((Scope2) p1, (ParametersHolder) p2);
    }
}
