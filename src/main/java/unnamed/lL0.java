package unnamed;

import java.util.HashSet;
import java.util.Set;
import kotlin.collections.SetsKt;

/** More of Kotlin's set builders under short names. */
public class lL0 extends kL0 {
    /** A new, empty, mutable hash set. */
    public static Set f() {
        return new HashSet();
    }

    public static Set h(Object[] elements) {
        return SetsKt.hashSetOf(elements);
    }
}
