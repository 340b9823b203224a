package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Despite its name, this builds a FileSelectionPresenter; it takes nothing from the scope and
 * ignores the parameters.
 */
final class PrimaryStoreFactory extends j20 implements Function2 {
    public static final PrimaryStoreFactory INSTANCE = new PrimaryStoreFactory();

    PrimaryStoreFactory() {
        super(2);
    }

    public final FileSelectionPresenter invoke(jI0 $this$single, wn0 it) {
        return new FileSelectionPresenter();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((jI0) scope, (wn0) parameters);
    }
}
