/*
 * Builds a RenameFileVersionViewModel from five positional caller values and the FileRepository in
 * the scope; invoke casts its untyped arguments and forwards them to create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class DownloadItemViewModelFactory extends Lambda implements Function2 {

    public static final DownloadItemViewModelFactory instance = new DownloadItemViewModelFactory();

    DownloadItemViewModelFactory() {
        super(2);
    }

    public final RenameFileVersionViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        String accountUuid = (String) params.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
        String uuid = (String) params.elementAt(1, Reflection.getOrCreateKotlinClass(String.class));
        // Slot 2 is requested as Long but cast only to Number and widened with longValue, so the
        // cast itself accepts any Number: an Integer 1024 returned there becomes 1024L, while a
        // null throws NullPointerException.
        long oldFileSize = ((Number) params.elementAt(2, Reflection.getOrCreateKotlinClass(Long.class))).longValue();
        String originalFileName = (String) params.elementAt(3, Reflection.getOrCreateKotlinClass(String.class));
        String downloadUrl = (String) params.elementAt(4, Reflection.getOrCreateKotlinClass(String.class));
        // Caller values come before the repository in the constructor call, so any new constructor
        // parameter must keep this order.
        return new RenameFileVersionViewModel(accountUuid, uuid, oldFileSize, originalFileName, downloadUrl, (FileRepository) scope.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
