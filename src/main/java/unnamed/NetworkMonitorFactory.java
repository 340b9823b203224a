package unnamed;

import kotlin.jvm.functions.Function2;

final class NetworkMonitorFactory extends j20 implements Function2 {
    public static final NetworkMonitorFactory INSTANCE = new NetworkMonitorFactory();

    NetworkMonitorFactory() {
        super(2);
    }

    public final LocalFileResolver invoke(jI0 $this$single, wn0 it) {
        // Returns LocalFileResolver, whatever the class name suggests, and depends only on Ud0.b
        // of the scope.
        return new LocalFileResolver(Ud0.b($this$single));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((jI0) scope, (wn0) parameters);
    }
}
