/*
 * Builds a CompressedFileViewModel from three caller-supplied Strings and the FileRepository in
 * the scope; invoke casts its untyped arguments and delegates to create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class MessageViewModelFactory extends Lambda implements Function2 {

    public static final MessageViewModelFactory instance = new MessageViewModelFactory();

    MessageViewModelFactory() {
        super(2);
    }

    public final CompressedFileViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // All three slots are Strings, read as account UUID, UUID and original file name in that
        // order; the casts cannot detect a reordering, so callers must keep it.
        String accountUuid = (String) params.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
        String uuid = (String) params.elementAt(1, Reflection.getOrCreateKotlinClass(String.class));
        String originalFileName = (String) params.elementAt(2, Reflection.getOrCreateKotlinClass(String.class));
        // The repository is the first constructor argument.
        return new CompressedFileViewModel((FileRepository) scope.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null), accountUuid, uuid, originalFileName);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
