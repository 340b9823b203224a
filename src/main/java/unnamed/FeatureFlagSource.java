package unnamed;

/**
 * Declares no members beyond those of ProgressionMarker.
 */
public interface FeatureFlagSource extends ProgressionMarker {
}
