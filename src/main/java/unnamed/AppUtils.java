/*
 * Stateless helpers reached through the single INSTANCE: a WebView layer setting for one device
 * maker and model, human-readable byte sizes, an adaptive media track selector, a fixed-format
 * User-Agent string and a string comparison that treats null as empty.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Locale;

public final class AppUtils {
    public static final AppUtils INSTANCE = new AppUtils();

    private AppUtils() {
    }

    private final String orEmpty(String it) {
        // null and the empty string both become "", so equalsNullToEmpty treats them as equal.
        return it == null || Intrinsics.areEqual(it, "") ? "" : it;
    }

    public final void applySoftwareLayerForHtc(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        // Only a matching manufacturer (case ignored) whose model contains 820 gets layer type 1,
        // the software layer, which makes the WebView draw without hardware acceleration.
        if (StringUtils.equals(Build.MANUFACTURER, "htc", true)) {
            String MODEL = Build.MODEL;
            Intrinsics.checkNotNullExpressionValue(MODEL, "MODEL");
            if (StringUtils.contains(MODEL, "820", false, 2, null)) {
                webView.setLayerType(1, null);
            }
        }
    }

    public final String formatFileSize(long bytes, int decimalDigits, boolean spaceBeforeUnit) {
        // With decimalDigits decimals the pattern is "#" plus "." and decimalDigits hashes. For example, decimalDigits=2 gives
        // "#.##", and 1536 bytes with spaceBeforeUnit true formats as "1.5 KB".
        StringBuilder sb = new StringBuilder("#");
        // A zero or negative decimalDigits leaves the pattern as "#", which prints whole numbers
        // only.
        if (decimalDigits > 0) {
            sb.append(".");
            for (int i = 0; i < decimalDigits; i++) {
                sb.append("#");
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat(sb.toString());
        String separator = spaceBeforeUnit ? " " : "";
        // The thresholds are strict, so exactly 1024 bytes prints as "1024 B" and exactly 1048576
        // prints as "1024 KB". The division is done in float, so very large sizes keep only about
        // seven significant digits.
        if (bytes > 1099511627776L) {
            return decimalFormat.format(((float) bytes) / 1.0995116E12f) + separator + "TB";
        } else if (bytes > 1073741824) {
            return decimalFormat.format(((float) bytes) / 1.0737418E9f) + separator + "GB";
        } else if (bytes > 1048576) {
            return decimalFormat.format(((float) bytes) / 1048576.0f) + separator + "MB";
        } else if (bytes > 1024) {
            return decimalFormat.format(((float) bytes) / 1024.0f) + separator + "KB";
        } else {
            // Sizes of 1024 bytes or fewer, including zero and negative values, print as the raw
            // count without the decimal pattern.
            return bytes + separator + "B";
        }
    }

    public final DefaultTrackSelector createTrackSelector(Context context) {
        // Adaptive selection lets the player switch between track qualities as the measured
        // bandwidth changes.
        AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();
        Intrinsics.checkNotNull(context);
        return new DefaultTrackSelector(context, factory);
    }

    public final String getUserAgent() {
        BuildInfo buildInfo = BuildInfo.INSTANCE;
        // Locale.ROOT keeps the numbers in plain ASCII digits whatever the device locale. The
        // eight arguments fill the placeholders in order, ending with the app's locale.
        String userAgent = String.format(Locale.ROOT, "%s/%d (%s %s; build/%s; Android %s (API %d); %s) okhttp/4.9.3", Arrays.copyOf(new Object[]{"Suit Drive", 55, Build.BRAND, Build.MODEL, "1.31", Build.VERSION.RELEASE, Integer.valueOf(Build.VERSION.SDK_INT), LocaleProvider.INSTANCE.getLocale()}, 8));
        Intrinsics.checkNotNullExpressionValue(userAgent, "format(...)");
        return userAgent;
    }

    public final boolean equalsNullToEmpty(String str, String str2) {
        return Intrinsics.areEqual(orEmpty(str), orEmpty(str2));
    }
}
