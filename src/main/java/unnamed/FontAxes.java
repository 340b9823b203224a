/*
 * Wraps the FontVariationAxis constructor, which rejects tags that are not four printable ASCII
 * characters.
 */
package unnamed;

import android.graphics.fonts.FontVariationAxis;

public abstract class FontAxes {
    public static FontVariationAxis createFontVariationAxis(String tag, float value) {
        return new FontVariationAxis(tag, value);
    }
}
