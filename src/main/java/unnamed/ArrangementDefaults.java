/*
 * Returns a zero-dp spacing for any vertical arrangement and ignores the argument; getSpacing only
 * forwards to getDefaultSpacing.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.DpKt;

public abstract class ArrangementDefaults {

    public static float getDefaultSpacing(Arrangement.Vertical vertical) {
        return DpKt.getDp(0);
    }

    public static float getSpacing(Arrangement.Vertical vertical) {
        return getDefaultSpacing(vertical);
    }
}
