/*
 * Base for converters that only need to supply convert. It stores the source and target classes
 * given at construction and returns them from getFromClass and getToClass, so a subclass just
 * passes its two class literals to super.
 */
package tr.com.sysabex.data.mapper;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 0)
public abstract class SimpleConverter<FROM, TO> implements Converter<FROM, TO> {
    private final Class<TO> toClass;
    private final Class<FROM> fromClass;

    public SimpleConverter(Class<FROM> fromClass, Class<TO> toClass) {
        Intrinsics.checkNotNullParameter(fromClass, "fromClass");
        Intrinsics.checkNotNullParameter(toClass, "toClass");
        this.fromClass = fromClass;
        this.toClass = toClass;
    }

    @Override
    public Class getToClass() {
        return this.toClass;
    }

    @Override
    public Class getFromClass() {
        return this.fromClass;
    }
}
