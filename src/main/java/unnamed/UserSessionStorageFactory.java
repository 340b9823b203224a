package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import tr.com.sysabex.data.UserSessionStorage;
import io.reactivex.rxjava3.core.Scheduler;

final class UserSessionStorageFactory extends Lambda implements Function2 {
    public static final UserSessionStorageFactory INSTANCE = new UserSessionStorageFactory();

    UserSessionStorageFactory() {
        super(2);
    }

    public final UserSessionStorage invoke(Scope2 $this$single, ParametersHolder it) {
        Object companion = UserSessionStorage.Companion;
        Context context = AndroidContext.androidContext($this$single);
        // The two Scheduler definitions are told apart only by qualifier: "io" goes second and "observe"
        // third in the constructor, so swapping them swaps what UserSessionStorage receives.
        Qualifier qualifier = QualifierKt.named("io");
        Object ioScheduler = $this$single.get(Reflection.getOrCreateKotlinClass(Scheduler.class), qualifier, null);
        qualifier = QualifierKt.named("observe");
        return new UserSessionStorage(context, (Scheduler)ioScheduler, (Scheduler)$this$single.get(Reflection.getOrCreateKotlinClass(Scheduler.class), qualifier, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
