/*
 * Supplies the module's EventBus singleton by constructing a new EventBus, so components that
 * inject it share one bus that is separate from EventBus.getDefault().
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function2;

final class AuthManagerFactory extends Lambda implements Function2 {
    public static final AuthManagerFactory INSTANCE = new AuthManagerFactory();

    AuthManagerFactory() {
        super(2);
    }

    public final EventBus invoke(Scope2 $this$single, ParametersHolder it) {
        return new EventBus();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
