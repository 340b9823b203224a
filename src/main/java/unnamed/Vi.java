package unnamed;

import java.util.List;

/** CollectionsKt under its short name; e is listOf of one element. */
public final class Vi extends CollectionsKt {
    public static List e(Object element) {
        return listOf(element);
    }
}
