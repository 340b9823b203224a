/*
 * Static helpers for a duration-based vectorized animation spec: the total play time in
 * nanoseconds, a finiteness check and an end vector, the last two handed on to AnimationSpecOps
 * and AnimationVectorOps. getTotalDurationNanos and computeDurationNanos give the same value.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

public abstract class VectorAnimationUtils {
    public static long computeDurationNanos(final VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec, final AnimationVector animationVector, final AnimationVector animationVector2, final AnimationVector animationVector3) {
        // Delay plus duration in milliseconds, multiplied by 1,000,000 to get nanoseconds; a delay
        // of 100 and a duration of 300 give 400,000,000. The sum is taken in int before it is
        // widened to long.
        return (vectorizedDurationBasedAnimationSpec.getDelayMillis() + vectorizedDurationBasedAnimationSpec.getDurationMillis()) * 1000000L;
    }
    
    public static boolean isFiniteDuration(final VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec) {
        return AnimationSpecOps.isFiniteDuration(vectorizedDurationBasedAnimationSpec);
    }
    
    public static long getTotalDurationNanos(final VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec, final AnimationVector animationVector, final AnimationVector animationVector2, final AnimationVector animationVector3) {
        // Same value as computeDurationNanos for the same arguments.
        return computeDurationNanos(vectorizedDurationBasedAnimationSpec, animationVector, animationVector2, animationVector3);
    }
    
    public static AnimationVector getEndVector(final VectorizedDurationBasedAnimationSpec vectorizedDurationBasedAnimationSpec, final AnimationVector animationVector, final AnimationVector animationVector2, final AnimationVector animationVector3) {
        return AnimationVectorOps.getEndVector(vectorizedDurationBasedAnimationSpec, animationVector, animationVector2, animationVector3);
    }
}
