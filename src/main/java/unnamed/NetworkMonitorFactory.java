/*
 * Supplies the LocalFileResolver singleton, constructed from the Android context in the scope. No
 * other definition is looked up, and the parameters argument is ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class NetworkMonitorFactory extends Lambda implements Function2 {
    public static final NetworkMonitorFactory INSTANCE = new NetworkMonitorFactory();

    NetworkMonitorFactory() {
        super(2);
    }

    public final LocalFileResolver invoke(Scope2 $this$single, ParametersHolder it) {
        return new LocalFileResolver(AndroidContext.androidContext($this$single));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
