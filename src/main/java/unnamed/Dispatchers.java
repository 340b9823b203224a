/*
 * Exposes fp values read once, when the class loads, from Ow.g through a() and from xw.b through
 * b(), while c() returns E50.b.
 */
package unnamed;

public final class Dispatchers {

    public static final Dispatchers a = new Dispatchers();

    private static final fp b = Ow.g;
    private static final fp c = V01.a;
    private static final fp d = xw.b;

    private Dispatchers() {
    }

    public static final fp a() {
        return b;
    }

    public static final fp b() {
        return d;
    }

    public static final D50 c() {
        return E50.b;
    }
}
