package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Kotlin's set additions under short names. */
public class mL0 extends lL0 {
    public static Set i(Set set, Iterable elements) {
        return SetsKt.plus(set, elements);
    }

    public static Set j(Set set, Object element) {
        return SetsKt.plus(set, element);
    }
}
