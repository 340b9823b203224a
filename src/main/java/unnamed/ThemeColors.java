/*
 * Holds a single opaque color value built from red 153, green 51 and blue 153, exposed through a
 * getter.
 */
package unnamed;

import android.graphics.Color;

public abstract class ThemeColors {
    private static final int purple = Color.rgb(153, 51, 153);

    public static final int getPurple() {
        return purple;
    }
}
