package unnamed;

import kotlin.Unit;

/** Kotlin's Unit under its short name. */
public final class i11 {
    public static final Unit a = Unit.INSTANCE;
}
