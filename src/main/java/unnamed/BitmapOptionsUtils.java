package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class BitmapOptionsUtils {
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        // This field exists only from API 26, so callers must gate the call.
        options.inPreferredColorSpace = colorSpace;
    }
}
