package unnamed;

import kotlin.jvm.functions.Function2;

final class SyncManagerFactory extends j20 implements Function2 {
    public static final SyncManagerFactory INSTANCE = new SyncManagerFactory();

    SyncManagerFactory() {
        super(2);
    }

    /**
     * Returns NetworkStateObserver, registered with kind Factory, unlike the other definitions in
     * AppModule.
     */
    public final NetworkStateObserver invoke(jI0 $this$factory, wn0 it) {
        return new NetworkStateObserver(Ud0.b($this$factory));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((jI0) scope, (wn0) parameters);
    }
}
