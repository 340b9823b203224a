/*
 * Builds a SearchFilterViewModel from a SearchParameters object given by the caller and the
 * FileRepository in the scope; invoke casts its arguments and delegates to create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.ui.SearchParameters;

final class SearchViewModelFactory extends Lambda implements Function2 {

    public static final SearchViewModelFactory instance = new SearchViewModelFactory();

    SearchViewModelFactory() {
        super(2);
    }

    public final SearchFilterViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Slot 0 must hold a SearchParameters; another type fails at this cast before anything is
        // built.
        SearchParameters searchParameters = (SearchParameters) params.elementAt(0, Reflection.getOrCreateKotlinClass(SearchParameters.class));
        // The caller value precedes the repository in the constructor.
        return new SearchFilterViewModel(searchParameters, (FileRepository) scope.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
