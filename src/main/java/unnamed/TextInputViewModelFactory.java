/*
 * Builds a FileDetailsViewModel from a ResourcesResolver and three Strings passed by the caller
 * plus FileRepository and Gson from the scope; invoke casts its arguments and delegates to create.
 */
package unnamed;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class TextInputViewModelFactory extends Lambda implements Function2 {

    public static final TextInputViewModelFactory instance = new TextInputViewModelFactory();

    TextInputViewModelFactory() {
        super(2);
    }

    public final FileDetailsViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        ResourcesResolver resourcesResolver = (ResourcesResolver) params.elementAt(0, Reflection.getOrCreateKotlinClass(ResourcesResolver.class));
        // Slots 1 to 3 are all Strings, read as account UUID, parent UUID, then account.
        String accountUuid = (String) params.elementAt(1, Reflection.getOrCreateKotlinClass(String.class));
        String parentUuid = (String) params.elementAt(2, Reflection.getOrCreateKotlinClass(String.class));
        // Slot 3 may be null: the constructor call below replaces a null with the empty string, so
        // a null account arrives as "" while "abc" passes through unchanged.
        String account = (String) params.elementAt(3, Reflection.getOrCreateKotlinClass(String.class));
        return new FileDetailsViewModel((FileRepository) scope.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null), resourcesResolver, accountUuid, parentUuid, account == null ? "" : account);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
