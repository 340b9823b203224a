/*
 * A Throwable subtype that adds no fields, constructors or methods.
 */
package unnamed;

public final class CancelledException extends Throwable {
}
