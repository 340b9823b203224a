/*
 * Builds a ContainerFileViewModel from an android.net.Uri given by the caller and the
 * TempFileManager in the scope; invoke casts its arguments and delegates to create.
 */
package unnamed;

import android.net.Uri;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

final class UriViewModelFactory extends Lambda implements Function2 {

    public static final UriViewModelFactory instance = new UriViewModelFactory();

    UriViewModelFactory() {
        super(2);
    }

    public final ContainerFileViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Slot 0 must hold a Uri; another type fails at this cast.
        Uri uri = (Uri) params.elementAt(0, Reflection.getOrCreateKotlinClass(Uri.class));
        // The Uri precedes the temp file manager in the constructor call.
        return new ContainerFileViewModel(uri, (TempFileManager) scope.get(Reflection.getOrCreateKotlinClass(TempFileManager.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
