package unnamed;

/** MutablePropertyReference1Impl under its short name. */
public final class Qe0 extends MutablePropertyReference1Impl {
    public Qe0(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
