/*
 * Holds one helper that returns false whatever scope it is given.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasureScope;

public abstract class IntrinsicMeasurePolicies {
    public static boolean shouldMeasure(IntrinsicMeasureScope receiver) {
        return false;
    }
}
