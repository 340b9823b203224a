package unnamed;

import androidx.compose.ui.graphics.vector.VectorConfig;
import androidx.compose.ui.graphics.vector.VectorProperty;

/**
 * Resolves a vector property against a VectorConfig by always returning the supplied default; the
 * config and property are ignored. resolveValueOrDefault only forwards to resolveValue.
 */
public abstract class VectorPropertyValues {

    public static Object resolveValue(final VectorConfig $this$resolveValue, final VectorProperty<?> property, final Object _default) {
        return _default;
    }

    public static Object resolveValueOrDefault(VectorConfig $this$resolveValue, VectorProperty<?> property, Object _default) {
        return VectorPropertyValues.resolveValue($this$resolveValue, property, _default);
    }
}
