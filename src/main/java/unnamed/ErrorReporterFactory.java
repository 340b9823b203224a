/*
 * Supplies the BottomViewStateContainer singleton through its no-argument constructor. The scope
 * and parameters go unused, so the same container is handed to every component that injects it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

final class ErrorReporterFactory extends Lambda implements Function2 {
    public static final ErrorReporterFactory INSTANCE = new ErrorReporterFactory();

    ErrorReporterFactory() {
        super(2);
    }

    public final BottomViewStateContainer invoke(Scope2 $this$single, ParametersHolder it) {
        return new BottomViewStateContainer();
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return invoke((Scope2) scope, (ParametersHolder) parameters);
    }
}
