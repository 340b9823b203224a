package unnamed;

/** Null-safe equality of two objects. */
final class ObjectEquality {
    private ObjectEquality() {
    }

    static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
