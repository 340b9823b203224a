/*
 * Spacing helpers for Compose arrangements. Both ignore the arrangement passed in and return zero
 * dp, and the default spacing just delegates to the zero value.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.DpKt;

public abstract class ArrangementSpacing {

    public static float getZeroSpacing(Arrangement.HorizontalOrVertical horizontalOrVertical) {
        return DpKt.getDp(0);
    }

    public static float getDefaultSpacing(Arrangement.HorizontalOrVertical horizontalOrVertical) {
        return getZeroSpacing(horizontalOrVertical);
    }
}
