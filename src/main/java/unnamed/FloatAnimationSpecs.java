/*
 * Static helpers over a Compose FloatAnimationSpec. getVelocity and getEndVelocity both read the
 * spec's velocity at its own full duration, that is, at the end of the animation for the given
 * start value, start velocity and target. The vectorize helpers turn the float spec into its
 * vectorized form.
 */
package unnamed;

import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;

public abstract class FloatAnimationSpecs {
    public static float getVelocity(FloatAnimationSpec animationSpec, float initialValue, float firstVelocity, float targetValue) {
        // The duration is computed first and then used as the play time; for a spec lasting 300
        // ms, velocity is read at 300,000,000 ns.
        return animationSpec.getVelocityFromNanos(animationSpec.getDurationNanos(initialValue, firstVelocity, targetValue), initialValue, firstVelocity, targetValue);
    }

    public static VectorizedAnimationSpec vectorize(FloatAnimationSpec animationSpec, TwoWayConverter converter) {
        return animationSpec.vectorize(converter);
    }

    public static VectorizedFloatAnimationSpec createVectorizedFloatSpec(FloatAnimationSpec animationSpec, TwoWayConverter converter) {
        // Wraps the float spec directly in a VectorizedFloatAnimationSpec; vectorizeFloat
        // delegates here.
        return new VectorizedFloatAnimationSpec(animationSpec);
    }

    public static float getEndVelocity(FloatAnimationSpec animationSpec, float initialValue, float firstVelocity, float targetValue) {
        return getVelocity(animationSpec, initialValue, firstVelocity, targetValue);
    }

    public static VectorizedFloatAnimationSpec vectorizeFloat(FloatAnimationSpec animationSpec, TwoWayConverter converter) {
        return createVectorizedFloatSpec(animationSpec, converter);
    }
}
