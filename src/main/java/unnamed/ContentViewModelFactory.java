/*
 * Builds a ContactUsViewModel from three objects looked up in the scope, TempFileManager,
 * AccountRepository and UserSessionStorage, and no caller values; invoke casts its arguments and
 * calls create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;

final class ContentViewModelFactory extends Lambda implements Function2 {

    public static final ContentViewModelFactory instance = new ContentViewModelFactory();

    ContentViewModelFactory() {
        super(2);
    }

    public final ContactUsViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // Only a null check is made on the holder; its contents are never read.
        Intrinsics.checkNotNullParameter(params, "it");
        // Each lookup passes the Kotlin class of the wanted type with the other two arguments
        // null, and the result is cast back to that type.
        return new ContactUsViewModel((TempFileManager) scope.get(Reflection.getOrCreateKotlinClass(TempFileManager.class), null, null), (AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null), (UserSessionStorage) scope.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
