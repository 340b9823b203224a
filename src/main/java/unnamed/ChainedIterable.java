/*
 * Marker interfaces with no members, both extending ProgressionMarker.
 */
package unnamed;

public interface ChainedIterable extends ProgressionMarker {
    
    public static interface ChainedIterableMarker extends ProgressionMarker {}
}
