/*
 * Builds a RoleViewModel from three scope lookups, RoleSubjectRepository, FileRepository and
 * AnalyticsTracker, with no caller values; invoke casts its arguments and delegates to create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class PageViewModelFactory extends Lambda implements Function2 {

    public static final PageViewModelFactory instance = new PageViewModelFactory();

    PageViewModelFactory() {
        super(2);
    }

    public final RoleViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // Only a null check is made on the holder.
        Intrinsics.checkNotNullParameter(params, "it");
        // Each lookup is keyed by a Kotlin class and the results are cast back to the concrete
        // types, in constructor order.
        return new RoleViewModel((RoleSubjectRepository) scope.get(Reflection.getOrCreateKotlinClass(RoleSubjectRepository.class), null, null), (FileRepository) scope.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null), (AnalyticsTracker) scope.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
