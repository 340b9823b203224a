/*
 * Marker interface that declares no members of its own and only extends BaseMarker.
 */
package unnamed;

public interface CallbackMarker extends BaseMarker {}
