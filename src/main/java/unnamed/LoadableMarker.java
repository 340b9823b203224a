/*
 * An empty subtype of Annotated that declares no members of its own.
 */
package unnamed;

public interface LoadableMarker extends Annotated {
}
