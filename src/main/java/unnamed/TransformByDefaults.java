/*
 * Kotlin default-argument bridge for TransformScope.transformBy. Each set bit in $mask replaces
 * one argument with its default before the real call. A non-null superCallMarker is rejected.
 */
package unnamed;

import androidx.compose.foundation.gestures.TransformScope;
import androidx.compose.ui.geometry.Offset;

public abstract class TransformByDefaults {

    /**
     * Convenience overload of [transformBy] that offers default values for [zoomChange], [panChange],
     * and [rotationChange] parameters.
     */
    public static void transformByDefaults(
            TransformScope receiver,
            float zoomChange,
            long panChange,
            float rotationChange,
            int $mask,
            Object superCallMarker
    ) {
        if (superCallMarker != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: transformBy-d-4ec7I");
        }
        // Bit 1 selects zoom, bit 2 pan and bit 4 rotation. For example, mask 5 sets zoom to 1.0
        // and rotation to 0 and keeps the given pan.
        if (($mask & 1) != 0) {
            zoomChange = 1.0F;
        }

        if (($mask & 2) != 0) {
            // Uses the packed Offset.Zero value, since pan is passed as a long.
            panChange = Offset.Companion.getZero_F1C5BW0();
        }

        if (($mask & 4) != 0) {
            rotationChange = 0.0F;
        }

        receiver.transformBy_d_4ec7I(zoomChange, panChange, rotationChange);
    }
}
