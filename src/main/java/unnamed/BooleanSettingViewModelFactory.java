/*
 * Builds a PasscodeViewModel from the UserSessionStorage in the scope and one Boolean flag from
 * the caller; invoke casts and delegates to create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;

final class BooleanSettingViewModelFactory extends Lambda implements Function2 {

    public static final BooleanSettingViewModelFactory instance = new BooleanSettingViewModelFactory();

    BooleanSettingViewModelFactory() {
        // Arity 2 matches the two arguments invoke accepts.
        super(2);
    }

    public final PasscodeViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // The Boolean in slot 0 is unboxed into a primitive, so a null there throws
        // NullPointerException before the view model is built.
        boolean value = (Boolean) params.elementAt(0, Reflection.getOrCreateKotlinClass(Boolean.class));
        return new PasscodeViewModel((UserSessionStorage) scope.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null), value);
    }

    @Override
    public Object invoke(Object scope, Object params) {
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
