package unnamed;

import android.content.res.Resources;

/** Converts dp to pixels with the system's display density. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
