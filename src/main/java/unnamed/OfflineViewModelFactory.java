/*
 * Builds a PublicLinkSettingsViewModel from the AccountRepository in the scope alone; invoke casts
 * its arguments and calls create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class OfflineViewModelFactory extends Lambda implements Function2 {

    public static final OfflineViewModelFactory instance = new OfflineViewModelFactory();

    OfflineViewModelFactory() {
        super(2);
    }

    public final PublicLinkSettingsViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The holder must be non-null, yet nothing is read from it.
        Intrinsics.checkNotNullParameter(params, "it");
        // The lookup key is the Kotlin class of AccountRepository.
        return new PublicLinkSettingsViewModel((AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
