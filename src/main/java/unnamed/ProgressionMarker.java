package unnamed;

/** Kotlin's marker for classes that stand in for a Java collection type (KMappedMarker). */
public interface ProgressionMarker extends kotlin.jvm.internal.markers.KMappedMarker {
}
