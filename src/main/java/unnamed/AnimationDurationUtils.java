/*
 * Treats an animation as finished once the given play time in nanoseconds reaches or passes its
 * duration, equality included.
 */
package unnamed;

import androidx.compose.animation.core.Animation;

public abstract class AnimationDurationUtils {
	public static boolean isDurationReached(Animation animation, long playTimeNanos) {
		return playTimeNanos >= animation.getDurationNanos();
	}

	public static boolean isFinished(Animation animation, long playTimeNanos) {
		return isDurationReached(animation, playTimeNanos);
	}
}
