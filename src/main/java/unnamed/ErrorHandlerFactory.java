/*
 * Each call to invoke resolves an ErrorHandler2 from the Koin root scope of the stored component,
 * using that component's Koin instance. SessionReceiver wraps it in a lazy property, so the lookup
 * happens only when the handler is first needed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Lazily supplies ErrorHandler2 from the Koin root scope. The qualifier and parameters are passed
 * through unchanged.
 */
public final class ErrorHandlerFactory extends Lambda implements Function0 {

  final KoinComponent koinComponent;
  final Qualifier qualifier;
  final Function0 parameters;

  public ErrorHandlerFactory(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters){
    // The arity 0 given to Lambda matches the Function0 contract that invoke fulfils.
    super(0);
    this.koinComponent = koinComponent;
    this.qualifier = qualifier;
    this.parameters = parameters;
  }

  @Override
  public final Object invoke() {
      KoinComponent component = koinComponent;
      Qualifier qualifier = this.qualifier;
      Function0 parameters = this.parameters;
      return component.getKoin().getScopeRegistry().getRootScope().get(Reflection.createKotlinClass(ErrorHandler2.class), qualifier, parameters);
  }
}
