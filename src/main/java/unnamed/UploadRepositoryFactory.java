/*
 * Builds the UploadRepository singleton around an UploadDatabase fetched from the scope by class
 * with no qualifier. UploadDatabase is not among AppModule's definitions, so this lookup, made
 * when UploadRepository is needed, depends on another definition of it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.db.upload.UploadDatabase;

final class UploadRepositoryFactory extends Lambda implements Function2 {
    public static final UploadRepositoryFactory INSTANCE = new UploadRepositoryFactory();

    UploadRepositoryFactory() {
        super(2);
    }

    public final UploadRepository invoke(Scope2 $this$single, ParametersHolder it) {
        return new UploadRepository((UploadDatabase)$this$single.get(Reflection.getOrCreateKotlinClass(UploadDatabase.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
