/*
 * Abstract source of a duration in milliseconds, supplied by each subclass.
 */
package unnamed;

public abstract class DurationProvider {
  public abstract long getDurationMillis();
}
