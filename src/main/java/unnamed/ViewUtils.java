/*
 * A singleton of view helpers for sending synthetic touches, looking up the action bar height,
 * estimating how many grid cells fill the screen, and making a WebView's dark rendering follow the
 * system night mode. The methods keep no state between calls.
 */
package unnamed;

import kotlin.math.MathKt;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

public final class ViewUtils {
    public static final ViewUtils INSTANCE = new ViewUtils();

    private ViewUtils() {
    }

    /**
     * A Kotlin default-argument bridge. Mask bit 4 means x was omitted and bit 8 means y was
     * omitted, and each omitted value becomes 0.
     */
    public static void dispatchTouch$default(ViewUtils viewUtils, View view, int actionType, float x, float y, int mask, Object handler) {
        if ((mask & 4) != 0) {
            x = 0.0f;
        }
        if ((mask & 8) != 0) {
            y = 0.0f;
        }
        viewUtils.dispatchTouch(view, actionType, x, y);
    }

    public final void dispatchTouch(View view, int actionType, float x, float y) {
        Intrinsics.g(view, "view");
        long uptimeMillis = SystemClock.uptimeMillis();
        // The down time is now and the event time one millisecond later, with no meta state;
        // actionType is a MotionEvent action code.
        view.dispatchTouchEvent(MotionEvent.obtain(uptimeMillis, 1 + uptimeMillis, actionType, x, y, 0));
    }

    public final void dispatchClick(View view, float x, float y) {
        Intrinsics.g(view, "view");
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP, so this sends a down followed by an up at
        // the same point, each with its own timestamp.
        dispatchTouch(view, 0, x, y);
        dispatchTouch(view, 1, x, y);
    }

    public final int getActionBarHeight(Context context) {
        Intrinsics.g(context, "context");
        TypedValue typedValue = new TypedValue();
        // Returns 0 when the theme does not resolve actionBarSize; otherwise the dimension is
        // converted to whole pixels using the display metrics.
        return context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true) ? TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics()) : 0;
    }

    public final int calculateGridRows(RecyclerView view, Integer columnWidthRes) {
        Intrinsics.g(view, "view");
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        // Without a GridLayoutManager a single column is assumed.
        int spanCount = gridLayoutManager != null ? gridLayoutManager.getSpanCount() : 1;
        DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
        double screenWidth = (double) displayMetrics.widthPixels;
        // Without a resource, the cell size is the screen width divided by the span count, which
        // gives square cells.
        int dimensionPixelOffset = columnWidthRes != null ? view.getResources().getDimensionPixelOffset(columnWidthRes.intValue()) : (int) (screenWidth / spanCount);
        double screenHeight = (double) displayMetrics.heightPixels;
        // A cell size of 0 makes this integer division throw ArithmeticException.
        int fullRows = ((int) screenHeight) / dimensionPixelOffset;
        // Example with height 2000, cell 300 and span 3: fullRows is 6, ceil(2000/300) is 7, and
        // the result is 7 + (18 - 6) = 19.
        return MathKt.roundToInt(Math.ceil(screenHeight / dimensionPixelOffset) + ((spanCount * fullRows) - fullRows));
    }

    public final void applyDarkMode(Context context, WebView webView) {
        Intrinsics.g(context, "context");
        Intrinsics.g(webView, "webView");
        // The mask 48 selects the night-mode bits of uiMode, and 32 is the value for night mode
        // on.
        boolean isNightMode = (context.getResources().getConfiguration().uiMode & 48) == 32;
        WebSettings settings = webView.getSettings();
        Intrinsics.f(settings, "getSettings(...)");
        // On API 29 and above, when algorithmic darkening is supported, that one setting follows
        // night mode and the method returns. An UnsupportedOperationException is logged and
        // execution falls through to the force-dark settings.
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, isNightMode);
                    return;
                }
            } catch (UnsupportedOperationException e) {
                Logger.INSTANCE.log(e);
            }
        }
        // In day mode nothing is changed here, so any force-dark settings made earlier stay as
        // they were.
        if (isNightMode) {
            if (WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY")) {
                // Strategy 2 prefers the page's own dark theme over user-agent darkening, and
                // force-dark value 2 turns force dark on.
                WebSettingsCompat.setForceDarkStrategy(settings, 2);
            }
            if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                WebSettingsCompat.setForceDark(settings, 2);
            }
        }
    }
}
