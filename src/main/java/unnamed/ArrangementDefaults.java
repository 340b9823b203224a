package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.Dp;

public abstract class ArrangementDefaults {

    /**
     * Always zero dp, whatever arrangement is passed. getSpacing delegates here.
     */
    public static float getDefaultSpacing(Arrangement.Vertical vertical) {
        return Dp.constructor_impl(0);
    }

    public static float getSpacing(Arrangement.Vertical vertical) {
        return getDefaultSpacing(vertical);
    }
}
