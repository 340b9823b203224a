/*
 * Supplies the FileSelectionPresenter singleton through its no-argument constructor. It ignores
 * both the scope and the parameters, so every component that injects it shares one presenter.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class PrimaryStoreFactory extends Lambda implements Function2 {
    public static final PrimaryStoreFactory INSTANCE = new PrimaryStoreFactory();

    PrimaryStoreFactory() {
        super(2);
    }

    public final FileSelectionPresenter invoke(Scope2 $this$single, ParametersHolder it) {
        return new FileSelectionPresenter();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
