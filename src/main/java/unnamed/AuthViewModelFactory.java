/*
 * Builds a CreateNewDocumentViewModel from four positional caller values and three scope lookups;
 * invoke casts its two untyped arguments and forwards them to create.
 */
package unnamed;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;

final class AuthViewModelFactory extends Lambda implements Function2 {

    public static final AuthViewModelFactory instance = new AuthViewModelFactory();

    AuthViewModelFactory() {
        super(2);
    }

    public final CreateNewDocumentViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Slot 0 is the ResourcesResolver; slots 1 to 3 are three Strings read in the order
        // account UUID, file name, extension, so swapping two of them at the call site passes
        // every cast and sends the wrong values.
        ResourcesResolver resourcesResolver = (ResourcesResolver) params.elementAt(0, Reflection.getOrCreateKotlinClass(ResourcesResolver.class));
        String accountUuid = (String) params.elementAt(1, Reflection.getOrCreateKotlinClass(String.class));
        String fileName = (String) params.elementAt(2, Reflection.getOrCreateKotlinClass(String.class));
        String extension = (String) params.elementAt(3, Reflection.getOrCreateKotlinClass(String.class));
        // The scope objects are passed before the caller values, in the order the constructor
        // takes them.
        return new CreateNewDocumentViewModel((UserSessionStorage) scope.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null), (FileRepository) scope.get(Reflection.getOrCreateKotlinClass(FileRepository.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null), resourcesResolver, accountUuid, fileName, extension);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
