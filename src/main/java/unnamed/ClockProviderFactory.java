/*
 * Supplies a ProvidedClock by taking a Clock2 from the injected supplier and passing it to
 * ClockModule, with the result checked against null before it is returned.
 */
package unnamed;

public final class ClockProviderFactory implements ContextFactory {

  private final Supplier2 clockProvider;

  public ClockProviderFactory(Supplier2 clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public ProvidedClock get() {
    // The supplier's value is cast to Clock2, so a supplier of any other type fails here with
    // ClassCastException.
    return provideClock((Clock2) clockProvider.get());
  }

  public static ClockProviderFactory create(Supplier2 clockProvider) {
    return new ClockProviderFactory(clockProvider);
  }

  public static ProvidedClock provideClock(Clock2 platformClock) {
    return (ProvidedClock) NullChecks.checkNotNull(
        ClockModule.provideClock(platformClock),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
