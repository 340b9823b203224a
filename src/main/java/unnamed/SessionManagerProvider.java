/*
 * Builds a SecretMetadataResolver from the scope's temp file manager, PDF text extractor and
 * session storage; invoke casts its two untyped arguments and forwards them to create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import tr.com.sysabex.data.UserSessionStorage;

final class SessionManagerProvider extends Lambda implements Function2 {

    public static final SessionManagerProvider INSTANCE = new SessionManagerProvider();

    SessionManagerProvider() {
        super(2);
    }

    public final SecretMetadataResolver create(Scope2 scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // This is the same type that UploadServiceProvider looks up from the scope for its upload
        // queue manager.
        return new SecretMetadataResolver(
                (TempFileManager) scope.get(KReflection.createKotlinClass(TempFileManager.class), null, null),
                (PdfTextExtractor) scope.get(KReflection.createKotlinClass(PdfTextExtractor.class), null, null),
                (UserSessionStorage) scope.get(KReflection.createKotlinClass(UserSessionStorage.class), null, null)
        );
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return create((Scope2) obj, (ParametersHolder) obj2);
    }
}
