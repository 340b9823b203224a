package unnamed;

import kotlin.jvm.functions.Function2;

final class PreferenceStoreFactory extends j20 implements Function2 {
    public static final PreferenceStoreFactory INSTANCE = new PreferenceStoreFactory();

    PreferenceStoreFactory() {
        super(2);
    }

    public final ActivityTracker invoke(jI0 $this$single, wn0 it) {
        // Returns ActivityTracker, built from Ud0.a of the scope; nothing else is looked up.
        return new ActivityTracker(Ud0.a($this$single));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((jI0) scope, (wn0) parameters);
    }
}
