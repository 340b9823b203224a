/*
 * ParametersHolder that also carries Android CreationExtras, so a SavedStateHandle can be built
 * for a view-model request. The constructor seeds the parameter list from the holder that
 * function0 returns, or with an empty list. Both create overloads go through createViewModel: a
 * request for SavedStateHandle is answered from the extras, and every other class falls back to
 * the inherited create.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class CreationExtrasFactory extends ParametersHolder {
    private final CreationExtras extras;

    public CreationExtrasFactory(Function0 function0, CreationExtras extras) {
        // initialParameters runs before the fields are set, so it checks extras itself; null, 2
        // and null go unchanged to the ParametersHolder constructor.
        super(initialParameters(function0, extras), null, 2, null);
        this.extras = extras;
    }

    // Copies the parameters of the holder supplied by function0, or starts with an empty list.
    private static List initialParameters(Function0 function0, CreationExtras extras) {
        Intrinsics.checkNotNullParameter(extras, "extras");
        ParametersHolder holder;
        List parameters;
        List list;
        // A null at any point in the chain gives a new empty ArrayList: no function, a null
        // holder, a null parameter list, or a null result from toMutableList.
        if (function0 == null || (holder = (ParametersHolder) function0.invoke()) == null
                || (parameters = holder.getParameters()) == null
                || (list = CollectionsKt.toMutableList((Collection) parameters)) == null) {
            list = new ArrayList();
        }
        return list;
    }

    private final Object createViewModel(KClass kClass, Function0 function0) {
        // The requested class is compared with the KClass of SavedStateHandle, and only that match
        // reads from extras.
        if (Intrinsics.areEqual(kClass, KReflection.createKotlinClass(SavedStateHandle.class))) {
            return SavedStateHandleSupport.createSavedStateHandle(this.extras);
        }
        return function0.invoke();
    }

    @Override
    public Object create(int id, KClass clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        // Wrapping the superclass call in a Function0 delays it, so it runs only when the class is
        // not SavedStateHandle.
        return createViewModel(clazz, new Function0() {
            @Override
            public final Object invoke() {
                return CreationExtrasFactory.super.create(id, clazz);
            }
        });
    }

    @Override
    public Object create(KClass clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        // Same routing as the id-based overload, only without an id.
        return createViewModel(clazz, new Function0() {
            @Override
            public final Object invoke() {
                return CreationExtrasFactory.super.create(clazz);
            }
        });
    }
}
