/*
 * Builds the FileStore singleton from the Application in the scope. AppModule passes this
 * definition to prepareForCreationAtStart without checking the module flag.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class FileStoreFactory extends Lambda implements Function2 {
    public static final FileStoreFactory INSTANCE = new FileStoreFactory();

    FileStoreFactory() {
        super(2);
    }

    public final FileStore invoke(Scope2 $this$single, ParametersHolder it) {
        return new FileStore(AndroidContext.androidApplication($this$single));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
