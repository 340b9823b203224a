/*
 * Contract for animating one point: a duration, a time interpolator, and drawing the point on a
 * canvas for a given progress value.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public interface PointAnimator {
    void drawPoint(Canvas canvas, PointF pointF, float value, Paint paint);

    long getDuration();

    TimeInterpolator getInterpolator();
}
