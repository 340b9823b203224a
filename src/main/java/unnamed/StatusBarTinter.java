/*
 * Recolours an activity's status bar by blending its current colour with an alpha value through
 * ColorBlender. The maximum alpha is read lazily from the status bar colour the first time it is
 * needed and then kept, so later colour changes do not alter it. updateStatusBar uses that maximum
 * when offset is exactly zero and otherwise an alpha that falls as position rises.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class StatusBarTinter {
    private final Activity activity;
    private final Lazy maxAlpha$delegate;

    private final int getStatusBarColor2() {
        return this.activity.getWindow().getStatusBarColor();
    }

    private final int alphaFor(float offset) {
        // Linear fade: with a maximum alpha of 200, 0.25 gives (1 - 0.25) * 200 = 150, and 1 gives
        // 0.
        return (int) ((1.0F - offset) * (float) this.getMaxAlpha());
    }

    private final int getMaxAlpha() {
        return ((Number) this.maxAlpha$delegate.getValue()).intValue();
    }

    public final void clearDecorBackground() {
        // Colour 0 is fully transparent, which removes the decor view's background.
        this.activity.getWindow().getDecorView().setBackgroundColor(0);
    }

    public final void updateStatusBar(float offset, float position) {
        if (offset == 0.0F) {
            if (offset == 0.0F) {
                Window window = this.activity.getWindow();
                ColorBlender blender = ColorBlender.INSTANCE;
                int color = this.getStatusBarColor2();
                window.setStatusBarColor(blender.blend(color, this.getMaxAlpha()));
                return;
            }
        } else {
            Window window = this.activity.getWindow();
            ColorBlender blender = ColorBlender.INSTANCE;
            int color = this.getStatusBarColor2();
            window.setStatusBarColor(blender.blend(color, this.alphaFor(position)));
            return;
        }

    }

    public StatusBarTinter(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // Alpha of the status bar color, read on first use.
        final class MaxAlphaInitializer extends Lambda implements Function0 {
            MaxAlphaInitializer() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                return Color.alpha(StatusBarTinter.this.getStatusBarColor2());
            }
        }
        this.maxAlpha$delegate = LazyKt.lazy(new MaxAlphaInitializer());
    }
}
