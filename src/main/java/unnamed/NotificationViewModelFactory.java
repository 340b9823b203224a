/*
 * Builds a NotificationViewModel whose only dependency is the UserSessionStorage in the scope;
 * invoke casts its two untyped arguments and delegates to create.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;

final class NotificationViewModelFactory extends Lambda implements Function2 {

    public static final NotificationViewModelFactory instance = new NotificationViewModelFactory();

    NotificationViewModelFactory() {
        super(2);
    }

    public final NotificationViewModel create(Scope2 scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The holder is null-checked only, as the view model takes no caller values.
        Intrinsics.checkNotNullParameter(params, "it");
        return new NotificationViewModel((UserSessionStorage) scope.get(Reflection.getOrCreateKotlinClass(UserSessionStorage.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object params) {
        // A ClassCastException here means the caller passed arguments of other types.
        return create((Scope2)scope, (ParametersHolder)params);
    }
}
