/*
 * Builds an AccountViewModel from five objects looked up in the scope, AccountRepository,
 * AuthRepository, UserSessionStorage, UploadQueueManager and FileDownloader, and no caller values;
 * invoke casts its arguments and delegates to create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;
import tr.com.sysabex.downloader.FileDownloader;

final class ShareViewModelFactory extends Lambda implements Function2 {

    public static final ShareViewModelFactory instance = new ShareViewModelFactory();

    ShareViewModelFactory() {
        super(2);
    }

    public final AccountViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The holder is null-checked and otherwise ignored.
        Intrinsics.checkNotNullParameter(params, "it");
        // Each lookup is keyed by a Kotlin class and cast back to its type; the casts run in
        // constructor order, so the first wrong entry stops construction.
        return new AccountViewModel((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (UserSessionStorage) scope.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null), (UploadQueueManager) scope.get(Reflection.getOrCreateKotlinClass(UploadQueueManager.class), null, null), (FileDownloader) scope.get(Reflection.getOrCreateKotlinClass(FileDownloader.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
