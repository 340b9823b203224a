package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import tr.com.sysabex.data.UserSessionStorage;
import io.reactivex.rxjava3.core.Scheduler;

final class UserSessionStorageFactory extends j20 implements Function2 {
    public static final UserSessionStorageFactory INSTANCE = new UserSessionStorageFactory();

    UserSessionStorageFactory() {
        super(2);
    }

    public final UserSessionStorage invoke(jI0 $this$single, wn0 it) {
        Object companion = UserSessionStorage.Companion;
        Context context = Ud0.b($this$single);
        // The two Scheduler definitions are told apart only by qualifier: "io" goes second and "observe"
        // third in the constructor, so swapping them swaps what UserSessionStorage receives.
        oT0 qualifier = lv0.b("io");
        Object ioScheduler = $this$single.e(Ax0.b(Scheduler.class), qualifier, null);
        qualifier = lv0.b("observe");
        return new UserSessionStorage(context, (Scheduler)ioScheduler, (Scheduler)$this$single.e(Ax0.b(Scheduler.class), qualifier, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((jI0) scope, (wn0) parameters);
    }
}
